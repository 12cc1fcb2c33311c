/*
 * Attaches OrgCircleActivity to its views. It finds the two tab labels, the pager and the finish
 * button, stores the labels and pager in the activity's fields, and routes clicks on the labels
 * and the finish button to onViewClicked. The clicked views are also kept here so unbind can
 * detach their listeners before dropping them, and unbind throws if called a second time.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.org_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgCircleActivity_ViewBinding implements Unbinder {
  private OrgCircleActivity target;

  private View view2131302076;

  private View view2131300932;

  private View view2131297751;

  @UiThread
  public OrgCircleActivity_ViewBinding(OrgCircleActivity target) {
    // Without an explicit source view, lookups run against the window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgCircleActivity_ViewBinding(final OrgCircleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_org, "field 'mTvOrg' and method 'onViewClicked'");
    target.mTvOrg = Utils.castView(view, R.id.tv_org, "field 'mTvOrg'", TextView.class);
    view2131302076 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives right after the first,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle' and method 'onViewClicked'");
    target.mTvCircle = Utils.castView(view, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
    view2131300932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The finish button has no field in the activity, so this object is its only holder, kept for
    // detaching its listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrg = null;
    target.mTvCircle = null;
    target.mViewPager = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers once the binding is released.
    view2131302076.setOnClickListener(null);
    view2131302076 = null;
    view2131300932.setOnClickListener(null);
    view2131300932 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
