/*
 * Binds the row views and two colors of a repeat-student list item into
 * RepeatStudentAdapter.ViewHolder's fields, and clears the view fields again on unbind. The
 * constructor looks up each view by id under the row's root view and casts it to the field's type.
 * It reads both colors from the row's Context. unbind() may run only once per binding object.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.repeat_student;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

/**
 * Keeps the holder it filled so that unbind() can null the same fields later.
 */
public class RepeatStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RepeatStudentAdapter.ViewHolder target;

    @UiThread
    public RepeatStudentAdapter$ViewHolder_ViewBinding(RepeatStudentAdapter.ViewHolder target, View source) {
        // Held until unbind(), which sets it back to null to mark the binding as cleared.
        this.target = target;

        // Each lookup is required: findRequiredViewAsType fails when the id is missing from the
        // row layout or the view has a different type, and the quoted field name appears in that
        // error.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
        // The tv_last_login view goes into mTvPhone, and the adapter writes the phone number and
        // relation into it.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
        target.mTvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
        target.mLlPeriodValidity = Utils.findRequiredViewAsType(source, R.id.ll_period_validity, "field 'mLlPeriodValidity'", LinearLayout.class);
        target.mTvClockingInNum = Utils.findRequiredViewAsType(source, R.id.tv_clocking_in_num, "field 'mTvClockingInNum'", TextView.class);
        target.mLlClockingInNum = Utils.findRequiredViewAsType(source, R.id.ll_clocking_in_num, "field 'mLlClockingInNum'", LinearLayout.class);
        target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);

        // Colors are read once per holder from the row view's own Context, so they follow that
        // Context's resources.
        Context context = source.getContext();
        target.mBlackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
        target.mGrayColor =  ContextCompat.getColor(context, R.color.weilai_color_104);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepeatStudentAdapter.ViewHolder target = this.target;
        // A second unbind() on the same object throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared; mBlackColor and mGrayColor are primitive ints and
        // keep their values.
        target.mIvHead = null;
        target.mTvName = null;
        target.mIvGender = null;
        target.mTvAge = null;
        target.mLlGenderAge = null;
        target.mTvPhone = null;
        target.mTvClass = null;
        target.mTvMoney = null;
        target.mLlMoney = null;
        target.mTvPeriodValidity = null;
        target.mLlPeriodValidity = null;
        target.mTvClockingInNum = null;
        target.mLlClockingInNum = null;
        target.mLlInfo = null;
    }
}
