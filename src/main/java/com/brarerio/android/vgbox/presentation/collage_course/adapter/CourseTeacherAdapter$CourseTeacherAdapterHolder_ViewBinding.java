/*
 * Connects a CourseTeacherAdapterHolder to its row views. The constructor looks up five views by
 * id in the source view and stores them, typed, in the holder's fields, and unbind clears them
 * again. ButterKnife.bind in the holder's constructor creates this object, and unbind may be
 * called only once.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class CourseTeacherAdapter$CourseTeacherAdapterHolder_ViewBinding implements Unbinder {
  private CourseTeacherAdapter.CourseTeacherAdapterHolder target;

  @UiThread
  public CourseTeacherAdapter$CourseTeacherAdapterHolder_ViewBinding(
      CourseTeacherAdapter.CourseTeacherAdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvTeaLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_label, "field 'mTvTeaLabel'", TextView.class);
    target.mTvTeaQualification = Utils.findRequiredViewAsType(source, R.id.tv_qualification, "field 'mTvTeaQualification'", TextView.class);
    target.mTvTeaIntro = Utils.findRequiredViewAsType(source, R.id.tv_tea_intro, "field 'mTvTeaIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTeacherAdapter.CourseTeacherAdapterHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvTeaName = null;
    target.mTvTeaLabel = null;
    target.mTvTeaQualification = null;
    target.mTvTeaIntro = null;
  }
}
