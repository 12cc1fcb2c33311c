/*
 * Looks up each view by id under a root view, casts it and stores it in a field of the
 * course-and-class activity. It also gives the back, add-course and add-class views a debounced
 * click listener that forwards to the activity's onClick. unbind reverses all of this once: it
 * nulls the fields and detaches the three listeners. It must be built only after the activity's
 * content view is set, since every lookup is required.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class TeaCourseAndClassInfoActivity_ViewBinding implements Unbinder {
  private TeaCourseAndClassInfoActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to detach its listener
   * after the target reference has been dropped.
   */
  private View viewIvFinish;

  private View viewTvAddCourse;

  private View viewTvAddClass;

  @UiThread
  public TeaCourseAndClassInfoActivity_ViewBinding(TeaCourseAndClassInfoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaCourseAndClassInfoActivity_ViewBinding(final TeaCourseAndClassInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception thrown when R.id.iv_finish is missing
    // from the layout, naming both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same target.onClick, so that method has to tell them
        // apart by v.getId().
        target.onClick(v);
      }
    });
    // Plain field bindings need no local copy because nothing has to be detached from them later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'mTvCourseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_course, "field 'mTvAddCourse' and method 'onClick'");
    target.mTvAddCourse = Utils.castView(view, R.id.tv_add_course, "field 'mTvAddCourse'", TextView.class);
    viewTvAddCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_class, "field 'mTvAddClass' and method 'onClick'");
    target.mTvAddClass = Utils.castView(view, R.id.tv_add_class, "field 'mTvAddClass'", TextView.class);
    viewTvAddClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlClass = Utils.findRequiredViewAsType(source, R.id.fl_class, "field 'mFlClass'", FrameLayout.class);
    target.mRvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'mRvClass'", RecyclerView.class);
    target.mEmptyCourse = Utils.findRequiredViewAsType(source, R.id.empty_course, "field 'mEmptyCourse'", TextView.class);
    target.mEmptyClass = Utils.findRequiredViewAsType(source, R.id.empty_class, "field 'mEmptyClass'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaCourseAndClassInfoActivity target = this.target;
    // A second unbind throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the activity is no longer held
    // even though this binding object may live on.
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvCourseNum = null;
    target.mTvAddCourse = null;
    target.mRvCourse = null;
    target.mTvClassNum = null;
    target.mTvAddClass = null;
    target.mFlClass = null;
    target.mRvClass = null;
    target.mEmptyCourse = null;
    target.mEmptyClass = null;
    target.mRefreshLayout = null;
    target.mLlRefresh = null;

    // Detaching matters because each anonymous listener holds the final target, which would keep
    // the activity reachable through the view.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTvAddCourse.setOnClickListener(null);
    viewTvAddCourse = null;
    viewTvAddClass.setOnClickListener(null);
    viewTvAddClass = null;
  }
}
