/*
 * Connects the fragment's annotated view fields to an inflated layout and wires both sort rows to
 * the fragment's onClick. The constructor looks up each view by id with a label naming its field,
 * so a missing or wrongly typed view fails during binding rather than on first use. unbind
 * reverses every binding and may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AttendanceRecByClassFragment_ViewBinding implements Unbinder {
  private AttendanceRecByClassFragment target;

  /**
   * The two clickable rows are kept so unbind can detach their listeners after the fields are
   * cleared.
   */
  private View view2131298822;
  private View view2131298821;

  @UiThread
  public AttendanceRecByClassFragment_ViewBinding(
      final AttendanceRecByClassFragment target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_create_time, "field 'mTvSortByCreateTime'", TextView.class);
    target.mIvSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_create_time, "field 'mIvSortByCreateTime'", ImageView.class);
    target.mTvSortByCount = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_count, "field 'mTvSortByCount'", TextView.class);
    target.mIvSortByCount = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_count, "field 'mIvSortByCount'", ImageView.class);
    // The lookup and the cast are separate steps because the same view serves both as the field
    // value and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime' and method 'onClick'");
    target.mLlSortByCreateTime = Utils.castView(view, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime'", LinearLayout.class);
    view2131298822 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // run two sort toggles and two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_by_count, "field 'mLlSortByCount' and method 'onClick'");
    target.mLlSortByCount = Utils.castView(view, R.id.ll_sort_by_count, "field 'mLlSortByCount'", LinearLayout.class);
    view2131298821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecByClassFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's delayed noMoreData task see mRefreshLayout
    // as null and skip its update.
    target.mRv = null;
    target.mRlPb = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
    target.mTvSortByCreateTime = null;
    target.mIvSortByCreateTime = null;
    target.mTvSortByCount = null;
    target.mIvSortByCount = null;
    target.mLlSortByCreateTime = null;
    target.mLlSortByCount = null;

    // Removing the listeners stops the rows from calling back into the fragment after unbinding.
    view2131298822.setOnClickListener(null);
    view2131298822 = null;
    view2131298821.setOnClickListener(null);
    view2131298821 = null;
  }
}
