/*
 * Binds SetCourseScheduleClassTimeActivity to its layout. Eleven fields are filled, and ten views
 * get a debounced listener that forwards to the activity's single onClick(View). Seven of those
 * clickable views are also activity fields; btn_top_bar_left, rl_set_class_date and ll_root are
 * bound for the click only. Each clickable view is kept in a field of this binding so unbind can
 * remove its listener after resetting the activity's fields. Calling unbind twice throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SetCourseScheduleClassTimeActivity_ViewBinding implements Unbinder {
  private SetCourseScheduleClassTimeActivity target;

  /**
   * One field for each clickable view, kept only to detach its listener in unbind.
   */
  private View view2131362059;

  private View view2131362158;

  private View view2131364995;

  private View view2131364997;

  private View view2131364998;

  private View view2131362548;

  private View view2131362388;

  private View view2131362150;

  private View view2131361840;

  private View view2131365821;

  /**
   * Searches from the window's decor view, so it must run after the content view is set.
   */
  @UiThread
  public SetCourseScheduleClassTimeActivity_ViewBinding(SetCourseScheduleClassTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCourseScheduleClassTimeActivity_ViewBinding(final SetCourseScheduleClassTimeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // The confirm field is the top bar's right button, typed as TextView. castView throws at bind
    // time if btn_top_bar_right is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.btn_top_bar_right, "field 'mTvConfirm'", TextView.class);
    view2131362059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvClassDate only displays the date here; its row, rl_set_class_date, receives the click and
    // is bound further down.
    target.mTvClassDate = Utils.findRequiredViewAsType(source, R.id.tv_class_date, "field 'mTvClassDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_time, "field 'mTvClassTime' and method 'onClick'");
    target.mTvClassTime = Utils.castView(view, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
    view2131362158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The history pickers for time and period each have their own view, but both feed the same
    // onClick, so the activity must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_select_history_time, "field 'mTvSelectHistoryTime' and method 'onClick'");
    target.mTvSelectHistoryTime = Utils.castView(view, R.id.tv_select_history_time, "field 'mTvSelectHistoryTime'", TextView.class);
    view2131364995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dividers are bound as plain Views, so only their presence is checked.
    target.mVBottomDivider1 = Utils.findRequiredView(source, R.id.v_bottom_divider1, "field 'mVBottomDivider1'");
    view = Utils.findRequiredView(source, R.id.tv_class_period, "field 'mTvClassPeriod' and method 'onClick'");
    target.mTvClassPeriod = Utils.castView(view, R.id.tv_class_period, "field 'mTvClassPeriod'", TextView.class);
    view2131364997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_history_period, "field 'mTvSelectHistoryPeriod' and method 'onClick'");
    target.mTvSelectHistoryPeriod = Utils.castView(view, R.id.tv_select_history_period, "field 'mTvSelectHistoryPeriod'", TextView.class);
    view2131364998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVBottomDivider2 = Utils.findRequiredView(source, R.id.v_bottom_divider2, "field 'mVBottomDivider2'");
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    view2131362548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view2131362388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_top_bar_left, rl_set_class_date and ll_root have no activity field. The three fields of
    // this binding are the only references kept to them, and unbind uses them to remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onClick'");
    view2131362150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_class_date, "method 'onClick'");
    view2131361840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_root also forwards to onClick, so taps that no child view consumes reach the same
    // handler. The activity has to recognise this view as well.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onClick'");
    view2131365821 = view;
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
    SetCourseScheduleClassTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the resets, so any further unbind throws at the check above.
    this.target = null;

    // Every one of the eleven fields set in the constructor is reset, which drops the activity's
    // references to its views.
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mTvClassDate = null;
    target.mTvClassTime = null;
    target.mTvSelectHistoryTime = null;
    target.mVBottomDivider1 = null;
    target.mTvClassPeriod = null;
    target.mTvSelectHistoryPeriod = null;
    target.mVBottomDivider2 = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;

    // Each listener captured target, so removing it keeps the view tree from holding the activity
    // through these listeners.
    view2131362059.setOnClickListener(null);
    view2131362059 = null;
    view2131362158.setOnClickListener(null);
    view2131362158 = null;
    view2131364995.setOnClickListener(null);
    view2131364995 = null;
    view2131364997.setOnClickListener(null);
    view2131364997 = null;
    view2131364998.setOnClickListener(null);
    view2131364998 = null;
    view2131362548.setOnClickListener(null);
    view2131362548 = null;
    view2131362388.setOnClickListener(null);
    view2131362388 = null;
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
    view2131361840.setOnClickListener(null);
    view2131361840 = null;
    view2131365821.setOnClickListener(null);
    view2131365821 = null;
  }
}
