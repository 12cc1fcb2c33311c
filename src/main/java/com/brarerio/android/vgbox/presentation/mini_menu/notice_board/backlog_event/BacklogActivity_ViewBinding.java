/*
 * Wires BacklogActivity's annotated fields and its close button for ButterKnife. The constructor
 * looks up each required view in the source view and assigns it to the activity. unbind clears
 * those fields and the click listener, and works once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class BacklogActivity_ViewBinding implements Unbinder {
  private BacklogActivity target;

  private View finishView;

  @UiThread
  public BacklogActivity_ViewBinding(BacklogActivity target) {
    // The one-argument form searches the whole window, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BacklogActivity_ViewBinding(final BacklogActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // Kept so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BacklogActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mLlRefresh = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
