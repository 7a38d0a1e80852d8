/*
 * Binds news items: a title and an image loaded with Universal Image Loader, with relative image
 * paths made absolute. Registering iv_image as a child click target lets the hosting page handle
 * image taps through the adapter's child-click listener.
 */
package com.example.nzkjcdz.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.home.bean.BroadcastInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 首页资讯: 每项一张图片和标题, 点击图片由页面处理
 */
public class InformationAdapter extends BGAAdapterViewAdapter<BroadcastInfo.DynamicsActivity> {

    public InformationAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        // Only iv_image is registered, so taps on the title do not raise child clicks.
        helper.setItemChildClickListener(R.id.iv_image);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BroadcastInfo.DynamicsActivity model) {
        helper.setText(R.id.tv_title, model.title);
        ImageView iv_image = helper.getView(R.id.iv_image);
        String photopath = model.photopath;
        // 相对路径和轮播图一样补上服务器地址
        if (photopath != null && !photopath.contains("http://")) {
            photopath = "http://" + RequestURL.URL + photopath;
        }
        ImageLoader.getInstance().displayImage(photopath, iv_image, ImageLoadUtils.getBannerNormalOptions());
    }
}
