/*
 * Connects RepeatStudentActivity's annotated view fields and its onViewClicked handler to the
 * inflated layout, and undoes that on unbind. The constructor looks up each required view by ID
 * and casts it into the matching field. It gives the two bottom bars and the close icon a
 * debouncing click listener that forwards to onViewClicked. Those three views are kept so unbind
 * can remove their listeners after clearing the fields.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.repeat_student;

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

public class RepeatStudentActivity_ViewBinding implements Unbinder {
  private RepeatStudentActivity target;

  private View rlBottomBar1View;
  private View rlBottomBar2View;
  private View ivFinishView;

  @UiThread
  public RepeatStudentActivity_ViewBinding(RepeatStudentActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepeatStudentActivity_ViewBinding(final RepeatStudentActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an ID is missing from the layout or holds the wrong
    // view type, instead of leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlRepeatHint1 = Utils.findRequiredViewAsType(source, R.id.ll_repeat_hint_1, "field 'mLlRepeatHint1'", LinearLayout.class);
    target.mLlRepeatHint2 = Utils.findRequiredViewAsType(source, R.id.ll_repeat_hint_2, "field 'mLlRepeatHint2'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_bar_1, "field 'mRlBottomBar1' and method 'onViewClicked'");
    target.mRlBottomBar1 = Utils.castView(view, R.id.rl_bottom_bar_1, "field 'mRlBottomBar1'", RelativeLayout.class);
    rlBottomBar1View = view;
    // Debouncing drops a repeat click that arrives in quick succession, so a double tap doesn't
    // finish twice or open two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_bar_2, "field 'mRlBottomBar2' and method 'onViewClicked'");
    target.mRlBottomBar2 = Utils.castView(view, R.id.rl_bottom_bar_2, "field 'mRlBottomBar2'", RelativeLayout.class);
    rlBottomBar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close icon has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepeatStudentActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlRepeatHint1 = null;
    target.mLlRepeatHint2 = null;
    target.mRecyclerView = null;
    target.mRlBottomBar1 = null;
    target.mRlBottomBar2 = null;

    // Listeners are removed because they capture target and would otherwise keep the Activity
    // reachable from its views.
    rlBottomBar1View.setOnClickListener(null);
    rlBottomBar1View = null;
    rlBottomBar2View.setOnClickListener(null);
    rlBottomBar2View = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
