/*
 * Binds the six views of one student row from an inflated item view into the fields of an
 * `InstructionStuListAdapter.ViewHolder`. It fails at once if any required view is missing or has
 * the wrong type. `unbind` clears those fields again and may be called only once.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_student_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class InstructionStuListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstructionStuListAdapter.ViewHolder target;

  @UiThread
  public InstructionStuListAdapter$ViewHolder_ViewBinding(InstructionStuListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RoundCornerImageView.class);
    target.mTvStuNickname = Utils.findRequiredViewAsType(source, R.id.tv_stu_nickname, "field 'mTvStuNickname'", TextView.class);
    // The phone field is bound to the view with id `tv_last_login`, so the row layout must keep
    // that id for the contact line to appear.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvActiveCount = Utils.findRequiredViewAsType(source, R.id.tv_active_count, "field 'mTvActiveCount'", TextView.class);
    target.mRlActiveFlag = Utils.findRequiredViewAsType(source, R.id.rl_active_flag, "field 'mRlActiveFlag'", LinearLayout.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionStuListAdapter.ViewHolder target = this.target;
    // `target` is set to null just below, so a second `unbind` call reaches this check and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mTvStuNickname = null;
    target.mTvPhone = null;
    target.mTvActiveCount = null;
    target.mRlActiveFlag = null;
    target.mBody = null;
  }
}
