/*
 * Title bar that inflates view_title_bar into itself and keeps its back icon, title and menu text;
 * the setters pass text, visibility and click listeners straight to those children.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;

/**
 * 标题栏: 返回 iv_back, 标题 tv_title, 菜单 tv_menu
 */
public class TitleBarLayout extends RelativeLayout {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_menu;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp minimum height; at density 2.0 this is 96 px.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        // attachToRoot true adds the inflated views as children of this layout, so the lookups
        // below find them; if the layout lacked one of these ids the matching setter would throw
        // NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_menu = findViewById(R.id.tv_menu);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setBackVisibility(int visibility) {
        iv_back.setVisibility(visibility);
    }

    public void setBackOnClick(View.OnClickListener listener) {
        iv_back.setOnClickListener(listener);
    }

    public void setMenu(String menu) {
        tv_menu.setText(menu);
    }

    public void setMenuVisibility(int visibility) {
        tv_menu.setVisibility(visibility);
    }

    public void setMenuOnClick(View.OnClickListener listener) {
        tv_menu.setOnClickListener(listener);
    }
}
