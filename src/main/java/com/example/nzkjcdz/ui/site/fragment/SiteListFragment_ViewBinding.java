/*
 * Wires the views of a SiteListFragment's layout into the fragment and sends taps on nine of them
 * to the fragment's single onClick method. The constructor looks up each view by id under the
 * source view and assigns it to a fragment field. For each clickable view it also keeps its own
 * reference, so that the listener can be removed later. unbind undoes both steps and works only
 * once per binding; a second call throws.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SiteListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses that null to detect that the bindings were already
   * cleared.
   */
  private SiteListFragment target;

  /**
   * Kept only so that unbind can detach the click listener; these are separate from the fragment's
   * fields because some clickable views, such as the one stored in mLlSiteCommentView, have no
   * fragment field at all.
   */
  private View mTvListKeyView;

  private View mBtCityView;

  private View mRbSortView;

  private View mLlSiteStakeView;

  private View mRbHomeView;

  private View mLlSiteCommentView;

  private View mRbScreenView;

  private View mLlSiteRegionView;

  private View mRbRegionView;

  @UiThread
  public SiteListFragment_ViewBinding(final SiteListFragment target, View source) {
    this.target = target;

    target.mViewEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mViewEmpty'", RelativeLayout.class);
    // One local is reused for every clickable view: it is fetched untyped first so that the same
    // reference can be cast into the fragment field and also stored for listener removal.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_list_key, "field 'mTvListKey' and method 'onClick'");
    // castView fails if the view under tv_list_key is not a TextView, so changing the widget type
    // in the layout requires changing the field type too.
    target.mTvListKey = Utils.castView(view, R.id.tv_list_key, "field 'mTvListKey'", TextView.class);
    mTvListKeyView = view;
    // Every listener here forwards to the same target.onClick, so the fragment must tell taps
    // apart by the id of v; the debouncing base class drops a click that arrives while an earlier
    // one is still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnListClear = Utils.findRequiredViewAsType(source, R.id.btn_list_clear, "field 'mBtnListClear'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.ll_fragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'll_fragment'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_city, "field 'bt_city' and method 'onClick'");
    target.bt_city = Utils.castView(view, R.id.bt_city, "field 'bt_city'", Button.class);
    mBtCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRgComment = Utils.findRequiredViewAsType(source, R.id.rg_comment, "field 'mRgComment'", RadioGroup.class);
    target.iv_amap = Utils.findRequiredViewAsType(source, R.id.iv_amap, "field 'iv_amap'", ImageView.class);
    target.tv_xian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tv_xian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rb_sort' and method 'onClick'");
    target.rb_sort = Utils.castView(view, R.id.rb_sort, "field 'rb_sort'", RadioButton.class);
    mRbSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_site_stake, "field 'll_site_stake' and method 'onClick'");
    target.ll_site_stake = Utils.castView(view, R.id.ll_site_stake, "field 'll_site_stake'", LinearLayout.class);
    mLlSiteStakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rb_home' and method 'onClick'");
    target.rb_home = Utils.castView(view, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    mRbHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound for clicks only: the fragment gets no field for them, so
    // only the stored reference lets unbind clear their listeners.
    view = Utils.findRequiredView(source, R.id.ll_site_comment, "method 'onClick'");
    mLlSiteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_screen, "method 'onClick'");
    mRbScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_region, "method 'onClick'");
    mLlSiteRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_region, "method 'onClick'");
    mRbRegionView = view;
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
    // Copied into a local before the field is cleared, so that the rest of the method can still
    // null the fragment's fields.
    SiteListFragment target = this.target;
    // A second unbind fails here, before it would reach the view references that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewEmpty = null;
    target.mTvListKey = null;
    target.mBtnListClear = null;
    target.mRecyclerView = null;
    target.ll_list = null;
    target.ll_fragment = null;
    target.mRefreshLayout = null;
    target.bt_city = null;
    target.mRgComment = null;
    target.iv_amap = null;
    target.tv_xian = null;
    target.rb_sort = null;
    target.tv_prompt = null;
    target.ll_site_stake = null;
    target.rb_home = null;

    // The listeners are removed because each anonymous listener captures the fragment; a view that
    // outlives the binding would otherwise keep the fragment reachable.
    mTvListKeyView.setOnClickListener(null);
    mTvListKeyView = null;
    mBtCityView.setOnClickListener(null);
    mBtCityView = null;
    mRbSortView.setOnClickListener(null);
    mRbSortView = null;
    mLlSiteStakeView.setOnClickListener(null);
    mLlSiteStakeView = null;
    mRbHomeView.setOnClickListener(null);
    mRbHomeView = null;
    mLlSiteCommentView.setOnClickListener(null);
    mLlSiteCommentView = null;
    mRbScreenView.setOnClickListener(null);
    mRbScreenView = null;
    mLlSiteRegionView.setOnClickListener(null);
    mLlSiteRegionView = null;
    mRbRegionView.setOnClickListener(null);
    mRbRegionView = null;
  }
}
