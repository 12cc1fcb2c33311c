/*
 * Connects the three views of a course subject row to a CourseSubjectViewHolder, and unbind later
 * removes those references. A lookup throws with the field name if an id is missing from the row
 * or holds another view type.
 */
package com.brarerio.android.vgbox.activity.course.new_course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectCourseSubjectAdapter$CourseSubjectViewHolder_ViewBinding implements Unbinder {
  private SelectCourseSubjectAdapter.CourseSubjectViewHolder target;

  @UiThread
  public SelectCourseSubjectAdapter$CourseSubjectViewHolder_ViewBinding(SelectCourseSubjectAdapter.CourseSubjectViewHolder target,
      View source) {
    this.target = target;

    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseSubjectAdapter.CourseSubjectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any further unbind throws "Bindings already
    // cleared."
    this.target = null;

    target.mIvSelect = null;
    target.mTvCourseTitle = null;
    target.mIvEdit = null;
  }
}
