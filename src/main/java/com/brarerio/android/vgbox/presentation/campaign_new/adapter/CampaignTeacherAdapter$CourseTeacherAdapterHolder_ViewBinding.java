/*
 * Fills the view fields of a CampaignTeacherAdapter row holder from its row view, and clears them
 * again. ButterKnife.bind in the holder's constructor finds this class by name and runs the
 * constructor. unbind drops the holder and sets each field to null, and a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.adapter;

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

    // Each lookup throws if the id is absent from the row layout or if the view is not of the
    // stated type, and the message names the field.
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
    // The target reference serves as the bound flag: null means unbind has already run.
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
