/*
 * Binds the fragment's layout views into its fields and sends clicks from four of them to the
 * fragment's single onClick. The constructor looks up every view in source by id and fails if a
 * required one is absent. The four clickable views are also kept in this object so unbind can
 * later detach their listeners. unbind clears the fragment's fields and those listeners; calling
 * it a second time throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AttendanceRecByTeaFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; becoming null is how a repeated unbind is detected.
   */
  private AttendanceRecByTeaFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field for this view is
   * cleared separately.
   */
  private View viewSortByCreateTime;

  private View viewSortByCount;

  private View viewCreateTeaMode;

  private View viewClassTeaMode;

  @UiThread
  public AttendanceRecByTeaFragment_ViewBinding(final AttendanceRecByTeaFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mTvSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_create_time, "field 'mTvSortByCreateTime'", TextView.class);
    target.mIvSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_create_time, "field 'mIvSortByCreateTime'", ImageView.class);
    // Looked up as a plain View so one reference can be cast for the field and also kept for the
    // listener. The description names both the field and onClick, so a missing id is reported
    // against both uses.
    view = Utils.findRequiredView(source, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime' and method 'onClick'");
    target.mLlSortByCreateTime = Utils.castView(view, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime'", LinearLayout.class);
    viewSortByCreateTime = view;
    // All four listeners forward the clicked view to the same onClick, so the fragment must tell
    // the sources apart by the view it receives. The debouncing base class suppresses rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSortByCount = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_count, "field 'mTvSortByCount'", TextView.class);
    target.mIvSortByCount = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_count, "field 'mIvSortByCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_by_count, "field 'mLlSortByCount' and method 'onClick'");
    target.mLlSortByCount = Utils.castView(view, R.id.ll_sort_by_count, "field 'mLlSortByCount'", LinearLayout.class);
    viewSortByCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_tea_mode, "field 'mTvCreateTeaMode' and method 'onClick'");
    target.mTvCreateTeaMode = Utils.castView(view, R.id.tv_create_tea_mode, "field 'mTvCreateTeaMode'", TextView.class);
    viewCreateTeaMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_tea_mode, "field 'mTvClassTeaMode' and method 'onClick'");
    target.mTvClassTeaMode = Utils.castView(view, R.id.tv_class_tea_mode, "field 'mTvClassTeaMode'", TextView.class);
    viewClassTeaMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlManagerView = Utils.findRequiredViewAsType(source, R.id.ll_manager_view, "field 'mLlManagerView'", LinearLayout.class);
    // No type cast is used here because the margin fields are typed as plain View.
    target.mViewManagerMargin = Utils.findRequiredView(source, R.id.view_manager_margin, "field 'mViewManagerMargin'");
    target.mViewTeacherMargin = Utils.findRequiredView(source, R.id.view_teacher_margin, "field 'mViewTeacherMargin'");
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecByTeaFragment target = this.target;
    // Guards against a second unbind, since the cached views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.mRv = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mRlPb = null;
    target.mTvSortByCreateTime = null;
    target.mIvSortByCreateTime = null;
    target.mLlSortByCreateTime = null;
    target.mTvSortByCount = null;
    target.mIvSortByCount = null;
    target.mLlSortByCount = null;
    target.mTvCreateTeaMode = null;
    target.mTvClassTeaMode = null;
    target.mLlManagerView = null;
    target.mViewManagerMargin = null;
    target.mViewTeacherMargin = null;
    target.mTvNoContent = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it alive.
    viewSortByCreateTime.setOnClickListener(null);
    viewSortByCreateTime = null;
    viewSortByCount.setOnClickListener(null);
    viewSortByCount = null;
    viewCreateTeaMode.setOnClickListener(null);
    viewCreateTeaMode = null;
    viewClassTeaMode.setOnClickListener(null);
    viewClassTeaMode = null;
  }
}
