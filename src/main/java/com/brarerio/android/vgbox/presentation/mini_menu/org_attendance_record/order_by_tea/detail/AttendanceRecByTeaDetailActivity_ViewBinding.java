/*
 * Connects the activity's annotated view fields to views in its layout, routes the back button's
 * clicks to onClick, and undoes both in unbind. The single-argument constructor searches the
 * window's decor view, while the two-argument one searches any given root. Each lookup fails if an
 * id is missing or the view has the wrong type. Keeping the target and the clickable view in
 * fields lets unbind clear both.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AttendanceRecByTeaDetailActivity_ViewBinding implements Unbinder {
  private AttendanceRecByTeaDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View ivFinishView;

  @UiThread
  public AttendanceRecByTeaDetailActivity_ViewBinding(AttendanceRecByTeaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRecByTeaDetailActivity_ViewBinding(final AttendanceRecByTeaDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    // Found untyped first so the same view can both be cast into mIvFinish and be given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecByTeaDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRlPb = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
