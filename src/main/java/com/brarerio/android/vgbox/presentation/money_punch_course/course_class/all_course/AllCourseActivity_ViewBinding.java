/*
 * Connects the activity's annotated fields to views in its layout and routes four clickable views
 * to onViewClicked, then undoes all of it in unbind. Each lookup goes through ButterKnife's
 * required-view helpers, which throw when the id is absent. Each click goes through a
 * DebouncingOnClickListener, which suppresses rapid repeated clicks. The clickable views are kept
 * in fields so that unbind can remove their listeners. unbind may run only once, and a second call
 * throws.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.all_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AllCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what detects a second unbind.
   */
  private AllCourseActivity target;

  /**
   * Each view with a click listener is stored in one of these fields so unbind can detach the
   * listener later.
   */
  private View view2131302592;

  private View view2131302570;

  private View view2131302772;

  private View view2131297246;

  @UiThread
  public AllCourseActivity_ViewBinding(AllCourseActivity target) {
    // The window's decor view is the root that every view id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCourseActivity_ViewBinding(final AllCourseActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // tv_save is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    view2131302772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // img_back and tv_screen are only click targets, so they get a listener but no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    view2131302592 = view;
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
    AllCourseActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.mEtSearch = null;
    target.mTvSort = null;
    target.mRlTopBar = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // onto it after unbinding.
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131302772.setOnClickListener(null);
    view2131302772 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131302592.setOnClickListener(null);
    view2131302592 = null;
  }
}
