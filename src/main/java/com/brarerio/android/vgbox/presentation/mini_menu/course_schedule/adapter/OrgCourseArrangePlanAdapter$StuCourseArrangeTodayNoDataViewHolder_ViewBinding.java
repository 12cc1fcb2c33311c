/*
 * Looks up the today-no-data hint TextView by id in the item view and stores it in the holder's
 * field, and unbind clears that field again; findRequiredViewAsType throws when the id is missing
 * or the view is of another class.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgCourseArrangePlanAdapter$StuCourseArrangeTodayNoDataViewHolder_ViewBinding implements Unbinder {
  private OrgCourseArrangePlanAdapter.StuCourseArrangeTodayNoDataViewHolder target;

  @UiThread
  public OrgCourseArrangePlanAdapter$StuCourseArrangeTodayNoDataViewHolder_ViewBinding(OrgCourseArrangePlanAdapter.StuCourseArrangeTodayNoDataViewHolder target,
      View source) {
    this.target = target;

    target.mTvTodayNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_today_no_data_hint, "field 'mTvTodayNoDataHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCourseArrangePlanAdapter.StuCourseArrangeTodayNoDataViewHolder target = this.target;
    // A second unbind call on the same binding throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTodayNoDataHint = null;
  }
}
