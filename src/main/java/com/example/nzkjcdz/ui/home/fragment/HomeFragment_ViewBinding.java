/*
 * Binds the home fragment's layout to its fields and clicks. The constructor finds each required
 * view in source, stores it in the matching typed field of target, and gives clickable views a
 * debouncing listener that calls target.onClick. The views that get listeners are also kept in
 * this binding's own fields, so unbind can detach them. unbind must run once, after construction,
 * and a second call throws.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.NoScrollViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private HomeFragment target;

  /**
   * The fields view through view9 each keep one view that received a click listener, so unbind can
   * remove it; the pager and radio group get no listener and are not kept here.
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

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // This local shadows the field named view, so the field is written through this.view while the
    // local is reused for each lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onClick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    this.view = view;
    // All nine listeners forward to the same target.onClick, so that handler has only the clicked
    // view to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'onClick'");
    target.ll_service = Utils.castView(view, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'll_community' and method 'onClick'");
    target.ll_community = Utils.castView(view, R.id.ll_community, "field 'll_community'", LinearLayout.class);
    this.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'll_personal' and method 'onClick'");
    target.ll_personal = Utils.castView(view, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    this.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views take no click handler, so one call both finds and types them, and no viewN
    // field records them.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rb_home' and method 'onClick'");
    target.rb_home = Utils.castView(view, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    this.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_service, "field 'rb_service' and method 'onClick'");
    target.rb_service = Utils.castView(view, R.id.rb_service, "field 'rb_service'", RadioButton.class);
    this.view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_community, "field 'rb_community' and method 'onClick'");
    target.rb_community = Utils.castView(view, R.id.rb_community, "field 'rb_community'", RadioButton.class);
    this.view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_personal, "field 'rb_personal' and method 'onClick'");
    target.rb_personal = Utils.castView(view, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
    this.view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scan icon is bound only for clicks; target has no field for it, so view9 is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    this.view9 = view;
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
    // Target is read into a local and the field is nulled first, so a repeated call hits the null
    // check and throws instead of clearing twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all ten view fields keeps the fragment from holding the old view hierarchy.
    target.ll_home = null;
    target.ll_service = null;
    target.ll_community = null;
    target.ll_personal = null;
    target.mViewPager = null;
    target.radioGroup = null;
    target.rb_home = null;
    target.rb_service = null;
    target.rb_community = null;
    target.rb_personal = null;

    // No local shadows view here, so this is the field. Removing each listener drops the anonymous
    // listener that captures target, and then the reference is released.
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
  }
}
