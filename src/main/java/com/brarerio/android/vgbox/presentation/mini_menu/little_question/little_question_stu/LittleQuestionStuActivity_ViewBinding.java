/*
 * Connects LittleQuestionStuActivity's annotated fields to views found under a given root and
 * sends clicks on the screen bar and the back icon to onViewClicked. The one-argument constructor
 * uses the activity window's decor view as the root. unbind undoes both steps: it nulls the
 * activity's view fields and detaches the two click listeners, and it can run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class LittleQuestionStuActivity_ViewBinding implements Unbinder {
  private LittleQuestionStuActivity target;

  private View view2131297751;

  private View view2131299911;

  @UiThread
  public LittleQuestionStuActivity_ViewBinding(LittleQuestionStuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LittleQuestionStuActivity_ViewBinding(final LittleQuestionStuActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has the wrong type, and
    // the quoted field name appears in the error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'mTvOrgName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mImgArrowDown = Utils.findRequiredViewAsType(source, R.id.img_arrow_down, "field 'mImgArrowDown'", ImageView.class);
    // rl_screen_bar is bound both as a field and as a click target. Its view is kept in
    // view2131299911 so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_screen_bar, "field 'mRlScreenBar' and method 'onViewClicked'");
    target.mRlScreenBar = Utils.castView(view, R.id.rl_screen_bar, "field 'mRlScreenBar'", RelativeLayout.class);
    view2131299911 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // iv_finish gets no field, only the click route into onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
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
    LittleQuestionStuActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvOrgName = null;
    target.mTvCount = null;
    target.mImgArrowDown = null;
    target.mRlScreenBar = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    // Removing the listeners means these views no longer reach the activity through their click
    // callbacks.
    view2131299911.setOnClickListener(null);
    view2131299911 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
