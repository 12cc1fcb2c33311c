/*
 * Connects CourseClassActivity's layout to its fields and its click handler; ButterKnife.bind in
 * onCreate creates it with the activity's decor view. The constructor looks up each view by id,
 * casts it into the matching activity field, and gives six views a debouncing listener that
 * forwards every click to onViewClicked. The clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. unbind clears the activity's view fields and
 * can succeed only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseClassActivity_ViewBinding implements Unbinder {
  private CourseClassActivity target;

  /**
   * Holds the clickable views; unbind uses them to remove listeners, including for the close
   * button and the course bar, which have no field in the activity.
   */
  private View view2131300935;

  private View view2131302055;

  private View view2131302772;

  private View view2131298183;

  private View view2131297751;

  private View view2131299595;

  @UiThread
  public CourseClassActivity_ViewBinding(CourseClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup fails if the id is missing from the layout or the view has the wrong type,
   * so the layout must contain every id used here.
   */
  @UiThread
  public CourseClassActivity_ViewBinding(final CourseClassActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'mTvCourseNum'", TextView.class);
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'mTvClass' and method 'onViewClicked'");
    target.mTvClass = Utils.castView(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
    view2131300935 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not, for
    // example, start the same child screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_to_one, "field 'mTvOneToOne' and method 'onViewClicked'");
    target.mTvOneToOne = Utils.castView(view, R.id.tv_one_to_one, "field 'mTvOneToOne'", TextView.class);
    view2131302055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    view2131302772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_class, "field 'mLlAddClass' and method 'onViewClicked'");
    target.mLlAddClass = Utils.castView(view, R.id.ll_add_class, "field 'mLlAddClass'", LinearLayout.class);
    view2131298183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button and the course bar are bound only for clicks; the activity has no field for
    // either.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_bar, "method 'onViewClicked'");
    view2131299595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this call, the activity's view fields are null, so no view may be touched after
   * unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseClassActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCourseNum = null;
    target.mRvCourse = null;
    target.mTvClass = null;
    target.mTvOneToOne = null;
    target.mTvSort = null;
    target.mViewPager = null;
    target.mLlRefresh = null;
    target.mLlAddClass = null;

    view2131300935.setOnClickListener(null);
    view2131300935 = null;
    view2131302055.setOnClickListener(null);
    view2131302055 = null;
    view2131302772.setOnClickListener(null);
    view2131302772 = null;
    view2131298183.setOnClickListener(null);
    view2131298183 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131299595.setOnClickListener(null);
    view2131299595 = null;
  }
}
