/*
 * Connects a StudentPageListAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each widget by resource id in the row's root view and stores it in the holder's fields,
 * then resolves four colour resources into int fields. The holder's refresh reads all of these, so
 * the constructor must finish before any row is bound. unbind releases the view references and may
 * run only once per instance.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Implements Butter Knife's Unbinder, so whoever keeps this object can later drop the row's view
 * references.
 */
public class StudentPageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null means the bindings were already released.
   */
  private StudentPageListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call throws when the id is absent from
   * source or the view found is not of the requested class. A layout missing any of these ids
   * therefore fails here rather than on first use, and the quoted field name goes into the error
   * message.
   */
  @UiThread
  public StudentPageListAdapter$ViewHolder_ViewBinding(StudentPageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
    target.mRlCk = Utils.findRequiredViewAsType(source, R.id.rl_ck, "field 'mRlCk'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    target.mTvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'mTvTab'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
    target.mTvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
    target.mLlPeriodValidity = Utils.findRequiredViewAsType(source, R.id.ll_period_validity, "field 'mLlPeriodValidity'", LinearLayout.class);
    target.mTvClockingInNum = Utils.findRequiredViewAsType(source, R.id.tv_clocking_in_num, "field 'mTvClockingInNum'", TextView.class);
    target.mLlClockingInNum = Utils.findRequiredViewAsType(source, R.id.ll_clocking_in_num, "field 'mLlClockingInNum'", LinearLayout.class);
    target.mTvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'mTvRecordNum'", TextView.class);
    target.mLlRecordNum = Utils.findRequiredViewAsType(source, R.id.ll_record_num, "field 'mLlRecordNum'", LinearLayout.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mIvArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'mIvArrowDown'", ImageView.class);
    target.mTvNoClass = Utils.findRequiredViewAsType(source, R.id.tv_no_class, "field 'mTvNoClass'", TextView.class);
    target.mTvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'mTvNoPay'", TextView.class);
    target.mFlType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'mFlType'", FrameLayout.class);
    // mBottom is kept as a plain View, so no class check applies to it.
    target.mBottom = Utils.findRequiredView(source, R.id.bottom, "field 'mBottom'");

    // Colours are resolved once from the row's own context and stored as ints, so they reflect
    // that context's resources at bind time.
    Context context = source.getContext();
    target.mBlackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.mGrayColor = ContextCompat.getColor(context, R.color.weilai_color_102);
    target.mRedColor = ContextCompat.getColor(context, R.color.weilai_color_106);
    target.mYellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentPageListAdapter.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the link before the fields makes any later call hit the check above.
    this.target = null;

    // Only view fields are nulled; the four colour ints stay as they are, since they hold no
    // references.
    target.mCheckbox = null;
    target.mRlCk = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlGenderAge = null;
    target.mTvTab = null;
    target.mTvClass = null;
    target.mTvMoney = null;
    target.mLlMoney = null;
    target.mTvPeriodValidity = null;
    target.mLlPeriodValidity = null;
    target.mTvClockingInNum = null;
    target.mLlClockingInNum = null;
    target.mTvRecordNum = null;
    target.mLlRecordNum = null;
    target.mLlInfo = null;
    target.mIvArrowDown = null;
    target.mTvNoClass = null;
    target.mTvNoPay = null;
    target.mFlType = null;
    target.mBottom = null;
  }
}
