/*
 * Fills a StudentListAdapter row holder from the row's root view: nineteen view fields are looked
 * up by id and type, and two colour resources are resolved into plain int fields that the adapter
 * switches rows between. Construction must happen once the row layout is inflated, because every
 * lookup is required. Unbind nulls only the view fields and, like the activity binding, may be
 * called just once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StudentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also serves as the guard against unbinding twice.
   */
  private StudentListAdapter.ViewHolder target;

  @UiThread
  public StudentListAdapter$ViewHolder_ViewBinding(StudentListAdapter.ViewHolder target,
      View source) {
    // The holder is bound against the inflated row itself, so ids are searched only inside that
    // one row.
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the
    // found view is not of the requested class, so a layout change that drops or retypes one of
    // these views breaks row creation.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    target.mTvFinishCourse = Utils.findRequiredViewAsType(source, R.id.tv_finish_course, "field 'mTvFinishCourse'", TextView.class);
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

    // Colours come from the row view's context, so they follow that context's resources and theme.
    Context context = source.getContext();
    // weilai_color_101 feeds mBlackColor and weilai_color_104 feeds mGrayColor; the adapter paints
    // active students with the first and graduated ones with the second.
    target.mBlackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.mGrayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListAdapter.ViewHolder target = this.target;
    // Throws when bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the two colour ints stay as they are since they hold no
    // view.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlGenderAge = null;
    target.mTvFinishCourse = null;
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
  }
}
