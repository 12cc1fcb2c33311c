/*
 * Binds a list row's views and colours onto a CourseOpenClassAdapter.ViewHolder. Each TextView and
 * ImageView is looked up by id in the row view and must exist with the expected type. The three
 * colour ints are read from resources through the row's context. unbind clears the view fields
 * once and leaves the colour ints unchanged.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details.course_open_class;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseOpenClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseOpenClassAdapter.ViewHolder target;

  @UiThread
  public CourseOpenClassAdapter$ViewHolder_ViewBinding(CourseOpenClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mIvStick = Utils.findRequiredViewAsType(source, R.id.iv_stick, "field 'mIvStick'", ImageView.class);
    target.mTvFinishCourse = Utils.findRequiredViewAsType(source, R.id.tv_finish_course, "field 'mTvFinishCourse'", TextView.class);
    target.mTvBindCourse = Utils.findRequiredViewAsType(source, R.id.tv_bind_course, "field 'mTvBindCourse'", TextView.class);
    target.mTvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'mTvTeacherNum'", TextView.class);
    target.mTvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'mTvSchedule'", TextView.class);
    target.mTvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'mTvStudentNum'", TextView.class);

    // The colours are resolved through the row view's own context, which is the same context the
    // adapter inflated the row with.
    Context context = source.getContext();
    target.mBlackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.mGrayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.mRedColor = ContextCompat.getColor(context, R.color.weilai_color_112);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOpenClassAdapter.ViewHolder target = this.target;
    // target was nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mIvStick = null;
    target.mTvFinishCourse = null;
    target.mTvBindCourse = null;
    target.mTvTeacherNum = null;
    target.mTvSchedule = null;
    target.mTvStudentNum = null;
  }
}
