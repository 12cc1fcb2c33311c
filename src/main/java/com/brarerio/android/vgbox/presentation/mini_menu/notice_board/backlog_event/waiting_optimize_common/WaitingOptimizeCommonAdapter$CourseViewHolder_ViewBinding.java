/*
 * Assigns a CourseViewHolder's seven TextView fields from the views with matching ids in its row
 * view, and nulls them on unbind. Unbind works once per binding; after that, target stays null.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_optimize_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WaitingOptimizeCommonAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding owns. The constructor sets it and unbind clears it.
   */
  private WaitingOptimizeCommonAdapter.CourseViewHolder target;

  @UiThread
  public WaitingOptimizeCommonAdapter$CourseViewHolder_ViewBinding(
      WaitingOptimizeCommonAdapter.CourseViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order. The first id missing from source, or a view that is not a
    // TextView, stops the constructor with an exception and leaves the later fields unset.
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvCourseSize = Utils.findRequiredViewAsType(source, R.id.tv_course_size, "field 'mTvCourseSize'", TextView.class);
    target.mTvChargeType = Utils.findRequiredViewAsType(source, R.id.tv_charge_type, "field 'mTvChargeType'", TextView.class);
    target.mTvCourseFee = Utils.findRequiredViewAsType(source, R.id.tv_course_fee, "field 'mTvCourseFee'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingOptimizeCommonAdapter.CourseViewHolder target = this.target;
    // A second call finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseName = null;
    target.mTvCourseType = null;
    target.mTvCourseSize = null;
    target.mTvChargeType = null;
    target.mTvCourseFee = null;
    target.mTvImprove = null;
    target.mTvDelete = null;
  }
}
