/*
 * Connects KfFragment's layout views to its fields and routes their clicks to its onClick method,
 * using Butterknife's helpers. The constructor finds each view by resource id inside the given
 * root view, casts it to the field's type and stores it on the fragment. For clickable views it
 * also keeps its own reference and attaches a listener that passes the clicked view to
 * target.onClick, which must tell the views apart by id. unbind reverses this: it nulls the
 * fragment fields, detaches the listeners and drops its own references, and a second call throws.
 */
package com.example.nzkjcdz.ui.kf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class KfFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it, and unbind uses that
   * null to detect a repeated call.
   */
  private KfFragment target;

  /**
   * Held so unbind can remove the click listener. unbind nulls the fragment's own field before it
   * reaches the listeners, so that field cannot be used for this step.
   */
  private View llKfCallView;

  private View rlOneView;

  private View rlJumpgunView;

  private View rlLockgunView;

  private View rlStopchargingView;

  private View rlNocodeView;

  private View rlNonetworkView;

  private View rlRequestrefundView;

  private View rlBillView;

  private View rlNotaccountView;

  private View rlChargingrecordView;

  private View rlNewwechatView;

  private View rlChargingchargeView;

  private View rlChargecalculationView;

  private View rlDevelopmentsiteView;

  private View rlOpeninghoursView;

  private View rlIschargingView;

  private View rlOfferView;

  private View rlJdtView;

  /**
   * Unlike the other clickable views, btn_kf_qq has no field on the fragment, so this reference is
   * the only handle kept on it.
   */
  private View btnKfQqView;

  /**
   * Runs on the UI thread, and source must be the root of an inflated layout that contains every
   * id looked up below. If an id is missing, or a view has the wrong class, Butterknife throws
   * IllegalStateException; its message includes the description string, such as "field
   * 'titleBar'".
   */
  @UiThread
  public KfFragment_ViewBinding(KfFragment target, View source) {
    this.target = target;

    // Views that need only a field, with no click handling, are found and cast in one step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    // Reused for each clickable view. The uncast view is needed for the cast into the fragment
    // field, for the listener and for the reference that unbind uses.
    View view;
    // The description names both the field and the onClick method, so a failure message shows
    // which binding needed this id.
    view = Utils.findRequiredView(source, R.id.ll_kf_call, "field 'll_kf_call' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before the assignment. A mismatch
    // throws here instead of failing later when the field is used.
    target.ll_kf_call = Utils.castView(view, R.id.ll_kf_call, "field 'll_kf_call'", LinearLayout.class);
    llKfCallView = view;
    // Butterknife's debouncing listener ignores clicks that arrive before the main thread runs its
    // re-enable step. A very fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the constructor parameter captured by the anonymous class, not this.target.
        // Nulling this.target alone would not stop clicks from reaching the fragment, so unbind
        // also removes each listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'onClick'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    rlOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jumpgun, "field 'rl_jumpgun' and method 'onClick'");
    target.rl_jumpgun = Utils.castView(view, R.id.rl_jumpgun, "field 'rl_jumpgun'", RelativeLayout.class);
    rlJumpgunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Lockgun, "field 'rl_Lockgun' and method 'onClick'");
    target.rl_Lockgun = Utils.castView(view, R.id.rl_Lockgun, "field 'rl_Lockgun'", RelativeLayout.class);
    rlLockgunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Stopcharging, "field 'rl_Stopcharging' and method 'onClick'");
    target.rl_Stopcharging = Utils.castView(view, R.id.rl_Stopcharging, "field 'rl_Stopcharging'", RelativeLayout.class);
    rlStopchargingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nocode, "field 'rl_nocode' and method 'onClick'");
    target.rl_nocode = Utils.castView(view, R.id.rl_nocode, "field 'rl_nocode'", RelativeLayout.class);
    rlNocodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Nonetwork, "field 'rl_Nonetwork' and method 'onClick'");
    target.rl_Nonetwork = Utils.castView(view, R.id.rl_Nonetwork, "field 'rl_Nonetwork'", RelativeLayout.class);
    rlNonetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Requestrefund, "field 'rl_Requestrefund' and method 'onClick'");
    target.rl_Requestrefund = Utils.castView(view, R.id.rl_Requestrefund, "field 'rl_Requestrefund'", RelativeLayout.class);
    rlRequestrefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rl_bill' and method 'onClick'");
    target.rl_bill = Utils.castView(view, R.id.rl_bill, "field 'rl_bill'", RelativeLayout.class);
    rlBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Notaccount, "field 'rl_Notaccount' and method 'onClick'");
    target.rl_Notaccount = Utils.castView(view, R.id.rl_Notaccount, "field 'rl_Notaccount'", RelativeLayout.class);
    rlNotaccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Chargingrecord, "field 'rl_Chargingrecord' and method 'onClick'");
    target.rl_Chargingrecord = Utils.castView(view, R.id.rl_Chargingrecord, "field 'rl_Chargingrecord'", RelativeLayout.class);
    rlChargingrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_newwechat, "field 'rl_newwechat' and method 'onClick'");
    target.rl_newwechat = Utils.castView(view, R.id.rl_newwechat, "field 'rl_newwechat'", RelativeLayout.class);
    rlNewwechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Chargingcharge, "field 'rl_Chargingcharge' and method 'onClick'");
    target.rl_Chargingcharge = Utils.castView(view, R.id.rl_Chargingcharge, "field 'rl_Chargingcharge'", RelativeLayout.class);
    rlChargingchargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Chargecalculation, "field 'rl_Chargecalculation' and method 'onClick'");
    target.rl_Chargecalculation = Utils.castView(view, R.id.rl_Chargecalculation, "field 'rl_Chargecalculation'", RelativeLayout.class);
    rlChargecalculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Developmentsite, "field 'rl_Developmentsite' and method 'onClick'");
    target.rl_Developmentsite = Utils.castView(view, R.id.rl_Developmentsite, "field 'rl_Developmentsite'", RelativeLayout.class);
    rlDevelopmentsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Openinghours, "field 'rl_Openinghours' and method 'onClick'");
    target.rl_Openinghours = Utils.castView(view, R.id.rl_Openinghours, "field 'rl_Openinghours'", RelativeLayout.class);
    rlOpeninghoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ischarging, "field 'rl_ischarging' and method 'onClick'");
    target.rl_ischarging = Utils.castView(view, R.id.rl_ischarging, "field 'rl_ischarging'", RelativeLayout.class);
    rlIschargingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Offer, "field 'rl_Offer' and method 'onClick'");
    target.rl_Offer = Utils.castView(view, R.id.rl_Offer, "field 'rl_Offer'", RelativeLayout.class);
    rlOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jdt, "field 'rl_jdt' and method 'onClick'");
    target.rl_jdt = Utils.castView(view, R.id.rl_jdt, "field 'rl_jdt'", RelativeLayout.class);
    rlJdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is found but never cast or stored on the fragment, because only its click is
    // bound. Its description therefore names only the method.
    view = Utils.findRequiredView(source, R.id.btn_kf_qq, "method 'onClick'");
    btnKfQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be nulled at once, while the fields below are still
    // cleared through the fragment reference.
    KfFragment target = this.target;
    // A second call would otherwise reach the already-nulled view references below and fail with a
    // NullPointerException. This check turns it into a clear IllegalStateException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its hold on the old layout. Any later use of these
    // fields after unbind then shows up as a null reference, not as work on detached views.
    target.titleBar = null;
    target.tv_qq = null;
    target.ll_kf_call = null;
    target.rl_one = null;
    target.rl_jumpgun = null;
    target.rl_Lockgun = null;
    target.rl_Stopcharging = null;
    target.rl_nocode = null;
    target.rl_Nonetwork = null;
    target.rl_Requestrefund = null;
    target.rl_bill = null;
    target.rl_Notaccount = null;
    target.rl_Chargingrecord = null;
    target.rl_newwechat = null;
    target.rl_Chargingcharge = null;
    target.rl_Chargecalculation = null;
    target.rl_Developmentsite = null;
    target.rl_Openinghours = null;
    target.rl_ischarging = null;
    target.rl_Offer = null;
    target.rl_jdt = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep
    // holding a listener that captured the fragment.
    llKfCallView.setOnClickListener(null);
    llKfCallView = null;
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlJumpgunView.setOnClickListener(null);
    rlJumpgunView = null;
    rlLockgunView.setOnClickListener(null);
    rlLockgunView = null;
    rlStopchargingView.setOnClickListener(null);
    rlStopchargingView = null;
    rlNocodeView.setOnClickListener(null);
    rlNocodeView = null;
    rlNonetworkView.setOnClickListener(null);
    rlNonetworkView = null;
    rlRequestrefundView.setOnClickListener(null);
    rlRequestrefundView = null;
    rlBillView.setOnClickListener(null);
    rlBillView = null;
    rlNotaccountView.setOnClickListener(null);
    rlNotaccountView = null;
    rlChargingrecordView.setOnClickListener(null);
    rlChargingrecordView = null;
    rlNewwechatView.setOnClickListener(null);
    rlNewwechatView = null;
    rlChargingchargeView.setOnClickListener(null);
    rlChargingchargeView = null;
    rlChargecalculationView.setOnClickListener(null);
    rlChargecalculationView = null;
    rlDevelopmentsiteView.setOnClickListener(null);
    rlDevelopmentsiteView = null;
    rlOpeninghoursView.setOnClickListener(null);
    rlOpeninghoursView = null;
    rlIschargingView.setOnClickListener(null);
    rlIschargingView = null;
    rlOfferView.setOnClickListener(null);
    rlOfferView = null;
    rlJdtView.setOnClickListener(null);
    rlJdtView = null;
    // btn_kf_qq has no fragment field to clear above, so removing its listener here is the only
    // cleanup that button gets.
    btnKfQqView.setOnClickListener(null);
    btnKfQqView = null;
  }
}
