/*
 * Butter Knife binding for one MyCourseAdapter.ViewHolder. It looks up each field's view inside a
 * single item view, the one passed from the holder's constructor through ButterKnife.bind. unbind
 * nulls every field it set. It binds fields only, with no click handlers, so unbind has no
 * listeners to detach.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCourseAdapter.ViewHolder target;

  /**
   * The source is the inflated row, so every id is searched only within that card and not in the
   * whole screen.
   */
  @UiThread
  public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws right away if the row layout lacks the id or the view has another type,
    // so a layout change shows up when the first holder is created.
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvStName = Utils.findRequiredViewAsType(source, R.id.tv_st_name, "field 'mTvStName'", TextView.class);
    target.mTvSubtotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_money, "field 'mTvSubtotalMoney'", TextView.class);
    target.mTvBuyCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_buy_course_hint, "field 'mTvBuyCourseHint'", TextView.class);
    target.mTvBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
    target.mLlBuyCourse = Utils.findRequiredViewAsType(source, R.id.ll_buy_course, "field 'mLlBuyCourse'", LinearLayout.class);
    target.mTvGiveCourse = Utils.findRequiredViewAsType(source, R.id.tv_give_course, "field 'mTvGiveCourse'", TextView.class);
    target.mLlGiveCourse = Utils.findRequiredViewAsType(source, R.id.ll_give_course, "field 'mLlGiveCourse'", LinearLayout.class);
    target.mTvPeriodValidityHint = Utils.findRequiredViewAsType(source, R.id.tv_period_validity_hint, "field 'mTvPeriodValidityHint'", TextView.class);
    target.mTvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
    // The field is a RelativeLayout, so the validity row in the layout must keep that type or this
    // cast fails.
    target.mRlPeriodValidity = Utils.findRequiredViewAsType(source, R.id.rl_period_validity, "field 'mRlPeriodValidity'", RelativeLayout.class);
    target.mTvRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_remain_course, "field 'mTvRemainCourse'", TextView.class);
    target.mTvRemainCourseUnit = Utils.findRequiredViewAsType(source, R.id.tv_remain_course_unit, "field 'mTvRemainCourseUnit'", TextView.class);
    // The activity uses the same id for its list, but because the search starts at the row, this
    // finds the card's own nested list of classes.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * There is no listener to detach here, so clearing the references is all that unbind does.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCourseAdapter.ViewHolder target = this.target;
    // The target reference is dropped before the fields are cleared, so calling unbind twice
    // always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any bind on the holder would hit null fields, so the holder must not be rebound
    // once unbound.
    target.mTvCourseType = null;
    target.mIvLabel = null;
    target.mTvCourseName = null;
    target.mTvStName = null;
    target.mTvSubtotalMoney = null;
    target.mTvBuyCourseHint = null;
    target.mTvBuyCourse = null;
    target.mLlBuyCourse = null;
    target.mTvGiveCourse = null;
    target.mLlGiveCourse = null;
    target.mTvPeriodValidityHint = null;
    target.mTvPeriodValidity = null;
    target.mRlPeriodValidity = null;
    target.mTvRemainCourse = null;
    target.mTvRemainCourseUnit = null;
    target.mRecyclerView = null;
  }
}
