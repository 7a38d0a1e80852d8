/*
 * Shows a web page in a WebView. The title comes from the "title" extra, falling back to 活动详情, and
 * the page loads the "url" extra. With no url the page stays blank, and the back icon closes it.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 活动详情(网页): 加载 extra "url", 标题为 extra "title"
 */
public class EventActivity extends BaseActivity {
    private TitleBarLayout titleBar;
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event;
    }

    @Override
    protected View getTitleBar() {
        // Returns the field set in initData, so it is null if requested before initData runs.
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar);
        webView = findViewById(R.id.webView);
        String title = getIntent().getStringExtra("title");
        titleBar.setTitle(title != null ? title : "活动详情");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        webView.setWebViewClient(new WebViewClient());//在本页打开链接
        String url = getIntent().getStringExtra("url");
        // A missing url is skipped rather than passed to loadUrl.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
