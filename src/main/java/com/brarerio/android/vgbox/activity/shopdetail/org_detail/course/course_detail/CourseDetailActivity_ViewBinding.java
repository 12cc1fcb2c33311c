/*
 * Binds the activity's annotated view fields and click handler. The constructor finds each
 * required view by id under a root view and stores it on the activity. It also routes the three
 * bottom buttons to onViewClicked through a debouncing listener. unbind reverses all of this and
 * may be called only once.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  private View tvBuynowView;
  private View tvWaitForaskView;
  private View tvPayforthisView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // One lookup serves both the field and the click listener; the message names both for the
    // error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_buynow, "field 'mTvBuynow' and method 'onViewClicked'");
    target.mTvBuynow = Utils.castView(view, R.id.tv_buynow, "field 'mTvBuynow'", TextView.class);
    // Kept so unbind can detach the listener after the activity's field has been cleared.
    tvBuynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_forask, "field 'mTvWaitForask' and method 'onViewClicked'");
    target.mTvWaitForask = Utils.castView(view, R.id.tv_wait_forask, "field 'mTvWaitForask'", TextView.class);
    tvWaitForaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payforthis, "field 'mTvPayforthis' and method 'onViewClicked'");
    target.mTvPayforthis = Utils.castView(view, R.id.tv_payforthis, "field 'mTvPayforthis'", TextView.class);
    tvPayforthisView = view;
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
    CourseDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerview = null;
    target.mTvBuynow = null;
    target.mTvWaitForask = null;
    target.mTvPayforthis = null;

    // Removing the listeners drops their references to the activity held by the buttons.
    tvBuynowView.setOnClickListener(null);
    tvBuynowView = null;
    tvWaitForaskView.setOnClickListener(null);
    tvWaitForaskView = null;
    tvPayforthisView.setOnClickListener(null);
    tvPayforthisView = null;
  }
}
