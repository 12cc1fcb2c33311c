/*
 * Wires a ReplyStudentAdapter row holder to its row view: the constructor finds the name TextView
 * in that view and stores it on the holder, and unbind releases it again.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply.select_student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ReplyStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplyStudentAdapter.ViewHolder target;

  @UiThread
  public ReplyStudentAdapter$ViewHolder_ViewBinding(ReplyStudentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyStudentAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStuName = null;
  }
}
