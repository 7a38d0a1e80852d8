/*
 * The constructor finds each required view in source by id, casts it, and stores it in a field of
 * target. For the two clickable views it also keeps the view itself, so unbind can detach their
 * listeners. unbind runs once: it clears target, every bound field and both listeners, so the
 * fragment no longer holds references to views. A second call throws IllegalStateException.
 */
package com.example.nzkjcdz.ui.money.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds MoneyFragment's views and routes bt_pay_money and tv_menu clicks to target.onClick.
 */
public class MoneyFragment_ViewBinding implements Unbinder {
  private MoneyFragment target;

  private View payMoneyClickView;

  private View menuClickView;

  @UiThread
  public MoneyFragment_ViewBinding(final MoneyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type. A layout mismatch therefore fails at bind time, not later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // Looked up as a plain View first so that the same instance can be kept in payMoneyClickView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.bt_pay_money, "field 'bt_pay_money' and method 'onClick'");
    target.bt_pay_money = Utils.castView(view, R.id.bt_pay_money, "field 'bt_pay_money'", Button.class);
    payMoneyClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    // The field tv_title is bound to the id tv_titles. The names differ, so renaming either one
    // must keep them paired.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tv_menu' and method 'onClick'");
    target.tv_menu = Utils.castView(view, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_money = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.bt_pay_money = null;
    target.tv_reward = null;
    target.tv_line = null;
    target.tv_title = null;
    target.tv_menu = null;

    // Removing the listeners releases the fragment, since each anonymous listener captured target.
    payMoneyClickView.setOnClickListener(null);
    payMoneyClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
  }
}
