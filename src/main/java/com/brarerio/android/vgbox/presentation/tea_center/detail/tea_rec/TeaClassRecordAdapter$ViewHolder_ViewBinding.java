/*
 * Looks up each view of an attendance-record list row by id and stores it in the matching field of
 * a TeaClassRecordAdapter.ViewHolder, then clears those fields again on unbind. All lookups happen
 * in the constructor, so a missing or wrongly typed view fails at binding time rather than when
 * refresh first uses it.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeaClassRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind sets it to null, which is how a second unbind call is detected.
   */
  private TeaClassRecordAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class,
   * and the quoted field name is used in that error message. It must run on the main thread.
   */
  @UiThread
  public TeaClassRecordAdapter$ViewHolder_ViewBinding(TeaClassRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
    target.mTvClassText = Utils.findRequiredViewAsType(source, R.id.tv_class_text, "field 'mTvClassText'", TextView.class);
    target.mTvAttendTime = Utils.findRequiredViewAsType(source, R.id.tv_attend_time, "field 'mTvAttendTime'", TextView.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mTvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'mTvAttendNum'", TextView.class);
    target.mDivider1 = Utils.findRequiredView(source, R.id.view_divider_1, "field 'mDivider1'");
    target.mTvLeaveNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_num, "field 'mTvLeaveNum'", TextView.class);
    target.mDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field 'mDivider2'");
    target.mTvAbsenceNum = Utils.findRequiredViewAsType(source, R.id.tv_absence_num, "field 'mTvAbsenceNum'", TextView.class);
    target.mTvAttendStatus = Utils.findRequiredViewAsType(source, R.id.tv_attend_status, "field 'mTvAttendStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlStuInfo = Utils.findRequiredViewAsType(source, R.id.ll_class_stu_info, "field 'mLlStuInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaClassRecordAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a failure partway through still
    // counts as unbound.
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.mTvClassTime = null;
    target.mTvClassText = null;
    target.mTvAttendTime = null;
    target.mTvStuNum = null;
    target.mTvAttendNum = null;
    target.mDivider1 = null;
    target.mTvLeaveNum = null;
    target.mDivider2 = null;
    target.mTvAbsenceNum = null;
    target.mTvAttendStatus = null;
    target.mTvTime = null;
    target.mLlStuInfo = null;
  }
}
