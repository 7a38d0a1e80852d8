/*
 * Pages horizontally through full-screen images loaded from a list of URL strings, starting at a
 * chosen index. initData builds a PagerAdapter over that list in which every page is a new
 * ImageView filled by Universal Image Loader. The activity itself is each image's click listener,
 * so a tap on any page reaches onClick and closes the screen.
 */
package com.example.nzkjcdz.ui.other.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 查看大图: extra "image_urls" 图片地址, "image_index" 初始位置; 点击图片关闭
 */
public class LookBigPictureActivity extends BaseActivity {
    private ArrayList<String> imageUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_big_picture;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        imageUrls = getIntent().getStringArrayListExtra("image_urls");
        // A missing extra becomes an empty list, so getCount returns 0 and the pager shows no
        // pages instead of failing on a null list.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison matches a page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(LookBigPictureActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(LookBigPictureActivity.this);
                ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, so the container holds only the
                // pages the pager keeps alive.
                container.removeView((View) object);
            }
        });
        // When the intent has no index extra, the pager starts on the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }

    @Override
    public void onClick(View view) {
        // Only the page images register this activity as a listener here, so any click that
        // reaches it closes the viewer.
        finish();
    }
}
