/*
 * Wires one teacher list row: the constructor looks up each of the seven views by id inside the
 * row view and stores it, cast to its type, in the matching field of the holder, and unbind later
 * clears those fields and drops the holder reference. The holder's own constructor starts this
 * binding, so the fields are filled before the adapter puts any data into them.
 */
package com.brarerio.android.vgbox.activity.createcampaign.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class TeacherInfoAdapter$TeacherInfoAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is null once unbind has run, which is how a
   * second unbind is detected.
   */
  private TeacherInfoAdapter.TeacherInfoAdapterHolder target;

  @UiThread
  public TeacherInfoAdapter$TeacherInfoAdapterHolder_ViewBinding(
      TeacherInfoAdapter.TeacherInfoAdapterHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, the library fails here with an
    // error that quotes the field text, instead of leaving a null field for the adapter to trip
    // over later.
    target.mIvTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'mIvTeaAvatar'", RoundImageViewEdge.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvTeaLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_lable, "field 'mTvTeaLabel'", TextView.class);
    target.mIvEditInfo = Utils.findRequiredViewAsType(source, R.id.iv_edit_tea_info, "field 'mIvEditInfo'", ImageView.class);
    target.mTvTeaQualification = Utils.findRequiredViewAsType(source, R.id.tv_tea_qualification, "field 'mTvTeaQualification'", TextView.class);
    target.mTvTeaIntro = Utils.findRequiredViewAsType(source, R.id.tv_tea_intro, "field 'mTvTeaIntro'", TextView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInfoAdapter.TeacherInfoAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTeaAvatar = null;
    target.mTvTeaName = null;
    target.mTvTeaLabel = null;
    target.mIvEditInfo = null;
    target.mTvTeaQualification = null;
    target.mTvTeaIntro = null;
    target.mIvDelete = null;
  }
}
