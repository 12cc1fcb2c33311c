/*
 * Binds each annotated view field of the course adjustment detail activity to its layout view and
 * clears them again on unbind. The one-argument constructor searches under the window's decor
 * view, the two-argument one under any given root. Each lookup goes through ButterKnife's Utils,
 * which throws an exception naming the field when a required id is absent or has the wrong type. A
 * layout change that drops an id therefore fails at bind time rather than at first use.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class StuAdjustCourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here marks the bindings as already cleared.
     */
    private StuAdjustCourseDetailActivity target;

    @UiThread
    public StuAdjustCourseDetailActivity_ViewBinding(StuAdjustCourseDetailActivity target) {
        // Delegates to the two-argument form so both constructors share one lookup path.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StuAdjustCourseDetailActivity_ViewBinding(StuAdjustCourseDetailActivity target, View source) {
        this.target = target;

        target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvAskForLeave = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_leave, "field 'mTvAskForLeave'", TextView.class);
        target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
        target.mTvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mTvWeekDay'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
        target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
        target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
        target.mLlEditRecord = Utils.findRequiredViewAsType(source, R.id.ll_edit_record, "field 'mLlEditRecord'", LinearLayout.class);
        target.mRvAdjustRecord = Utils.findRequiredViewAsType(source, R.id.rv_adjust_record, "field 'mRvAdjustRecord'", RecyclerView.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        // The two divider fields are declared as plain View, so the untyped findRequiredView is
        // used and no cast check is made.
        target.mVTeacherAddressDivider = Utils.findRequiredView(source, R.id.v_teacher_address_divider, "field 'mVTeacherAddressDivider'");
        target.mVAddressStuDivider = Utils.findRequiredView(source, R.id.v_address_stu_divider, "field 'mVAddressStuDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StuAdjustCourseDetailActivity target = this.target;
        // Unbinding is one-shot: a second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        // Nulling each field drops the activity's references to its views; the list matches the
        // fields assigned in the constructor.
        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mTvAskForLeave = null;
        target.mTvCourseTime = null;
        target.mTvWeekDay = null;
        target.mTvClassName = null;
        target.mIvOrgLogo = null;
        target.mTvOrgName = null;
        target.mTvTeaName = null;
        target.mTvClassAddress = null;
        target.mTvStuName = null;
        target.mLlEditRecord = null;
        target.mRvAdjustRecord = null;
        target.mLlRefresh = null;
        target.mVTeacherAddressDivider = null;
        target.mVAddressStuDivider = null;
    }
}
