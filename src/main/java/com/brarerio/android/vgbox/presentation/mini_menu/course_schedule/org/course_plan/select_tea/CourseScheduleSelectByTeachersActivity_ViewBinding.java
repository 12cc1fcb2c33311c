/*
 * Connects the activity's fields to views in its layout by id. It also routes clicks on the
 * select-all icon, the confirm text and the finish icon to the activity's onClick. unbind reverses
 * this by nulling every bound field and removing the three click listeners, and it can run only
 * once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_tea;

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

public class CourseScheduleSelectByTeachersActivity_ViewBinding implements Unbinder {
  private CourseScheduleSelectByTeachersActivity target;

  private View ivSelectAllView;
  private View tvConfirmView;
  private View ivFinishView;

  @UiThread
  public CourseScheduleSelectByTeachersActivity_ViewBinding(CourseScheduleSelectByTeachersActivity target) {
    // Looks up the views across the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseScheduleSelectByTeachersActivity_ViewBinding(final CourseScheduleSelectByTeachersActivity target,
      View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type, so the layout and
    // the field types must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mRvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'mRvTeacherList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'mIvSelectAll' and method 'onClick'");
    target.mIvSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    ivSelectAllView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The finish icon has no field. Its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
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
    CourseScheduleSelectByTeachersActivity target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNoContent = null;
    target.mEmptyView = null;
    target.mRvTeacherList = null;
    target.mIvSelectAll = null;
    target.mTvSelectNum = null;
    target.mTvConfirm = null;
    target.mRlPb = null;
    target.mRefreshLayout = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
