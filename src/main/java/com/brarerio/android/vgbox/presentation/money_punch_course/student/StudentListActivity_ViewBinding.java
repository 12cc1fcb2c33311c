/*
 * Wires StudentListActivity to its layout: each view is looked up under a root view, stored in the
 * activity's fields, and five of them get click listeners that all forward to the activity's
 * single onViewClicked method. The binding keeps its own references to those five clickable views
 * so that unbind can detach their listeners later. Unbind nulls the activity's view fields and
 * these references, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class StudentListActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled by unbind; a null here marks the binding as already cleared.
   */
  private StudentListActivity target;

  /**
   * The binding holds these references itself because iv_finish and tv_screen have no field in the
   * activity, and the activity fields are nulled before the listeners are removed.
   */
  private View tvSaveView;
  private View tvSortView;
  private View llShowEndCourseView;
  private View ivFinishView;
  private View tvScreenView;

  @UiThread
  public StudentListActivity_ViewBinding(StudentListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentListActivity_ViewBinding(final StudentListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description string is used only in the error ButterKnife raises when the id is absent
    // from the layout; it names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // next posted frame, so a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the tapped view, so the activity must
        // tell the five views apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_show_end_course, "field 'mLlShowEndCourse' and method 'onViewClicked'");
    target.mLlShowEndCourse = Utils.castView(view, R.id.ll_show_end_course, "field 'mLlShowEndCourse'", LinearLayout.class);
    llShowEndCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_finish is bound only for clicks and has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    tvScreenView = view;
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
    StudentListActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.mEtSearch = null;
    target.mTvSort = null;
    target.mRlTopBar = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;
    target.mLlShowEndCourse = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by a
    // view that may outlive the binding.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    llShowEndCourseView.setOnClickListener(null);
    llShowEndCourseView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
  }
}
