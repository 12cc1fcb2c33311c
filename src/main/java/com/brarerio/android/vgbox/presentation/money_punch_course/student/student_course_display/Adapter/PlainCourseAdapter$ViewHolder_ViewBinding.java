/*
 * Connects a PlainCourseAdapter.ViewHolder's fields to the views inside its row, and later
 * disconnects them. The constructor looks up each view in the row by id, casts it to the field's
 * declared type and assigns it. A missing or wrongly typed view makes the lookup fail at once.
 * unbind nulls all seven fields and drops the holder reference.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PlainCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlainCourseAdapter.ViewHolder target;

  @UiThread
  public PlainCourseAdapter$ViewHolder_ViewBinding(PlainCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The name field is filled from the view with id tv_invite_name, not one named after the
    // field.
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tvStuName'", TextView.class);
    target.tvStateLabel = Utils.findRequiredViewAsType(source, R.id.tv_state_label, "field 'tvStateLabel'", TextView.class);
    target.tvChargeTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_charge_type_label, "field 'tvChargeTypeLabel'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvUsedTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_used_time_label, "field 'tvUsedTimeLabel'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlainCourseAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call already cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStuName = null;
    target.tvStateLabel = null;
    target.tvChargeTypeLabel = null;
    target.tvTeacherName = null;
    target.tvUsedTimeLabel = null;
    target.tvUsedTime = null;
    target.llParent = null;
  }
}
