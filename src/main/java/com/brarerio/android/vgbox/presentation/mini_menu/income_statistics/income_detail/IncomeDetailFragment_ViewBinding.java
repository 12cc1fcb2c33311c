/*
 * Binds the fragment's annotated view fields to views found in the inflated layout. It wires taps
 * on the type and date filter views to the fragment's onClick. unbind() reverses this by setting
 * every field to null and removing both click listeners. It can be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.income_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

public class IncomeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() then throws.
   */
  private IncomeDetailFragment target;

  /**
   * The filter views are kept here so unbind() can remove their click listeners after the fragment
   * fields are cleared.
   */
  private View viewFlType;

  private View viewFlStatistic;

  @UiThread
  public IncomeDetailFragment_ViewBinding(final IncomeDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.mTvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'mTvFilterTitle'", TextView.class);
    target.mTvAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'mTvAllIncome'", TextView.class);
    target.mTvManualIncome = Utils.findRequiredViewAsType(source, R.id.tv_manual_income, "field 'mTvManualIncome'", TextView.class);
    target.mTvWeilaiAccount = Utils.findRequiredViewAsType(source, R.id.tv_weilai_account, "field 'mTvWeilaiAccount'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mEtStuNameSearch = Utils.findRequiredViewAsType(source, R.id.et_stu_name_search, "field 'mEtStuNameSearch'", EditText.class);
    // This view is both stored in a field and given a click handler, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.fl_type, "field 'mFlType' and method 'onClick'");
    target.mFlType = Utils.castView(view, R.id.fl_type, "field 'mFlType'", FrameLayout.class);
    viewFlType = view;
    // The debouncing listener drops taps that come too close together, then passes the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_statistic, "field 'mFlStatistic' and method 'onClick'");
    target.mFlStatistic = Utils.castView(view, R.id.fl_statistic, "field 'mFlStatistic'", FrameLayout.class);
    viewFlStatistic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailFragment target = this.target;
    // Refuses a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilterTitle = null;
    target.mTvAllIncome = null;
    target.mTvManualIncome = null;
    target.mTvWeilaiAccount = null;
    target.mIvArrow = null;
    target.mEtStuNameSearch = null;
    target.mFlType = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mFlStatistic = null;
    target.mTvEmptyView = null;
    target.mLlRefresh = null;
    target.mRlSearch = null;

    // Removing the listeners drops their references to the fragment held by the views.
    viewFlType.setOnClickListener(null);
    viewFlType = null;
    viewFlStatistic.setOnClickListener(null);
    viewFlStatistic = null;
  }
}
