/*
 * Connects the fragment's annotated view fields to views found by id in an inflated layout. It
 * also wires the comment text view's click to onViewClicked through a listener that ignores rapid
 * repeat clicks. The constructor runs on the UI thread against the layout root. unbind reverses it
 * once: fields are nulled and the click listener removed, and a second unbind throws
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class TutorialsCommentFragment_ViewBinding implements Unbinder {
  private TutorialsCommentFragment target;

  private View tvCommentView;

  @UiThread
  public TutorialsCommentFragment_ViewBinding(final TutorialsCommentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    // Kept so unbind can still remove the click listener after the target's field has been nulled.
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialsCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mTvComment = null;

    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
