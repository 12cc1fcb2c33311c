/*
 * Connects CancelCourseOrderActivity's annotated fields and click handler to the views of its
 * inflated layout, and later undoes that. The one-argument constructor searches the activity
 * window's decor view, so it must run after setContentView. The two-argument constructor assigns
 * each field by id and wires iv_finish to onViewClicked. unbind releases those references and the
 * listener, and succeeds only once per instance.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CancelCourseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbind.
   */
  private CancelCourseOrderActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View ivFinishView;

  @UiThread
  public CancelCourseOrderActivity_ViewBinding(CancelCourseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelCourseOrderActivity_ViewBinding(final CancelCourseOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'mTvRefundCount'", TextView.class);
    target.mTvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'mTvRefundStatus'", TextView.class);
    target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
    target.mLlRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'mLlRefundTime'", LinearLayout.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mTvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStudentInfo'", TextView.class);
    target.mTvStudentContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_contact_phone, "field 'mTvStudentContactPhone'", TextView.class);
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
    target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    // The debouncing listener ignores clicks that arrive in rapid succession, so a quick double
    // tap does not call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelCourseOrderActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRefundCount = null;
    target.mTvRefundStatus = null;
    target.mTvRefundTime = null;
    target.mLlRefundTime = null;
    target.mTvBatch = null;
    target.mTvStudentInfo = null;
    target.mTvStudentContactPhone = null;
    target.mLlSchool = null;
    target.mLlGrade = null;
    target.mTvSchool = null;
    target.mTvGrade = null;
    target.mLlBackup = null;
    target.mTvBackup = null;

    // Removing the listener drops its captured reference to the activity, so the view no longer
    // keeps it reachable.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
