/*
 * Connects the schedule activity's fields to views in its layout by id and routes taps on the
 * finish button to onViewClicked. Unbind clears those fields and detaches the button's click
 * listener. Both can happen only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.today_course_schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class TodayCourseScheduleActivity_ViewBinding implements Unbinder {
  private TodayCourseScheduleActivity target;

  private View viewIvFinish;

  @UiThread
  public TodayCourseScheduleActivity_ViewBinding(TodayCourseScheduleActivity target) {
    // Without an explicit source view, lookups search the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayCourseScheduleActivity_ViewBinding(final TodayCourseScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // The button is looked up as a plain View. Its reference is kept so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
    // DebouncingOnClickListener passes a click on to doClick, which finishes the activity through
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayCourseScheduleActivity target = this.target;
    // Calling unbind a second time throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    // Removing the listener stops a later tap from calling into an activity whose fields are
    // already cleared.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
