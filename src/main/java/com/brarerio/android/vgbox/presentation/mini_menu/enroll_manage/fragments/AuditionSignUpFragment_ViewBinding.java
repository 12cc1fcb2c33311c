/*
 * Binds the views of an AuditionSignUpFragment layout to that fragment's fields, and routes clicks
 * on two rows to its onViewClicked handler. The constructor looks up each view by id under the
 * given root and stores it in the target. It also keeps the two clickable views in its own fields
 * so that unbind can later remove their listeners. unbind clears every field it set, and it may
 * run only once: a second call finds target null and throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AuditionSignUpFragment_ViewBinding implements Unbinder {
  private AuditionSignUpFragment target;

  /**
   * Holds the ll_priority row so that unbind can remove the click listener attached to it.
   */
  private View view2131298669;

  /**
   * Holds the ll_sort_by_time row for the same reason.
   */
  private View view2131298823;

  @UiThread
  public AuditionSignUpFragment_ViewBinding(final AuditionSignUpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is not found under source or the view has another
    // type; the quoted text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSortByTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_time, "field 'tvSortByTime'", TextView.class);
    target.ivSortByTime = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_time, "field 'ivSortByTime'", ImageView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    // This view is both a field and a click target, so it is fetched once as a plain View, then
    // cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_priority, "field 'llPriority' and method 'onViewClicked'");
    target.llPriority = Utils.castView(view, R.id.ll_priority, "field 'llPriority'", LinearLayout.class);
    view2131298669 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_audition_sign_up, "field 'recyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // ll_sort_by_time has no field on the target. It is looked up only to attach the same
    // onViewClicked handler, which receives the clicked View.
    view = Utils.findRequiredView(source, R.id.ll_sort_by_time, "method 'onViewClicked'");
    view2131298823 = view;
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
    AuditionSignUpFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any repeat call fail at the check above.
    this.target = null;

    target.etSearch = null;
    target.tvSortByTime = null;
    target.ivSortByTime = null;
    target.tvPriority = null;
    target.llPriority = null;
    target.recyclerView = null;
    target.mTvEmptyView = null;
    target.smartRefreshLayout = null;
    target.llRefresh = null;

    // Removing the listeners drops the anonymous objects that hold a reference to the target.
    view2131298669.setOnClickListener(null);
    view2131298669 = null;
    view2131298823.setOnClickListener(null);
    view2131298823 = null;
  }
}
