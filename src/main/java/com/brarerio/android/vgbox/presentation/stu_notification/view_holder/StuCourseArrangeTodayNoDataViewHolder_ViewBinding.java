/*
 * Looks up the single hint TextView for a StuCourseArrangeTodayNoDataViewHolder and stores it in
 * the holder. unbind clears that field and the target, and throws IllegalStateException if called
 * again.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StuCourseArrangeTodayNoDataViewHolder_ViewBinding implements Unbinder {
  private StuCourseArrangeTodayNoDataViewHolder target;

  @UiThread
  public StuCourseArrangeTodayNoDataViewHolder_ViewBinding(StuCourseArrangeTodayNoDataViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming mTvTodayNoDataHint, if the layout lacks this id or the view is not a
    // TextView.
    target.mTvTodayNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_today_no_data_hint, "field 'mTvTodayNoDataHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuCourseArrangeTodayNoDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTodayNoDataHint = null;
  }
}
