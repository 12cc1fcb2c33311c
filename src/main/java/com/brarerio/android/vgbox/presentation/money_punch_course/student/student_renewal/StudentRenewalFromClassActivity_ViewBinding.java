/*
 * Binds the renewal activity's layout views to the activity's fields, wires click handling, and
 * later detaches all of it. The constructor looks up each required view by resource id under a
 * root view, assigns it to a field on the activity, and gives each of sixteen clickable views a
 * debouncing listener that forwards to the activity's single onViewClicked(View). It keeps its own
 * references to those sixteen views and to the activity, so that unbind() can null the activity's
 * view fields and remove every listener. The object works for one bind followed by at most one
 * unbind; a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal;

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

/**
 * Implements Butter Knife's Unbinder so the owning activity can keep this object and release the
 * bindings with one unbind() call. Every lookup happens in the constructor, so once construction
 * succeeds every required field on the activity is set.
 */
public class StudentRenewalFromClassActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind() runs. unbind() reads a null here as proof that the
     * bindings were already cleared, so nothing else should reset it.
     */
    private StudentRenewalFromClassActivity target;

    /**
     * Each of these sixteen fields holds the raw view that received a click listener. unbind()
     * uses them to remove those listeners. For ivFinish, rlPayMethod, rlHandleDate, rlHandlePerson
     * and rlBelonger these are the only references kept, because the activity has no field for
     * those views.
     */
    private View rlChargePattern;
    private View tvPeriodValidityCard;
    private View llAutoReduce;
    private View llIgnoreReset;
    private View rlPeriodValidityOnClassHour;
    private View tvStartTime;
    private View tvEndTime;
    private View llReducePrice;
    private View llDiscountPrice;
    private View rlDiscountPrice;
    private View tvSave;
    private View ivFinish;
    private View rlPayMethod;
    private View rlHandleDate;
    private View rlHandlePerson;
    private View rlBelonger;

    /**
     * Binds against the activity's decor view, so ids are searched through the whole window. The
     * layout must already be set on the activity, or every required lookup fails.
     */
    @UiThread
    public StudentRenewalFromClassActivity_ViewBinding(StudentRenewalFromClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentRenewalFromClassActivity_ViewBinding(final StudentRenewalFromClassActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent under source
        // or the view is not the given class. The quoted description string names the field in
        // that error, so a layout edit that drops or retypes a view fails here at bind time, not
        // later as a null field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'mRlCourse'", RelativeLayout.class);
        target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
        target.mIvOwe = Utils.findRequiredViewAsType(source, R.id.iv_owe, "field 'mIvOwe'", ImageView.class);
        target.mIvOutOfDate = Utils.findRequiredViewAsType(source, R.id.iv_out_of_date, "field 'mIvOutOfDate'", ImageView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        // Clickable views with a field use two steps: findRequiredView gets the untyped View for
        // the listener and the stored reference, then castView checks and casts it for the
        // activity's field. The description mentions both the field and the method, so a
        // missing-view error names both.
        View view = Utils.findRequiredView(source, R.id.rl_charge_pattern, "field 'mRlChargeModeCard' and method 'onViewClicked'");
        target.mRlChargeModeCard = Utils.castView(view, R.id.rl_charge_pattern, "field 'mRlChargeModeCard'", RelativeLayout.class);
        rlChargePattern = view;
        // DebouncingOnClickListener passes a click on to doClick and ignores repeat clicks that
        // arrive in quick succession. This keeps a double tap from running the activity's handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All sixteen listeners call the same onViewClicked with the clicked view. The
                // activity must tell them apart by the view's id, so a new clickable id needs a
                // matching case there.
                target.onViewClicked(v);
            }
        });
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
        // The local view variable is reused for each clickable lookup. Its value is copied into a
        // dedicated field straight away, because the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.tv_period_validity_card, "field 'mTvPeriodValidityCard' and method 'onViewClicked'");
        target.mTvPeriodValidityCard = Utils.castView(view, R.id.tv_period_validity_card, "field 'mTvPeriodValidityCard'", TextView.class);
        tvPeriodValidityCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlPeriodValidityCard = Utils.findRequiredViewAsType(source, R.id.ll_period_validity_card, "field 'mLlPeriodValidityCard'", LinearLayout.class);
        target.mTvRemainCourseHintCard = Utils.findRequiredViewAsType(source, R.id.tv_remain_course_hint_card, "field 'mTvRemainCourseHintCard'", TextView.class);
        target.mTvRemainCourseCard = Utils.findRequiredViewAsType(source, R.id.tv_remain_course_card, "field 'mTvRemainCourseCard'", TextView.class);
        target.mLlRemainCourseCard = Utils.findRequiredViewAsType(source, R.id.ll_remain_course_card, "field 'mLlRemainCourseCard'", LinearLayout.class);
        target.mTvCurrentBalanceCard = Utils.findRequiredViewAsType(source, R.id.tv_current_balance_card, "field 'mTvCurrentBalanceCard'", TextView.class);
        target.mLlCurrentBalanceCard = Utils.findRequiredViewAsType(source, R.id.ll_current_balance_card, "field 'mLlCurrentBalanceCard'", LinearLayout.class);
        // ll_auto_reduce and ll_ignore_reset are containers, not text views. The click lands on
        // the whole row, and the activity receives the LinearLayout as v.
        view = Utils.findRequiredView(source, R.id.ll_auto_reduce, "field 'mLlAutoReduce' and method 'onViewClicked'");
        target.mLlAutoReduce = Utils.castView(view, R.id.ll_auto_reduce, "field 'mLlAutoReduce'", LinearLayout.class);
        llAutoReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ignore_reset, "field 'mLlIgnoreReset' and method 'onViewClicked'");
        target.mLlIgnoreReset = Utils.castView(view, R.id.ll_ignore_reset, "field 'mLlIgnoreReset'", LinearLayout.class);
        llIgnoreReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain, non-clickable lookups sit between the clickable ones. Their order does not matter
        // to the result, but each one must still find its view or construction stops with an
        // exception.
        target.mLlArrearage = Utils.findRequiredViewAsType(source, R.id.ll_arrearage, "field 'mLlArrearage'", LinearLayout.class);
        target.mTvChargePattern = Utils.findRequiredViewAsType(source, R.id.tv_charge_pattern, "field 'mTvChargePattern'", TextView.class);
        target.mIvArrowChargePattern = Utils.findRequiredViewAsType(source, R.id.iv_arrow_charge_pattern, "field 'mIvArrowChargePattern'", ImageView.class);
        target.mEtPayCount = Utils.findRequiredViewAsType(source, R.id.et_pay_count, "field 'mEtPayCount'", EditText.class);
        target.mRlPayCount = Utils.findRequiredViewAsType(source, R.id.rl_pay_count, "field 'mRlPayCount'", RelativeLayout.class);
        target.mEtGiveClass = Utils.findRequiredViewAsType(source, R.id.et_give_class, "field 'mEtGiveClass'", EditText.class);
        target.mRlGiveClass = Utils.findRequiredViewAsType(source, R.id.rl_give_class, "field 'mRlGiveClass'", RelativeLayout.class);
        target.mTvPeriodValidityOnClassHour = Utils.findRequiredViewAsType(source, R.id.tv_period_validity_on_class_hour, "field 'mTvPeriodValidityOnClassHour'", TextView.class);
        // Both the row rl_period_validity_on_class_hour and, below, the separate tv_start_time and
        // tv_end_time views are clickable. Each tap reaches onViewClicked with its own view, so
        // one handler covers every validity-period control.
        view = Utils.findRequiredView(source, R.id.rl_period_validity_on_class_hour, "field 'mRlPeriodValidityOnClassHour' and method 'onViewClicked'");
        target.mRlPeriodValidityOnClassHour = Utils.castView(view, R.id.rl_period_validity_on_class_hour, "field 'mRlPeriodValidityOnClassHour'", RelativeLayout.class);
        rlPeriodValidityOnClassHour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        tvStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        tvEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlPeriodValidityOnTime = Utils.findRequiredViewAsType(source, R.id.rl_period_validity_on_time, "field 'mRlPeriodValidityOnTime'", RelativeLayout.class);
        target.mEtReducePrice = Utils.findRequiredViewAsType(source, R.id.et_reduce_price, "field 'mEtReducePrice'", EditText.class);
        // ll_reduce_price is clickable while et_reduce_price inside it is bound only as a field.
        // Taps handled by the EditText itself may never reach this listener, so the row click and
        // the text input are separate paths.
        view = Utils.findRequiredView(source, R.id.ll_reduce_price, "field 'mLlReducePrice' and method 'onViewClicked'");
        target.mLlReducePrice = Utils.castView(view, R.id.ll_reduce_price, "field 'mLlReducePrice'", LinearLayout.class);
        llReducePrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlReducePrice = Utils.findRequiredViewAsType(source, R.id.rl_reduce_price, "field 'mRlReducePrice'", RelativeLayout.class);
        target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
        // ll_discount_price and rl_discount_price both forward to onViewClicked. If one is nested
        // inside the other, a tap reaches only whichever view handles it, and the activity sees
        // that view's id.
        view = Utils.findRequiredView(source, R.id.ll_discount_price, "field 'mLlDiscountPrice' and method 'onViewClicked'");
        target.mLlDiscountPrice = Utils.castView(view, R.id.ll_discount_price, "field 'mLlDiscountPrice'", LinearLayout.class);
        llDiscountPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_discount_price, "field 'mRlDiscountPrice' and method 'onViewClicked'");
        target.mRlDiscountPrice = Utils.castView(view, R.id.rl_discount_price, "field 'mRlDiscountPrice'", RelativeLayout.class);
        rlDiscountPrice = view;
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
        target.mTvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'mTvSubtotal'", TextView.class);
        target.mTvSubtotalRenewal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_renewal, "field 'mTvSubtotalRenewal'", TextView.class);
        // tv_save is bound as a field and as a click source. The activity can change its state
        // through mTvSave, while taps still arrive through the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        tvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
        // From here on, views are looked up only for clicks. The description names just the
        // method, and no activity field is set, so the stored View fields are the only handles
        // this binder has on them.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        ivFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pay method, handle date, handle person and belonger rows are clickable. Their
        // displayed values live in the separate tv_pay_method, tv_handle_date, tv_handle_person
        // and tv_belonger fields bound above.
        view = Utils.findRequiredView(source, R.id.rl_pay_method, "method 'onViewClicked'");
        rlPayMethod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_handle_date, "method 'onViewClicked'");
        rlHandleDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_handle_person, "method 'onViewClicked'");
        rlHandlePerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_belonger, "method 'onViewClicked'");
        rlBelonger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Resolves a color resource into an int through the root view's context, so the activity
        // receives a value for the current theme and configuration. It is a primitive, so unbind()
        // has nothing to clear for it.
        target.unableColor = ContextCompat.getColor(source.getContext(), R.color.weilai_color_104);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first, so the field can be nulled before any other work. A
        // second call then finds null and throws instead of clearing twice.
        StudentRenewalFromClassActivity target = this.target;
        // Calling unbind() a second time, or after a failed construction left target unset, raises
        // IllegalStateException with this message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field lets the activity drop its references to the layout. Any
        // activity code that runs after unbind() and touches these fields will hit a
        // NullPointerException, so view access must stop before or at this point.
        target.mTvTitle = null;
        target.mRlCourse = null;
        target.mTvCourseType = null;
        target.mIvOwe = null;
        target.mIvOutOfDate = null;
        target.mTvCourseName = null;
        target.mRlChargeModeCard = null;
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
        target.mTvSubtotal = null;
        target.mTvSubtotalRenewal = null;
        target.mTvSave = null;
        target.mRlBottomBar = null;

        // Removing each listener breaks the link from the view to the anonymous listener, and so
        // to the activity that listener captured. Each stored field is then nulled so this binder
        // holds no views either.
        rlChargePattern.setOnClickListener(null);
        rlChargePattern = null;
        tvPeriodValidityCard.setOnClickListener(null);
        tvPeriodValidityCard = null;
        llAutoReduce.setOnClickListener(null);
        llAutoReduce = null;
        llIgnoreReset.setOnClickListener(null);
        llIgnoreReset = null;
        rlPeriodValidityOnClassHour.setOnClickListener(null);
        rlPeriodValidityOnClassHour = null;
        tvStartTime.setOnClickListener(null);
        tvStartTime = null;
        tvEndTime.setOnClickListener(null);
        tvEndTime = null;
        llReducePrice.setOnClickListener(null);
        llReducePrice = null;
        llDiscountPrice.setOnClickListener(null);
        llDiscountPrice = null;
        rlDiscountPrice.setOnClickListener(null);
        rlDiscountPrice = null;
        tvSave.setOnClickListener(null);
        tvSave = null;
        // ivFinish and the four row views that follow get the same treatment. Without these fields
        // their listeners could not be removed here, since the activity keeps no reference to
        // those views.
        ivFinish.setOnClickListener(null);
        ivFinish = null;
        rlPayMethod.setOnClickListener(null);
        rlPayMethod = null;
        rlHandleDate.setOnClickListener(null);
        rlHandleDate = null;
        rlHandlePerson.setOnClickListener(null);
        rlHandlePerson = null;
        // After this last pair, neither the activity nor this binder points at any bound view, and
        // no bound view still carries one of these listeners.
        rlBelonger.setOnClickListener(null);
        rlBelonger = null;
    }
}
