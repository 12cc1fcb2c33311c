/*
 * Connects an OnReadingClassAdapter.ViewHolder to its row layout: the constructor looks up the
 * check image and the class-name text in the inflated row and stores them in the holder's fields,
 * and unbind later nulls those fields so the holder stops referencing the views.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.on_reading_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OnReadingClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnReadingClassAdapter.ViewHolder target;

  @UiThread
  public OnReadingClassAdapter$ViewHolder_ViewBinding(OnReadingClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCk = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'mIvCk'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnReadingClassAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCk = null;
    target.mTvClassName = null;
  }
}
