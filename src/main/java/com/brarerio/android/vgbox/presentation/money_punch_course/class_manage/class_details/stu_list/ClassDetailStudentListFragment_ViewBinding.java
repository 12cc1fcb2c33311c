/*
 * Binds ClassDetailStudentListFragment's list, empty-state text, refresh layout and two clickable
 * views, all found under a given root view. Clicks on the show icon and the add-student text go to
 * the fragment's onClick. unbind clears the fields and listeners and may run only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class ClassDetailStudentListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs.
   */
  private ClassDetailStudentListFragment target;

  private View ivShowView;
  private View tvAddStuView;

  /**
   * There is no window-based constructor, so the fragment must pass its inflated view as source.
   */
  @UiThread
  public ClassDetailStudentListFragment_ViewBinding(final ClassDetailStudentListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_arrange_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // findRequiredView followed by castView is used here because the untyped view is also needed
    // to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onClick'");
    target.mIvShow = Utils.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    ivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_stu, "field 'mTvAddStu' and method 'onClick'");
    target.mTvAddStu = Utils.castView(view, R.id.tv_add_stu, "field 'mTvAddStu'", TextView.class);
    tvAddStuView = view;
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
    ClassDetailStudentListFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mRefreshLayout = null;
    target.mIvShow = null;
    target.mTvAddStu = null;

    // Detaching the listeners drops their references to the fragment.
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    tvAddStuView.setOnClickListener(null);
    tvAddStuView = null;
  }
}
