/*
 * Connects each view field of AttendRecDetailViewHolder to the view with the matching id under a
 * row's root, and clears those fields again on unbind. The constructor does every lookup at once,
 * so a layout lacking any of these ids, or holding one of the wrong type, fails when the holder is
 * built rather than later in refresh. unbind may run only once; after it, the holder's view fields
 * are null and any refresh that touches them would fail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AttendRecDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings are already cleared.
   */
  private AttendRecDetailViewHolder target;

  @UiThread
  public AttendRecDetailViewHolder_ViewBinding(AttendRecDetailViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when no view with this id exists, and the string names the field in
    // that error. The fields filled this way are declared as plain View, so no cast is needed.
    target.mLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    target.mViewRing = Utils.findRequiredView(source, R.id.view_ring, "field 'mViewRing'");
    // findRequiredViewAsType also casts the found view to the given class, so a layout view of
    // some other type fails here instead of at first use.
    target.mLlLines = Utils.findRequiredViewAsType(source, R.id.ll_lines, "field 'mLlLines'", LinearLayout.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvPaymentPkgName = Utils.findRequiredViewAsType(source, R.id.tv_payment_pkg_name, "field 'mTvPaymentPkgName'", TextView.class);
    target.mTvDetailRecorder = Utils.findRequiredViewAsType(source, R.id.tv_detail_recorder, "field 'mTvDetailRecorder'", TextView.class);
    target.mTvAttendTime = Utils.findRequiredViewAsType(source, R.id.tv_attend_time, "field 'mTvAttendTime'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mLlCourseName = Utils.findRequiredViewAsType(source, R.id.ll_course_name, "field 'mLlCourseName'", LinearLayout.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mLlTeaName = Utils.findRequiredViewAsType(source, R.id.ll_tea_name, "field 'mLlTeaName'", LinearLayout.class);
    target.mLlConsumeAndLastHour = Utils.findRequiredViewAsType(source, R.id.ll_consume_and_lasthour, "field 'mLlConsumeAndLastHour'", LinearLayout.class);
    target.mTvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    target.mLlConsume = Utils.findRequiredViewAsType(source, R.id.ll_consume, "field 'mLlConsume'", LinearLayout.class);
    target.mTvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour, "field 'mTvLastHour'", TextView.class);
    target.mLlLastHour = Utils.findRequiredViewAsType(source, R.id.ll_last_hour, "field 'mLlLastHour'", LinearLayout.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
    target.mTvOutOfDate = Utils.findRequiredViewAsType(source, R.id.tv_out_of_date, "field 'mTvOutOfDate'", TextView.class);
    target.mTvRemhour = Utils.findRequiredViewAsType(source, R.id.tv_remhour, "field 'mTvRemhour'", TextView.class);
    target.mLlOutOfDate = Utils.findRequiredViewAsType(source, R.id.ll_out_of_date, "field 'mLlOutOfDate'", LinearLayout.class);
    target.mRlInfoTop = Utils.findRequiredViewAsType(source, R.id.rl_info_top, "field 'mRlInfoTop'", LinearLayout.class);
    target.mIvAttendStatus = Utils.findRequiredViewAsType(source, R.id.iv_attend_status, "field 'mIvAttendStatus'", TextView.class);
    target.mFooter = Utils.findRequiredView(source, R.id.view_footer, "field 'mFooter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendRecDetailViewHolder target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 24 fields drops the holder's references to the row's views.
    target.mLineTop = null;
    target.mViewRing = null;
    target.mLlLines = null;
    target.mTvCreateTime = null;
    target.mTvPaymentPkgName = null;
    target.mTvDetailRecorder = null;
    target.mTvAttendTime = null;
    target.mTvCourseName = null;
    target.mLlCourseName = null;
    target.mTvTeaName = null;
    target.mLlTeaName = null;
    target.mLlConsumeAndLastHour = null;
    target.mTvConsume = null;
    target.mLlConsume = null;
    target.mTvLastHour = null;
    target.mLlLastHour = null;
    target.mTvBackup = null;
    target.mLlBackup = null;
    target.mTvOutOfDate = null;
    target.mTvRemhour = null;
    target.mLlOutOfDate = null;
    target.mRlInfoTop = null;
    target.mIvAttendStatus = null;
    target.mFooter = null;
  }
}
