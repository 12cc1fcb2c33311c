/*
 * Binds a SignInFragment's views into its fields and sends clicks on the views with ids
 * tv_screen_type, tv_class and tv_date to its onViewClicked method, and unbind undoes both. The
 * constructor finds each required view in the given source view, casts it to the field's type and
 * assigns it on the target. For the three clickable views it also keeps its own reference so
 * unbind can later detach their listeners. Only one unbind call is allowed per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings were already cleared.
   */
  private SignInFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment's own field is cleared
   * separately.
   */
  private View view2131302593;

  private View view2131300935;

  private View view2131301244;

  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's lookup throws if the id is absent or the view is not the requested type,
    // using the quoted field text in the message.
    target.mTvSignInSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_subtotal, "field 'mTvSignInSubtotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_screen_type, "field 'mTvScreenType' and method 'onViewClicked'");
    target.mTvScreenType = Utils.castView(view, R.id.tv_screen_type, "field 'mTvScreenType'", TextView.class);
    view2131302593 = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread
    // re-enables them after the current click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler, so onViewClicked has to tell the views apart
        // by the clicked view it receives.
        target.onViewClicked(p0);
      }
    });
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'mTvClass' and method 'onViewClicked'");
    target.mTvClass = Utils.castView(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
    view2131300935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view2131301244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlScreenBar = Utils.findRequiredViewAsType(source, R.id.ll_screen_bar, "field 'mLlScreenBar'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind fails at the guard above instead of touching
    // already nulled state.
    this.target = null;

    target.mTvSignInSubtotal = null;
    target.mTvScreenType = null;
    target.mRlTopBar = null;
    target.mTvClass = null;
    target.mTvDate = null;
    target.mLlScreenBar = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;

    // Removing the listeners drops the anonymous objects that still reference the fragment from
    // the views.
    view2131302593.setOnClickListener(null);
    view2131302593 = null;
    view2131300935.setOnClickListener(null);
    view2131300935 = null;
    view2131301244.setOnClickListener(null);
    view2131301244 = null;
  }
}
