/*
 * Connects InputLeaveDetailActivity's annotated fields and click handler to the views under a
 * given root, and the one-argument constructor uses the window's decor view as that root. Each
 * field is looked up by id and cast to its declared type, failing if the view is absent. Seven
 * views get debouncing click listeners that all forward to target.onClick. It keeps references to
 * those seven views so unbind can clear both the activity's fields and the listeners, and a second
 * unbind throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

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

public class InputLeaveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and checks it to detect repeat calls.
   */
  private InputLeaveDetailActivity target;

  /**
   * These seven views are held only so unbind can detach their listeners.
   */
  private View tvCommitView;
  private View ivFinishView;
  private View rlLeaveStuView;
  private View rlLeaveTimeView;
  private View rlClassView;
  private View rlCourseNameView;
  private View rlClassHourView;

  @UiThread
  public InputLeaveDetailActivity_ViewBinding(InputLeaveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputLeaveDetailActivity_ViewBinding(final InputLeaveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLeaveStu = Utils.findRequiredViewAsType(source, R.id.tv_leave_stu, "field 'mTvLeaveStu'", TextView.class);
    target.mTvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'mTvLeaveTime'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_class_hour, "field 'mTvClassHour'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvImages'", RecyclerView.class);
    // tv_commit is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // iv_finish and the five rl_ rows have no field, only the shared click handler.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leave_stu, "method 'onClick'");
    rlLeaveStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leave_time, "method 'onClick'");
    rlLeaveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class, "method 'onClick'");
    rlClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_name, "method 'onClick'");
    rlCourseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_hour, "method 'onClick'");
    rlClassHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputLeaveDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvLeaveStu = null;
    target.mTvLeaveTime = null;
    target.mTvClass = null;
    target.mTvCourseName = null;
    target.mTvClassHour = null;
    target.mEtInput = null;
    target.mRvImages = null;
    target.mTvCommit = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlLeaveStuView.setOnClickListener(null);
    rlLeaveStuView = null;
    rlLeaveTimeView.setOnClickListener(null);
    rlLeaveTimeView = null;
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    rlCourseNameView.setOnClickListener(null);
    rlCourseNameView = null;
    rlClassHourView.setOnClickListener(null);
    rlClassHourView = null;
  }
}
