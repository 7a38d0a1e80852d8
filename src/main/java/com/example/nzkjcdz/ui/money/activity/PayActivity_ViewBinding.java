/*
 * Looks up the views of a PayActivity layout, stores them in the activity's fields, and sends
 * clicks on six of them to the activity's single onClick method; unbind later undoes all of it.
 * The constructor must run after the activity's content view exists, because every lookup is
 * required and fails if the id is missing or the view has another type. The six click views are
 * also kept in this object's own fields, so unbind can still detach their listeners after the
 * activity's fields are cleared. A second unbind call throws.
 */
package com.example.nzkjcdz.ui.money.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; that null is how unbind detects a repeated
   * call.
   */
  private PayActivity target;

  /**
   * Each of these click-view fields holds a view whose listener was set in the constructor, so
   * unbind can remove exactly those listeners.
   */
  private View weChatClickView;

  private View weixinClickView;

  private View zfbClickView;

  private View zfbLayoutClickView;

  private View payClickView;

  private View yctLayoutClickView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.et_pay_money = Utils.findRequiredViewAsType(source, R.id.et_pay_money, "field 'et_pay_money'", EditText.class);
    // The untyped view is fetched first and cast separately because the same view object is also
    // needed for the click listener; the description names both field and method so a failure
    // message points at each.
    view = Utils.findRequiredView(source, R.id.rb_pay_we_chat, "field 'mRbPayWeChat' and method 'onClick'");
    target.mRbPayWeChat = Utils.castView(view, R.id.rb_pay_we_chat, "field 'mRbPayWeChat'", RadioButton.class);
    weChatClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners forward the clicked view itself, so the activity's onClick has to tell
        // them apart by view id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_weixin, "field 'mLlpayWeixin' and method 'onClick'");
    target.mLlpayWeixin = Utils.castView(view, R.id.ll_pay_weixin, "field 'mLlpayWeixin'", LinearLayout.class);
    weixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay_zfb, "field 'mRbPayZfb' and method 'onClick'");
    target.mRbPayZfb = Utils.castView(view, R.id.rb_pay_zfb, "field 'mRbPayZfb'", RadioButton.class);
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zfb, "field 'mLlPayZfb' and method 'onClick'");
    target.mLlPayZfb = Utils.castView(view, R.id.ll_pay_zfb, "field 'mLlPayZfb'", LinearLayout.class);
    zfbLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yct_pay, "field 'll_yct_pay' and method 'onClick'");
    target.ll_yct_pay = Utils.castView(view, R.id.ll_yct_pay, "field 'll_yct_pay'", LinearLayout.class);
    yctLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This radio button only gets its field set; no click listener is attached to it here.
    target.rb_pay_yct = Utils.findRequiredViewAsType(source, R.id.rb_pay_yct, "field 'rb_pay_yct'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the check above catches any later call.
    this.target = null;

    // Nulls every view field the constructor filled, so the activity no longer holds references to
    // these views.
    target.titleBar = null;
    target.ll_root = null;
    target.tv_pay_money = null;
    target.gridView = null;
    target.et_pay_money = null;
    target.mRbPayWeChat = null;
    target.mLlpayWeixin = null;
    target.mRbPayZfb = null;
    target.mLlPayZfb = null;
    target.btn_pay = null;
    target.ll_yct_pay = null;
    target.rb_pay_yct = null;

    // Removing each listener also drops the view's reference to the anonymous listener, which
    // captures the activity as target.
    weChatClickView.setOnClickListener(null);
    weChatClickView = null;
    weixinClickView.setOnClickListener(null);
    weixinClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    zfbLayoutClickView.setOnClickListener(null);
    zfbLayoutClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    yctLayoutClickView.setOnClickListener(null);
    yctLayoutClickView = null;
  }
}
