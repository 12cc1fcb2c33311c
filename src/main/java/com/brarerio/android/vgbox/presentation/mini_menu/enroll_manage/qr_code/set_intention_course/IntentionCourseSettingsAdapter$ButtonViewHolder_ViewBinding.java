/*
 * Fills the add-button row holder's option label and add-area fields from its item view, and
 * clears both on unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IntentionCourseSettingsAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  private IntentionCourseSettingsAdapter.ButtonViewHolder target;

  @UiThread
  public IntentionCourseSettingsAdapter$ButtonViewHolder_ViewBinding(IntentionCourseSettingsAdapter.ButtonViewHolder target,
      View source) {
    this.target = target;

    target.mTvOptionNum = Utils.findRequiredViewAsType(source, R.id.tv_option_num, "field 'mTvOptionNum'", TextView.class);
    // Both lookups are required, so the button row layout must contain these ids or construction
    // throws.
    target.mRlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'mRlAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionCourseSettingsAdapter.ButtonViewHolder target = this.target;
    // Unbinding twice throws, since the first call already dropped the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOptionNum = null;
    target.mRlAdd = null;
  }
}
