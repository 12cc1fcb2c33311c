/*
 * Binds the leave-request activity's layout views to its fields and sends clicks on the finish
 * icon and the commit button to the activity's onViewClicked. The one-argument constructor uses
 * the window's decor view as the lookup root. The two-argument constructor looks up every view by
 * id as required, so a missing id or a view of the wrong class fails right there. unbind undoes
 * all of it once: it clears the fields, detaches both listeners and forgets the target, so a
 * second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class StuAskForLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private StuAskForLeaveActivity target;

  /**
   * Kept only so unbind can detach the click listener from these two views.
   */
  private View ivFinishView;
  private View tvCommitView;

  @UiThread
  public StuAskForLeaveActivity_ViewBinding(StuAskForLeaveActivity target) {
    // The whole window content is searched, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuAskForLeaveActivity_ViewBinding(final StuAskForLeaveActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAskForLeave = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_leave, "field 'mTvAskForLeave'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mTvWeekDay'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    // The dividers are bound as plain View, so no cast is checked for them.
    target.mVTeacherAddressDivider = Utils.findRequiredView(source, R.id.v_teacher_address_divider, "field 'mVTeacherAddressDivider'");
    target.mVAddressStuDivider = Utils.findRequiredView(source, R.id.v_address_stu_divider, "field 'mVAddressStuDivider'");
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    // This field is filled from the tv_invite_name id.
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mTvStuNameBottom = Utils.findRequiredViewAsType(source, R.id.tv_stu_name_bottom, "field 'mTvStuNameBottom'", TextView.class);
    target.mTvLeaveTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_bottom, "field 'mTvLeaveTimeBottom'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRvImages'", RecyclerView.class);
    // Both clickable views call one handler, which receives the clicked view and must tell them
    // apart itself.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still clear the activity's fields.
    StuAskForLeaveActivity target = this.target;
    // A repeated unbind fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAskForLeave = null;
    target.mTvCourseTime = null;
    target.mTvWeekDay = null;
    target.mTvClassName = null;
    target.mVTeacherAddressDivider = null;
    target.mVAddressStuDivider = null;
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvTeaName = null;
    target.mTvClassAddress = null;
    target.mTvStuName = null;
    target.mTvStuNameBottom = null;
    target.mTvLeaveTimeBottom = null;
    target.mEtContent = null;
    target.mRvImages = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so views
    // that outlive it do not keep it reachable.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
