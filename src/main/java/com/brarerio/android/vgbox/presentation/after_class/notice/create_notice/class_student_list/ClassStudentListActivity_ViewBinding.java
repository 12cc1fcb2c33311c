/*
 * Connects ClassStudentListActivity's annotated fields to views in its layout, and routes clicks
 * on select-all, save and the finish icon to onViewClicked. The constructors look up each view by
 * id and attach debounced click listeners, keeping the clicked views so unbind can detach them.
 * unbind then clears the activity's fields and the listeners, and it can run only once.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.class_student_list;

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

import com.brarerio.android.vgbox.R;

public class ClassStudentListActivity_ViewBinding implements Unbinder {
  private ClassStudentListActivity target;

  private View llSelectAllView;
  private View tvSaveView;
  private View ivFinishView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public ClassStudentListActivity_ViewBinding(ClassStudentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassStudentListActivity_ViewBinding(final ClassStudentListActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so a mismatched
    // layout fails as soon as the screen opens.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mLlSelectAll' and method 'onViewClicked'");
    target.mLlSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
    llSelectAllView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish icon has no field, so its view is kept only to clear its listener later.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. The views and
   * listeners are released so they no longer refer to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassStudentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mLlRefresh = null;
    target.mRlBottomBar = null;
    target.mLlSelectAll = null;
    target.mTvSelectNum = null;
    target.mTvSave = null;

    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
