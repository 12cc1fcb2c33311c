/*
 * Wires each field of a CheckingInAdapter.ViewHolder to its view in a row layout and later
 * releases those references. The constructor looks up every id under the given root view and
 * assigns it to the matching field. unbind clears the same sixteen fields and the held target, so
 * a second unbind fails.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CheckingInAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set in the constructor and cleared by unbind, which uses null
   * here to detect a repeated unbind.
   */
  private CheckingInAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup is required: ButterKnife's Utils throws if the id is
   * not found under source, and names the quoted field in the message. The typed variant also
   * fails if the view is not of the given class.
   */
  @UiThread
  public CheckingInAdapter$ViewHolder_ViewBinding(CheckingInAdapter.ViewHolder target, View source) {
    this.target = target;

    // The divider is kept as a plain View, so it is the one lookup with no type check.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
    target.mLlClassTime = Utils.findRequiredViewAsType(source, R.id.ll_class_time, "field 'mLlClassTime'", LinearLayout.class);
    target.mTvClassCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_course_hint, "field 'mTvClassCourseHint'", TextView.class);
    target.mTvClassCourse = Utils.findRequiredViewAsType(source, R.id.tv_class_course, "field 'mTvClassCourse'", TextView.class);
    target.mLlClassCourse = Utils.findRequiredViewAsType(source, R.id.ll_class_course, "field 'mLlClassCourse'", LinearLayout.class);
    target.mTvAttend = Utils.findRequiredViewAsType(source, R.id.tv_attend, "field 'mTvAttend'", TextView.class);
    target.mTvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'mTvLeave'", TextView.class);
    target.mTvAbsence = Utils.findRequiredViewAsType(source, R.id.tv_absence, "field 'mTvAbsence'", TextView.class);
    target.mFlStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'mFlStatus'", FrameLayout.class);
    target.mTvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckingInAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields, so the binding no longer keeps the holder
    // reachable.
    this.target = null;

    // Each field bound in the constructor is cleared here. A view added to the constructor needs a
    // matching line here.
    target.mViewDivider = null;
    target.mTvUpdateTime = null;
    target.mTvNum = null;
    target.mIvArrow = null;
    target.mTvName = null;
    target.mTvClassTime = null;
    target.mLlClassTime = null;
    target.mTvClassCourseHint = null;
    target.mTvClassCourse = null;
    target.mLlClassCourse = null;
    target.mTvAttend = null;
    target.mTvLeave = null;
    target.mTvAbsence = null;
    target.mFlStatus = null;
    target.mTvConsume = null;
    target.mTvTeacher = null;
  }
}
