/*
 * Links the fragment's bound view fields and its onClick handler to the views of an inflated
 * layout, and later undoes that link. The constructor looks up each id in source, casts it to the
 * field's type and assigns it. tv_sort and ll_type also get click listeners that forward to
 * target.onClick. unbind nulls every bound field and removes both listeners, and calling it a
 * second time throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec.by_tea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AttendanceTeaRecListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the binding has already been undone.
   */
  private AttendanceTeaRecListFragment target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View viewTvSort;

  private View viewLlType;

  @UiThread
  public AttendanceTeaRecListFragment_ViewBinding(final AttendanceTeaRecListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without one of these ids fails at bind time rather than later with a null field.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // tv_sort is looked up once and serves both the field and the listener; the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    viewTvSort = view;
    // The debouncing listener ignores a click that follows another before its reset runs on the
    // main thread, so a quick double tap opens the sort dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onClick'");
    target.mLlType = Utils.castView(view, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    viewLlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRlSearchBar'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceTeaRecListFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvSort = null;
    target.mLlType = null;
    target.mRlSearchBar = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mImgNoContent = null;
    target.mTvNoContent = null;
    target.mEmptyView = null;
    target.mPb = null;
    target.mRlPb = null;
    target.mTvFilter = null;

    // Removes the listeners so these views no longer hold the fragment through the anonymous
    // listener classes.
    viewTvSort.setOnClickListener(null);
    viewTvSort = null;
    viewLlType.setOnClickListener(null);
    viewLlType = null;
  }
}
