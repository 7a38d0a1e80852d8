/*
 * Binds EditinvoiceFragment's fields to views in source by id and wires five of those views to the
 * fragment's onClick: bt_ok, bt_cancel, rb_myself, rb_invoiceRise and enterprise_layout. These are
 * the same ids the fragment's @OnClick list names. Views with listeners are also held in the view
 * fields below so unbind can detach them. titleBar, the three text inputs, et_phone and tv_switch
 * are only assigned. unbind nulls all eleven fields and removes the listeners, and it may run only
 * once.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class EditinvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private EditinvoiceFragment target;

  private View view7f0904bf;

  private View view7f09046b;

  private View view7f090355;

  private View view7f090232;

  private View view7f09028c;

  /**
   * Runs on the UI thread with the inflated layout. A missing id, or a view of the wrong type,
   * makes Utils throw IllegalStateException naming the field, before any click can reach the
   * fragment.
   */
  @UiThread
  public EditinvoiceFragment_ViewBinding(final EditinvoiceFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.etInvoiceRise = Utils.findRequiredViewAsType(source, R.id.et_invoiceRise, "field 'etInvoiceRise'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etDutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_dutyParagraph, "field 'etDutyParagraph'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
    target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
    view7f0904bf = view;
    // Every listener forwards the tapped view to onClick, and the fragment's switch on its id
    // decides the action. A new button therefore needs both a binding here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'onClick'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    view7f09046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch gets no click listener here because initData attaches its own
    // OnCheckedChangeListener.
    target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rb_myself, "field 'rbMyself' and method 'onClick'");
    target.rbMyself = Utils.castView(view, R.id.rb_myself, "field 'rbMyself'", RadioButton.class);
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_invoiceRise, "field 'rbInvoiceRise' and method 'onClick'");
    target.rbInvoiceRise = Utils.castView(view, R.id.rb_invoiceRise, "field 'rbInvoiceRise'", RadioButton.class);
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_layout, "field 'enterpriseLayout' and method 'onClick'");
    target.enterpriseLayout = Utils.castView(view, R.id.enterprise_layout, "field 'enterpriseLayout'", LinearLayout.class);
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditinvoiceFragment target = this.target;
    // Checked before anything is cleared, so a second unbind throws without touching any state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInvoiceRise = null;
    target.etEmail = null;
    target.etDutyParagraph = null;
    target.et_phone = null;
    target.bt_ok = null;
    target.bt_cancel = null;
    target.tv_switch = null;
    target.rbMyself = null;
    target.rbInvoiceRise = null;
    target.enterpriseLayout = null;

    // Each anonymous listener captured target, so it is removed to stop these views from keeping
    // the fragment alive.
    view7f0904bf.setOnClickListener(null);
    view7f0904bf = null;
    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
  }
}
