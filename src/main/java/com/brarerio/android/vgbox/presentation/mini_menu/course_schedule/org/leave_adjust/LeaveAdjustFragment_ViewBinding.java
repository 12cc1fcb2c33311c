/*
 * Binds the fragment's view fields to views in the inflated layout, routes clicks on five views to
 * its onClick, and resolves its two color fields. Each lookup uses findRequiredView, so the layout
 * must contain every listed id. unbind reverses the work by nulling the fields and detaching the
 * click listeners.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

/**
 * Holds the target fragment and each clicked view until unbind, which needs the views to remove
 * their listeners.
 */
public class LeaveAdjustFragment_ViewBinding implements Unbinder {
  private LeaveAdjustFragment target;

  /**
   * The five view fields keep the views that received click listeners so unbind can detach them.
   */
  private View view2131298533;

  private View view2131302632;

  private View view2131302777;

  private View view2131302778;

  private View view2131298505;

  @UiThread
  public LeaveAdjustFragment_ViewBinding(final LeaveAdjustFragment target, View source) {
    this.target = target;

    View view;
    target.mTvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'mTvApplyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_leave_apply, "field 'mLlLeaveApply' and method 'onClick'");
    target.mLlLeaveApply = Utils.castView(view, R.id.ll_leave_apply, "field 'mLlLeaveApply'", LinearLayout.class);
    view2131298533 = view;
    // Each listener is a DebouncingOnClickListener, so a rapid second tap does not reach onClick.
    // All five listeners forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'mTvSelectType' and method 'onClick'");
    target.mTvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    view2131302632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_by_latest, "field 'mTvSortByLatest' and method 'onClick'");
    target.mTvSortByLatest = Utils.castView(view, R.id.tv_sort_by_latest, "field 'mTvSortByLatest'", TextView.class);
    view2131302778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_by_last, "field 'mTvSortByLast' and method 'onClick'");
    target.mTvSortByLast = Utils.castView(view, R.id.tv_sort_by_last, "field 'mTvSortByLast'", TextView.class);
    view2131302777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVPopTargetView = Utils.findRequiredView(source, R.id.v_pop_target_view, "field 'mVPopTargetView'");
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mLlSelectTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_type_layout, "field 'mLlSelectTypeLayout'", LinearLayout.class);
    target.mRvLeaveApply = Utils.findRequiredViewAsType(source, R.id.rv_leave_apply, "field 'mRvLeaveApply'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // ll_input_leave has no field in the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_input_leave, "method 'onClick'");
    view2131298505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Colors are resolved once from the source view's context and copied into plain int fields.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_002);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveAdjustFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvApplyNum = null;
    target.mLlLeaveApply = null;
    target.mTvSelectType = null;
    target.mTvSortByLatest = null;
    target.mTvSortByLast = null;
    target.mVPopTargetView = null;
    target.mLlRefresh = null;
    target.mLlSelectTypeLayout = null;
    target.mRvLeaveApply = null;
    target.mTvEmptyView = null;
    target.mRefreshLayout = null;

    // Listeners are removed before the stored views are released, so a view that outlives the
    // fragment no longer calls onClick on it.
    view2131298533.setOnClickListener(null);
    view2131298533 = null;
    view2131302632.setOnClickListener(null);
    view2131302632 = null;
    view2131302778.setOnClickListener(null);
    view2131302778 = null;
    view2131302777.setOnClickListener(null);
    view2131302777 = null;
    view2131298505.setOnClickListener(null);
    view2131298505 = null;
  }
}
