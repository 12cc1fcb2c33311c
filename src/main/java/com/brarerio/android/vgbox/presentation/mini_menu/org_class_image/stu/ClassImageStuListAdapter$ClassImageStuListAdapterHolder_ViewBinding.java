/*
 * Looks up the nine views of one student list row from the row's root view and stores them in the
 * holder's fields, and unbind sets those fields back to null. No click listeners are attached
 * here; the adapter sets them each time a row is bound. A missing id fails with
 * IllegalStateException during construction, and unbind throws if it is called a second time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.HistoryRecordCountView;

public class ClassImageStuListAdapter$ClassImageStuListAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this doubles as the already-cleared flag.
   */
  private ClassImageStuListAdapter.ClassImageStuListAdapterHolder target;

  @UiThread
  public ClassImageStuListAdapter$ClassImageStuListAdapterHolder_ViewBinding(
      ClassImageStuListAdapter.ClassImageStuListAdapterHolder target, View source) {
    this.target = target;

    target.mIvSelectStu = Utils.findRequiredViewAsType(source, R.id.iv_select_stu, "field 'mIvSelectStu'", ImageView.class);
    target.mTvStudentStatus = Utils.findRequiredViewAsType(source, R.id.tv_student_status, "field 'mTvStudentStatus'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    // Plain View lookup with no type check.
    target.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
    // The name field is bound to the tv_invite_name id, so the row layout must keep that id on its
    // name view.
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStuClass = Utils.findRequiredViewAsType(source, R.id.tv_stu_class, "field 'mTvStuClass'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mHrcvRecordSurvey = Utils.findRequiredViewAsType(source, R.id.hrcv_record_survey, "field 'mHrcvRecordSurvey'", HistoryRecordCountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassImageStuListAdapter.ClassImageStuListAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelectStu = null;
    target.mTvStudentStatus = null;
    target.mIvAvatar = null;
    target.mViewRedPoint = null;
    target.mTvStuName = null;
    target.mTvTime = null;
    target.mTvStuClass = null;
    target.mTvCount = null;
    target.mHrcvRecordSurvey = null;
  }
}
