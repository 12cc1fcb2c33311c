/*
 * Connects the activity's annotated fields to views found under a source view, and routes clicks
 * on six views to target.onClick. The one-argument constructor uses the window's decor view as the
 * source. Each clickable view is also kept in its own field so that unbind can detach its
 * listener. unbind nulls every bound field and may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IncomeStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks that the bindings are cleared.
   */
  private IncomeStatisticsActivity target;

  /**
   * These six views are kept only so that unbind can remove the click listeners set on them.
   */
  private View finishView;
  private View incomeView;
  private View stuListView;
  private View renewalView;
  private View classIncomeView;
  private View endclassIncomeView;

  @UiThread
  public IncomeStatisticsActivity_ViewBinding(IncomeStatisticsActivity target) {
    // The decor view is the root of the whole window, so every id below is looked up across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeStatisticsActivity_ViewBinding(final IncomeStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView fails, with a message naming the field and method in the
    // string, when the id is missing from the layout, so a layout without this view breaks binding
    // at once.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    finishView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick; every clickable view passes the clicked view on, so onClick can tell them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one step, since no reference to them is
    // needed beyond the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_income_num, "field 'mTvIncomeNum'", TextView.class);
    // Each tab header follows the same three steps as the back arrow: find and cast, keep a
    // reference for unbind, and attach the debounced click forwarder.
    view = Utils.findRequiredView(source, R.id.rl_income, "field 'mRlIncome' and method 'onClick'");
    target.mRlIncome = Utils.castView(view, R.id.rl_income, "field 'mRlIncome'", RelativeLayout.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvStuList = Utils.findRequiredViewAsType(source, R.id.tv_stu_list, "field 'mTvStuList'", TextView.class);
    target.mTvStuListNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_list_num, "field 'mTvStuListNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_stu_list, "field 'mRlStuList' and method 'onClick'");
    target.mRlStuList = Utils.castView(view, R.id.rl_stu_list, "field 'mRlStuList'", RelativeLayout.class);
    stuListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvRenewal = Utils.findRequiredViewAsType(source, R.id.tv_renewal, "field 'mTvRenewal'", TextView.class);
    target.mTvRenewalNum = Utils.findRequiredViewAsType(source, R.id.tv_renewal_num, "field 'mTvRenewalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_renewal, "field 'mRlRenewal' and method 'onClick'");
    target.mRlRenewal = Utils.castView(view, R.id.rl_renewal, "field 'mRlRenewal'", RelativeLayout.class);
    renewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvClassIncome = Utils.findRequiredViewAsType(source, R.id.tv_class_income, "field 'mTvClassIncome'", TextView.class);
    target.mTvClassIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_class_income_num, "field 'mTvClassIncomeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class_income, "field 'mRlClassIncome' and method 'onClick'");
    target.mRlClassIncome = Utils.castView(view, R.id.rl_class_income, "field 'mRlClassIncome'", RelativeLayout.class);
    classIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The tab row, the scroll container and the pager get only field bindings; the pager is driven
    // from the activity's own code.
    target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_layout, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvEndclassIncome = Utils.findRequiredViewAsType(source, R.id.tv_endclass_income, "field 'mTvEndclassIncome'", TextView.class);
    target.mTvEndclassIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_endclass_income_num, "field 'mTvEndclassIncomeNum'", TextView.class);
    // The closed-class header is bound and clickable even while the activity has it set to GONE.
    view = Utils.findRequiredView(source, R.id.rl_endclass_income, "field 'mRlEndclassIncome' and method 'onClick'");
    target.mRlEndclassIncome = Utils.castView(view, R.id.rl_endclass_income, "field 'mRlEndclassIncome'", RelativeLayout.class);
    endclassIncomeView = view;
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
    // Reads the target into a local first, so the field can be cleared before the activity's
    // fields are nulled.
    IncomeStatisticsActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTitleBar = null;
    target.mTvIncome = null;
    target.mTvIncomeNum = null;
    target.mRlIncome = null;
    target.mTvStuList = null;
    target.mTvStuListNum = null;
    target.mRlStuList = null;
    target.mTvRenewal = null;
    target.mTvRenewalNum = null;
    target.mRlRenewal = null;
    target.mTvClassIncome = null;
    target.mTvClassIncomeNum = null;
    target.mRlClassIncome = null;
    target.mLlTab = null;
    target.horizontalScrollView = null;
    target.mViewPager = null;
    target.mTvEndclassIncome = null;
    target.mTvEndclassIncomeNum = null;
    target.mRlEndclassIncome = null;

    // Removing each listener before dropping the reference stops the views from keeping the
    // forwarder, and through it the activity, reachable.
    finishView.setOnClickListener(null);
    finishView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    stuListView.setOnClickListener(null);
    stuListView = null;
    renewalView.setOnClickListener(null);
    renewalView = null;
    classIncomeView.setOnClickListener(null);
    classIncomeView = null;
    endclassIncomeView.setOnClickListener(null);
    endclassIncomeView = null;
  }
}
