/*
 * Connects LittleQuestionActivity's fields and its click handler to views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id, fills seven widget fields and
 * routes clicks on three controls to onViewClicked. unbind clears the fields and detaches those
 * listeners, and it may run only once. The activity stores the Unbinder that ButterKnife.bind
 * returns.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class LittleQuestionActivity_ViewBinding implements Unbinder {
  private LittleQuestionActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View view2131297751;

  private View view2131297688;

  private View view2131298328;

  @UiThread
  public LittleQuestionActivity_ViewBinding(LittleQuestionActivity target) {
    // An activity is bound against its window's decor view, so every id is looked up in the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LittleQuestionActivity_ViewBinding(final LittleQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist and the view to be of the given class; otherwise an
    // exception names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRlBottomTipsBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_tips_bar, "field 'mRlBottomTipsBar'", RelativeLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so rapid
    // repeated taps are not all forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_tips, "method 'onViewClicked'");
    view2131297688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onViewClicked'");
    view2131298328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LittleQuestionActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mRlBottomTipsBar = null;
    target.mLlRefresh = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131297688.setOnClickListener(null);
    view2131297688 = null;
    view2131298328.setOnClickListener(null);
    view2131298328 = null;
  }
}
