/*
 * Binds NewNewsDraftsListActivity's annotated fields to views in its layout and routes clicks on
 * iv_finish to onViewClicked. The one-argument constructor searches from the window's decor view.
 * unbind nulls the four view fields and detaches the click listener, and it throws if called a
 * second time.
 */
package com.brarerio.android.vgbox.presentation.news_drafts;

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

public class NewNewsDraftsListActivity_ViewBinding implements Unbinder {
  private NewNewsDraftsListActivity target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view2131297751;

  @UiThread
  public NewNewsDraftsListActivity_ViewBinding(NewNewsDraftsListActivity target) {
    // Searching from the decor view covers the content set by setContentView, so binding must come
    // after setContentView, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewNewsDraftsListActivity_ViewBinding(final NewNewsDraftsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvDraftsList = Utils.findRequiredViewAsType(source, R.id.rv_drafts_list, "field 'mRvDraftsList'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNewsDraftsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvDraftsList = null;
    target.mTvEmptyView = null;
    target.mLlRefresh = null;

    // Removing the listener drops the anonymous listener's reference to target.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
