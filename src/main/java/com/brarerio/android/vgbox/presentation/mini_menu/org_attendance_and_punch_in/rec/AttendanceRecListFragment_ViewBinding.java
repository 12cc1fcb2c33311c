/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes clicks on
 * the sort label, the type row and the show switch to the fragment's onClick. The constructor
 * looks up each required view by id and fails with an error naming the field if a view is missing
 * or of the wrong type. It keeps the three clickable views so that unbind can detach their
 * listeners. unbind nulls every bound field and then the listeners, and it may run once per
 * binding, since a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec;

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

public class AttendanceRecListFragment_ViewBinding implements Unbinder {
  private AttendanceRecListFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the next
   * two fields.
   */
  private View tvSortView;

  private View llTypeView;

  private View ivShowView;

  @UiThread
  public AttendanceRecListFragment_ViewBinding(final AttendanceRecListFragment target,
      View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the view also needs a listener; the message names both the field and the method for lookup
    // errors.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it posts after the first one, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onClick'");
    target.mLlType = Utils.castView(view, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onClick'");
    target.mIvShow = Utils.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    ivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCloseHint = Utils.findRequiredViewAsType(source, R.id.tv_close_hint, "field 'mTvCloseHint'", TextView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mRlToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecListFragment target = this.target;
    // Guards against a second unbind: target is cleared on the next line, so a repeated call finds
    // null and throws.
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
    target.mIvShow = null;
    target.mTvCloseHint = null;
    target.mRlToolbar = null;

    // The listeners are removed after the fields are nulled, so the views no longer reach target
    // through these anonymous listeners.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    ivShowView.setOnClickListener(null);
    ivShowView = null;
  }
}
