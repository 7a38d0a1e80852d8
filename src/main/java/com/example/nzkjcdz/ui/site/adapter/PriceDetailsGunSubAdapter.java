/*
 * Binds PriceDetailsGunInfo.ChargingStage entries to list rows that show a time text, a price and
 * an icon. The stageEnum value picks both the icon and the time text's color.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.PriceDetailsGunInfo;

public class PriceDetailsGunSubAdapter extends BGAAdapterViewAdapter<PriceDetailsGunInfo.ChargingStage> {

    public PriceDetailsGunSubAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PriceDetailsGunInfo.ChargingStage stage) {
        String time = stage.time;
        String powerprice = stage.powerprice;
        TextView tv_time = helper.getView(R.id.tv_time);
        // Concatenating with "" turns a null time into the text "null" instead of passing null to
        // setText.
        tv_time.setText(time + "");
        helper.setText(R.id.tv_price,powerprice);
        ImageView iv_imageView = helper.getView(R.id.iv_imageView);
        // stageEnum must be non-null. Only "Gu", "Ping", "Feng" and "Jian" are matched,
        // case-sensitively, and any other value changes neither the icon nor the color.
        if (stage.stageEnum.equals("Gu")) {
            iv_imageView.setImageResource(R.mipmap.price_gu);
            tv_time.setTextColor(0xFF00BB00);
        } else if (stage.stageEnum.equals("Ping")) {
            iv_imageView.setImageResource(R.mipmap.price_ping);
            tv_time.setTextColor(0xFF08C1CF);
        } else if (stage.stageEnum.equals("Feng")) {
            iv_imageView.setImageResource(R.mipmap.price_feng);
            tv_time.setTextColor(0xFFF3AC1F);
        }else  if(stage.stageEnum.equals("Jian")){
            iv_imageView.setImageResource(R.mipmap.pricejian);
            tv_time.setTextColor(0xFFFE4D16);
        }
    }
}
