/*
 * Connects AcceptInvitationFirstActivity's view fields and its back-button click to views found in
 * the layout by id, and undoes both on unbind. The one-argument constructor uses the window's
 * decor view as the search root. Each lookup uses ButterKnife's required-view helpers, which throw
 * if the id is absent or the view has the wrong type, so the layout must contain every id used
 * here.
 */
package com.brarerio.android.vgbox.activity.first_accept_invitation;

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

public class AcceptInvitationFirstActivity_ViewBinding implements Unbinder {
  private AcceptInvitationFirstActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View imgBackView;

  @UiThread
  public AcceptInvitationFirstActivity_ViewBinding(AcceptInvitationFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptInvitationFirstActivity_ViewBinding(final AcceptInvitationFirstActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted reset runs on the
    // main thread, so rapid repeat taps reach onViewClicked once.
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
    AcceptInvitationFirstActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvSave = null;
    target.mRv = null;
    target.mRefreshView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
