/*
 * Connects the fragment's three view fields to views in its inflated layout and clears them again.
 * The constructor looks up each id in the source view and assigns the match to the fragment;
 * ButterKnife's findRequiredViewAsType fails if a view is missing or has another type. unbind
 * nulls the same fields and works once per binding.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TutorialsIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null value marks bindings that are already
   * cleared.
   */
  private TutorialsIntroductionFragment target;

  @UiThread
  public TutorialsIntroductionFragment_ViewBinding(TutorialsIntroductionFragment target,
      View source) {
    this.target = target;

    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialsIntroductionFragment target = this.target;
    // A second unbind call finds target null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIntroduction = null;
    target.mRecyclerView = null;
    target.mLlRefresh = null;
  }
}
