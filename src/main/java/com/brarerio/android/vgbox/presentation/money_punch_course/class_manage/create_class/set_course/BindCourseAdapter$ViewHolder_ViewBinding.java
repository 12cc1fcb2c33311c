/*
 * Resolves the 25 child views of one course list row and stores them in the row holder's fields.
 * unbind reverses this by nulling the same 25 fields, and it throws if it is called a second time.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Reached from ButterKnife.bind in the holder's constructor, which passes the row's inflated view
 * as the source.
 */
public class BindCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the row holder until unbind; null means the fields have already been cleared.
     */
    private BindCourseAdapter.ViewHolder target;

    /**
     * Has no one-argument form, because a holder has no window to search; every lookup is rooted
     * at the given row view.
     */
    @UiThread
    public BindCourseAdapter$ViewHolder_ViewBinding(BindCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws at construction if the row layout lacks the id or the view has
        // another type, so a missing view fails when the row is created instead of later in
        // onBindViewHolder.
        target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvCourseLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_label, "field 'mTvCourseLabel'", TextView.class);
        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        // Text views and the containers that hold them are bound in pairs, so the adapter can hide
        // a whole labelled group and not just its text.
        target.mLlSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
        target.mTvOnClassHour = Utils.findRequiredViewAsType(source, R.id.tv_on_class_hour, "field 'mTvOnClassHour'", TextView.class);
        target.mLlOnClassHour = Utils.findRequiredViewAsType(source, R.id.ll_on_class_hour, "field 'mLlOnClassHour'", LinearLayout.class);
        target.mTvOnSchedule = Utils.findRequiredViewAsType(source, R.id.tv_on_schedule, "field 'mTvOnSchedule'", TextView.class);
        target.mLlOnSchedule = Utils.findRequiredViewAsType(source, R.id.ll_on_schedule, "field 'mLlOnSchedule'", LinearLayout.class);
        target.mTvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_on_time, "field 'mTvOnTime'", TextView.class);
        target.mLlOnTime = Utils.findRequiredViewAsType(source, R.id.ll_on_time, "field 'mLlOnTime'", LinearLayout.class);
        target.mLlChargeStandard = Utils.findRequiredViewAsType(source, R.id.ll_charge_standard, "field 'mLlChargeStandard'", LinearLayout.class);
        target.mTvClassHint = Utils.findRequiredViewAsType(source, R.id.tv_class_hint, "field 'mTvClassHint'", TextView.class);
        target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
        target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
        target.mTvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'mTvTeacherNum'", TextView.class);
        target.mLlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
        target.mTvAddressNum = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'mTvAddressNum'", TextView.class);
        target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
        // This container groups the class, teacher and address counters, so the adapter can hide
        // all three at once.
        target.mLlClassTeacherAddress = Utils.findRequiredViewAsType(source, R.id.ll_class_teacher_address, "field 'mLlClassTeacherAddress'", LinearLayout.class);
        // The three placeholder containers are the views the adapter shows in place of a counter
        // whose count is not positive.
        target.mLlClassPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_class_placeholder, "field 'mLlClassPlaceholder'", LinearLayout.class);
        target.mLlTeacherPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_teacher_placeholder, "field 'mLlTeacherPlaceholder'", LinearLayout.class);
        target.mLlAddressPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_address_placeholder, "field 'mLlAddressPlaceholder'", LinearLayout.class);
        target.mRlParentLayout = Utils.findRequiredViewAsType(source, R.id.rl_parent_layout, "field 'mRlParentLayout'", RelativeLayout.class);
        target.mTvRenewal = Utils.findRequiredViewAsType(source, R.id.tv_renewal, "field 'mTvRenewal'", TextView.class);
    }

    /**
     * Clears only the fields. No listeners are set here, because the adapter attaches its click
     * handlers itself on every bind.
     */
    @Override
    @CallSuper
    public void unbind() {
        BindCourseAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first so that the guard above detects any call that follows.
        this.target = null;

        // Nulling the fields lets the views be collected even while the holder object itself stays
        // reachable.
        target.mTvCourseType = null;
        target.mTvCourseName = null;
        target.mTvCourseLabel = null;
        target.mTvSubject = null;
        target.mLlSubject = null;
        target.mTvOnClassHour = null;
        target.mLlOnClassHour = null;
        target.mTvOnSchedule = null;
        target.mLlOnSchedule = null;
        target.mTvOnTime = null;
        target.mLlOnTime = null;
        target.mLlChargeStandard = null;
        target.mTvClassHint = null;
        target.mTvClassNum = null;
        target.mLlClass = null;
        target.mTvTeacherNum = null;
        target.mLlTeacher = null;
        target.mTvAddressNum = null;
        target.mLlAddress = null;
        target.mLlClassTeacherAddress = null;
        target.mLlClassPlaceholder = null;
        target.mLlTeacherPlaceholder = null;
        target.mLlAddressPlaceholder = null;
        target.mRlParentLayout = null;
        target.mTvRenewal = null;
    }
}
