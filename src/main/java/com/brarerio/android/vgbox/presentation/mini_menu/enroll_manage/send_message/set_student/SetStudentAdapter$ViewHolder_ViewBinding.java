/*
 * Wires the five views of one student row into a SetStudentAdapter.ViewHolder and later clears
 * them. The constructor looks up each view by id in the row's root and casts it. unbind then nulls
 * the same fields so the holder stops referencing the views. unbind must come after construction
 * and may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.send_message.set_student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetStudentAdapter.ViewHolder target;

  @UiThread
  public SetStudentAdapter$ViewHolder_ViewBinding(SetStudentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name goes into that error.
    target.mIvCk = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'mIvCk'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    // The phone text field is bound to the tv_last_login id, so the row layout must keep that id
    // for the phone line.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetStudentAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCk = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlGenderAge = null;
    target.mTvPhone = null;
  }
}
