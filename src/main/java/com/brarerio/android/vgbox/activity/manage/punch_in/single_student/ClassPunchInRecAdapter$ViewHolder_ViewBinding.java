/*
 * Connects the four view fields of a ClassPunchInRecAdapter.ViewHolder to child views of its row,
 * looked up by id when the binding is built, and sets them all back to null in unbind. The
 * holder's ButterKnife.bind call creates this binding.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.single_student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassPunchInRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassPunchInRecAdapter.ViewHolder target;

  @UiThread
  public ClassPunchInRecAdapter$ViewHolder_ViewBinding(ClassPunchInRecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the row layout has no view with this id. The quoted field name is
    // only used in that error message, so a wrong id fails when the holder is built.
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    target.mTvAttendStatus = Utils.findRequiredViewAsType(source, R.id.tv_attend_status, "field 'mTvAttendStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassPunchInRecAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    target.line = null;
    target.mTvAttendStatus = null;
    target.mTvTime = null;
    target.mTvCourseName = null;
  }
}
