/*
 * Finds the title, refresh layout, list and empty-state views inside a source view and assigns
 * them to the activity's fields, and sends clicks on the finish icon to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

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

public class SignedUserActivity_ViewBinding implements Unbinder {
  private SignedUserActivity target;

  private View ivFinishView;

  @UiThread
  public SignedUserActivity_ViewBinding(SignedUserActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedUserActivity_ViewBinding(final SignedUserActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvCollageCourse = Utils.findRequiredViewAsType(source, R.id.rv_signed_user, "field 'mRvCollageCourse'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    // Debouncing turns a fast double tap into a single onViewClicked call.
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
    SignedUserActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mRvCollageCourse = null;
    target.mTvEmptyView = null;

    // Detaching the listener stops the view from calling back into the activity after unbinding.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
