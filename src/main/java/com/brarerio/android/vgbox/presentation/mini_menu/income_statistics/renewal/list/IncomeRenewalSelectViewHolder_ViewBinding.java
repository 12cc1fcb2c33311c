/*
 * Connects IncomeRenewalSelectViewHolder's @BindView fields to the views in its row. The
 * constructor looks each id up in the source view and assigns the typed result, and unbind later
 * clears those same fields. ButterKnife.bind in the holder's constructor creates this object, so
 * the fields are filled before any refresh runs.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IncomeRenewalSelectViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private IncomeRenewalSelectViewHolder target;

  /**
   * Runs on the UI thread. findRequiredViewAsType throws an exception naming the field when an id
   * is missing from source or its view has another type, so a layout lacking any of these sixteen
   * ids cannot be bound.
   */
  @UiThread
  public IncomeRenewalSelectViewHolder_ViewBinding(IncomeRenewalSelectViewHolder target,
      View source) {
    this.target = target;

    target.mIvCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mIvCheckBox'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvLableOwe = Utils.findRequiredViewAsType(source, R.id.tv_lable_owe, "field 'mTvLableOwe'", TextView.class);
    target.mTvLableOutOfDate = Utils.findRequiredViewAsType(source, R.id.tv_lable_out_of_date, "field 'mTvLableOutOfDate'", TextView.class);
    target.mTvExpiring = Utils.findRequiredViewAsType(source, R.id.tv_expiring, "field 'mTvExpiring'", TextView.class);
    target.mTvUseUp = Utils.findRequiredViewAsType(source, R.id.tv_use_up, "field 'mTvUseUp'", TextView.class);
    target.mTvLabelAppRemind = Utils.findRequiredViewAsType(source, R.id.tv_label_app_remind, "field 'mTvLabelAppRemind'", TextView.class);
    target.mTvLabelAppPrivately = Utils.findRequiredViewAsType(source, R.id.tv_label_app_privately, "field 'mTvLabelAppPrivately'", TextView.class);
    target.mTvLabelAppMsg = Utils.findRequiredViewAsType(source, R.id.tv_label_app_msg, "field 'mTvLabelAppMsg'", TextView.class);
    target.mTvLabelIgnore = Utils.findRequiredViewAsType(source, R.id.tv_label_ignore, "field 'mTvLabelIgnore'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mRlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'mRlClass'", RelativeLayout.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvLastMoney = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'mTvLastMoney'", TextView.class);
    target.mTvLeftTip = Utils.findRequiredViewAsType(source, R.id.tv_left_tip, "field 'mTvLeftTip'", TextView.class);
    target.mTvLeftHour = Utils.findRequiredViewAsType(source, R.id.tv_left_hour, "field 'mTvLeftHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRenewalSelectViewHolder target = this.target;
    // The first call nulls target, so a second call fails here and not partway through the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row views. After this, refresh
    // would hit null fields, so the holder must not be refreshed again.
    target.mIvCheckBox = null;
    target.mTvClassName = null;
    target.mTvLableOwe = null;
    target.mTvLableOutOfDate = null;
    target.mTvExpiring = null;
    target.mTvUseUp = null;
    target.mTvLabelAppRemind = null;
    target.mTvLabelAppPrivately = null;
    target.mTvLabelAppMsg = null;
    target.mTvLabelIgnore = null;
    target.mTvEndTime = null;
    target.mRlClass = null;
    target.mTvCourseName = null;
    target.mTvLastMoney = null;
    target.mTvLeftTip = null;
    target.mTvLeftHour = null;
  }
}
