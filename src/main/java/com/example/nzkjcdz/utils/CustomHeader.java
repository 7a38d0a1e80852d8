/*
 * Builds the pull-to-refresh header in code as a centered line of hint text with equal top and
 * bottom padding, and returns itself as the header view.
 */
package com.example.nzkjcdz.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 全局下拉刷新头
 */
public class CustomHeader extends LinearLayout implements RefreshHeader {

    public CustomHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 is scaled by the display density to pixels, so a density of 3 gives 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        TextView textView = new TextView(context);
        textView.setText("下拉刷新");
        textView.setTextColor(Color.parseColor("#757575"));
        addView(textView);
    }

    @Override
    public View getView() {
        return this;
    }
}
