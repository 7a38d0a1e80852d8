/*
 * Draws one tariff period per row of the nested list that PriceDetailsAdapter fills with ranges
 * such as "08:00-22:00". Each row gets a price text, a time text and an icon, with stageEnum
 * choosing the icon and the time color. The mapping matches PriceDetailsGunSubAdapter's, but the
 * item type and the view ids differ.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.PriceDetailsInfo;

public class PriceDetailsSubAdapter extends BGAAdapterViewAdapter<PriceDetailsInfo.Pilelist.ChargingStage> {

    public PriceDetailsSubAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PriceDetailsInfo.Pilelist.ChargingStage stage) {

        // Both values are concatenated with "" before display, so a null shows as the text "null".
        String time = stage.time;
        String powerprice = stage.powerprice;
        TextView tv_prices = helper.getView(R.id.tv_prices);
        tv_prices.setText(powerprice + "");
        TextView tv_time = helper.getView(R.id.tv_peak);
        tv_time.setText(time + "");
        ImageView iv_imageView = helper.getView(R.id.iv_imageView);
        // stageEnum must be non-null. A value other than the four names leaves the icon and color
        // untouched.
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
