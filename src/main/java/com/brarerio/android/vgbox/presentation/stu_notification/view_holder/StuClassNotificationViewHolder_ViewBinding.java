/*
 * Connects a StuClassNotificationViewHolder to its row layout. The constructor resolves each id in
 * source into the holder field of the same role. Unbind later releases those fields. Target marks
 * the state: it is non-null while bound and null once released.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class StuClassNotificationViewHolder_ViewBinding implements Unbinder {
  private StuClassNotificationViewHolder target;

  /**
   * Every field is looked up as required and type-checked, so a missing id or a view of another
   * class fails here. The quoted field name is used as the failure label.
   */
  @UiThread
  public StuClassNotificationViewHolder_ViewBinding(StuClassNotificationViewHolder target,
      View source) {
    this.target = target;

    target.mTvRemindType = Utils.findRequiredViewAsType(source, R.id.tv_remind_type, "field 'mTvRemindType'", TextView.class);
    target.mTvCourseWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_course_week_day, "field 'mTvCourseWeekDay'", TextView.class);
    // The student name field is read from the tv_invite_name id, the same id used by the
    // leave-request row.
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'mTvCname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  /**
   * Single use: target is copied to a local, then cleared, so a repeat call hits the null check
   * and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StuClassNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the eight fields set in the constructor is nulled, so no field keeps a reference to
    // the row's views.
    target.mTvRemindType = null;
    target.mTvCourseWeekDay = null;
    target.mTvStuName = null;
    target.mTvOrgName = null;
    target.mTvCourseName = null;
    target.mIvOrgLogo = null;
    target.mTvCname = null;
    target.mTvTime = null;
  }
}
