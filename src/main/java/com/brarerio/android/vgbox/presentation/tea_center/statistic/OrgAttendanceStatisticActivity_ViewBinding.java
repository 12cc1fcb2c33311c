/*
 * Binds the activity's view fields to views found by id in a root view and routes clicks on three
 * of them to the activity's onClick. Each lookup is required, so a missing id or a wrong view type
 * fails at bind time. The three clickable views are kept so unbind can remove their listeners.
 * unbind clears every field and listener, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class OrgAttendanceStatisticActivity_ViewBinding implements Unbinder {
  private OrgAttendanceStatisticActivity target;

  private View ivFinishView;
  private View flTypeView;
  private View llSortView;

  @UiThread
  public OrgAttendanceStatisticActivity_ViewBinding(OrgAttendanceStatisticActivity target) {
    // Uses the activity window's decor view as the root that every id is looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgAttendanceStatisticActivity_ViewBinding(final OrgAttendanceStatisticActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not found; the quoted text names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // Kept only so unbind can remove the click listener from this view.
    ivFinishView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_type, "field 'mFlType' and method 'onClick'");
    target.mFlType = Utils.castView(view, R.id.fl_type, "field 'mFlType'", FrameLayout.class);
    flTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'mLlSort' and method 'onClick'");
    target.mLlSort = Utils.castView(view, R.id.ll_sort, "field 'mLlSort'", LinearLayout.class);
    llSortView = view;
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
    OrgAttendanceStatisticActivity target = this.target;
    // target is cleared first, so any later unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mFlType = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mImgNoContent = null;
    target.mTvNoContent = null;
    target.mEmptyView = null;
    target.mIvSort = null;
    target.mLlSort = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    flTypeView.setOnClickListener(null);
    flTypeView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
  }
}
