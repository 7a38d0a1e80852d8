/*
 * Wires SetIP's view fields and click handlers to the views of its layout. The constructor looks
 * up each required view under the source view, casts it into the matching field of the target, and
 * gives each clickable view a DebouncingOnClickListener that forwards to target.onClick. The
 * clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind clears the target's fields and these listeners, and it throws if it is called a second
 * time.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class SetIP_ViewBinding implements Unbinder {
  private SetIP target;

  /**
   * Held only so unbind can remove the listeners; tvMenuView has no matching field on SetIP.
   */
  private View etIpView;
  private View etPortView;
  private View btnSaveLoginOutView;
  private View tvMenuView;

  @UiThread
  public SetIP_ViewBinding(SetIP target) {
    // The window's decor view is used as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetIP_ViewBinding(final SetIP target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.et_ip, "field 'etIp' and method 'onClick'");
    target.etIp = Utils.castView(view, R.id.et_ip, "field 'etIp'", EditText.class);
    etIpView = view;
    // ButterKnife's debouncing listener drops repeated clicks before forwarding the view to
    // SetIP.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_port, "field 'etPort' and method 'onClick'");
    target.etPort = Utils.castView(view, R.id.et_port, "field 'etPort'", EditText.class);
    etPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_login_out, "field 'btnSaveLoginOut' and method 'onClick'");
    target.btnSaveLoginOut = Utils.castView(view, R.id.btn_save_login_out, "field 'btnSaveLoginOut'", Button.class);
    btnSaveLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // etSellerno is bound without a click listener, so taps on it never reach onClick.
    target.etSellerno = Utils.findRequiredViewAsType(source, R.id.et_sellerno, "field 'etSellerno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "method 'onClick'");
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetIP target = this.target;
    // Clearing target first marks the binding as released; any later unbind call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etIp = null;
    target.etPort = null;
    target.btnSaveLoginOut = null;
    target.etSellerno = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    etIpView.setOnClickListener(null);
    etIpView = null;
    etPortView.setOnClickListener(null);
    etPortView = null;
    btnSaveLoginOutView.setOnClickListener(null);
    btnSaveLoginOutView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
  }
}
