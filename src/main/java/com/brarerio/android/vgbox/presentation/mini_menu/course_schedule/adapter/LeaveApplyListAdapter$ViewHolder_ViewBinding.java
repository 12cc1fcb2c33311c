/*
 * Fills the ten view fields of a LeaveApplyListAdapter row holder from the row view, and clears
 * them all again in unbind. unbind throws if it is called a second time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class LeaveApplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveApplyListAdapter.ViewHolder target;

  @UiThread
  public LeaveApplyListAdapter$ViewHolder_ViewBinding(LeaveApplyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar is looked up as the custom RoundImageViewEdge type. A layout using a different
    // view class under this id fails here.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    // The gender and age container is kept as a LinearLayout because refresh toggles its selected
    // state to switch its styling.
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    // mTvPhone is filled from the tv_last_login id, the same id the holder's annotation uses.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvAskForLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_leave_time, "field 'mTvAskForLeaveTime'", TextView.class);
    // The leave-time container is bound although refresh only writes to the text view inside it.
    target.mLlAskForLeaveTime = Utils.findRequiredViewAsType(source, R.id.ll_ask_for_leave_time, "field 'mLlAskForLeaveTime'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'mTvHandle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveApplyListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than clearing fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlGenderAge = null;
    target.mTvClassName = null;
    target.mTvPhone = null;
    target.mTvAskForLeaveTime = null;
    target.mLlAskForLeaveTime = null;
    target.mTvTime = null;
    target.mTvHandle = null;
  }
}
