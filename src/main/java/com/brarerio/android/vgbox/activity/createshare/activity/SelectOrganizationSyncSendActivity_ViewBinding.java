/*
 * Wires SelectOrganizationSyncSendActivity's views for ButterKnife. It looks up the recycler view
 * by id and routes clicks on the finish and save views to onViewClicked. It keeps both views so
 * that unbind can detach the listeners and clear the fields.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectOrganizationSyncSendActivity_ViewBinding implements Unbinder {
  private SelectOrganizationSyncSendActivity target;

  private View view2131297180;

  private View view2131299257;

  @UiThread
  public SelectOrganizationSyncSendActivity_ViewBinding(
      SelectOrganizationSyncSendActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOrganizationSyncSendActivity_ViewBinding(
      final SelectOrganizationSyncSendActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297180 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run again,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131299257 = view;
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
    SelectOrganizationSyncSendActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // activity.
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131299257.setOnClickListener(null);
    view2131299257 = null;
  }
}
