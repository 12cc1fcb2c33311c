/*
 * Connects the activity's annotated view fields and its back-arrow click handler to the views of
 * its layout, and later disconnects them. The constructor looks up each id under the source view
 * and writes the result straight into the target's package-visible fields. Every listed id must
 * therefore exist in the layout with the expected widget class, or construction fails. unbind
 * reverses this by nulling every field and detaching the click listener, and it may run only once
 * per instance.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.income_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IncomeManualDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it, and a null value is how a second unbind call is
   * detected.
   */
  private IncomeManualDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached here.
   */
  private View ivFinishClickView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set.
   */
  @UiThread
  public IncomeManualDetailsActivity_ViewBinding(IncomeManualDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeManualDetailsActivity_ViewBinding(final IncomeManualDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The back arrow is looked up as a plain View first because the same view is both cast into
    // the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its pending one is released,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each remaining lookup throws if the id is missing or the view has a different class, and the
    // description string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvPayNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_pay_name_phone, "field 'mTvPayNamePhone'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mLlClassName = Utils.findRequiredViewAsType(source, R.id.ll_class_name, "field 'mLlClassName'", LinearLayout.class);
    target.mLlcourseName = Utils.findRequiredViewAsType(source, R.id.ll_course_name, "field 'mLlcourseName'", LinearLayout.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvPurchaseCourse = Utils.findRequiredViewAsType(source, R.id.tv_purchase_course, "field 'mTvPurchaseCourse'", TextView.class);
    target.mTvStartTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_start_time_hint, "field 'mTvStartTimeHint'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mLlStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    target.mLlEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    target.mTvEndtimeTip = Utils.findRequiredViewAsType(source, R.id.tv_endtime_tip, "field 'mTvEndtimeTip'", TextView.class);
    target.mTvPeriodTime = Utils.findRequiredViewAsType(source, R.id.tv_period_time, "field 'mTvPeriodTime'", TextView.class);
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'mPayTimeTv'", TextView.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    target.mTvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'mTvDiscounts'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    target.mTvGiftCourse = Utils.findRequiredViewAsType(source, R.id.tv_gift_course, "field 'mTvGiftCourse'", TextView.class);
    target.mLlGiftCourse = Utils.findRequiredViewAsType(source, R.id.ll_gift_course, "field 'mLlGiftCourse'", LinearLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mLlHour = Utils.findRequiredViewAsType(source, R.id.ll_hour, "field 'mLlHour'", LinearLayout.class);
    target.mLlDiscountInfo = Utils.findRequiredViewAsType(source, R.id.ll_discount_info, "field 'mLlDiscountInfo'", LinearLayout.class);
    target.mLlDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'mLlDiscount'", LinearLayout.class);
    target.mTvPayTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_hint, "field 'mTvPayTimeHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeManualDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the activity.
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvMoney = null;
    target.mTvPayNamePhone = null;
    target.mTvClassName = null;
    target.mLlClassName = null;
    target.mLlcourseName = null;
    target.mTvCourseName = null;
    target.mTvPurchaseCourse = null;
    target.mTvStartTimeHint = null;
    target.mTvStartTime = null;
    target.mLlStartTime = null;
    target.mLlEndTime = null;
    target.mTvEndtimeTip = null;
    target.mTvPeriodTime = null;
    target.mTvPayMethod = null;
    target.mPayTimeTv = null;
    target.mTvAgent = null;
    target.mTvDiscounts = null;
    target.mTvRemark = null;
    target.mScrollview = null;
    target.mTvGiftCourse = null;
    target.mLlGiftCourse = null;
    target.mTvType = null;
    target.mLlHour = null;
    target.mLlDiscountInfo = null;
    target.mLlDiscount = null;
    target.mTvPayTimeHint = null;

    // Removing the listener drops the reference to the activity that the view held through the
    // anonymous listener.
    ivFinishClickView.setOnClickListener(null);
    ivFinishClickView = null;
  }
}
