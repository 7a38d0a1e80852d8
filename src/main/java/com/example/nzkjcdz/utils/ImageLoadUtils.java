/*
 * Builds Universal Image Loader display options: banner images get a fixed placeholder and exact
 * scaling, while round-corner images share one builder from roundness, to which the overload adds
 * a caller-chosen placeholder. Every option set caches in memory and on disk and decodes to
 * RGB_565.
 */
package com.example.nzkjcdz.utils;

import android.graphics.Bitmap;

import com.example.nzkjcdz.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 图片加载选项
 */
public class ImageLoadUtils {

    /** 轮播图, 加载中/失败时显示占位图 */
    public static DisplayImageOptions getBannerNormalOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.img_placeholder)
                .showImageForEmptyUri(R.mipmap.img_placeholder)
                .showImageOnFail(R.mipmap.img_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /** 圆角图片 */
    public static DisplayImageOptions getRoundnessOptions() {
        return roundness().build();
    }

    /** 圆角图片, 加载中/失败时显示 resId */
    public static DisplayImageOptions getRoundnessOptions(int resId) {
        return roundness()
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .build();
    }

    private static DisplayImageOptions.Builder roundness() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20));
    }
}
