/*
 * Looks up the views of the student renewal screen by resource id and stores them in fields of a
 * StudentRenewalActivity. It also wires sixteen of those views so a click on any of them calls the
 * activity's single onViewClicked method. The constructor does all the lookups and listener setup
 * in one pass. unbind reverses it: it nulls the activity's view fields, detaches each stored click
 * listener and clears the stored views. unbind may run only once per instance, and only after the
 * constructor has finished.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Holds the activity between construction and unbind, plus one raw View per clicked element, so
 * the listeners can be removed later. The activity keeps this object as an Unbinder and calls
 * unbind when its views must be released.
 */
public class StudentRenewalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null is the marker that the bindings were
   * already cleared.
   */
  private StudentRenewalActivity target;

  /**
   * Kept only so unbind can detach this view's click listener. The fifteen View fields below serve
   * the same purpose for the other clickable elements.
   */
  private View periodValidityCardView;

  private View autoReduceView;

  private View ignoreResetView;

  private View periodValidityOnClassHourView;

  private View startTimeView;

  private View endTimeView;

  private View reducePriceView;

  private View discountPriceView;

  private View rlDiscountPriceView;

  private View saveView;

  private View finishView;

  private View chargePatternView;

  private View payMethodView;

  private View handleDateView;

  private View handlePersonView;

  private View belongerView;

  @UiThread
  public StudentRenewalActivity_ViewBinding(StudentRenewalActivity target) {
    // Searches the whole window through its decor view, so ids anywhere in the activity's layout
    // are found. The content view must already be set, or each required lookup fails and the
    // constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentRenewalActivity_ViewBinding(final StudentRenewalActivity target, View source) {
    // Saved first so that unbind can later detect a second call by finding this field null.
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener, or only
    // a listener.
    View view;
    // Each findRequiredViewAsType finds the view by id and casts it to the given class. If the id
    // is absent or the type differs, it throws, using the quoted description in the message. A
    // layout change that drops or retypes one of these ids therefore breaks construction of the
    // screen.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'mRlCourse'", RelativeLayout.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mIvOwe = Utils.findRequiredViewAsType(source, R.id.iv_owe, "field 'mIvOwe'", ImageView.class);
    target.mIvOutOfDate = Utils.findRequiredViewAsType(source, R.id.iv_out_of_date, "field 'mIvOutOfDate'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvChargeModeCard = Utils.findRequiredViewAsType(source, R.id.tv_charge_mode_card, "field 'mTvChargeModeCard'", TextView.class);
    target.mLlChargeModeCard = Utils.findRequiredViewAsType(source, R.id.ll_charge_mode_card, "field 'mLlChargeModeCard'", LinearLayout.class);
    target.mTvHandleTimeCard = Utils.findRequiredViewAsType(source, R.id.tv_handle_time_card, "field 'mTvHandleTimeCard'", TextView.class);
    target.mLlHandleTimeCard = Utils.findRequiredViewAsType(source, R.id.ll_handle_time_card, "field 'mLlHandleTimeCard'", LinearLayout.class);
    target.mTvBuyCourseHintCard = Utils.findRequiredViewAsType(source, R.id.tv_buy_course_hint_card, "field 'mTvBuyCourseHintCard'", TextView.class);
    target.mTvBuyCourseCard = Utils.findRequiredViewAsType(source, R.id.tv_buy_course_card, "field 'mTvBuyCourseCard'", TextView.class);
    target.mLlBuyCourseCard = Utils.findRequiredViewAsType(source, R.id.ll_buy_course_card, "field 'mLlBuyCourseCard'", LinearLayout.class);
    target.mTvGiveCourseCard = Utils.findRequiredViewAsType(source, R.id.tv_give_course_card, "field 'mTvGiveCourseCard'", TextView.class);
    target.mLlGiveCourseCard = Utils.findRequiredViewAsType(source, R.id.ll_give_course_card, "field 'mLlGiveCourseCard'", LinearLayout.class);
    target.mTvPeriodValidityCardHint = Utils.findRequiredViewAsType(source, R.id.tv_period_validity_card_hint, "field 'mTvPeriodValidityCardHint'", TextView.class);
    // Split into a raw lookup and a separate cast because the untyped View is also needed for the
    // listener and for periodValidityCardView. The description names both the field and the
    // method, so a failure message points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_period_validity_card, "field 'mTvPeriodValidityCard' and method 'onViewClicked'");
    target.mTvPeriodValidityCard = Utils.castView(view, R.id.tv_period_validity_card, "field 'mTvPeriodValidityCard'", TextView.class);
    periodValidityCardView = view;
    // A debouncing listener ignores a click that arrives while an earlier debounced click is still
    // pending. The flag is shared by all such listeners and re-enabled on the next main-loop pass,
    // so two fast taps on different rows here trigger only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same method with the clicked view, so
        // onViewClicked must tell the cases apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mLlPeriodValidityCard = Utils.findRequiredViewAsType(source, R.id.ll_period_validity_card, "field 'mLlPeriodValidityCard'", LinearLayout.class);
    target.mTvRemainCourseHintCard = Utils.findRequiredViewAsType(source, R.id.tv_remain_course_hint_card, "field 'mTvRemainCourseHintCard'", TextView.class);
    target.mTvRemainCourseCard = Utils.findRequiredViewAsType(source, R.id.tv_remain_course_card, "field 'mTvRemainCourseCard'", TextView.class);
    target.mLlRemainCourseCard = Utils.findRequiredViewAsType(source, R.id.ll_remain_course_card, "field 'mLlRemainCourseCard'", LinearLayout.class);
    target.mTvCurrentBalanceCard = Utils.findRequiredViewAsType(source, R.id.tv_current_balance_card, "field 'mTvCurrentBalanceCard'", TextView.class);
    target.mLlCurrentBalanceCard = Utils.findRequiredViewAsType(source, R.id.ll_current_balance_card, "field 'mLlCurrentBalanceCard'", LinearLayout.class);
    // A LinearLayout row is itself the click target here, not a child text view. Adding or
    // removing this id from the handler changes what tapping the whole row does.
    view = Utils.findRequiredView(source, R.id.ll_auto_reduce, "field 'mLlAutoReduce' and method 'onViewClicked'");
    target.mLlAutoReduce = Utils.castView(view, R.id.ll_auto_reduce, "field 'mLlAutoReduce'", LinearLayout.class);
    autoReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the auto reduce row. The view is kept in ignoreResetView so unbind can
    // release its listener.
    view = Utils.findRequiredView(source, R.id.ll_ignore_reset, "field 'mLlIgnoreReset' and method 'onViewClicked'");
    target.mLlIgnoreReset = Utils.castView(view, R.id.ll_ignore_reset, "field 'mLlIgnoreReset'", LinearLayout.class);
    ignoreResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlArrearage = Utils.findRequiredViewAsType(source, R.id.ll_arrearage, "field 'mLlArrearage'", LinearLayout.class);
    target.mTvChargePattern = Utils.findRequiredViewAsType(source, R.id.tv_charge_pattern, "field 'mTvChargePattern'", TextView.class);
    target.mIvArrowChargePattern = Utils.findRequiredViewAsType(source, R.id.iv_arrow_charge_pattern, "field 'mIvArrowChargePattern'", ImageView.class);
    target.mEtPayCount = Utils.findRequiredViewAsType(source, R.id.et_pay_count, "field 'mEtPayCount'", EditText.class);
    target.mRlPayCount = Utils.findRequiredViewAsType(source, R.id.rl_pay_count, "field 'mRlPayCount'", RelativeLayout.class);
    target.mEtGiveClass = Utils.findRequiredViewAsType(source, R.id.et_give_class, "field 'mEtGiveClass'", EditText.class);
    target.mRlGiveClass = Utils.findRequiredViewAsType(source, R.id.rl_give_class, "field 'mRlGiveClass'", RelativeLayout.class);
    target.mTvPeriodValidityOnClassHour = Utils.findRequiredViewAsType(source, R.id.tv_period_validity_on_class_hour, "field 'mTvPeriodValidityOnClassHour'", TextView.class);
    // The whole RelativeLayout row is clickable, while its TextView at the previous line is bound
    // only as a plain field.
    view = Utils.findRequiredView(source, R.id.rl_period_validity_on_class_hour, "field 'mRlPeriodValidityOnClassHour' and method 'onViewClicked'");
    target.mRlPeriodValidityOnClassHour = Utils.castView(view, R.id.rl_period_validity_on_class_hour, "field 'mRlPeriodValidityOnClassHour'", RelativeLayout.class);
    periodValidityOnClassHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Start and end time text views are each clickable on their own, and both are sent to the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlPeriodValidityOnTime = Utils.findRequiredViewAsType(source, R.id.rl_period_validity_on_time, "field 'mRlPeriodValidityOnTime'", RelativeLayout.class);
    target.mEtReducePrice = Utils.findRequiredViewAsType(source, R.id.et_reduce_price, "field 'mEtReducePrice'", EditText.class);
    // The reduce price row is clickable, while the EditText inside it at the previous line only
    // gets a field.
    view = Utils.findRequiredView(source, R.id.ll_reduce_price, "field 'mLlReducePrice' and method 'onViewClicked'");
    target.mLlReducePrice = Utils.castView(view, R.id.ll_reduce_price, "field 'mLlReducePrice'", LinearLayout.class);
    reducePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlReducePrice = Utils.findRequiredViewAsType(source, R.id.rl_reduce_price, "field 'mRlReducePrice'", RelativeLayout.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    // Both ll_discount_price and rl_discount_price get listeners and fields. The shared handler
    // can receive either id and must handle each one it cares about.
    view = Utils.findRequiredView(source, R.id.ll_discount_price, "field 'mLlDiscountPrice' and method 'onViewClicked'");
    target.mLlDiscountPrice = Utils.castView(view, R.id.ll_discount_price, "field 'mLlDiscountPrice'", LinearLayout.class);
    discountPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount_price, "field 'mRlDiscountPrice' and method 'onViewClicked'");
    target.mRlDiscountPrice = Utils.castView(view, R.id.rl_discount_price, "field 'mRlDiscountPrice'", RelativeLayout.class);
    rlDiscountPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
    target.mTvEnoughAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_enough_amount_tip, "field 'mTvEnoughAmountTip'", TextView.class);
    target.mTvHandleDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_date, "field 'mTvHandleDate'", TextView.class);
    target.mTvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'mTvHandlePerson'", TextView.class);
    target.mTvBelonger = Utils.findRequiredViewAsType(source, R.id.tv_belonger, "field 'mTvBelonger'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mLlSubTotal = Utils.findRequiredViewAsType(source, R.id.ll_subtotal, "field 'mLlSubTotal'", LinearLayout.class);
    target.mTvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'mTvSubtotal'", TextView.class);
    target.mTvSubtotalRenewal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_renewal, "field 'mTvSubtotalRenewal'", TextView.class);
    // The save button goes through the same debounced path as every other click. A second tap in
    // the same main-loop pass after any other debounced click is dropped.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    // Bound for its click only: the activity has no field for this view, so the description
    // mentions just the method. finishView is the only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like iv_finish, the charge pattern row has only a listener. Its arrow and text children were
    // bound as fields earlier.
    view = Utils.findRequiredView(source, R.id.rl_charge_pattern, "method 'onViewClicked'");
    chargePatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay method row is click-only; its text child mTvPayMethod was bound as a field above.
    view = Utils.findRequiredView(source, R.id.rl_pay_method, "method 'onViewClicked'");
    payMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The handle date, handle person and belonger rows follow the same click-only pattern, each
    // stored for later detaching.
    view = Utils.findRequiredView(source, R.id.rl_handle_date, "method 'onViewClicked'");
    handleDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_handle_person, "method 'onViewClicked'");
    handlePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_belonger, "method 'onViewClicked'");
    belongerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared first, while the activity's fields are still
    // reachable through the local.
    StudentRenewalActivity target = this.target;
    // A second call finds the field already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all fifty-five bound views, so the detached hierarchy is
    // not kept alive through the activity. Activity code that reads any of these fields after
    // unbind gets null.
    target.mTvTitle = null;
    target.mRlCourse = null;
    target.mTvCourseType = null;
    target.mIvOwe = null;
    target.mIvOutOfDate = null;
    target.mTvCourseName = null;
    target.mTvChargeModeCard = null;
    target.mLlChargeModeCard = null;
    target.mTvHandleTimeCard = null;
    target.mLlHandleTimeCard = null;
    target.mTvBuyCourseHintCard = null;
    target.mTvBuyCourseCard = null;
    target.mLlBuyCourseCard = null;
    target.mTvGiveCourseCard = null;
    target.mLlGiveCourseCard = null;
    target.mTvPeriodValidityCardHint = null;
    target.mTvPeriodValidityCard = null;
    target.mLlPeriodValidityCard = null;
    target.mTvRemainCourseHintCard = null;
    target.mTvRemainCourseCard = null;
    target.mLlRemainCourseCard = null;
    target.mTvCurrentBalanceCard = null;
    target.mLlCurrentBalanceCard = null;
    target.mLlAutoReduce = null;
    target.mLlIgnoreReset = null;
    target.mLlArrearage = null;
    target.mTvChargePattern = null;
    target.mIvArrowChargePattern = null;
    target.mEtPayCount = null;
    target.mRlPayCount = null;
    target.mEtGiveClass = null;
    target.mRlGiveClass = null;
    target.mTvPeriodValidityOnClassHour = null;
    target.mRlPeriodValidityOnClassHour = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mRlPeriodValidityOnTime = null;
    target.mEtReducePrice = null;
    target.mLlReducePrice = null;
    target.mRlReducePrice = null;
    target.mTvDiscountPrice = null;
    target.mLlDiscountPrice = null;
    target.mRlDiscountPrice = null;
    target.mTvPayMethod = null;
    target.mTvEnoughAmountTip = null;
    target.mTvHandleDate = null;
    target.mTvHandlePerson = null;
    target.mTvBelonger = null;
    target.mEtContent = null;
    target.mLlInfo = null;
    target.mLlSubTotal = null;
    target.mTvSubtotal = null;
    target.mTvSubtotalRenewal = null;
    target.mTvSave = null;
    target.mRlBottomBar = null;

    // Each anonymous listener captures the activity, so removing it breaks the reference from the
    // view back to the activity. The listener is removed before the field is nulled, because the
    // reverse order would dereference null. Every one of these sixteen fields was set in the
    // constructor, so none is null when unbind first runs.
    periodValidityCardView.setOnClickListener(null);
    periodValidityCardView = null;
    autoReduceView.setOnClickListener(null);
    autoReduceView = null;
    ignoreResetView.setOnClickListener(null);
    ignoreResetView = null;
    periodValidityOnClassHourView.setOnClickListener(null);
    periodValidityOnClassHourView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    reducePriceView.setOnClickListener(null);
    reducePriceView = null;
    discountPriceView.setOnClickListener(null);
    discountPriceView = null;
    rlDiscountPriceView.setOnClickListener(null);
    rlDiscountPriceView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    // Views bound only for clicks, such as iv_finish, are released the same way, even though the
    // activity never had a field for them.
    finishView.setOnClickListener(null);
    finishView = null;
    chargePatternView.setOnClickListener(null);
    chargePatternView = null;
    payMethodView.setOnClickListener(null);
    payMethodView = null;
    handleDateView.setOnClickListener(null);
    handleDateView = null;
    handlePersonView.setOnClickListener(null);
    handlePersonView = null;
    belongerView.setOnClickListener(null);
    belongerView = null;
  }
}
