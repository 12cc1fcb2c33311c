/*
 * Connects a SelectStudentListAdapter.ViewHolder to the views of one inflated row, and later
 * disconnects it. The constructor looks up each view by id inside the given source view, casts it
 * to the declared widget type and stores it in the matching holder field. It then resolves two
 * color resources through the source view's context into int fields. unbind drops every view
 * reference and can succeed only once per binding, because a second call throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectStudentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SelectStudentListAdapter.ViewHolder target;

  @UiThread
  public SelectStudentListAdapter$ViewHolder_ViewBinding(SelectStudentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view is not of the requested class. A layout missing any of these ids therefore fails
    // here at construction rather than later when the field is used.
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

    // Colors are resolved once per holder through ContextCompat, which also works on API levels
    // older than Context.getColor.
    Context context = source.getContext();
    target.mBlackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.mGrayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStudentListAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice. The field is cleared on the next line, so a second call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared. The two color ints are plain values and keep their last
    // values.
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
