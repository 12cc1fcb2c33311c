/*
 * Connects TeacherSignFragment's text field and count label to its layout by id and sets them back
 * to null on unbind, which each instance allows only once.
 */
package com.brarerio.android.vgbox.fragment.mine.teachersManger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeacherSignFragment_ViewBinding implements Unbinder {
  private TeacherSignFragment target;

  @UiThread
  public TeacherSignFragment_ViewBinding(TeacherSignFragment target, View source) {
    this.target = target;

    target.mEtTeacherExpDetail = Utils.findRequiredViewAsType(source, R.id.et_teacher_exp_detail, "field 'mEtTeacherExpDetail'", EditText.class);
    target.mTvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTvTextCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSignFragment target = this.target;
    // Throws on a second call, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTeacherExpDetail = null;
    target.mTvTextCount = null;
  }
}
