/*
 * Binds the activity's view fields and its click handler to views found under a given root, and
 * releases them again in unbind. Each lookup is required, so a missing id or a view of the wrong
 * type fails at bind time with a message naming the field. The three clickable views are kept in
 * fields so unbind can detach their listeners, and every click goes through a debouncing listener
 * into the activity's single onClick. unbind works once; a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CourseScheduleSelectByClassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CourseScheduleSelectByClassActivity target;

  /**
   * Held only so unbind can remove the select-all listener.
   */
  private View view2131297916;

  /**
   * Held only so unbind can remove the confirm listener.
   */
  private View view2131301075;

  /**
   * Held only so unbind can remove the close listener.
   */
  private View view2131297751;

  @UiThread
  public CourseScheduleSelectByClassActivity_ViewBinding(
      CourseScheduleSelectByClassActivity target) {
    // With no root given, binds against the window's decor view, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseScheduleSelectByClassActivity_ViewBinding(
      final CourseScheduleSelectByClassActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mRvSelectClass = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'mRvSelectClass'", RecyclerView.class);
    // Looked up as a plain View first, so the same reference both fills the field and takes the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'mIvSelectAll' and method 'onClick'");
    target.mIvSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    view2131297916 = view;
    // The debouncing listener passes a click to onClick and drops clicks that arrive before the
    // pending one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131301075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The close button has no field; it is bound only to the click method.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleSelectByClassActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields frees the activity's references to the views.
    target.mTvHint = null;
    target.mTvTitle = null;
    target.mTvNoContent = null;
    target.mEmptyView = null;
    target.mRvSelectClass = null;
    target.mIvSelectAll = null;
    target.mTvSelectNum = null;
    target.mTvConfirm = null;
    target.mRlPb = null;
    target.mRefreshLayout = null;

    // Listeners are removed so the views no longer refer to the activity.
    view2131297916.setOnClickListener(null);
    view2131297916 = null;
    view2131301075.setOnClickListener(null);
    view2131301075 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
