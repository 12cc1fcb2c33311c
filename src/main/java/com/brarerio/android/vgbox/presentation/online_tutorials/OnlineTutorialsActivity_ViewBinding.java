/*
 * Connects OnlineTutorialsActivity's annotated fields and click handler to the views of its
 * layout, and undoes that on unbind. The constructor looks up each view under the given root, by
 * default the window's decor view, assigns it to the activity's field, and wires the add and back
 * views to onViewClicked. It keeps its own references to those two views so unbind can remove
 * their listeners after nulling the activity's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials;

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

public class OnlineTutorialsActivity_ViewBinding implements Unbinder {
  private OnlineTutorialsActivity target;

  private View addTutorialsView;

  private View finishView;

  @UiThread
  public OnlineTutorialsActivity_ViewBinding(OnlineTutorialsActivity target) {
    // Uses the decor view as root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineTutorialsActivity_ViewBinding(final OnlineTutorialsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the description string names the
    // field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvExampleHint = Utils.findRequiredViewAsType(source, R.id.tv_example_hint, "field 'mTvExampleHint'", TextView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // ll_add_tutorials serves as both a field and a click target, so it is found once, then cast
    // and wired.
    view = Utils.findRequiredView(source, R.id.ll_add_tutorials, "field 'mLlAddTutorials' and method 'onViewClicked'");
    target.mLlAddTutorials = Utils.castView(view, R.id.ll_add_tutorials, "field 'mLlAddTutorials'", LinearLayout.class);
    addTutorialsView = view;
    // The debouncing listener drops extra clicks that arrive before the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // iv_finish has no field, only a click binding, so finishView is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTutorialsActivity target = this.target;
    // A null target marks bindings already cleared, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvExampleHint = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlAddTutorials = null;
    target.mLlRefresh = null;

    // Removing the listeners releases the anonymous listeners that hold the activity.
    addTutorialsView.setOnClickListener(null);
    addTutorialsView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
