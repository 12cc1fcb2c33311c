/*
 * Connects GroupStatusListActivity's title field to its TextView and sends clicks on the finish
 * image to onViewClicked; unbind reverses both. The finish view is kept only so its listener can
 * be removed, and unbind throws if it is called twice.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class GroupStatusListActivity_ViewBinding implements Unbinder {
  private GroupStatusListActivity target;

  private View ivFinishView;

  @UiThread
  public GroupStatusListActivity_ViewBinding(GroupStatusListActivity target) {
    // Searches the whole window from the decor view, so it must run after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupStatusListActivity_ViewBinding(final GroupStatusListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The finish image has a handler but no field, so it is looked up untyped. A missing id still
    // throws, and the error names the method.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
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
    GroupStatusListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
