/*
 * Connects the views of an inflated home-page layout to HomePageFragmentTwo. The constructor looks
 * up each required id under source and stores most of the views in the fragment's fields. It also
 * wires sixteen views to the fragment's single onClick(View) through debounced listeners. The
 * binding keeps its own reference to every clickable view so that unbind can later detach those
 * listeners, and it holds the target only until unbind clears it. The constructor must run first,
 * on the UI thread, and unbind may be called once; the fragment's fields are valid only between
 * the two calls.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.util.StickHeadScrollView;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 首页Fragment_ViewBinding
 */
public class HomePageFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set in the constructor and reset to null by unbind, which
   * uses that null to detect a repeated call.
   */
  private HomePageFragmentTwo target;

  /**
   * Clickable views are kept here rather than read back from the fragment, because unbind has
   * already nulled the fragment's fields before it detaches listeners, and five of these
   * (iv_notice and ll_1 to ll_4) have no fragment field at all.
   */
  private View btCityView;
  private View tvListKeyView;
  private View rlChargingView;
  private View rlRechargeView;
  private View rlServiceView;
  private View rlCollectView;
  private View rlOrderView;
  private View rlSubscribeView;
  private View rbRecommendView;
  private View rbNewestView;
  private View rbSiteCommentView;
  private View ivNoticeView;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;

  /**
   * Must run on the main thread because it attaches listeners to views. A missing id in source, or
   * a view whose class does not match the requested type, makes the ButterKnife lookup throw
   * IllegalStateException, and any fields assigned before that point stay assigned.
   */
  @UiThread
  public HomePageFragmentTwo_ViewBinding(final HomePageFragmentTwo target, View source) {
    this.target = target;

    // Plain findRequiredView returns an untyped View, so the field named view needs no cast check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ll_ss = Utils.findRequiredViewAsType(source, R.id.ll_ss, "field 'll_ss'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    // The description string only appears in the exception message if bt_city is missing; looking
    // the view up once and then casting lets the same View serve both the typed field and the
    // listener.
    View btCityView = Utils.findRequiredView(source, R.id.bt_city, "field 'bt_city' and method 'onClick'");
    target.bt_city = Utils.castView(btCityView, R.id.bt_city, "field 'bt_city'", Button.class);
    this.btCityView = btCityView;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts to the view re-enables them, so a quick double tap reaches onClick once. The tapped
    // view is passed through, so onClick has to tell the sixteen sources apart from the view it
    // receives.
    btCityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bannerNotice = Utils.findRequiredViewAsType(source, R.id.banner_notice, "field 'bannerNotice'", Banner.class);
    View tvListKeyView = Utils.findRequiredView(source, R.id.tv_list_key, "field 'tv_list_key' and method 'onClick'");
    target.tv_list_key = Utils.castView(tvListKeyView, R.id.tv_list_key, "field 'tv_list_key'", TextView.class);
    this.tvListKeyView = tvListKeyView;
    tvListKeyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gv_advertisement = Utils.findRequiredViewAsType(source, R.id.gv_advertisement, "field 'gv_advertisement'", NoScrollGridView.class);
    // The view with id scroll_view must actually be a StickHeadScrollView, otherwise castView
    // throws.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", StickHeadScrollView.class);
    target.view_read = Utils.findRequiredViewAsType(source, R.id.view_read, "field 'view_read'", TextView.class);
    // Each of the six rl_* rows below follows the bt_city pattern: a typed fragment field, a
    // binding field for unbind, and a debounced listener into the same onClick.
    View rlChargingView = Utils.findRequiredView(source, R.id.rl_charging, "field 'rl_charging' and method 'onClick'");
    target.rl_charging = Utils.castView(rlChargingView, R.id.rl_charging, "field 'rl_charging'", RelativeLayout.class);
    this.rlChargingView = rlChargingView;
    rlChargingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View rlRechargeView = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rl_recharge' and method 'onClick'");
    target.rl_recharge = Utils.castView(rlRechargeView, R.id.rl_recharge, "field 'rl_recharge'", RelativeLayout.class);
    this.rlRechargeView = rlRechargeView;
    rlRechargeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View rlServiceView = Utils.findRequiredView(source, R.id.rl_service, "field 'rl_service' and method 'onClick'");
    target.rl_service = Utils.castView(rlServiceView, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    this.rlServiceView = rlServiceView;
    rlServiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View rlCollectView = Utils.findRequiredView(source, R.id.rl_collect, "field 'rl_collect' and method 'onClick'");
    target.rl_collect = Utils.castView(rlCollectView, R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
    this.rlCollectView = rlCollectView;
    rlCollectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View rlOrderView = Utils.findRequiredView(source, R.id.rl_order, "field 'rl_order' and method 'onClick'");
    target.rl_order = Utils.castView(rlOrderView, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    this.rlOrderView = rlOrderView;
    rlOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View rlSubscribeView = Utils.findRequiredView(source, R.id.rl_subscribe, "field 'rl_subscribe' and method 'onClick'");
    target.rl_subscribe = Utils.castView(rlSubscribeView, R.id.rl_subscribe, "field 'rl_subscribe'", RelativeLayout.class);
    this.rlSubscribeView = rlSubscribeView;
    rlSubscribeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_sss = Utils.findRequiredViewAsType(source, R.id.ll_sss, "field 'll_sss'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    // Radio buttons are wired with a click listener, not a checked-change listener, so onClick
    // runs on every tap, including a tap on the button that is already checked.
    View rbRecommendView = Utils.findRequiredView(source, R.id.rb_recommend, "field 'rb_recommend' and method 'onClick'");
    target.rb_recommend = Utils.castView(rbRecommendView, R.id.rb_recommend, "field 'rb_recommend'", RadioButton.class);
    this.rbRecommendView = rbRecommendView;
    rbRecommendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_xian is bound for display only and gets no listener.
    target.tv_xian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tv_xian'", TextView.class);
    View rbNewestView = Utils.findRequiredView(source, R.id.rb_newest, "field 'rb_newest' and method 'onClick'");
    target.rb_newest = Utils.castView(rbNewestView, R.id.rb_newest, "field 'rb_newest'", RadioButton.class);
    this.rbNewestView = rbNewestView;
    rbNewestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View rbSiteCommentView = Utils.findRequiredView(source, R.id.rb_site_comment, "field 'rb_site_comment' and method 'onClick'");
    target.rb_site_comment = Utils.castView(rbSiteCommentView, R.id.rb_site_comment, "field 'rb_site_comment'", RadioButton.class);
    this.rbSiteCommentView = rbSiteCommentView;
    rbSiteCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    // iv_notice, and ll_1 to ll_4 below, are looked up only to attach the listener; the fragment
    // gets no field for them, so the binding's own fields are the only references unbind can use.
    View ivNoticeView = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    this.ivNoticeView = ivNoticeView;
    ivNoticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View ll1View = Utils.findRequiredView(source, R.id.ll_1, "method 'onClick'");
    this.ll1View = ll1View;
    ll1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View ll2View = Utils.findRequiredView(source, R.id.ll_2, "method 'onClick'");
    this.ll2View = ll2View;
    ll2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View ll3View = Utils.findRequiredView(source, R.id.ll_3, "method 'onClick'");
    this.ll3View = ll3View;
    ll3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View ll4View = Utils.findRequiredView(source, R.id.ll_4, "method 'onClick'");
    this.ll4View = ll4View;
    ll4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call super so these references are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePageFragmentTwo target = this.target;
    // A second call throws here with a clear message; without the check it would reach btCityView,
    // already nulled, and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view hierarchy, so the
    // fragment can outlive its views without holding them.
    target.view = null;
    target.ll_ss = null;
    target.mRefreshLayout = null;
    target.bt_city = null;
    target.bannerNotice = null;
    target.tv_list_key = null;
    target.gv_advertisement = null;
    target.scroll_view = null;
    target.view_read = null;
    target.rl_charging = null;
    target.rl_recharge = null;
    target.rl_service = null;
    target.rl_collect = null;
    target.rl_order = null;
    target.rl_subscribe = null;
    target.ll_sss = null;
    target.mRecyclerView = null;
    target.ll_item = null;
    target.rb_recommend = null;
    target.tv_xian = null;
    target.rb_newest = null;
    target.rb_site_comment = null;
    target.idFlowlayout = null;

    // Each anonymous listener captures target, so removing it breaks the link from the views back
    // to the fragment. The listener is removed before the field is nulled because that field is
    // the only handle on views such as ll_1.
    btCityView.setOnClickListener(null);
    btCityView = null;
    tvListKeyView.setOnClickListener(null);
    tvListKeyView = null;
    rlChargingView.setOnClickListener(null);
    rlChargingView = null;
    rlRechargeView.setOnClickListener(null);
    rlRechargeView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlSubscribeView.setOnClickListener(null);
    rlSubscribeView = null;
    rbRecommendView.setOnClickListener(null);
    rbRecommendView = null;
    rbNewestView.setOnClickListener(null);
    rbNewestView = null;
    rbSiteCommentView.setOnClickListener(null);
    rbSiteCommentView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
  }
}
