/*
 * Fills a CheckedTeacherAdapter.ViewHolder's eight view fields from its item view, and clears them
 * again on unbind. Each lookup is by id with a required type, so a row layout that lacks any of
 * these ids, or has the wrong view class, fails while the holder is being built. unbind nulls
 * every field and throws if it is called a second time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance.checked_teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class CheckedTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckedTeacherAdapter.ViewHolder target;

  @UiThread
  public CheckedTeacherAdapter$ViewHolder_ViewBinding(CheckedTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RadiusEdgeImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvScheduledAndCheckedNum = Utils.findRequiredViewAsType(source, R.id.tv_scheduled_and_checked_num, "field 'mTvScheduledAndCheckedNum'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckedTeacherAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so repeating the call is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvJob = null;
    target.mTvTime = null;
    target.mTvCourse = null;
    target.mTvStatus = null;
    target.mTvScheduledAndCheckedNum = null;
    target.mTvContent = null;
  }
}
