/*
 * Base for screens that show a layout. onCreate sets the content view from getLayoutId, binds
 * ButterKnife fields against it, then calls initData, so subclasses can look up views inside
 * initData. It also acts as the click listener for subclasses and gives them a centred short toast
 * and finishActivity.
 */
package com.example.nzkjcdz.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.example.nzkjcdz.app.App;

import butterknife.ButterKnife;

/**
 * 基类Activity: 设置布局, 绑定控件, 初始化数据
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up views in the layout
        // just set. initData runs last, so bound fields are ready when it runs.
        ButterKnife.bind(this);
        initData();
    }

    /** 布局id */
    protected abstract int getLayoutId();

    /** 标题栏, 可为null */
    protected abstract View getTitleBar();

    /** 初始化数据 */
    protected abstract void initData();

    @Override
    public void onClick(View v) {
    }

    /** 居中Toast */
    protected void showToast(String msg) {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        Toast toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** 关闭当前页面 */
    public void finishActivity() {
        finish();
    }
}
