/*
 * Connects an AddViewHolder to the views of its row layout and later lets them go. The constructor
 * looks up five views by id inside the row view and stores each one in the holder field of the
 * same name. unbind reverses this by nulling those same fields, and it may run only once per
 * binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseScheduleDetailEditRecordAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private CourseScheduleDetailEditRecordAdapter.AddViewHolder target;

  @UiThread
  public CourseScheduleDetailEditRecordAdapter$AddViewHolder_ViewBinding(CourseScheduleDetailEditRecordAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // requested class, so the add-row layout must define every id used here.
    target.mIvLittleCircle = Utils.findRequiredViewAsType(source, R.id.iv_little_circle, "field 'mIvLittleCircle'", ImageView.class);
    target.mTvAdjustContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_adjust_content_title, "field 'mTvAdjustContentTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mVTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'mVTopLine'");
    target.mVBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mVBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleDetailEditRecordAdapter.AddViewHolder target = this.target;
    // Reading target and then clearing it before the fields are nulled makes a second unbind
    // throw, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLittleCircle = null;
    target.mTvAdjustContentTitle = null;
    target.mTvTime = null;
    target.mVTopLine = null;
    target.mVBottomLine = null;
  }
}
