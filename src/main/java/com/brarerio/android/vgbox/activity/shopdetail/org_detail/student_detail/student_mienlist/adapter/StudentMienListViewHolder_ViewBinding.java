/*
 * Connects the holder's two view fields to views found by id in the row, and nulls them again on
 * unbind. The lookup throws if either id is missing or the view has the wrong type.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.student_mienlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StudentMienListViewHolder_ViewBinding implements Unbinder {
  private StudentMienListViewHolder target;

  @UiThread
  public StudentMienListViewHolder_ViewBinding(StudentMienListViewHolder target, View source) {
    this.target = target;

    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mTvStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_student_detail, "field 'mTvStudentDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMienListViewHolder target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo = null;
    target.mTvStudentDetail = null;
  }
}
