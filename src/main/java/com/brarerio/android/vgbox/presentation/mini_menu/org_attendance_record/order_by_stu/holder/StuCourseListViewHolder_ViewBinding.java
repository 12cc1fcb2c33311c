/*
 * Connects the three text views of a StuCourseListViewHolder row to its fields and clears them on
 * unbind. Each lookup throws if its id is missing or its view is of another class. A second unbind
 * throws because target is nulled first.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StuCourseListViewHolder_ViewBinding implements Unbinder {
  private StuCourseListViewHolder target;

  @UiThread
  public StuCourseListViewHolder_ViewBinding(StuCourseListViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the view cannot be found or
    // cast.
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvRemainingHours = Utils.findRequiredViewAsType(source, R.id.tv_remaining_hours, "field 'mTvRemainingHours'", TextView.class);
    target.mTvEndClassLabel = Utils.findRequiredViewAsType(source, R.id.tv_end_class_label, "field 'mTvEndClassLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuCourseListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mTvCourseName = null;
    target.mTvRemainingHours = null;
    target.mTvEndClassLabel = null;
  }
}
