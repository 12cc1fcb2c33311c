/*
 * Binds RepeatTeacherActivity's view fields and click handlers by view id, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root for the
 * lookups. The two bottom bars and the close icon all route clicks to onViewClicked through
 * debouncing listeners. The binding keeps those views so unbind can detach the listeners, and
 * unbind also nulls the target so that a second call throws.
 */
package com.brarerio.android.vgbox.presentation.tea_center.add.repeat;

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

import com.brarerio.android.vgbox.R;

public class RepeatTeacherActivity_ViewBinding implements Unbinder {
  private RepeatTeacherActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View bottomBar1View;
  private View bottomBar2View;
  private View finishView;

  @UiThread
  public RepeatTeacherActivity_ViewBinding(RepeatTeacherActivity target) {
    // The lookups start from the decor view, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepeatTeacherActivity_ViewBinding(final RepeatTeacherActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or the view has another type. The quoted text names the
    // field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlRepeatHint1 = Utils.findRequiredViewAsType(source, R.id.ll_repeat_hint_1, "field 'mLlRepeatHint1'", LinearLayout.class);
    target.mLlRepeatHint2 = Utils.findRequiredViewAsType(source, R.id.ll_repeat_hint_2, "field 'mLlRepeatHint2'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_bar_1, "field 'mRlBottomBar1' and method 'onViewClicked'");
    target.mRlBottomBar1 = Utils.castView(view, R.id.rl_bottom_bar_1, "field 'mRlBottomBar1'", RelativeLayout.class);
    bottomBar1View = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_bar_2, "field 'mRlBottomBar2' and method 'onViewClicked'");
    target.mRlBottomBar2 = Utils.castView(view, R.id.rl_bottom_bar_2, "field 'mRlBottomBar2'", RelativeLayout.class);
    bottomBar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_finish has no field, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishView = view;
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
    RepeatTeacherActivity target = this.target;
    // Clearing target first makes a second unbind throw, instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlRepeatHint1 = null;
    target.mLlRepeatHint2 = null;
    target.mRecyclerView = null;
    target.mRlBottomBar1 = null;
    target.mRlBottomBar2 = null;

    // Detaching the listeners stops these views from holding references to the activity after
    // unbind.
    bottomBar1View.setOnClickListener(null);
    bottomBar1View = null;
    bottomBar2View.setOnClickListener(null);
    bottomBar2View = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
