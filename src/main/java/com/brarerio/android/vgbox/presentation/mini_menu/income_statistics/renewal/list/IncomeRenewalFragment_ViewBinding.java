/*
 * Binds the renewal fragment's views and click handlers, and later releases them. The constructor
 * looks up each required view in the inflated layout, stores it in the fragment's fields and, for
 * three views, installs a debouncing click listener that calls the fragment's onClick. unbind
 * reverses all of this and may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

/**
 * ButterKnife.bind returns an instance of this, which the fragment keeps as its Unbinder and calls
 * in onDestroyView.
 */
public class IncomeRenewalFragment_ViewBinding implements Unbinder {
  private IncomeRenewalFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewFlStatistic;

  private View viewTvType;

  private View viewFlMutiRemind;

  @UiThread
  public IncomeRenewalFragment_ViewBinding(final IncomeRenewalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout change that
    // drops a view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.fl_statistic, "field 'mFlStatistic' and method 'onClick'");
    target.mFlStatistic = Utils.castView(view, R.id.fl_statistic, "field 'mFlStatistic'", FrameLayout.class);
    viewFlStatistic = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtStuNameSearch = Utils.findRequiredViewAsType(source, R.id.et_stu_name_search, "field 'mEtStuNameSearch'", EditText.class);
    target.mFlType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'mFlType'", FrameLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvMinMoney = Utils.findRequiredViewAsType(source, R.id.tv_min_money, "field 'mTvMinMoney'", TextView.class);
    target.mTvMinDay = Utils.findRequiredViewAsType(source, R.id.tv_min_day, "field 'mTvMinDay'", TextView.class);
    target.mTvMinHour = Utils.findRequiredViewAsType(source, R.id.tv_min_hour, "field 'mTvMinHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRlSearch'", RelativeLayout.class);
    target.mLlMinMoney = Utils.findRequiredViewAsType(source, R.id.ll_min_money, "field 'mLlMinMoney'", LinearLayout.class);
    target.mLlMinDay = Utils.findRequiredViewAsType(source, R.id.ll_min_day, "field 'mLlMinDay'", LinearLayout.class);
    target.mLlMinHour = Utils.findRequiredViewAsType(source, R.id.ll_min_hour, "field 'mLlMinHour'", LinearLayout.class);
    // This view gets only a click handler and no field in the fragment.
    view = Utils.findRequiredView(source, R.id.fl_muti_remind, "method 'onClick'");
    viewFlMutiRemind = view;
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
    IncomeRenewalFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields lets the fragment's mRefreshLayout null check detect that the
    // views are gone.
    target.mFlStatistic = null;
    target.mEtStuNameSearch = null;
    target.mFlType = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mTvEmptyView = null;
    target.mPb = null;
    target.mLlRefresh = null;
    target.mTvMinMoney = null;
    target.mTvMinDay = null;
    target.mTvMinHour = null;
    target.mTvType = null;
    target.mRlSearch = null;
    target.mLlMinMoney = null;
    target.mLlMinDay = null;
    target.mLlMinHour = null;

    // Removing the listeners drops their references to the fragment, which they hold through the
    // captured target.
    viewFlStatistic.setOnClickListener(null);
    viewFlStatistic = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewFlMutiRemind.setOnClickListener(null);
    viewFlMutiRemind = null;
  }
}
