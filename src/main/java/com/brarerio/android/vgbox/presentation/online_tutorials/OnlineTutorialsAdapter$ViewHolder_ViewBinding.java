/*
 * Binds the six view fields of a tutorial list row holder to views found by id under a source
 * view, and clears them again on unbind. The constructor must run first. unbind then nulls the
 * target reference and each field. A second unbind call throws IllegalStateException because the
 * target is already null.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OnlineTutorialsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineTutorialsAdapter.ViewHolder target;

  @UiThread
  public OnlineTutorialsAdapter$ViewHolder_ViewBinding(OnlineTutorialsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class, and the quoted
    // field name identifies the field in that failure.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTutorialsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvCover = null;
    target.mIvPlay = null;
    target.mTvDuration = null;
    target.mTvOrgName = null;
    target.mTvTime = null;
  }
}
