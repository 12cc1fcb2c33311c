/*
 * Generated ButterKnife binding for AttendRecByTeaDetailHeaderViewHolder. The constructor looks up
 * the six views by id and assigns them to the holder's fields, and unbind clears them again.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AttendRecByTeaDetailHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbound.
   */
  private AttendRecByTeaDetailHeaderViewHolder target;

  @UiThread
  public AttendRecByTeaDetailHeaderViewHolder_ViewBinding(AttendRecByTeaDetailHeaderViewHolder target,
      View source) {
    this.target = target;

    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    // The dot and the line are declared as plain View, so findRequiredView is used without a type
    // cast.
    target.mRedPoint = Utils.findRequiredView(source, R.id.red_point, "field 'mRedPoint'");
    target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
    target.mTvRecNum = Utils.findRequiredViewAsType(source, R.id.tv_rec_num, "field 'mTvRecNum'", TextView.class);
    target.mTvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'mTvPersonNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendRecByTeaDetailHeaderViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMonth = null;
    target.mTvDay = null;
    target.mRedPoint = null;
    target.mLineBottom = null;
    target.mTvRecNum = null;
    target.mTvPersonNum = null;
  }
}
