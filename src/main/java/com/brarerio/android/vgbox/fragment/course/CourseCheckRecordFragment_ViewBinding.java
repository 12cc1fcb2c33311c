/*
 * Binds the fragment's view fields by id when constructed and clears them in unbind. The
 * course-name view also gets a debouncing click listener that forwards to the fragment's onClick.
 * That view is kept in a field so unbind can detach the listener.
 */
package com.brarerio.android.vgbox.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CourseCheckRecordFragment_ViewBinding implements Unbinder {
  private CourseCheckRecordFragment target;

  private View view2131301175;

  /**
   * Each lookup throws an exception naming the field when its id is missing from the inflated
   * layout, so the layout must contain all eight views.
   */
  @UiThread
  public CourseCheckRecordFragment_ViewBinding(final CourseCheckRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName' and method 'onClick'");
    target.mTvCourseName = Utils.castView(view, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    view2131301175 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRvPayRecord = Utils.findRequiredViewAsType(source, R.id.rv_pay_fragment, "field 'mRvPayRecord'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshView'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'pb'", RelativeLayout.class);
    target.toastView = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'toastView'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'emptyView'", LinearLayout.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCheckRecordFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStuName = null;
    target.mTvCourseName = null;
    target.mRvPayRecord = null;
    target.refreshView = null;
    target.pb = null;
    target.toastView = null;
    target.emptyView = null;
    target.mLlTitleBar = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    view2131301175.setOnClickListener(null);
    view2131301175 = null;
  }
}
