/*
 * Wires the renewal screen's views into the activity's fields and sends clicks on three views to
 * the activity's single onClick, then undoes all of it in unbind. The two-argument constructor
 * looks up every id under the given root and fails at once if a view is missing or has the wrong
 * type. It also keeps references to the three clickable views so unbind can detach their
 * listeners. unbind may run only once, because a second call throws.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.renewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StuMutiRenewalActivity_ViewBinding implements Unbinder {
  private StuMutiRenewalActivity target;

  /**
   * Kept only so unbind can clear the finish button's listener; the other two View fields serve
   * the same purpose for their views.
   */
  private View ivFinishView;

  private View rlParameterSettingView;

  private View flSureView;

  @UiThread
  public StuMutiRenewalActivity_ViewBinding(StuMutiRenewalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuMutiRenewalActivity_ViewBinding(final StuMutiRenewalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step, throwing if the view is missing
    // or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'mTvHint1'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    target.mTvGive = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'mTvGive'", TextView.class);
    target.mLlGive = Utils.findRequiredViewAsType(source, R.id.ll_give, "field 'mLlGive'", LinearLayout.class);
    target.mLlPeriodValidity = Utils.findRequiredViewAsType(source, R.id.ll_period_validity, "field 'mLlPeriodValidity'", LinearLayout.class);
    target.mTvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
    target.mTvPeriodValidityHint = Utils.findRequiredViewAsType(source, R.id.tv_period_validity_hint, "field 'mTvPeriodValidityHint'", TextView.class);
    target.mTvMoneyReduce = Utils.findRequiredViewAsType(source, R.id.tv_money_reduce, "field 'mTvMoneyReduce'", TextView.class);
    target.mTvMoneyReduceHint = Utils.findRequiredViewAsType(source, R.id.tv_money_reduce_hint, "field 'mTvMoneyReduceHint'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    target.mTvAchievementBelong = Utils.findRequiredViewAsType(source, R.id.tv_achievement_belong, "field 'mTvAchievementBelong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_parameter_setting, "field 'mRlParameterSetting' and method 'onClick'");
    target.mRlParameterSetting = Utils.castView(view, R.id.rl_parameter_setting, "field 'mRlParameterSetting'", RelativeLayout.class);
    rlParameterSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOweHint = Utils.findRequiredViewAsType(source, R.id.tv_owe_hint, "field 'mTvOweHint'", TextView.class);
    target.mRvStu = Utils.findRequiredViewAsType(source, R.id.rv_stu, "field 'mRvStu'", RecyclerView.class);
    // This id has no field on the activity, only a click handler, but the view must still exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.fl_sure, "method 'onClick'");
    flSureView = view;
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
    StuMutiRenewalActivity target = this.target;
    // A second unbind hits this guard, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later call fails fast instead of touching a released
    // activity.
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvHint = null;
    target.mTvHint1 = null;
    target.mIvArrow = null;
    target.mTvMode = null;
    target.mTvBuyNum = null;
    target.mTvGive = null;
    target.mLlGive = null;
    target.mLlPeriodValidity = null;
    target.mTvPeriodValidity = null;
    target.mTvPeriodValidityHint = null;
    target.mTvMoneyReduce = null;
    target.mTvMoneyReduceHint = null;
    target.mTvPayType = null;
    target.mTvDate = null;
    target.mTvAgent = null;
    target.mTvAchievementBelong = null;
    target.mRlParameterSetting = null;
    target.mTvOweHint = null;
    target.mRvStu = null;

    // Removing the listeners drops the anonymous listeners' references to target; otherwise the
    // views would keep the activity reachable.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlParameterSettingView.setOnClickListener(null);
    rlParameterSettingView = null;
    flSureView.setOnClickListener(null);
    flSureView = null;
  }
}
