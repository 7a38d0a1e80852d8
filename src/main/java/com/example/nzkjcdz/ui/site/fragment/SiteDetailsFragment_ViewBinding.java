/*
 * Connects the views of the site details layout to fields on a SiteDetailsFragment and routes
 * clicks on nine of those views to the fragment's single onClick method. The constructor must run
 * once, with the inflated root view, before the fragment touches any bound field; unbind must run
 * once when that view hierarchy is torn down. Both steps work on the same shared state: the target
 * reference and the nine clickable views kept in this object. After unbind, the target's view
 * fields are null again and a second unbind throws.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.youth.banner.Banner;

public class SiteDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here is the marker that bindings were already cleared.
   */
  private SiteDetailsFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; for btn_nav, rl_frequency
   * and ll_details_price these fields are the only references, since the fragment has no field for
   * them.
   */
  private View rlCollectionView;

  private View rlSiteFixErrorView;

  private View rlKfView;

  private View rlScanView;

  private View rlParkinglockView;

  private View rlReservationView;

  private View btnNavView;

  private View rlFrequencyView;

  private View llDetailsPriceView;

  /**
   * Every lookup goes through source, the layout root. A required id that is missing, or a view of
   * the wrong class, makes the Butter Knife helper throw IllegalStateException. The quoted
   * description is only used to build that error message.
   */
  @UiThread
  public SiteDetailsFragment_ViewBinding(final SiteDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Plain field bindings come first; their order does not matter because none of them depends on
    // another.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_electricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tv_electricity'", TextView.class);
    target.tv_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tv_subsidy'", TextView.class);
    target.tv_servicePrice = Utils.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'tv_servicePrice'", TextView.class);
    target.tv_appointPrice = Utils.findRequiredViewAsType(source, R.id.tv_appointPrice, "field 'tv_appointPrice'", TextView.class);
    target.tv_parkingPrice = Utils.findRequiredViewAsType(source, R.id.tv_parkingPrice, "field 'tv_parkingPrice'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tv_frequency'", TextView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_text_discount = Utils.findRequiredViewAsType(source, R.id.tv_text_discount, "field 'tv_text_discount'", TextView.class);
    target.tv_vending_machine = Utils.findRequiredViewAsType(source, R.id.tv_vending_machine, "field 'tv_vending_machine'", TextView.class);
    target.tv_arrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tv_arrow'", TextView.class);
    target.tv_fast_number = Utils.findRequiredViewAsType(source, R.id.tv_fast_number, "field 'tv_fast_number'", TextView.class);
    target.piletotalcount = Utils.findRequiredViewAsType(source, R.id.piletotalcount, "field 'piletotalcount'", TextView.class);
    target.totalcount = Utils.findRequiredViewAsType(source, R.id.totalcount, "field 'totalcount'", TextView.class);
    target.tv_distance_two = Utils.findRequiredViewAsType(source, R.id.tv_distance_two, "field 'tv_distance_two'", TextView.class);
    // For views that are both a field and a click target, the view is found once and then cast.
    // This way the field and the listener refer to the same object, and the error text names both
    // uses.
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rl_collection' and method 'onClick'");
    target.rl_collection = Utils.castView(view, R.id.rl_collection, "field 'rl_collection'", RelativeLayout.class);
    rlCollectionView = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap does not run the
    // same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners forward to the same target.onClick, so the fragment must tell the
        // sources apart by the clicked view, for example by its id.
        target.onClick(v);
      }
    });
    // iv_collection sits between two clickable bindings but gets no listener; only its field is
    // set.
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_site_fix_error, "field 'rl_site_fix_error' and method 'onClick'");
    target.rl_site_fix_error = Utils.castView(view, R.id.rl_site_fix_error, "field 'rl_site_fix_error'", RelativeLayout.class);
    rlSiteFixErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kf, "field 'rl_kf' and method 'onClick'");
    target.rl_kf = Utils.castView(view, R.id.rl_kf, "field 'rl_kf'", RelativeLayout.class);
    rlKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rl_scan' and method 'onClick'");
    target.rl_scan = Utils.castView(view, R.id.rl_scan, "field 'rl_scan'", RelativeLayout.class);
    rlScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Parkinglock, "field 'rl_Parkinglock' and method 'onClick'");
    target.rl_Parkinglock = Utils.castView(view, R.id.rl_Parkinglock, "field 'rl_Parkinglock'", RelativeLayout.class);
    rlParkinglockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Reservation, "field 'rl_Reservation' and method 'onClick'");
    target.rl_Reservation = Utils.castView(view, R.id.rl_Reservation, "field 'rl_Reservation'", RelativeLayout.class);
    rlReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_nav, rl_frequency and ll_details_price have no field on the fragment, so only the
    // listener is attached and the error text mentions just the method.
    view = Utils.findRequiredView(source, R.id.btn_nav, "method 'onClick'");
    btnNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_frequency, "method 'onClick'");
    rlFrequencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details_price, "method 'onClick'");
    llDetailsPriceView = view;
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
    SiteDetailsFragment target = this.target;
    // A second call finds target already null and fails fast instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step threw, a repeat call would
    // still be rejected rather than half-redone.
    this.target = null;

    // Setting every bound field to null drops the fragment's references to the destroyed view
    // hierarchy, so those views can be collected while the fragment instance lives on.
    target.mBanner = null;
    target.tv_site_name = null;
    target.rating_bar = null;
    target.tv_branch = null;
    target.tv_address = null;
    target.tv_distance = null;
    target.tv_price = null;
    target.tv_electricity = null;
    target.tv_subsidy = null;
    target.tv_servicePrice = null;
    target.tv_appointPrice = null;
    target.tv_parkingPrice = null;
    target.tv_company = null;
    target.tv_call = null;
    target.tv_time = null;
    target.tv_frequency = null;
    target.ll_discount = null;
    target.tv_text_discount = null;
    target.tv_vending_machine = null;
    target.tv_arrow = null;
    target.tv_fast_number = null;
    target.piletotalcount = null;
    target.totalcount = null;
    target.tv_distance_two = null;
    target.rl_collection = null;
    target.iv_collection = null;
    target.rl_site_fix_error = null;
    target.rl_kf = null;
    target.rl_scan = null;
    target.rl_Parkinglock = null;
    target.rl_Reservation = null;

    // Each listener captures target, so removing it breaks the link from the old views back to the
    // fragment. The view reference is then dropped from this object as well. All nine views are
    // handled here, including the three that never had a fragment field.
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    rlSiteFixErrorView.setOnClickListener(null);
    rlSiteFixErrorView = null;
    rlKfView.setOnClickListener(null);
    rlKfView = null;
    rlScanView.setOnClickListener(null);
    rlScanView = null;
    rlParkinglockView.setOnClickListener(null);
    rlParkinglockView = null;
    rlReservationView.setOnClickListener(null);
    rlReservationView = null;
    btnNavView.setOnClickListener(null);
    btnNavView = null;
    rlFrequencyView.setOnClickListener(null);
    rlFrequencyView = null;
    llDetailsPriceView.setOnClickListener(null);
    llDetailsPriceView = null;
  }
}
