/*
 * Connects AskReceiptsFragment's fields to the views of an inflated layout and sends taps on ten
 * of those views to the fragment. The constructor finds each view inside source by id, casts it to
 * the field's type and stores it on the target. Views that also take clicks are kept in the view
 * fields below, so their listeners can be removed later. Nine click targets call onViewClicked and
 * tv_Pickup calls onClick; each passes the tapped view, so the fragment can branch on its id.
 * unbind may run only once, and it sets all nineteen fields assigned here back to null.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.ScrollListView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskReceiptsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private AskReceiptsFragment target;

  /**
   * Each view field keeps one view that has a click listener, so unbind can detach the listener.
   * The fragment's own field for the same view is cleared separately.
   */
  private View view7f090259;

  private View view7f0900e0;

  private View view7f09008a;

  private View view7f09028c;

  private View view7f090195;

  private View view7f090099;

  private View view7f0902e4;

  private View view7f0902da;

  private View view7f090232;

  private View view7f09053d;

  /**
   * Must run on the UI thread after the layout has been inflated into source. If an id is missing
   * from source, or belongs to a view of another type, Utils throws IllegalStateException naming
   * the field from the description string. So a broken layout fails when binding, not later.
   */
  @UiThread
  public AskReceiptsFragment_ViewBinding(final AskReceiptsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because this
    // view also needs a listener. The untyped View has to be kept for unbind.
    view = Utils.findRequiredView(source, R.id.empty, "field 'mViewEmpty' and method 'onViewClicked'");
    target.mViewEmpty = Utils.castView(view, R.id.empty, "field 'mViewEmpty'", LinearLayout.class);
    view7f090259 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has finished
    // dispatching. A fast double tap therefore does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched already cast and get no listener, so unbind only has to null
    // their fields.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.slConsumptionDetails = Utils.findRequiredViewAsType(source, R.id.sl_consumption_details, "field 'slConsumptionDetails'", ScrollListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.et_invoiceRise, "field 'etInvoiceRise' and method 'onViewClicked'");
    target.etInvoiceRise = Utils.castView(view, R.id.et_invoiceRise, "field 'etInvoiceRise'", EditText.class);
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_dutyParagraph, "field 'etDutyParagraph' and method 'onViewClicked'");
    target.etDutyParagraph = Utils.castView(view, R.id.et_dutyParagraph, "field 'etDutyParagraph'", EditText.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_layout, "field 'enterpriseLayout' and method 'onViewClicked'");
    target.enterpriseLayout = Utils.castView(view, R.id.enterprise_layout, "field 'enterpriseLayout'", LinearLayout.class);
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoiceMoney, "field 'tvInvoiceMoney' and method 'onViewClicked'");
    target.tvInvoiceMoney = Utils.castView(view, R.id.tv_invoiceMoney, "field 'tvInvoiceMoney'", TextView.class);
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'onViewClicked'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", EditText.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qqqq = Utils.findRequiredViewAsType(source, R.id.qqqq, "field 'qqqq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_askbill, "field 'btnAskbill' and method 'onViewClicked'");
    target.btnAskbill = Utils.castView(view, R.id.btn_askbill, "field 'btnAskbill'", Button.class);
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_myself, "field 'rbMyself' and method 'onViewClicked'");
    target.rbMyself = Utils.castView(view, R.id.rb_myself, "field 'rbMyself'", RadioButton.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_invoiceRise, "field 'rbInvoiceRise' and method 'onViewClicked'");
    target.rbInvoiceRise = Utils.castView(view, R.id.rb_invoiceRise, "field 'rbInvoiceRise'", RadioButton.class);
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invoiceItemEnum = Utils.findRequiredViewAsType(source, R.id.invoiceItemEnum, "field 'invoiceItemEnum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_Pickup is the only view routed to onClick instead of onViewClicked, so the fragment must
    // declare both methods with a View parameter.
    view = Utils.findRequiredView(source, R.id.tv_Pickup, "field 'tv_Pickup' and method 'onClick'");
    target.tv_Pickup = Utils.castView(view, R.id.tv_Pickup, "field 'tv_Pickup'", TextView.class);
    view7f09053d = view;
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
    AskReceiptsFragment target = this.target;
    // A null target means unbind has already run. The check comes before anything is cleared, so a
    // second call throws without changing any state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewEmpty = null;
    target.titleBar = null;
    target.slConsumptionDetails = null;
    target.scrollView = null;
    target.etInvoiceRise = null;
    target.etDutyParagraph = null;
    target.enterpriseLayout = null;
    target.tvInvoiceMoney = null;
    target.etEmail = null;
    target.qqqq = null;
    target.btnAskbill = null;
    target.image = null;
    target.prompt = null;
    target.llEmpty = null;
    target.rbMyself = null;
    target.rbInvoiceRise = null;
    target.invoiceItemEnum = null;
    target.refreshLayout = null;
    target.tv_Pickup = null;

    // Each anonymous listener captured the final target parameter, so it still holds the fragment
    // after this.target is nulled. Setting the listener to null drops that reference.
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
    view7f09053d.setOnClickListener(null);
    view7f09053d = null;
  }
}
