/*
 * Binds PraiseListActivity's views to its fields and hooks its back button to the activity's
 * onClick, then undoes both in unbind. The one-argument constructor searches under the window's
 * decor view, so it must run after setContentView. The two-argument form looks up each id under
 * source and throws if a view is missing or of the wrong type.
 */
package com.brarerio.android.vgbox.presentation.dynamics.praise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PraiseListActivity_ViewBinding implements Unbinder {
  private PraiseListActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the activity's field has been
   * cleared.
   */
  private View view2131297751;

  @UiThread
  public PraiseListActivity_ViewBinding(PraiseListActivity target) {
    // Delegates with the decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PraiseListActivity_ViewBinding(final PraiseListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageButton.class);
    view2131297751 = view;
    // DebouncingOnClickListener forwards each accepted click through doClick to target.onClick and
    // ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRv'", RecyclerView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseListActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mIvMore = null;
    target.mRlTitleBar = null;
    target.mRv = null;
    target.mPb = null;
    target.mLlRefresh = null;
    target.mTvTitle = null;

    // Removing the listener drops the reference to the activity held by the anonymous listener set
    // in the constructor.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
