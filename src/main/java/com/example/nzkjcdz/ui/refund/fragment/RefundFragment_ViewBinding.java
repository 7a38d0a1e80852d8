/*
 * Connects RefundFragment to its inflated layout: each required view is looked up by id and stored
 * in the fragment's matching field. The four clickable views also get a debouncing listener that
 * forwards to RefundFragment.onClick. Those four views are kept in this object's own fields so
 * unbind can detach their listeners after the fragment's fields are cleared. unbind is meant to
 * run once: target is cleared on the first call, and a second call throws IllegalStateException.
 */
package com.example.nzkjcdz.ui.refund.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to detect a second call.
   */
  private RefundFragment target;

  /**
   * These four fields hold the clickable views so unbind can still reach them after the fragment's
   * fields are set to null.
   */
  private View view2131690769;

  private View view2131690770;

  private View view2131690768;

  private View view2131689766;

  @UiThread
  public RefundFragment_ViewBinding(final RefundFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_Refund_Instructions, "field 'tv_Refund_Instructions' and method 'onClick'");
    target.tv_Refund_Instructions = Utils.castView(view, R.id.tv_Refund_Instructions, "field 'tv_Refund_Instructions'", TextView.class);
    view2131690769 = view;
    // The debouncing listener drops a click that comes right after one already handled, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Contact_Customer_Service, "field 'tv_Contact_Customer_Service' and method 'onClick'");
    target.tv_Contact_Customer_Service = Utils.castView(view, R.id.tv_Contact_Customer_Service, "field 'tv_Contact_Customer_Service'", TextView.class);
    view2131690770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_refund_Record, "field 'bt_refund_Record' and method 'onClick'");
    target.bt_refund_Record = Utils.castView(view, R.id.bt_refund_Record, "field 'bt_refund_Record'", Button.class);
    view2131690768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handlers, so they are only looked up and cast into the fragment's
    // fields.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_tv_Noorder = Utils.findRequiredViewAsType(source, R.id.ll_tv_Noorder, "field 'll_tv_Noorder'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
    target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
    view2131689766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first, then the fragment's view fields, then the listeners, leaving neither the
   * fragment nor the views referenced from here.
   */
  @Override
  @CallSuper
  public void unbind() {
    RefundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_Refund_Instructions = null;
    target.tv_Contact_Customer_Service = null;
    target.bt_refund_Record = null;
    target.tv_money = null;
    target.refreshLayout = null;
    target.ll_tv_Noorder = null;
    target.recyclerView = null;
    target.bt_ok = null;

    // Listeners are removed through the kept views, because the fragment's fields pointing at them
    // were set to null above.
    view2131690769.setOnClickListener(null);
    view2131690769 = null;
    view2131690770.setOnClickListener(null);
    view2131690770 = null;
    view2131690768.setOnClickListener(null);
    view2131690768 = null;
    view2131689766.setOnClickListener(null);
    view2131689766 = null;
  }
}
