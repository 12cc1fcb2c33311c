/*
 * Wires the potential-student selection screen's views into the activity's fields and click
 * handler, then undoes that wiring. Construction looks up each required view by id in the given
 * root, casts it and stores it in the activity. It also registers debouncing click listeners on
 * four views, and all four forward to target.onViewClicked, which tells them apart by the view
 * passed in. Those four views are kept here so unbind can detach their listeners after clearing
 * the activity fields. Unbind must come after construction and may run only once.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_potential_student;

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

public class OnPotentialStudentActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private OnPotentialStudentActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View selectAllView;

  private View saveView;

  private View finishView;

  private View screenView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  @UiThread
  public OnPotentialStudentActivity_ViewBinding(OnPotentialStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnPotentialStudentActivity_ViewBinding(final OnPotentialStudentActivity target,
      View source) {
    this.target = target;

    // Reused for each view that gets a click listener, since those need the raw View for the
    // listener and, for some, a typed field as well.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvSelectResult = Utils.findRequiredViewAsType(source, R.id.rv_select_result, "field 'mRvSelectResult'", RecyclerView.class);
    target.mLlSelectResult = Utils.findRequiredViewAsType(source, R.id.ll_select_result, "field 'mLlSelectResult'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRlSearchBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and the handler, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mLlSelectAll' and method 'onViewClicked'");
    target.mLlSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
    selectAllView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // The finish and screen icons have no activity field; they are looked up only to attach the
    // handler, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_screen, "method 'onViewClicked'");
    screenView = view;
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
    OnPotentialStudentActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvSelectResult = null;
    target.mLlSelectResult = null;
    target.mEtSearch = null;
    target.mRlSearchBar = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlSelectAll = null;
    target.mTvSelectNum = null;
    target.mTvSave = null;
    target.mRlBottomBar = null;
    target.mLlRefresh = null;

    // Listeners are detached so these views stop holding the anonymous listeners that reference
    // the activity.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
