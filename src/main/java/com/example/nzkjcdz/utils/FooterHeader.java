/*
 * Supplies the footer that SmartRefreshLayout shows for load-more: a centred grey text line with
 * vertical padding, handed back as itself from getView.
 */
package com.example.nzkjcdz.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * 全局上拉加载尾
 */
public class FooterHeader extends LinearLayout implements RefreshFooter {

    public FooterHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp turned into pixels; at density 2.0 this gives 24 px above and below the text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        TextView textView = new TextView(context);
        textView.setText("上拉加载更多");
        textView.setTextColor(Color.parseColor("#757575"));
        addView(textView);
    }

    @Override
    public View getView() {
        return this;
    }
}
