/*
 * Connects a CollectionsActivity's two-tab header, its count labels, its underline views and its
 * ViewPager to the activity's fields. It also sends clicks on the back button and on both tab rows
 * to onViewClicked. All lookups run in layout order inside the two-argument constructor, and any
 * missing ID or view of the wrong class stops binding with an exception that names the field.
 * unbind clears all ten fields and the three click listeners, and after that the binder cannot be
 * used again.
 */
package com.brarerio.android.vgbox.activity.collections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CollectionsActivity_ViewBinding implements Unbinder {
  private CollectionsActivity target;

  private View imgBackView;
  private View rlTabInformationView;
  private View rlTabOrgView;

  @UiThread
  public CollectionsActivity_ViewBinding(CollectionsActivity target) {
    // Because the decor view is the root, every ID below is looked up across the full window
    // content, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionsActivity_ViewBinding(final CollectionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted description in its message,
    // when no view has this ID. castView then throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvInformation = Utils.findRequiredViewAsType(source, R.id.tv_tab_information, "field 'mTvInformation'", TextView.class);
    target.mTvCountInformation = Utils.findRequiredViewAsType(source, R.id.tv_count_information, "field 'mTvCountInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_information, "field 'mRlTabInformation' and method 'onViewClicked'");
    target.mRlTabInformation = Utils.castView(view, R.id.rl_tab_information, "field 'mRlTabInformation'", RelativeLayout.class);
    rlTabInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The underline views are kept as plain View with no cast, so any view class in the layout is
    // accepted for them.
    target.mVLineInformation = Utils.findRequiredView(source, R.id.line_tab_information, "field 'mVLineInformation'");
    target.mTvOrg = Utils.findRequiredViewAsType(source, R.id.tv_tab_org, "field 'mTvOrg'", TextView.class);
    target.mTvCountOrg = Utils.findRequiredViewAsType(source, R.id.tv_count_org, "field 'mTvCountOrg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_org, "field 'mRlTabOrg' and method 'onViewClicked'");
    target.mRlTabOrg = Utils.castView(view, R.id.rl_tab_org, "field 'mRlTabOrg'", RelativeLayout.class);
    rlTabOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVLineOrg = Utils.findRequiredView(source, R.id.line_tab_org, "field 'mVLineOrg'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionsActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails at once with the
    // exception instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvInformation = null;
    target.mTvCountInformation = null;
    target.mRlTabInformation = null;
    target.mVLineInformation = null;
    target.mTvOrg = null;
    target.mTvCountOrg = null;
    target.mRlTabOrg = null;
    target.mVLineOrg = null;
    target.mViewPager = null;

    // The anonymous listeners capture target, so if they stayed on the views, the activity would
    // still be reachable from its view tree after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlTabInformationView.setOnClickListener(null);
    rlTabInformationView = null;
    rlTabOrgView.setOnClickListener(null);
    rlTabOrgView = null;
  }
}
