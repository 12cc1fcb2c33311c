/*
 * Wires a screen's views to a MutiRenewalSettingActivity. The constructor looks each view up by
 * resource id under a root view, stores it in a field of the activity, and gives the clickable
 * ones listeners that all forward to target.onViewClicked. unbind undoes this: it clears the
 * activity's fields, detaches every listener and forgets the stored views. The call order is one
 * constructor call followed by at most one unbind, because a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.renewal;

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

public class MutiRenewalSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound. unbind sets it to null and uses that to detect a repeated call.
     */
    private MutiRenewalSettingActivity target;

    /**
     * Each clickable view is kept in its own field so that unbind can remove its listener. This
     * matters most for views such as btn_top_bar_left, which get a listener but no field on the
     * target.
     */
    private View viewRlPeriodValidityOnClassHour;

    private View viewTvStartTime;

    private View viewTvEndTime;

    private View viewLlReducePrice;

    private View viewLlDiscountPrice;

    private View viewRlDiscountPrice;

    private View viewBtnTopBarRight;

    private View viewBtnTopBarLeft;

    private View viewRlChargePattern;

    private View viewRlBelonger;

    private View viewRlPayMethod;

    private View viewRlHandleDate;

    private View viewRlHandlePerson;

    @UiThread
    public MutiRenewalSettingActivity_ViewBinding(MutiRenewalSettingActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's window can
        // be found. The content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MutiRenewalSettingActivity_ViewBinding(final MutiRenewalSettingActivity target, View source) {
        this.target = target;

        // Holds each clickable view only long enough to cast it, store it and attach its listener,
        // then gets reused for the next one.
        View view;
        // findRequiredViewAsType finds and casts in one step and throws if the id is missing or
        // the type does not match. The quoted description only appears in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
        target.mTvChargePattern = Utils.findRequiredViewAsType(source, R.id.tv_charge_pattern, "field 'mTvChargePattern'", TextView.class);
        target.mIvArrowChargePattern = Utils.findRequiredViewAsType(source, R.id.iv_arrow_charge_pattern, "field 'mIvArrowChargePattern'", ImageView.class);
        target.mEtPayCount = Utils.findRequiredViewAsType(source, R.id.et_pay_count, "field 'mEtPayCount'", EditText.class);
        target.mRlPayCount = Utils.findRequiredViewAsType(source, R.id.rl_pay_count, "field 'mRlPayCount'", RelativeLayout.class);
        target.mEtGiveClass = Utils.findRequiredViewAsType(source, R.id.et_give_class, "field 'mEtGiveClass'", EditText.class);
        target.mRlGiveClass = Utils.findRequiredViewAsType(source, R.id.rl_give_class, "field 'mRlGiveClass'", RelativeLayout.class);
        target.mTvPeriodValidityOnClassHour = Utils.findRequiredViewAsType(source, R.id.tv_period_validity_on_class_hour, "field 'mTvPeriodValidityOnClassHour'", TextView.class);
        // Clickable views are looked up as plain Views first, then cast. The raw view is needed
        // both for the typed target field and for the listener field that unbind clears later.
        view = Utils.findRequiredView(source, R.id.rl_period_validity_on_class_hour, "field 'mRlPeriodValidityOnClassHour' and method 'onViewClicked'");
        target.mRlPeriodValidityOnClassHour = Utils.castView(view, R.id.rl_period_validity_on_class_hour, "field 'mRlPeriodValidityOnClassHour'", RelativeLayout.class);
        viewRlPeriodValidityOnClassHour = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until the main
        // thread has processed the current one. For example, a quick double tap on this row calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same target method and passes the clicked view, so the
                // activity must tell the clicks apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        viewTvStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        viewTvEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Non-clickable views are bound directly. The activity only reads or changes them and gets
        // no click callback for them.
        target.mRlPeriodValidityOnTime = Utils.findRequiredViewAsType(source, R.id.rl_period_validity_on_time, "field 'mRlPeriodValidityOnTime'", RelativeLayout.class);
        target.mEtReducePrice = Utils.findRequiredViewAsType(source, R.id.et_reduce_price, "field 'mEtReducePrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_reduce_price, "field 'mLlReducePrice' and method 'onViewClicked'");
        target.mLlReducePrice = Utils.castView(view, R.id.ll_reduce_price, "field 'mLlReducePrice'", LinearLayout.class);
        viewLlReducePrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlReducePrice = Utils.findRequiredViewAsType(source, R.id.rl_reduce_price, "field 'mRlReducePrice'", RelativeLayout.class);
        target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_discount_price, "field 'mLlDiscountPrice' and method 'onViewClicked'");
        target.mLlDiscountPrice = Utils.castView(view, R.id.ll_discount_price, "field 'mLlDiscountPrice'", LinearLayout.class);
        viewLlDiscountPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_discount_price, "field 'mRlDiscountPrice' and method 'onViewClicked'");
        target.mRlDiscountPrice = Utils.castView(view, R.id.rl_discount_price, "field 'mRlDiscountPrice'", RelativeLayout.class);
        viewRlDiscountPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
        target.mTvHandleDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_date, "field 'mTvHandleDate'", TextView.class);
        target.mTvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'mTvHandlePerson'", TextView.class);
        target.mTvBelonger = Utils.findRequiredViewAsType(source, R.id.tv_belonger, "field 'mTvBelonger'", TextView.class);
        target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
        // The view with id btn_top_bar_right is bound to the field mTvSave. A layout change to
        // that id breaks the save button binding.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.btn_top_bar_right, "field 'mTvSave'", TextView.class);
        viewBtnTopBarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, views get only a listener and no target field. The activity therefore
        // cannot reach them directly and only sees them through onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
        viewBtnTopBarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_charge_pattern, "method 'onViewClicked'");
        viewRlChargePattern = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pay_method, "method 'onViewClicked'");
        viewRlPayMethod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_handle_date, "method 'onViewClicked'");
        viewRlHandleDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_handle_person, "method 'onViewClicked'");
        viewRlHandlePerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last binding. If any lookup above threw, the constructor stops partway and
        // leaves some listeners attached, with no object left to unbind them.
        view = Utils.findRequiredView(source, R.id.rl_belonger, "method 'onViewClicked'");
        viewRlBelonger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call through to it, or the activity's view fields and the
     * listeners stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        MutiRenewalSettingActivity target = this.target;
        // Calling unbind a second time fails fast instead of working on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a later call is seen as already cleared even
        // if a step below throws.
        this.target = null;

        // Nulling the activity's fields drops its references to the view hierarchy. Any activity
        // code that touches these fields after unbind sees null.
        target.mTvTitle = null;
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
        target.mTvHandleDate = null;
        target.mTvHandlePerson = null;
        target.mTvBelonger = null;
        target.mLlInfo = null;
        target.mTvSave = null;

        // Removing the listeners matters because each anonymous listener captures target. Without
        // this, the views would keep the activity reachable.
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
        viewBtnTopBarRight.setOnClickListener(null);
        viewBtnTopBarRight = null;
        viewBtnTopBarLeft.setOnClickListener(null);
        viewBtnTopBarLeft = null;
        viewRlChargePattern.setOnClickListener(null);
        viewRlChargePattern = null;
        viewRlPayMethod.setOnClickListener(null);
        viewRlPayMethod = null;
        viewRlHandleDate.setOnClickListener(null);
        viewRlHandleDate = null;
        viewRlHandlePerson.setOnClickListener(null);
        viewRlHandlePerson = null;
        viewRlBelonger.setOnClickListener(null);
        // The fields for views without a target field are cleared the same way, so after unbind
        // this object holds no views at all.
        viewRlBelonger = null;
    }
}
