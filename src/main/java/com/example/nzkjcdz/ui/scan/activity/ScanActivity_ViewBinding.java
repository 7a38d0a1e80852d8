/*
 * Finds ScanActivity's views by id and stores them in its fields, and routes clicks on the home
 * radio button and the retry and cancel buttons to its onClick. unbind later undoes all of this.
 * The constructors expect the activity's layout to be set already, and they run on the UI thread.
 * unbind works only once. The three click-bearing views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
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
import com.example.nzkjcdz.view.TitleBarLayout;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View rbHomeView;

  private View btRetryView;

  private View btCancelView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mContainer'", LinearLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'surfaceView'", SurfaceView.class);
    target.mCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'mCropLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.ll_capture_qh = Utils.findRequiredViewAsType(source, R.id.ll_capture_qh, "field 'll_capture_qh'", LinearLayout.class);
    target.ll_capture_qhs = Utils.findRequiredViewAsType(source, R.id.ll_capture_qhs, "field 'll_capture_qhs'", LinearLayout.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.btn_capture_light, "field 'mIvLight'", Button.class);
    target.rl_fail = Utils.findRequiredViewAsType(source, R.id.rl_fail, "field 'rl_fail'", RelativeLayout.class);
    target.rl_scavenging = Utils.findRequiredViewAsType(source, R.id.rl_scavenging, "field 'rl_scavenging'", RelativeLayout.class);
    // One lookup serves both the field cast below and the click listener, so the shared local view
    // is reused for each such id.
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rb_home' and method 'onClick'");
    target.rb_home = Utils.castView(view, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    rbHomeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so onClick sees one tap per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    // bt_retry gets only a listener and no activity field, but it is still kept so that unbind can
    // clear it.
    view = Utils.findRequiredView(source, R.id.bt_retry, "method 'onClick'");
    btRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a second unbind hits the check above
    // and throws.
    this.target = null;

    target.mContainer = null;
    target.surfaceView = null;
    target.mCropLayout = null;
    target.titleBar = null;
    target.ll_capture_qh = null;
    target.ll_capture_qhs = null;
    target.mIvLight = null;
    target.rl_fail = null;
    target.rl_scavenging = null;
    target.rb_home = null;
    target.tv_fail = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so these views no
    // longer reference it.
    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    btRetryView.setOnClickListener(null);
    btRetryView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}
