/*
 * Connects ChangeCourseActivity to its layout. The constructor looks up each required view by id,
 * casts it, and stores it in the matching activity field. Twelve of those views also get a click
 * listener, and every listener calls the same target.onViewClicked, so that method must tell them
 * apart by view id. unbind() reverses all of this exactly once: it clears the activity fields,
 * removes the listeners and drops its own references.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course;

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

public class ChangeCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets it to null, and that null is how a
   * second unbind() call is detected.
   */
  private ChangeCourseActivity target;

  /**
   * Raw references to the twelve clickable views, kept only so unbind() can remove their
   * listeners; the list includes ivFinishView, which has no matching activity field.
   */
  private View tvChangeCourseView;
  private View rlSelectCourseView;
  private View rlClassView;
  private View rlChargePatternView;
  private View rlPeriodValidityOnClassHourView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View llReducePriceView;
  private View llDiscountPriceView;
  private View rlDiscountPriceView;
  private View tvSaveView;
  private View ivFinishView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the id lookups find nothing and the two-argument constructor throws.
   */
  @UiThread
  public ChangeCourseActivity_ViewBinding(ChangeCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view of a different class than the field
   * expects, throws IllegalStateException, and the quoted field and method names go into that
   * error message.
   */
  @UiThread
  public ChangeCourseActivity_ViewBinding(final ChangeCourseActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view, between its lookup and its listener
    // registration.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCourseNameBar = Utils.findRequiredViewAsType(source, R.id.tv_course_name_bar, "field 'mTvCourseNameBar'", TextView.class);
    target.mTvTransferMoneyBar = Utils.findRequiredViewAsType(source, R.id.tv_transfer_money_bar, "field 'mTvTransferMoneyBar'", TextView.class);
    target.mRlCourseBar = Utils.findRequiredViewAsType(source, R.id.rl_course_bar, "field 'mRlCourseBar'", RelativeLayout.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvCourseNameCard = Utils.findRequiredViewAsType(source, R.id.tv_course_name_card, "field 'mTvCourseNameCard'", TextView.class);
    target.mTvRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_remain_course, "field 'mTvRemainCourse'", TextView.class);
    target.mLlRemainCourse = Utils.findRequiredViewAsType(source, R.id.ll_remain_course, "field 'mLlRemainCourse'", LinearLayout.class);
    target.mTvTransferMoneyCard = Utils.findRequiredViewAsType(source, R.id.tv_transfer_money_card, "field 'mTvTransferMoneyCard'", TextView.class);
    target.mLlTransferMoneyCard = Utils.findRequiredViewAsType(source, R.id.ll_transfer_money_card, "field 'mLlTransferMoneyCard'", LinearLayout.class);
    target.mRlCourseCard = Utils.findRequiredViewAsType(source, R.id.rl_course_card, "field 'mRlCourseCard'", RelativeLayout.class);
    // Each clickable view follows the same pattern: find it, cast it into the activity field, keep
    // the raw view for unbind(), then register a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_change_course, "field 'mTvChangeCourse' and method 'onViewClicked'");
    target.mTvChangeCourse = Utils.castView(view, R.id.tv_change_course, "field 'mTvChangeCourse'", TextView.class);
    tvChangeCourseView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances, so after
    // a click any second click in the same frame, on this view or any other bound view, is ignored
    // until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The select-course row is clickable; the change-in course views bound below only display
    // text.
    view = Utils.findRequiredView(source, R.id.rl_select_course, "field 'mRlSelectCourse' and method 'onViewClicked'");
    target.mRlSelectCourse = Utils.castView(view, R.id.rl_select_course, "field 'mRlSelectCourse'", RelativeLayout.class);
    rlSelectCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChangeInCourseType = Utils.findRequiredViewAsType(source, R.id.tv_change_in_course_type, "field 'mTvChangeInCourseType'", TextView.class);
    target.mTvChangeInCourseName = Utils.findRequiredViewAsType(source, R.id.tv_change_in_course_name, "field 'mTvChangeInCourseName'", TextView.class);
    target.mTvCourseLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_label, "field 'mTvCourseLabel'", TextView.class);
    target.mRlChangeInCourse = Utils.findRequiredViewAsType(source, R.id.rl_change_in_course, "field 'mRlChangeInCourse'", RelativeLayout.class);
    target.mTvOnClassHour = Utils.findRequiredViewAsType(source, R.id.tv_on_class_hour, "field 'mTvOnClassHour'", TextView.class);
    target.mLlOnClassHour = Utils.findRequiredViewAsType(source, R.id.ll_on_class_hour, "field 'mLlOnClassHour'", LinearLayout.class);
    target.mTvOnSchedule = Utils.findRequiredViewAsType(source, R.id.tv_on_schedule, "field 'mTvOnSchedule'", TextView.class);
    target.mLlOnSchedule = Utils.findRequiredViewAsType(source, R.id.ll_on_schedule, "field 'mLlOnSchedule'", LinearLayout.class);
    target.mTvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_on_time, "field 'mTvOnTime'", TextView.class);
    target.mLlOnTime = Utils.findRequiredViewAsType(source, R.id.ll_on_time, "field 'mLlOnTime'", LinearLayout.class);
    target.mTvClassHint = Utils.findRequiredViewAsType(source, R.id.tv_class_hint, "field 'mTvClassHint'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    // The class row forwards its clicks; mTvClass and mTvClassHint above are its display parts and
    // have no listener of their own.
    view = Utils.findRequiredView(source, R.id.rl_class, "field 'mRlClass' and method 'onViewClicked'");
    target.mRlClass = Utils.castView(view, R.id.rl_class, "field 'mRlClass'", RelativeLayout.class);
    rlClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChargePattern = Utils.findRequiredViewAsType(source, R.id.tv_charge_pattern, "field 'mTvChargePattern'", TextView.class);
    target.mIvArrowChargePattern = Utils.findRequiredViewAsType(source, R.id.iv_arrow_charge_pattern, "field 'mIvArrowChargePattern'", ImageView.class);
    // The charge-pattern row is clickable, and its arrow image is bound only as a field.
    view = Utils.findRequiredView(source, R.id.rl_charge_pattern, "field 'mRlChargePattern' and method 'onViewClicked'");
    target.mRlChargePattern = Utils.castView(view, R.id.rl_charge_pattern, "field 'mRlChargePattern'", RelativeLayout.class);
    rlChargePatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pay-count and give-class inputs are plain EditText fields with no listeners; their
    // values are read elsewhere.
    target.mEtPayCount = Utils.findRequiredViewAsType(source, R.id.et_pay_count, "field 'mEtPayCount'", EditText.class);
    target.mRlPayCount = Utils.findRequiredViewAsType(source, R.id.rl_pay_count, "field 'mRlPayCount'", RelativeLayout.class);
    target.mEtGiveClass = Utils.findRequiredViewAsType(source, R.id.et_give_class, "field 'mEtGiveClass'", EditText.class);
    target.mRlGiveClass = Utils.findRequiredViewAsType(source, R.id.rl_give_class, "field 'mRlGiveClass'", RelativeLayout.class);
    target.mTvPeriodValidityOnClassHour = Utils.findRequiredViewAsType(source, R.id.tv_period_validity_on_class_hour, "field 'mTvPeriodValidityOnClassHour'", TextView.class);
    // The class-hour validity row has its own listener, separate from the time-based validity row
    // bound later.
    view = Utils.findRequiredView(source, R.id.rl_period_validity_on_class_hour, "field 'mRlPeriodValidityOnClassHour' and method 'onViewClicked'");
    target.mRlPeriodValidityOnClassHour = Utils.castView(view, R.id.rl_period_validity_on_class_hour, "field 'mRlPeriodValidityOnClassHour'", RelativeLayout.class);
    rlPeriodValidityOnClassHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Start and end time each get their own listener, so onViewClicked can tell them apart by id;
    // their container mRlPeriodValidityOnTime is bound without one.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlPeriodValidityOnTime = Utils.findRequiredViewAsType(source, R.id.rl_period_validity_on_time, "field 'mRlPeriodValidityOnTime'", RelativeLayout.class);
    target.mEtReducePrice = Utils.findRequiredViewAsType(source, R.id.et_reduce_price, "field 'mEtReducePrice'", EditText.class);
    // The reduce-price container is clickable, and the EditText inside it is bound separately
    // without a listener.
    view = Utils.findRequiredView(source, R.id.ll_reduce_price, "field 'mLlReducePrice' and method 'onViewClicked'");
    target.mLlReducePrice = Utils.castView(view, R.id.ll_reduce_price, "field 'mLlReducePrice'", LinearLayout.class);
    llReducePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlReducePrice = Utils.findRequiredViewAsType(source, R.id.rl_reduce_price, "field 'mRlReducePrice'", RelativeLayout.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    // Both ll_discount_price and rl_discount_price forward to onViewClicked, so a handler
    // switching on id needs a branch for each id.
    view = Utils.findRequiredView(source, R.id.ll_discount_price, "field 'mLlDiscountPrice' and method 'onViewClicked'");
    target.mLlDiscountPrice = Utils.castView(view, R.id.ll_discount_price, "field 'mLlDiscountPrice'", LinearLayout.class);
    llDiscountPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount_price, "field 'mRlDiscountPrice' and method 'onViewClicked'");
    target.mRlDiscountPrice = Utils.castView(view, R.id.rl_discount_price, "field 'mRlDiscountPrice'", RelativeLayout.class);
    rlDiscountPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlChangeInCourse = Utils.findRequiredViewAsType(source, R.id.ll_change_in_course, "field 'mLlChangeInCourse'", LinearLayout.class);
    target.mTvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'mTvSubtotal'", TextView.class);
    target.mTvSubtotalExtra = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_extra, "field 'mTvSubtotalExtra'", TextView.class);
    target.mTvSubtotalHint = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_hint, "field 'mTvSubtotalHint'", TextView.class);
    target.mLlSubtotal = Utils.findRequiredViewAsType(source, R.id.ll_subtotal, "field 'mLlSubtotal'", LinearLayout.class);
    // Clicks on the save button go to the same onViewClicked method as every other clickable view.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    // iv_finish is bound only for its click: no activity field receives it, so unbind() clears
    // just the listener and ivFinishView.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeated call fails at the check above
    // instead of clearing fields twice.
    this.target = null;

    // After this block, any activity code that reads these view fields gets null, so it must not
    // run after unbind().
    target.mTvTitle = null;
    target.mTvCourseNameBar = null;
    target.mTvTransferMoneyBar = null;
    target.mRlCourseBar = null;
    target.mTvCourseType = null;
    target.mTvCourseNameCard = null;
    target.mTvRemainCourse = null;
    target.mLlRemainCourse = null;
    target.mTvTransferMoneyCard = null;
    target.mLlTransferMoneyCard = null;
    target.mRlCourseCard = null;
    target.mTvChangeCourse = null;
    target.mRlSelectCourse = null;
    target.mTvChangeInCourseType = null;
    target.mTvChangeInCourseName = null;
    target.mTvCourseLabel = null;
    target.mRlChangeInCourse = null;
    target.mTvOnClassHour = null;
    target.mLlOnClassHour = null;
    target.mTvOnSchedule = null;
    target.mLlOnSchedule = null;
    target.mTvOnTime = null;
    target.mLlOnTime = null;
    target.mTvClassHint = null;
    target.mTvClass = null;
    target.mRlClass = null;
    target.mTvChargePattern = null;
    target.mIvArrowChargePattern = null;
    target.mRlChargePattern = null;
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
    target.mLlChangeInCourse = null;
    target.mTvSubtotal = null;
    target.mTvSubtotalExtra = null;
    target.mTvSubtotalHint = null;
    target.mLlSubtotal = null;
    target.mTvSave = null;
    target.mRlBottomBar = null;

    // Each anonymous listener captures the final target parameter. Removing the listeners breaks
    // the link from the views back to the activity, which clearing the fields alone would leave in
    // place.
    tvChangeCourseView.setOnClickListener(null);
    tvChangeCourseView = null;
    rlSelectCourseView.setOnClickListener(null);
    rlSelectCourseView = null;
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    rlChargePatternView.setOnClickListener(null);
    rlChargePatternView = null;
    rlPeriodValidityOnClassHourView.setOnClickListener(null);
    rlPeriodValidityOnClassHourView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    llReducePriceView.setOnClickListener(null);
    llReducePriceView = null;
    llDiscountPriceView.setOnClickListener(null);
    llDiscountPriceView = null;
    rlDiscountPriceView.setOnClickListener(null);
    rlDiscountPriceView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    // The finish view is cleared last, like the others; it is the only one with no activity field
    // to null.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
