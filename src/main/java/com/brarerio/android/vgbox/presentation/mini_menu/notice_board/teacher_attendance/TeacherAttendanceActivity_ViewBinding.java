/*
 * Connects TeacherAttendanceActivity's view fields to the views found in a layout, and sends
 * clicks on the screen bar and the finish icon to the activity's onViewClicked through
 * DebouncingOnClickListener. The constructor has to run after the activity's layout is set,
 * because each required lookup throws if its id is missing or the view has the wrong type. Later,
 * unbind clears the fields and both listeners, and it may be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class TeacherAttendanceActivity_ViewBinding implements Unbinder {
  private TeacherAttendanceActivity target;

  /**
   * Kept so that unbind can detach this view's click listener. The target's mRlScreenBar field is
   * cleared on its own.
   */
  private View rlScreenBarView;

  private View ivFinishView;

  @UiThread
  public TeacherAttendanceActivity_ViewBinding(TeacherAttendanceActivity target) {
    // Uses the window's decor view as the root of the search, so the activity's content view must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherAttendanceActivity_ViewBinding(final TeacherAttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    // One lookup serves both the field and the click handler. The description names both uses, so
    // a missing-view error reports each of them.
    view = Utils.findRequiredView(source, R.id.rl_screen_bar, "field 'mRlScreenBar' and method 'onViewClicked'");
    target.mRlScreenBar = Utils.castView(view, R.id.rl_screen_bar, "field 'mRlScreenBar'", RelativeLayout.class);
    rlScreenBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // No field is bound for iv_finish. Only its listener is set, and the view is kept in
    // ivFinishView so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAttendanceActivity target = this.target;
    // target doubles as the bound flag: it is nulled on the first call, so a second call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSelectType = null;
    target.mRlScreenBar = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    // The listeners are removed as well as the fields nulled, so the views no longer hold the
    // activity through the anonymous listeners.
    rlScreenBarView.setOnClickListener(null);
    rlScreenBarView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
