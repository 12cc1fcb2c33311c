/*
 * Attaches the title text and tick image of a course type row to
 * SelectCourseTypeAdapter.ViewHolder, and unbind nulls them again. A missing id or wrong view type
 * makes the constructor throw with the field name. A second unbind throws because target is
 * already null.
 */
package com.brarerio.android.vgbox.activity.course.new_course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectCourseTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCourseTypeAdapter.ViewHolder target;

  @UiThread
  public SelectCourseTypeAdapter$ViewHolder_ViewBinding(SelectCourseTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'textView'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.ivTick = null;
  }
}
