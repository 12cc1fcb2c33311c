/*
 * Looks up the six views of one teacher list row by id, stores them on the holder's fields, and
 * clears those fields again in unbind. The constructor must run before the adapter writes to the
 * holder, and unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class CampaignTeacherAdapter$CourseTeacherAdapterHolder_ViewBinding implements Unbinder {
  private CampaignTeacherAdapter.CourseTeacherAdapterHolder target;

  @UiThread
  public CampaignTeacherAdapter$CourseTeacherAdapterHolder_ViewBinding(
      CampaignTeacherAdapter.CourseTeacherAdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a mismatch between layout and holder fails as soon as the row is
    // created.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvTeaLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_label, "field 'mTvTeaLabel'", TextView.class);
    target.mTvTeaQualification = Utils.findRequiredViewAsType(source, R.id.tv_qualification, "field 'mTvTeaQualification'", TextView.class);
    target.mTvTeaIntro = Utils.findRequiredViewAsType(source, R.id.tv_tea_intro, "field 'mTvTeaIntro'", TextView.class);
    target.mRlParentLayout = Utils.findRequiredViewAsType(source, R.id.rl_parent_layout, "field 'mRlParentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignTeacherAdapter.CourseTeacherAdapterHolder target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvTeaName = null;
    target.mTvTeaLabel = null;
    target.mTvTeaQualification = null;
    target.mTvTeaIntro = null;
    target.mRlParentLayout = null;
  }
}
