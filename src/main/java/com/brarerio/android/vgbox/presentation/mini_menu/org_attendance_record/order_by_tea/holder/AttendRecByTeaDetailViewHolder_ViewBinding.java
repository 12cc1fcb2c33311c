/*
 * Generated ButterKnife binding for AttendRecByTeaDetailViewHolder. It assigns the four row views
 * found by id to the holder's fields and nulls them on unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AttendRecByTeaDetailViewHolder_ViewBinding implements Unbinder {
  private AttendRecByTeaDetailViewHolder target;

  @UiThread
  public AttendRecByTeaDetailViewHolder_ViewBinding(AttendRecByTeaDetailViewHolder target, View source) {
    this.target = target;

    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    // mLineBottom is a plain View, so it is looked up without a cast. The typed lookups throw if a
    // view is missing or has a different type.
    target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
    target.mTvRecNum = Utils.findRequiredViewAsType(source, R.id.tv_rec_num, "field 'mTvRecNum'", TextView.class);
    target.mTvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'mTvPersonNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendRecByTeaDetailViewHolder target = this.target;
    // unbind works once; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDay = null;
    target.mLineBottom = null;
    target.mTvRecNum = null;
    target.mTvPersonNum = null;
  }
}
