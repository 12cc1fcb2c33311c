/*
 * Binds the punch-in statistics fragment's layout views into its fields and sends clicks on the
 * sort text and the type frame to its onClick, which opens the month picker for either one. The
 * constructor takes the inflated root view because the fragment binds in onCreateView. Missing ids
 * or wrong view types throw during binding. unbind clears every field and both listeners, and may
 * run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.tea_center.tea_punch_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class TeaPunchInFragment_ViewBinding implements Unbinder {
  private TeaPunchInFragment target;

  /**
   * Held only so unbind can detach the click listener; flTypeView serves the same purpose.
   */
  private View tvSortView;

  private View flTypeView;

  @UiThread
  public TeaPunchInFragment_ViewBinding(final TeaPunchInFragment target, View source) {
    this.target = target;

    View view;
    // Both clickable ids go to the same onClick, which treats them the same way.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_type, "field 'mFlType' and method 'onClick'");
    target.mFlType = Utils.castView(view, R.id.fl_type, "field 'mFlType'", FrameLayout.class);
    flTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound without click handling.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaPunchInFragment target = this.target;
    // The fragment calls unbind once in each onDestroyView; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSort = null;
    target.mFlType = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mImgNoContent = null;
    target.mTvNoContent = null;
    target.mEmptyView = null;
    target.mPb = null;
    target.mRlPb = null;

    // Detaching the listeners stops the views from keeping the handlers, which capture the
    // fragment, alive.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    flTypeView.setOnClickListener(null);
    flTypeView = null;
  }
}
