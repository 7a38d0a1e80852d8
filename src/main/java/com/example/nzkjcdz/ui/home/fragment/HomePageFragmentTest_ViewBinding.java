/*
 * Connects the home page layout to the fragment's fields and click handling. The constructor finds
 * each required view in source and assigns sixteen of them to typed fields on target. It also
 * wires thirteen clickable views to debouncing listeners that all call target.onClick, and stores
 * those thirteen in this binding's fields view through view13, the state unbind uses to detach
 * them. unbind must be called once after construction; it nulls the target's fields and listeners,
 * and a second call throws IllegalStateException.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.util.MyScrollView;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class HomePageFragmentTest_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this to detect a
   * repeated call.
   */
  private HomePageFragmentTest target;

  /**
   * The fields view through view13 each keep one view that got a click listener so unbind can
   * clear it; views with no listener are held only by target.
   */
  private View view;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  @UiThread
  public HomePageFragmentTest_ViewBinding(final HomePageFragmentTest target, View source) {
    this.target = target;

    // This local shadows the field named view, so the field is reached through this.view while the
    // local is reused for each lookup.
    View view;
    // target.view is a field of the fragment, separate from this binding's own field view, which
    // is set from the bt_city lookup below.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ll_ss = Utils.findRequiredViewAsType(source, R.id.ll_ss, "field 'll_ss'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_city, "field 'bt_city' and method 'onClick'");
    target.bt_city = Utils.castView(view, R.id.bt_city, "field 'bt_city'", Button.class);
    this.view = view;
    // Every one of the thirteen listeners forwards to the same target.onClick, so that handler has
    // only the clicked view to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling, such as the banner, grid, scroll view and refresh layout, are
    // found and typed in one call and not stored in a viewN field.
    target.bannerNotice = Utils.findRequiredViewAsType(source, R.id.banner_notice, "field 'bannerNotice'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_list_key, "field 'tv_list_key' and method 'onClick'");
    target.tv_list_key = Utils.castView(view, R.id.tv_list_key, "field 'tv_list_key'", TextView.class);
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gv_advertisement = Utils.findRequiredViewAsType(source, R.id.gv_advertisement, "field 'gv_advertisement'", NoScrollGridView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", MyScrollView.class);
    target.view_read = Utils.findRequiredViewAsType(source, R.id.view_read, "field 'view_read'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_charging, "field 'rl_charging' and method 'onClick'");
    target.rl_charging = Utils.castView(view, R.id.rl_charging, "field 'rl_charging'", RelativeLayout.class);
    this.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rl_recharge' and method 'onClick'");
    target.rl_recharge = Utils.castView(view, R.id.rl_recharge, "field 'rl_recharge'", RelativeLayout.class);
    this.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rl_service' and method 'onClick'");
    target.rl_service = Utils.castView(view, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    this.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rl_collect' and method 'onClick'");
    target.rl_collect = Utils.castView(view, R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
    this.view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rl_order' and method 'onClick'");
    target.rl_order = Utils.castView(view, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    this.view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subscribe, "field 'rl_subscribe' and method 'onClick'");
    target.rl_subscribe = Utils.castView(view, R.id.rl_subscribe, "field 'rl_subscribe'", RelativeLayout.class);
    this.view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_sss = Utils.findRequiredViewAsType(source, R.id.ll_sss, "field 'll_sss'", LinearLayout.class);
    // The notice icon and the four ll_1 to ll_4 containers carry only click handlers. target has
    // no fields for them, so view9 through view13 are their only references here.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    this.view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClick'");
    this.view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onClick'");
    this.view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onClick'");
    this.view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onClick'");
    this.view13 = view;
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
    HomePageFragmentTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled right after it is read, so a second unbind fails at the check above
    // rather than touching cleared fields.
    this.target = null;

    // All sixteen fields are nulled, including target.view, which is separate from this binding's
    // field of the same name cleared below.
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

    // No local shadows view here, so this is the field. Clearing all thirteen listeners drops the
    // anonymous listeners that capture target, and nulling each field releases the view.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
  }
}
