/*
 * Fills the five text fields of a schedule list row holder from the row's view and clears them on
 * unbind. The constructor looks up each view by id under the given row view and throws if one is
 * missing or is not a TextView. unbind nulls the fields and refuses a second call. No listeners
 * are set here, so nothing else needs releasing.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, which marks the binding as cleared.
     */
    private CourseScheduleAdapter.ViewHolder target;

    @UiThread
    public CourseScheduleAdapter$ViewHolder_ViewBinding(CourseScheduleAdapter.ViewHolder target,
                                                        View source) {
        this.target = target;

        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvRepeatSchedule = Utils.findRequiredViewAsType(source, R.id.tv_repeat_schedule, "field 'mTvRepeatSchedule'", TextView.class);
        target.mTvRepeatNum = Utils.findRequiredViewAsType(source, R.id.tv_repeat_num, "field 'mTvRepeatNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseScheduleAdapter.ViewHolder target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mTvTeacher = null;
        target.mTvAddress = null;
        target.mTvRepeatSchedule = null;
        target.mTvRepeatNum = null;
    }
}
