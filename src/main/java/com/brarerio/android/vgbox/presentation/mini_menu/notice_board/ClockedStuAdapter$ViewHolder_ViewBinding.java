/*
 * Binds the eleven views of ClockedStuAdapter.ViewHolder from a row view by id, casting each one
 * to its field type, and sets all of them back to null on unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class ClockedStuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClockedStuAdapter.ViewHolder target;

  @UiThread
  public ClockedStuAdapter$ViewHolder_ViewBinding(ClockedStuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the found view has the wrong
    // type, and the message names the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvClassInfo = Utils.findRequiredViewAsType(source, R.id.tv_class_info, "field 'mTvClassInfo'", TextView.class);
    target.mTvCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_course_info, "field 'mTvCourseInfo'", TextView.class);
    target.mTvRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_remain_course, "field 'mTvRemainCourse'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvCourseConsumeHint = Utils.findRequiredViewAsType(source, R.id.tv_course_consume_hint, "field 'mTvCourseConsumeHint'", TextView.class);
    target.mTvCourseConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_course_consume_num, "field 'mTvCourseConsumeNum'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    // The view behind tv_content must be a ShowAllTextView, not a plain TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ShowAllTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockedStuAdapter.ViewHolder target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding drops its reference to the holder before the
    // holder's fields are emptied.
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvTeacherName = null;
    target.mTvClassInfo = null;
    target.mTvCourseInfo = null;
    target.mTvRemainCourse = null;
    target.mTvStatus = null;
    target.mTvCourseConsumeHint = null;
    target.mTvCourseConsumeNum = null;
    target.mIvArrow = null;
    target.mTvContent = null;
  }
}
