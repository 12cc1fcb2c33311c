/*
 * Ties OrgCourseScheduleMainActivity to its layout. Thirteen view fields are filled, and six views
 * get a debounced click listener that forwards to the activity's single onClick(View). Five of
 * those six views are also activity fields; iv_setting is bound for the click only. Each clickable
 * view is also kept in a field of this binding, so unbind can remove its listener after the
 * activity's fields are reset. A second unbind throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OrgCourseScheduleMainActivity_ViewBinding implements Unbinder {
  private OrgCourseScheduleMainActivity target;

  /**
   * One field for each clickable view, in the order they are bound. view2131362492 holds
   * iv_setting, which has no field in the activity, so this is the only reference kept to it.
   */
  private View view2131363254;

  private View view2131363173;

  private View view2131363176;

  private View view2131363256;

  private View view2131362014;

  private View view2131362492;

  /**
   * Searches the whole window from its decor view, so the content view must already be set.
   */
  @UiThread
  public OrgCourseScheduleMainActivity_ViewBinding(OrgCourseScheduleMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order. The first missing or mistyped view throws IllegalStateException,
   * and at that point the earlier fields are already assigned while the later ones are left unset.
   */
  @UiThread
  public OrgCourseScheduleMainActivity_ViewBinding(final OrgCourseScheduleMainActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched once, cast for the field, and then given the listener, so the field and
    // the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.rl_course_arrange_plan, "field 'mRlCourseArrangePlan' and method 'onClick'");
    target.mRlCourseArrangePlan = Utils.castView(view, R.id.rl_course_arrange_plan, "field 'mRlCourseArrangePlan'", RelativeLayout.class);
    view2131363254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onClick. The activity must use p0 to learn which of
        // the four rows, the finish icon or the setting icon was tapped.
        target.onClick(p0);
      }
    });
    target.mTvCourseArrangePlanNum = Utils.findRequiredViewAsType(source, R.id.tv_course_arrange_plan_num, "field 'mTvCourseArrangePlanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_leave_adjust, "field 'mRlLeaveAdjust' and method 'onClick'");
    target.mRlLeaveAdjust = Utils.castView(view, R.id.rl_leave_adjust, "field 'mRlLeaveAdjust'", RelativeLayout.class);
    view2131363173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLeaveAdjustNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_adjust_num, "field 'mTvLeaveAdjustNum'", TextView.class);
    // Only the leave-adjust and attend-confirm rows have a red-number TextView. All of these
    // counter TextViews are required, so the layout must contain them even when they are hidden.
    target.mTvLeaveAdjustRedNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_adjust_red_num, "field 'mTvLeaveAdjustRedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_appointed_course_record, "field 'mRlAppointedCourseRecord' and method 'onClick'");
    target.mRlAppointedCourseRecord = Utils.castView(view, R.id.rl_appointed_course_record, "field 'mRlAppointedCourseRecord'", RelativeLayout.class);
    view2131363176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAppointedCourseRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_appointed_course_record_num, "field 'mTvAppointedCourseRecordNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_attend_confirm, "field 'mRlAttendConfirm' and method 'onClick'");
    target.mRlAttendConfirm = Utils.castView(view, R.id.rl_attend_confirm, "field 'mRlAttendConfirm'", RelativeLayout.class);
    view2131363256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAttendConfirmNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_confirm_num, "field 'mTvAttendConfirmNum'", TextView.class);
    target.mTvAttendConfirmRedNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_confirm_red_num, "field 'mTvAttendConfirmRedNum'", TextView.class);
    // Must be the support-library ViewPager or a subclass of it, since that is the type checked.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    view2131362014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A method-only binding has no castView and no field, but the view must still exist, because
    // findRequiredView throws when it is absent.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view2131362492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCourseScheduleMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails at the null check.
    this.target = null;

    target.mRlCourseArrangePlan = null;
    target.mTvCourseArrangePlanNum = null;
    target.mRlLeaveAdjust = null;
    target.mTvLeaveAdjustNum = null;
    target.mTvLeaveAdjustRedNum = null;
    target.mRlAppointedCourseRecord = null;
    target.mTvAppointedCourseRecordNum = null;
    target.mRlAttendConfirm = null;
    target.mTvAttendConfirmNum = null;
    target.mTvAttendConfirmRedNum = null;
    target.mViewPager = null;
    target.mIvFinish = null;
    target.mTvTitle = null;

    // All six listeners are removed, including the one on iv_setting, which the activity never
    // held.
    view2131363254.setOnClickListener(null);
    view2131363254 = null;
    view2131363173.setOnClickListener(null);
    view2131363173 = null;
    view2131363176.setOnClickListener(null);
    view2131363176 = null;
    view2131363256.setOnClickListener(null);
    view2131363256 = null;
    view2131362014.setOnClickListener(null);
    view2131362014 = null;
    view2131362492.setOnClickListener(null);
    view2131362492 = null;
  }
}
