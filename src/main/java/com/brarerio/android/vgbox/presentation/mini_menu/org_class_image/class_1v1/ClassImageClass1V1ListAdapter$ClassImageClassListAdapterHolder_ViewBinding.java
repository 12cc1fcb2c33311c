/*
 * Binds the six row views of a class-list holder and later clears them. The constructor looks up
 * each view by id in the row's root view and stores it in the matching holder field. Each lookup
 * requires the view to exist with the stated type, and the quoted field name goes into the error
 * if it does not. unbind clears every field, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.HistoryRecordCountView;

public class ClassImageClass1V1ListAdapter$ClassImageClassListAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private ClassImageClass1V1ListAdapter.ClassImageClassListAdapterHolder target;

  @UiThread
  public ClassImageClass1V1ListAdapter$ClassImageClassListAdapterHolder_ViewBinding(
      ClassImageClass1V1ListAdapter.ClassImageClassListAdapterHolder target, View source) {
    this.target = target;

    // Order does not matter here, since each lookup is independent and only reads from source.
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mLlStudentCount = Utils.findRequiredViewAsType(source, R.id.ll_student_count, "field 'mLlStudentCount'", LinearLayout.class);
    target.mTvSingleTag = Utils.findRequiredViewAsType(source, R.id.tv_single_tag, "field 'mTvSingleTag'", TextView.class);
    target.mTvStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_student_count, "field 'mTvStudentCount'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mHrcvRecordSurvey = Utils.findRequiredViewAsType(source, R.id.hrcv_record_survey, "field 'mHrcvRecordSurvey'", HistoryRecordCountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassImageClass1V1ListAdapter.ClassImageClassListAdapterHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the cleared state holds even for
    // the code below.
    this.target = null;

    target.mTvClassName = null;
    target.mLlStudentCount = null;
    target.mTvSingleTag = null;
    target.mTvStudentCount = null;
    target.mTvTeacherName = null;
    target.mHrcvRecordSurvey = null;
  }
}
