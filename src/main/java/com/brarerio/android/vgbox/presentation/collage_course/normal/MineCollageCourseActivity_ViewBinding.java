/*
 * Binds MineCollageCourseActivity's views: it looks up four required views from the source root
 * and stores them on the target's fields. It also puts a debounced click listener on the finish
 * icon, which forwards clicks to onViewClicked. The one-argument constructor searches the window's
 * decor view. unbind is meant to run once. It nulls those fields and detaches the listener, and a
 * second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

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

  /**
   * The finish icon is not a field on the target, so it is kept here for unbind to remove the
   * listener it set.
   */
  private View viewIvFinish;

  @UiThread
  public MineCollageCourseActivity_ViewBinding(MineCollageCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollageCourseActivity_ViewBinding(final MineCollageCourseActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvCollageCourse = Utils.findRequiredViewAsType(source, R.id.rv_mine_collage_course, "field 'mRvCollageCourse'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    // This view is looked up only for its click handler, so the description names the method
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MineCollageCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind call fail the null check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mRvCollageCourse = null;
    target.mTvEmptyView = null;

    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
