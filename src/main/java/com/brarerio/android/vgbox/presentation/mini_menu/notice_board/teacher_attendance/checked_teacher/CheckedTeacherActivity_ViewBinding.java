/*
 * Wires CheckedTeacherActivity's annotated view fields and its click handler to views in its
 * layout, and undoes that wiring on unbind. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up each id, stores the view on the target, and
 * throws if a required view is missing or has the wrong type. The right icon and the finish icon
 * both route clicks into onViewClicked, which switches on the view id.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance.checked_teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CheckedTeacherActivity_ViewBinding implements Unbinder {
  private CheckedTeacherActivity target;

  /**
   * These are kept only so that unbind can detach their click listeners.
   */
  private View ivRightView;
  private View ivFinishView;

  @UiThread
  public CheckedTeacherActivity_ViewBinding(CheckedTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckedTeacherActivity_ViewBinding(final CheckedTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

    // Fetched as a plain View first, because the same view serves both the mIvRight field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckedTeacherActivity target = this.target;
    // unbind may run only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRight = null;
    target.mTvHint = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    // Listeners are removed as well as fields, so the views no longer hold the activity through
    // the anonymous listeners.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
