/*
 * Connects SetChargePatternActivity's annotated fields to the views in its layout and routes
 * clicks on the schedule row and the finish button to onViewClicked. The constructor fills the
 * fields and installs the click listeners, and unbind reverses both. References to the two
 * clickable views are kept so unbind can detach their listeners.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.charge_pattern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetChargePatternActivity_ViewBinding implements Unbinder {
  private SetChargePatternActivity target;

  private View rlOnScheduleView;

  private View ivFinishView;

  @UiThread
  public SetChargePatternActivity_ViewBinding(SetChargePatternActivity target) {
    // Without an explicit source the window's decor view is searched, so the content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetChargePatternActivity_ViewBinding(final SetChargePatternActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOnSchedule = Utils.findRequiredViewAsType(source, R.id.tv_on_schedule, "field 'mTvOnSchedule'", TextView.class);
    target.mIvTickOnSchedule = Utils.findRequiredViewAsType(source, R.id.iv_tick_on_schedule, "field 'mIvTickOnSchedule'", ImageView.class);
    // The schedule row is fetched as a plain View so the same reference can be cast into the field
    // and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.rl_on_schedule, "field 'mRlOnSchedule' and method 'onViewClicked'");
    target.mRlOnSchedule = Utils.castView(view, R.id.rl_on_schedule, "field 'mRlOnSchedule'", RelativeLayout.class);
    rlOnScheduleView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing them on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlOnSchedule = Utils.findRequiredViewAsType(source, R.id.ll_on_schedule, "field 'mLlOnSchedule'", LinearLayout.class);
    target.mRvOnClassHour = Utils.findRequiredViewAsType(source, R.id.rv_on_class_hour, "field 'mRvOnClassHour'", RecyclerView.class);
    target.mLlOnClassHour = Utils.findRequiredViewAsType(source, R.id.ll_on_class_hour, "field 'mLlOnClassHour'", LinearLayout.class);
    target.mRvOnTime = Utils.findRequiredViewAsType(source, R.id.rv_on_time, "field 'mRvOnTime'", RecyclerView.class);
    target.mLlOnTime = Utils.findRequiredViewAsType(source, R.id.ll_on_time, "field 'mLlOnTime'", LinearLayout.class);
    // The finish button has no field, so it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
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
    SetChargePatternActivity target = this.target;
    // Calling unbind twice throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvOnSchedule = null;
    target.mIvTickOnSchedule = null;
    target.mRlOnSchedule = null;
    target.mLlOnSchedule = null;
    target.mRvOnClassHour = null;
    target.mLlOnClassHour = null;
    target.mRvOnTime = null;
    target.mLlOnTime = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    rlOnScheduleView.setOnClickListener(null);
    rlOnScheduleView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
