/*
 * Binds the single subject TextView of a CourseSubjectAdapter.ViewHolder from its item view and
 * releases it in unbind. The lookup throws when the id is missing or the view is not a TextView. A
 * second unbind throws because the first one clears the target.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseSubjectAdapter.ViewHolder target;

  @UiThread
  public CourseSubjectAdapter$ViewHolder_ViewBinding(CourseSubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubject = null;
  }
}
