/*
 * Connects StudentPayActivity to its layout with the ButterKnife library. The two-argument
 * constructor looks up each required view in a source view tree and stores it in a field of the
 * activity. It also wires seventeen clickable views to the activity's single onViewClicked handler
 * and loads one color resource into the activity. The fields of this class keep the clickable
 * views so that unbind can later detach their listeners and drop every reference, both those held
 * here and those written into the activity. The constructor must run before the activity reads any
 * bound field, and unbind may run only once after it.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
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

public class StudentPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which sets it to null
   * and uses that null as the sign that bindings are already cleared.
   */
  private StudentPayActivity target;

  /**
   * Each view* field keeps one clickable view only so that unbind can remove its click listener.
   * The listener captures the activity, so a listener left attached would keep the activity
   * reachable through the view.
   */
  private View viewTvCourse;

  private View viewTvClass;

  private View viewRlChargePattern;

  private View viewRlPayCount;

  private View viewRlGiveClass;

  private View viewRlPeriodValidityOnClassHour;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewLlReducePrice;

  private View viewLlDiscountPrice;

  private View viewRlDiscountPrice;

  private View viewTvSave;

  /**
   * This field and the four after it (pay method, handle date, handle person and belonger rows)
   * hold views that are clickable but have no matching field in the activity, so this class holds
   * the only reference to them.
   */
  private View viewIvFinish;

  private View viewRlPayMethod;

  private View viewRlHandleDate;

  private View viewRlHandlePerson;

  private View viewRlBelonger;

  /**
   * Binds an activity directly, using its window's decor view as the root, so every id below is
   * searched across the whole window content.
   */
  @UiThread
  public StudentPayActivity_ViewBinding(StudentPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every view before returning. If an id is absent from source, or a view has the wrong
   * class, the lookup fails at once with the quoted field or method description, so a layout
   * change that removes or retypes one of these ids breaks binding for the whole screen.
   */
  @UiThread
  public StudentPayActivity_ViewBinding(final StudentPayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast to its field type and also kept in the matching view* field for unbinding, and the
    // description names both uses so that a failed lookup reports either one.
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'mTvCourse' and method 'onViewClicked'");
    target.mTvCourse = Utils.castView(view, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    viewTvCourse = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself through a
    // runnable posted to the view, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view to the same onViewClicked, so that view is the
        // only thing that tells which of the seventeen sources fired.
        target.onViewClicked(v);
      }
    });
    target.mIvCourseArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_course, "field 'mIvCourseArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'mTvClass' and method 'onViewClicked'");
    target.mTvClass = Utils.castView(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
    viewTvClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvClassArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_class, "field 'mIvClassArrow'", ImageView.class);
    target.mTvClassHint = Utils.findRequiredViewAsType(source, R.id.tv_class_hint, "field 'mTvClassHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_charge_pattern, "field 'mRlChargePattern' and method 'onViewClicked'");
    target.mRlChargePattern = Utils.castView(view, R.id.rl_charge_pattern, "field 'mRlChargePattern'", RelativeLayout.class);
    viewRlChargePattern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChargePattern = Utils.findRequiredViewAsType(source, R.id.tv_charge_pattern, "field 'mTvChargePattern'", TextView.class);
    target.mIvArrowChargePattern = Utils.findRequiredViewAsType(source, R.id.iv_arrow_charge_pattern, "field 'mIvArrowChargePattern'", ImageView.class);
    // The EditText gets no listener here; only the enclosing rl_pay_count row is routed to
    // onViewClicked, and the give-class field below follows the same pattern.
    target.mEtPayCount = Utils.findRequiredViewAsType(source, R.id.et_pay_count, "field 'mEtPayCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_count, "field 'mRlPayCount' and method 'onViewClicked'");
    target.mRlPayCount = Utils.castView(view, R.id.rl_pay_count, "field 'mRlPayCount'", RelativeLayout.class);
    viewRlPayCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtGiveClass = Utils.findRequiredViewAsType(source, R.id.et_give_class, "field 'mEtGiveClass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_give_class, "field 'mRlGiveClass' and method 'onViewClicked'");
    target.mRlGiveClass = Utils.castView(view, R.id.rl_give_class, "field 'mRlGiveClass'", RelativeLayout.class);
    viewRlGiveClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPeriodValidityOnClassHour = Utils.findRequiredViewAsType(source, R.id.tv_period_validity_on_class_hour, "field 'mTvPeriodValidityOnClassHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_period_validity_on_class_hour, "field 'mRlPeriodValidityOnClassHour' and method 'onViewClicked'");
    target.mRlPeriodValidityOnClassHour = Utils.castView(view, R.id.rl_period_validity_on_class_hour, "field 'mRlPeriodValidityOnClassHour'", RelativeLayout.class);
    viewRlPeriodValidityOnClassHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the class-hour validity row, this row is bound without a click handler; only the
    // start and end time views bound just before it are clickable.
    target.mRlPeriodValidityOnTime = Utils.findRequiredViewAsType(source, R.id.rl_period_validity_on_time, "field 'mRlPeriodValidityOnTime'", RelativeLayout.class);
    target.mEtReducePrice = Utils.findRequiredViewAsType(source, R.id.et_reduce_price, "field 'mEtReducePrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_reduce_price, "field 'mLlReducePrice' and method 'onViewClicked'");
    target.mLlReducePrice = Utils.castView(view, R.id.ll_reduce_price, "field 'mLlReducePrice'", LinearLayout.class);
    viewLlReducePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlReducePrice = Utils.findRequiredViewAsType(source, R.id.rl_reduce_price, "field 'mRlReducePrice'", RelativeLayout.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discount_price, "field 'mLlDiscountPrice' and method 'onViewClicked'");
    target.mLlDiscountPrice = Utils.castView(view, R.id.ll_discount_price, "field 'mLlDiscountPrice'", LinearLayout.class);
    viewLlDiscountPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount_price, "field 'mRlDiscountPrice' and method 'onViewClicked'");
    target.mRlDiscountPrice = Utils.castView(view, R.id.rl_discount_price, "field 'mRlDiscountPrice'", RelativeLayout.class);
    viewRlDiscountPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
    target.mTvEnoughAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_enough_amount_tip, "field 'mTvEnoughAmountTip'", TextView.class);
    target.mTvHandleDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_date, "field 'mTvHandleDate'", TextView.class);
    target.mTvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'mTvHandlePerson'", TextView.class);
    target.mTvBelonger = Utils.findRequiredViewAsType(source, R.id.tv_belonger, "field 'mTvBelonger'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mLlInfoHint = Utils.findRequiredViewAsType(source, R.id.ll_info_hint, "field 'mLlInfoHint'", LinearLayout.class);
    target.mTvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'mTvSubtotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    // From here on the description names only the method, because the activity has no field for
    // these views.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_method, "method 'onViewClicked'");
    viewRlPayMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_handle_date, "method 'onViewClicked'");
    viewRlHandleDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_handle_person, "method 'onViewClicked'");
    viewRlHandlePerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_belonger, "method 'onViewClicked'");
    viewRlBelonger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The color is read from the source view's context rather than from the activity. When the
    // one-argument constructor is used, it comes from the decor view's context, and ContextCompat
    // resolves it with that context's theme on newer platform levels.
    Context context = source.getContext();
    // unableColor is an int, so unbind leaves it in place; it is the only value written into the
    // activity that is not cleared.
    target.unableColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other fields, so even if a later step throws, a repeat call is
    // rejected rather than running again on half-cleared state.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even while the activity
    // object lives on; any read of these fields after unbind sees null.
    target.mTvTitle = null;
    target.mTvCourse = null;
    target.mIvCourseArrow = null;
    target.mTvClass = null;
    target.mIvClassArrow = null;
    target.mTvClassHint = null;
    target.mRlChargePattern = null;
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
    target.mLlInfoHint = null;
    target.mTvSubtotal = null;
    target.mTvSave = null;
    target.mRlBottomBar = null;

    // Each clickable view loses its listener before its reference is dropped, because once a view*
    // field is null there is no other handle here to reach that view. The calls assume every view*
    // field is non-null, which holds because the constructor assigns all of them or throws before
    // returning.
    viewTvCourse.setOnClickListener(null);
    viewTvCourse = null;
    viewTvClass.setOnClickListener(null);
    viewTvClass = null;
    viewRlChargePattern.setOnClickListener(null);
    viewRlChargePattern = null;
    viewRlPayCount.setOnClickListener(null);
    viewRlPayCount = null;
    viewRlGiveClass.setOnClickListener(null);
    viewRlGiveClass = null;
    viewRlPeriodValidityOnClassHour.setOnClickListener(null);
    viewRlPeriodValidityOnClassHour = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewLlReducePrice.setOnClickListener(null);
    viewLlReducePrice = null;
    viewLlDiscountPrice.setOnClickListener(null);
    viewLlDiscountPrice = null;
    viewRlDiscountPrice.setOnClickListener(null);
    viewRlDiscountPrice = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewRlPayMethod.setOnClickListener(null);
    viewRlPayMethod = null;
    viewRlHandleDate.setOnClickListener(null);
    viewRlHandleDate = null;
    viewRlHandlePerson.setOnClickListener(null);
    viewRlHandlePerson = null;
    viewRlBelonger.setOnClickListener(null);
    viewRlBelonger = null;
  }
}
