/*
 * Connects ClassDetailCourseArrangeFragment's annotated fields and its click handler to an
 * inflated layout, and releases them again in unbind.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.course_plan;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class ClassDetailCourseArrangeFragment_ViewBinding implements Unbinder {
  private ClassDetailCourseArrangeFragment target;

  private View historyCourseArrangeView;

  @UiThread
  public ClassDetailCourseArrangeFragment_ViewBinding(
      final ClassDetailCourseArrangeFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type; the quoted text names
    // the field in that error message.
    target.mRvCourseArrangeList = Utils.findRequiredViewAsType(source, R.id.rv_course_arrange_list, "field 'mRvCourseArrangeList'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    historyCourseArrangeView = Utils.findRequiredView(source, R.id.tv_history_course_arrange, "method 'onClick'");
    // A debouncing listener forwards the history button's clicks to the fragment's onClick, so
    // rapid repeat taps are not all delivered.
    historyCourseArrangeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    // The colours are resolved once, at bind time, from the inflated view's context.
    target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_002);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailCourseArrangeFragment target = this.target;
    // A second unbind throws; target is cleared first so later calls detect this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCourseArrangeList = null;
    target.mTvEmptyView = null;
    target.mRefreshLayout = null;
    target.mLlRefresh = null;

    // Detaching the listener drops the button's reference to this binding and, through it, to the
    // fragment.
    historyCourseArrangeView.setOnClickListener(null);
    historyCourseArrangeView = null;
  }
}
