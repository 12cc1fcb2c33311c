/*
 * Binds a row holder's view fields to the child views of one inflated list row, and later detaches
 * them. The constructor looks up each id in the row and stores the view in the matching holder
 * field. unbind nulls the same fields and drops the holder reference, so both methods must list
 * the same fields. Both run on the UI thread, and unbind may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class NotClockStuAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
     */
    private NotClockStuAdapter.ViewHolder target;

    @UiThread
    public NotClockStuAdapter$ViewHolder_ViewBinding(NotClockStuAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the row or
        // the view is not of the requested class. A layout without any one of these ids therefore
        // cannot be bound.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
        target.mTvClassInfo = Utils.findRequiredViewAsType(source, R.id.tv_class_info, "field 'mTvClassInfo'", TextView.class);
        target.mTvCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_course_info, "field 'mTvCourseInfo'", TextView.class);
        target.mTvRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_remain_course, "field 'mTvRemainCourse'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvCourseConsumeHint = Utils.findRequiredViewAsType(source, R.id.tv_course_consume_hint, "field 'mTvCourseConsumeHint'", TextView.class);
        target.mTvCourseConsume = Utils.findRequiredViewAsType(source, R.id.tv_course_consume, "field 'mTvCourseConsume'", TextView.class);
        target.mTvAttend = Utils.findRequiredViewAsType(source, R.id.tv_attend, "field 'mTvAttend'", TextView.class);
        target.mTvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'mTvLeave'", TextView.class);
        target.mTvAbsent = Utils.findRequiredViewAsType(source, R.id.tv_absent, "field 'mTvAbsent'", TextView.class);
        target.mLlAttendStatus = Utils.findRequiredViewAsType(source, R.id.ll_attend_status, "field 'mLlAttendStatus'", LinearLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ShowAllTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotClockStuAdapter.ViewHolder target = this.target;
        // Clearing twice is treated as a programming error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this object no longer keeps
        // the holder reachable.
        this.target = null;

        target.mTvName = null;
        target.mTvTime = null;
        target.mTvTeacherName = null;
        target.mTvClassInfo = null;
        target.mTvCourseInfo = null;
        target.mTvRemainCourse = null;
        target.mTvNum = null;
        target.mTvCourseConsumeHint = null;
        target.mTvCourseConsume = null;
        target.mTvAttend = null;
        target.mTvLeave = null;
        target.mTvAbsent = null;
        target.mLlAttendStatus = null;
        target.mTvContent = null;
    }
}
