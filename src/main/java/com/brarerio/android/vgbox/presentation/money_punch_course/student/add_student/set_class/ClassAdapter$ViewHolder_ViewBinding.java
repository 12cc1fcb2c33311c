/*
 * Fills ClassAdapter.ViewHolder's fields with the views of a class-selection row and nulls them
 * again on unbind. The constructor looks up each view by id under the row's root and casts it to
 * the field's type. A missing or mistyped view throws an error that names the field. unbind()
 * works only once and throws if called again.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared to null in unbind(), which is how a repeated unbind() is detected.
     */
    private ClassAdapter.ViewHolder target;

    @UiThread
    public ClassAdapter$ViewHolder_ViewBinding(ClassAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvCk = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'mIvCk'", ImageView.class);
        // The course-name ids feed the class-name fields: ll_course_name goes to mLlClassName and
        // tv_course_name to mTvClassName.
        target.mLlClassName = Utils.findRequiredViewAsType(source, R.id.ll_course_name, "field 'mLlClassName'", LinearLayout.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvClassName'", TextView.class);
        target.mTvIsExists = Utils.findRequiredViewAsType(source, R.id.tv_is_exists, "field 'mTvIsExists'", TextView.class);
        target.mTvBindCourse = Utils.findRequiredViewAsType(source, R.id.tv_bind_course, "field 'mTvBindCourse'", TextView.class);
        target.mTvOnClassHour = Utils.findRequiredViewAsType(source, R.id.tv_on_class_hour, "field 'mTvOnClassHour'", TextView.class);
        target.mLlOnClassHour = Utils.findRequiredViewAsType(source, R.id.ll_on_class_hour, "field 'mLlOnClassHour'", LinearLayout.class);
        target.mTvOnSchedule = Utils.findRequiredViewAsType(source, R.id.tv_on_schedule, "field 'mTvOnSchedule'", TextView.class);
        target.mLlOnSchedule = Utils.findRequiredViewAsType(source, R.id.ll_on_schedule, "field 'mLlOnSchedule'", LinearLayout.class);
        target.mTvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_on_time, "field 'mTvOnTime'", TextView.class);
        target.mLlOnTime = Utils.findRequiredViewAsType(source, R.id.ll_on_time, "field 'mLlOnTime'", LinearLayout.class);
        target.mTvClassStartTime = Utils.findRequiredViewAsType(source, R.id.tv_class_start_time, "field 'mTvClassStartTime'", TextView.class);
        target.mTvClassEndTime = Utils.findRequiredViewAsType(source, R.id.tv_class_end_time, "field 'mTvClassEndTime'", TextView.class);
        target.mLlClassScheduleStarted = Utils.findRequiredViewAsType(source, R.id.ll_class_schedule_started, "field 'mLlClassScheduleStarted'", LinearLayout.class);
        target.mTvClassScheduleStarted = Utils.findRequiredViewAsType(source, R.id.tv_class_schedule_started, "field 'mTvClassScheduleStarted'", TextView.class);
        target.mLlNextClassTime = Utils.findRequiredViewAsType(source, R.id.ll_next_class_time, "field 'mLlNextClassTime'", LinearLayout.class);
        target.mTvNextClassTime = Utils.findRequiredViewAsType(source, R.id.tv_next_class_time, "field 'mTvNextClassTime'", TextView.class);
        // The row's outer layout; the adapter swaps its background to show selection.
        target.mRlParentLayout = Utils.findRequiredViewAsType(source, R.id.rl_parent_layout, "field 'mRlParentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassAdapter.ViewHolder target = this.target;
        // Throws on a second call instead of nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field set in the constructor so the holder no longer refers to the
        // row's views.
        target.mIvCk = null;
        target.mLlClassName = null;
        target.mTvClassName = null;
        target.mTvIsExists = null;
        target.mTvBindCourse = null;
        target.mTvOnClassHour = null;
        target.mLlOnClassHour = null;
        target.mTvOnSchedule = null;
        target.mLlOnSchedule = null;
        target.mTvOnTime = null;
        target.mLlOnTime = null;
        target.mTvClassStartTime = null;
        target.mTvClassEndTime = null;
        target.mLlClassScheduleStarted = null;
        target.mTvClassScheduleStarted = null;
        target.mLlNextClassTime = null;
        target.mTvNextClassTime = null;
        target.mRlParentLayout = null;
    }
}
