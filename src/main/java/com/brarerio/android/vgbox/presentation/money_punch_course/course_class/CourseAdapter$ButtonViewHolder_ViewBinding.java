/*
 * Binds a ButtonViewHolder to its row view. The constructor finds the tv_add TextView in the
 * source view and stores it in mTvAdd, and fails if that view is missing or has another type.
 * unbind() later sets the field back to null.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ButtonViewHolder target;

  @UiThread
  public CourseAdapter$ButtonViewHolder_ViewBinding(CourseAdapter.ButtonViewHolder target,
      View source) {
    this.target = target;

    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.ButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() call hit the exception above.
    this.target = null;

    target.mTvAdd = null;
  }
}
