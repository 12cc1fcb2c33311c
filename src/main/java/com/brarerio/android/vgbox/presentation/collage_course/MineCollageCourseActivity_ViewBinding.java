/*
 * Assigns MineCollageCourseActivity's title, refresh layout and RecyclerView fields from the view
 * tree and sends finish-image clicks to onViewClicked. unbind nulls the three fields and detaches
 * that listener. Every lookup is required and type-checked, so a missing id or a mismatched widget
 * class throws IllegalStateException during binding.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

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

public class MineCollageCourseActivity_ViewBinding implements Unbinder {
  private MineCollageCourseActivity target;

  private View ivFinishView;

  @UiThread
  public MineCollageCourseActivity_ViewBinding(MineCollageCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollageCourseActivity_ViewBinding(final MineCollageCourseActivity target, View source
      ) {
    // this.target is the only state unbind checks; once it is null, the binding is spent.
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvCollageCourse = Utils.findRequiredViewAsType(source, R.id.rv_mine_collage_course, "field 'mRvCollageCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // released, so a fast double tap triggers a single back navigation.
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
    MineCollageCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mRvCollageCourse = null;

    // Removing the listener frees the finish view from the activity captured by that listener.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
