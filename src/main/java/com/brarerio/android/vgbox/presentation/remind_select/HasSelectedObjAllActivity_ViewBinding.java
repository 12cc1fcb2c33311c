/*
 * Connects HasSelectedObjAllActivity's view fields to their layout views by id, and routes clicks
 * on iv_finish through a debouncing listener to the activity's onClick. unbind clears the fields
 * and detaches the listener.
 */
package com.brarerio.android.vgbox.presentation.remind_select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class HasSelectedObjAllActivity_ViewBinding implements Unbinder {
  private HasSelectedObjAllActivity target;

  private View view2131297751;

  @UiThread
  public HasSelectedObjAllActivity_ViewBinding(HasSelectedObjAllActivity target) {
    // Uses the window's decor view as the root for finding views by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HasSelectedObjAllActivity_ViewBinding(final HasSelectedObjAllActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout has no iv_finish view.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // Keeps a reference so unbind can remove the click listener later.
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvStatistic = Utils.findRequiredViewAsType(source, R.id.tv_statistic, "field 'mTvStatistic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasSelectedObjAllActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRv = null;
    target.mTvStatistic = null;

    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
