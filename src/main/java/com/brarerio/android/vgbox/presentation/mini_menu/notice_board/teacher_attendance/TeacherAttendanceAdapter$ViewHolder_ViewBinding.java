/*
 * Looks up the seven views of a TeacherAttendanceAdapter row and stores them in the ViewHolder's
 * fields. It throws if any id is missing or has the wrong type. ButterKnife.bind in the holder's
 * constructor triggers this lookup, and unbind sets the same fields back to null exactly once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class TeacherAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherAttendanceAdapter.ViewHolder target;

  @UiThread
  public TeacherAttendanceAdapter$ViewHolder_ViewBinding(TeacherAttendanceAdapter.ViewHolder target, View source) {
    this.target = target;

    // mIvHead is typed RadiusEdgeImageView, so the layout's iv_head element must be that class or
    // a subclass of it.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RadiusEdgeImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mTvCheckAttendance = Utils.findRequiredViewAsType(source, R.id.tv_check_attendance, "field 'mTvCheckAttendance'", TextView.class);
    target.mTvScheduledAndCheckedNum = Utils.findRequiredViewAsType(source, R.id.tv_scheduled_and_checked_num, "field 'mTvScheduledAndCheckedNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAttendanceAdapter.ViewHolder target = this.target;
    // A null target means the bindings are already gone, so a repeat call throws rather than
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvJob = null;
    target.mTvTime = null;
    target.mTvCourse = null;
    target.mTvCheckAttendance = null;
    target.mTvScheduledAndCheckedNum = null;
  }
}
