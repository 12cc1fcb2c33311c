/*
 * Wires the views of one attendance-by-date row into the holder's fields. The constructor looks up
 * seven views in the row's view tree and assigns them, and unbind clears the same fields and its
 * own target reference. Unbind may run only once after construction, because a second call finds
 * the target already null and throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AttencRecByDateViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder, and set to null there to mark the bindings as
   * cleared.
   */
  private AttencRecByDateViewHolder target;

  @UiThread
  public AttencRecByDateViewHolder_ViewBinding(AttencRecByDateViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws if the id is absent from source and names the field
    // in the message. The two divider lines stay plain View.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    // findRequiredViewAsType also casts to TextView, so a layout element of another type fails
    // here at bind time rather than later.
    target.mTvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'mTvAttendNum'", TextView.class);
    target.mTvLeaveNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_num, "field 'mTvLeaveNum'", TextView.class);
    target.mTvAbsenceNum = Utils.findRequiredViewAsType(source, R.id.tv_absence_num, "field 'mTvAbsenceNum'", TextView.class);
    target.mTvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'mTvAllNum'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AttencRecByDateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above instead of
    // clearing twice.
    this.target = null;

    // After this the holder no longer references any of the row's views.
    target.lineTop = null;
    target.mTvAttendNum = null;
    target.mTvLeaveNum = null;
    target.mTvAbsenceNum = null;
    target.mTvAllNum = null;
    target.mTvDate = null;
    target.lineBottom = null;
  }
}
