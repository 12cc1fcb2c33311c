/*
 * Connects the view fields of AttencRecByClassViewHolder to the views in an inflated row and later
 * releases them. The constructor finds each view by id under source and stores it on target.
 * unbind sets every field back to null. Use one instance per holder: construct it once, then call
 * unbind at most once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AttencRecByClassViewHolder_ViewBinding implements Unbinder {
  private AttencRecByClassViewHolder target;

  @UiThread
  public AttencRecByClassViewHolder_ViewBinding(AttencRecByClassViewHolder target, View source) {
    // The target is kept so that unbind can reach the same holder; unbind clears this reference.
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or if it is not of the given
    // class. The quoted field name is used in that error.
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    target.mRlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'mRlClass'", RelativeLayout.class);
    target.mTvTimeRecent = Utils.findRequiredViewAsType(source, R.id.tv_time_recent, "field 'mTvTimeRecent'", TextView.class);
    target.mTvAllRaws = Utils.findRequiredViewAsType(source, R.id.tv_all_raws, "field 'mTvAllRaws'", TextView.class);
    target.mTvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'mTvTeacherNum'", TextView.class);
    target.mFlRec = Utils.findRequiredViewAsType(source, R.id.fl_rec, "field 'mFlRec'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttencRecByClassViewHolder target = this.target;
    // A second unbind call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping the row's views alive after unbind.
    target.mTvClassName = null;
    target.mTvStuNum = null;
    target.mTvRecord = null;
    target.mRlClass = null;
    target.mTvTimeRecent = null;
    target.mTvAllRaws = null;
    target.mTvTeacherNum = null;
    target.mFlRec = null;
  }
}
