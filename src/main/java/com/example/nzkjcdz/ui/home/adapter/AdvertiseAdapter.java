/*
 * Binds each banner item's image into iv_image from the BGA adapter's fillData hook, loading it
 * with Universal Image Loader and the banner display options. photopath is passed unchanged, so it
 * must already be a full URL, unlike in InformationAdapter, which prefixes relative paths.
 */
package com.example.nzkjcdz.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.bean.BroadcastInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 首页广告图片
 */
public class AdvertiseAdapter extends BGAAdapterViewAdapter<BroadcastInfo.DynamicsActivity> {

    public AdvertiseAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BroadcastInfo.DynamicsActivity model) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageLoader.getInstance().displayImage(model.photopath, iv_image, ImageLoadUtils.getBannerNormalOptions());
    }
}
