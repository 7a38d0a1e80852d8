/*
 * Connects the views of an inflated home-page layout to HomePageFragment's fields and sends clicks
 * on seven of them to the fragment's onClick(View). The constructor resolves each required id
 * under source, casting to the field's type, and keeps the clickable views in its own fields.
 * unbind, called once after the constructor, nulls the fragment's fields and detaches those
 * listeners.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

/**
 * 首页Fragment_ViewBinding
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here marks the bindings as already
   * released.
   */
  private HomePageFragment target;

  /**
   * Only the clickable views are kept, since unbind must remove their listeners; iv_notice and
   * ll_1 to ll_4 have no fragment field, so these are their only references.
   */
  private View btCityView;
  private View tvListKeyView;
  private View ivNoticeView;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;

  /**
   * Runs on the UI thread; a missing id or a mismatched view class throws IllegalStateException
   * from the ButterKnife lookup, with the quoted field or method name in the message.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    View btCityView = Utils.findRequiredView(source, R.id.bt_city, "field 'bt_city' and method 'onClick'");
    target.bt_city = Utils.castView(btCityView, R.id.bt_city, "field 'bt_city'", Button.class);
    this.btCityView = btCityView;
    // The debounced listener ignores clicks on any debounced view until a posted runnable
    // re-enables them, then forwards the tapped view, so onClick must tell the seven sources apart
    // from the view it receives.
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
    target.bannerAdvertisement = Utils.findRequiredViewAsType(source, R.id.banner_advertisement, "field 'bannerAdvertisement'", Banner.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'mGridView'", NoScrollGridView.class);
    target.gvMiddle = Utils.findRequiredViewAsType(source, R.id.gv_middle_advertisement, "field 'gvMiddle'", NoScrollGridView.class);
    // gv_shopping only needs to be a GridView, while the three grids around it must be
    // NoScrollGridView for the cast to succeed.
    target.gvShopping = Utils.findRequiredViewAsType(source, R.id.gv_shopping, "field 'gvShopping'", GridView.class);
    target.gv_advertisement = Utils.findRequiredViewAsType(source, R.id.gv_advertisement, "field 'gv_advertisement'", NoScrollGridView.class);
    // A plain ScrollView type is enough here, so any ScrollView subclass in the layout passes the
    // cast.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.view_read = Utils.findRequiredViewAsType(source, R.id.view_read, "field 'view_read'", TextView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // Calling unbind twice throws here rather than failing later on listener fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment outlive its destroyed views without keeping them
    // reachable.
    target.mRefreshLayout = null;
    target.bt_city = null;
    target.bannerNotice = null;
    target.tv_list_key = null;
    target.bannerAdvertisement = null;
    target.mGridView = null;
    target.gvMiddle = null;
    target.gvShopping = null;
    target.gv_advertisement = null;
    target.scroll_view = null;
    target.view_read = null;

    // Listeners capture target, so each is detached before its view reference is dropped;
    // afterwards the binding holds no view or fragment.
    btCityView.setOnClickListener(null);
    btCityView = null;
    tvListKeyView.setOnClickListener(null);
    tvListKeyView = null;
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
