/*
 * Butter Knife binding for the "today no data" row holder: the constructor finds the hint TextView
 * by id and assigns it to the holder, and unbind() clears it again. unbind() works only once,
 * because it nulls its target reference and throws IllegalStateException when called again.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StuCourseArrangeAdapter$StuCourseArrangeTodayNoDataViewHolder_ViewBinding implements Unbinder {
  private StuCourseArrangeAdapter.StuCourseArrangeTodayNoDataViewHolder target;

  @UiThread
  public StuCourseArrangeAdapter$StuCourseArrangeTodayNoDataViewHolder_ViewBinding(StuCourseArrangeAdapter.StuCourseArrangeTodayNoDataViewHolder target,
      View source) {
    this.target = target;

    target.mTvTodayNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_today_no_data_hint, "field 'mTvTodayNoDataHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuCourseArrangeAdapter.StuCourseArrangeTodayNoDataViewHolder target = this.target;
    // The target is nulled before its field so that any repeated call fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTodayNoDataHint = null;
  }
}
