/*
 * Base for fragments. onCreateView inflates getLayoutResource, binds ButterKnife fields to that
 * view, then runs initData and getNetworkRequest before returning the view, so both run before the
 * view is attached. showToast can be called from any thread and routes the toast to the main
 * thread when needed.
 */
package com.example.nzkjcdz.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.nzkjcdz.app.App;

import butterknife.ButterKnife;

/**
 * 基类Fragment: 加载布局, 绑定控件, 初始化数据, 请求网络
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false because the fragment manager attaches the returned view to the container
        // itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        initData();
        getNetworkRequest();
        return view;
    }

    /** 布局id */
    protected abstract int getLayoutResource();

    /** 初始化数据 */
    protected abstract void initData();

    /** 网络请求, 子类按需重写 */
    protected void getNetworkRequest() {
    }

    @Override
    public void onClick(View v) {
    }

    /** 居中Toast, 可在任意线程及页面销毁后调用 */
    protected void showToast(final String msg) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so the toast does not need the fragment to still
                // be attached.
                Toast toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        };
        // On the main thread the toast shows at once. From other threads it is posted to the main
        // looper through the shared static handler, since toasts must be shown from a looper
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
