/*
 * Wires the refund confirmation screen's views and click handlers into a RefundConfirmActivity,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view by id and
 * stores it in a field on the target. It attaches a debounced listener to six clickable views, and
 * every one of those listeners forwards to the same onViewClicked method. unbind reverses this: it
 * clears the target's view fields, detaches the listeners and drops the target, and it may be
 * called only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund.refund_confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RefundConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind, and unbind uses
   * null here to tell that the bindings were already cleared.
   */
  private RefundConfirmActivity target;

  /**
   * Each of these view fields keeps one clicked view so that unbind can detach its listener later.
   * The field names are used as they stand.
   */
  private View view2131297751;

  private View view2131299880;

  private View view2131299673;

  private View view2131299674;

  private View view2131300875;

  private View view2131301079;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity layout.
   * The content view must therefore already be set, or the required lookups fail.
   */
  @UiThread
  public RefundConfirmActivity_ViewBinding(RefundConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views under source, which may be any root that contains every id listed below.
   */
  @UiThread
  public RefundConfirmActivity_ViewBinding(final RefundConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested class. The quoted text names the field in that error message, so every field here
    // must exist in the layout with a matching widget type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOperateTime = Utils.findRequiredViewAsType(source, R.id.tv_operate_time, "field 'mTvOperateTime'", TextView.class);
    target.mTvBuyCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_buy_course_hint, "field 'mTvBuyCourseHint'", TextView.class);
    target.mTvBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
    target.mLlBuyCourse = Utils.findRequiredViewAsType(source, R.id.ll_buy_course, "field 'mLlBuyCourse'", LinearLayout.class);
    target.mTvGiveCourse = Utils.findRequiredViewAsType(source, R.id.tv_give_course, "field 'mTvGiveCourse'", TextView.class);
    target.mLlGiveCourse = Utils.findRequiredViewAsType(source, R.id.ll_give_course, "field 'mLlGiveCourse'", LinearLayout.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mLlDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'mLlDiscount'", LinearLayout.class);
    target.mTvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
    target.mLlPeriodValidity = Utils.findRequiredViewAsType(source, R.id.ll_period_validity, "field 'mLlPeriodValidity'", LinearLayout.class);
    target.mTvConsumeCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_consume_course_hint, "field 'mTvConsumeCourseHint'", TextView.class);
    target.mTvConsumeCourse = Utils.findRequiredViewAsType(source, R.id.tv_consume_course, "field 'mTvConsumeCourse'", TextView.class);
    target.mLlConsumeCourse = Utils.findRequiredViewAsType(source, R.id.ll_consume_course, "field 'mLlConsumeCourse'", LinearLayout.class);
    target.mTvConsumeTuition = Utils.findRequiredViewAsType(source, R.id.tv_consume_tuition, "field 'mTvConsumeTuition'", TextView.class);
    target.mLlConsumeTuition = Utils.findRequiredViewAsType(source, R.id.ll_consume_tuition, "field 'mLlConsumeTuition'", LinearLayout.class);
    target.mTvRemainCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_remain_course_hint, "field 'mTvRemainCourseHint'", TextView.class);
    target.mTvRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_remain_course, "field 'mTvRemainCourse'", TextView.class);
    target.mLlRemainCourse = Utils.findRequiredViewAsType(source, R.id.ll_remain_course, "field 'mLlRemainCourse'", LinearLayout.class);
    target.mTvRemainBalance = Utils.findRequiredViewAsType(source, R.id.tv_remain_balance, "field 'mTvRemainBalance'", TextView.class);
    target.mLlRemainBalance = Utils.findRequiredViewAsType(source, R.id.ll_remain_balance, "field 'mLlRemainBalance'", LinearLayout.class);
    // mEtRefundMoney and mEtContent are EditTexts, so a layout that uses a plain TextView for
    // either id fails here.
    target.mEtRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'mEtRefundMoney'", EditText.class);
    target.mTvRefundMethod = Utils.findRequiredViewAsType(source, R.id.tv_refund_method, "field 'mTvRefundMethod'", TextView.class);
    target.mTvHandleDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_date, "field 'mTvHandleDate'", TextView.class);
    target.mTvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'mTvHandlePerson'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // findRequiredView reuses the single local view variable for each clickable id in turn. Each
    // found view is then stored in its own field before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // DebouncingOnClickListener drops further clicks that arrive while a previous click is still
    // being handled. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, so that method must branch on the clicked
        // view, for example by its id, to tell close, refund method, handle date, handle person,
        // cancel and confirm apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund_method, "method 'onViewClicked'");
    view2131299880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_handle_date, "method 'onViewClicked'");
    view2131299673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_handle_person, "method 'onViewClicked'");
    view2131299674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131300875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_refund, "method 'onViewClicked'");
    view2131301079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run on the same instance only once. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RefundConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even an unbind that fails partway cannot be
    // repeated without the exception above.
    this.target = null;

    // Nulling the view fields means the activity no longer points at views after unbind. Any later
    // access to these fields in the activity will hit null.
    target.mTvTitle = null;
    target.mTvOperateTime = null;
    target.mTvBuyCourseHint = null;
    target.mTvBuyCourse = null;
    target.mLlBuyCourse = null;
    target.mTvGiveCourse = null;
    target.mLlGiveCourse = null;
    target.mTvDiscount = null;
    target.mLlDiscount = null;
    target.mTvPeriodValidity = null;
    target.mLlPeriodValidity = null;
    target.mTvConsumeCourseHint = null;
    target.mTvConsumeCourse = null;
    target.mLlConsumeCourse = null;
    target.mTvConsumeTuition = null;
    target.mLlConsumeTuition = null;
    target.mTvRemainCourseHint = null;
    target.mTvRemainCourse = null;
    target.mLlRemainCourse = null;
    target.mTvRemainBalance = null;
    target.mLlRemainBalance = null;
    target.mEtRefundMoney = null;
    target.mTvRefundMethod = null;
    target.mTvHandleDate = null;
    target.mTvHandlePerson = null;
    target.mEtContent = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the activity reachable. The field is then nulled.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131299880.setOnClickListener(null);
    view2131299880 = null;
    view2131299673.setOnClickListener(null);
    view2131299673 = null;
    view2131299674.setOnClickListener(null);
    view2131299674 = null;
    view2131300875.setOnClickListener(null);
    view2131300875 = null;
    view2131301079.setOnClickListener(null);
    view2131301079 = null;
  }
}
