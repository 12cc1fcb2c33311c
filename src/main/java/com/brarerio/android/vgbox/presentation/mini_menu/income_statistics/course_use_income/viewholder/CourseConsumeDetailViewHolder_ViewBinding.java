/*
 * Connects CourseConsumeDetailViewHolder's eleven view fields to the views with matching ids in a
 * detail row, and unbind clears them again. The constructor looks up each field once, checking its
 * view type, and a missing or mismatched view stops binding right away. unbind drops the holder
 * reference first and then nulls the same eleven fields.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseConsumeDetailViewHolder_ViewBinding implements Unbinder {
  private CourseConsumeDetailViewHolder target;

  @UiThread
  public CourseConsumeDetailViewHolder_ViewBinding(CourseConsumeDetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the text passed along, so a failure shows which binding
    // broke.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvIncomeWay = Utils.findRequiredViewAsType(source, R.id.tv_income_way, "field 'mTvIncomeWay'", TextView.class);
    // The income-name and consume-tip views are bound here like the rest, although refresh does
    // not write to them.
    target.mTvIncomeName = Utils.findRequiredViewAsType(source, R.id.tv_income_name, "field 'mTvIncomeName'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCourseConsumeTip = Utils.findRequiredViewAsType(source, R.id.tv_course_consume_tip, "field 'mTvCourseConsumeTip'", TextView.class);
    target.mTvCourseConsume = Utils.findRequiredViewAsType(source, R.id.tv_course_consume, "field 'mTvCourseConsume'", TextView.class);
    target.mTvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'mTvIncomeMoney'", TextView.class);
    // The backup container is checked as a FrameLayout and the icon inside it as an ImageView.
    // Changing either type in the layout breaks this lookup.
    target.mFlBackupTip = Utils.findRequiredViewAsType(source, R.id.fl_backup_tip, "field 'mFlBackupTip'", FrameLayout.class);
    target.mIvBackupTip = Utils.findRequiredViewAsType(source, R.id.iv_backup_tip, "field 'mIvBackupTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseConsumeDetailViewHolder target = this.target;
    // A second unbind throws, because the reference was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound.
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvIncomeWay = null;
    target.mTvIncomeName = null;
    target.mTvCourseName = null;
    target.mTvTime = null;
    target.mTvCourseConsumeTip = null;
    target.mTvCourseConsume = null;
    target.mTvIncomeMoney = null;
    target.mFlBackupTip = null;
    target.mIvBackupTip = null;
  }
}
