/*
 * Butter Knife view binding for the renewal list's row holder. The constructor looks up each row
 * view by id in the inflated item view and writes it into the matching holder field, and unbind
 * clears those fields again. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus "_ViewBinding", so the class name has to stay in step with the nested
 * ViewHolder class.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.renewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class RenewStuListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RenewStuListAdapter.ViewHolder target;

  @UiThread
  public RenewStuListAdapter$ViewHolder_ViewBinding(RenewStuListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error message.
    target.mFlRemove = Utils.findRequiredViewAsType(source, R.id.fl_remove, "field 'mFlRemove'", FrameLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvAlert = Utils.findRequiredViewAsType(source, R.id.iv_alert, "field 'mIvAlert'", ImageView.class);
    target.mTvAllHour = Utils.findRequiredViewAsType(source, R.id.tv_all_hour, "field 'mTvAllHour'", TextView.class);
    target.mTvModeNum = Utils.findRequiredViewAsType(source, R.id.tv_mode_num, "field 'mTvModeNum'", TextView.class);
    target.mTvGive = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'mTvGive'", TextView.class);
    target.mLlGive = Utils.findRequiredViewAsType(source, R.id.ll_give, "field 'mLlGive'", LinearLayout.class);
    target.mTvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
    target.mLlPeriodValidity = Utils.findRequiredViewAsType(source, R.id.ll_period_validity, "field 'mLlPeriodValidity'", LinearLayout.class);
    target.mTvCheapInfo = Utils.findRequiredViewAsType(source, R.id.tv_cheap_info, "field 'mTvCheapInfo'", TextView.class);
    target.mLlMoneyReduce = Utils.findRequiredViewAsType(source, R.id.ll_money_reduce, "field 'mLlMoneyReduce'", LinearLayout.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
    target.mLlAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'mLlAgent'", LinearLayout.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    // mBottom is a plain View, so only its presence is checked, not its type.
    target.mBottom = Utils.findRequiredView(source, R.id.bottom, "field 'mBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewStuListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the holder afterwards.
    this.target = null;

    // Dropping the view references lets the row's views be collected even if the holder object
    // lives on.
    target.mFlRemove = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mIvAlert = null;
    target.mTvAllHour = null;
    target.mTvModeNum = null;
    target.mTvGive = null;
    target.mLlGive = null;
    target.mTvPeriodValidity = null;
    target.mLlPeriodValidity = null;
    target.mTvCheapInfo = null;
    target.mLlMoneyReduce = null;
    target.mTvAgentName = null;
    target.mLlAgent = null;
    target.mLlInfo = null;
    target.mBottom = null;
  }
}
