/*
 * Binds a CourseTitleAdapter.ViewHolder's course title text and tick image to the views with those
 * ids inside one row layout. unbind later clears both fields.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.course_title;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseTitleAdapter.ViewHolder target;

  @UiThread
  public CourseTitleAdapter$ViewHolder_ViewBinding(CourseTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, so a layout mismatch fails when the holder is built.
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTitleAdapter.ViewHolder target = this.target;
    // Unbinding can happen only once; a second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseTitle = null;
    target.ivTick = null;
  }
}
