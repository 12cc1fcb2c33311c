/*
 * Fills ClassViewHolder's seven view fields from the item view passed as source and sets them to
 * null again on unbind. Each lookup throws if its id is missing or if the view is not of the
 * declared type, and the error message names the field. Binding is one-shot: unbind nulls the
 * stored target and rejects a second call.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassTeacherAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  private ClassTeacherAdapter.ClassViewHolder target;

  @UiThread
  public ClassTeacherAdapter$ClassViewHolder_ViewBinding(ClassTeacherAdapter.ClassViewHolder target,
      View source) {
    this.target = target;

    // The field name and the id differ (tvStuName versus tv_invite_name); the layout id, not the
    // field name, decides which view is bound.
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
    ClassTeacherAdapter.ClassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, refreshData on this holder would fail with NullPointerException, since it writes
    // through these fields.
    target.tvStuName = null;
    target.tvStateLabel = null;
    target.tvChargeTypeLabel = null;
    target.tvTeacherName = null;
    target.tvUsedTimeLabel = null;
    target.tvUsedTime = null;
    target.llParent = null;
  }
}
