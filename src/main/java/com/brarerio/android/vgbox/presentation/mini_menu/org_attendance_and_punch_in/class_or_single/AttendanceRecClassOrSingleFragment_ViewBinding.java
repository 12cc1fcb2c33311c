/*
 * Binds the views of an inflated layout onto fields of an AttendanceRecClassOrSingleFragment and
 * sends clicks on six of them to the fragment's one onClick method. The constructor looks up each
 * view in source by id and casts it to the field's type. For each clickable view it also keeps its
 * own reference. unbind reverses all of this: it clears the fragment's fields and detaches every
 * listener. It may be called at most once; a second call fails.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.class_or_single;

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
import com.brarerio.android.vgbox.widget.TopShadowLayout;

public class AttendanceRecClassOrSingleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null value to detect a repeated call.
   */
  private AttendanceRecClassOrSingleFragment target;

  /**
   * Each bound...View field holds one clickable view only so unbind can remove its listener; the
   * fragment's matching field points at the same object.
   */
  private View boundTvSortView;

  private View boundCkAllView;

  private View boundTvAllView;

  private View boundLlSendView;

  private View boundTvFilterView;

  private View boundIvShowView;

  /**
   * Each lookup searches source by id. The quoted description names the field and, for clickable
   * views, the handler, and goes into the error raised when a required view is missing.
   */
  @UiThread
  public AttendanceRecClassOrSingleFragment_ViewBinding(final AttendanceRecClassOrSingleFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Clickable views are fetched first as a plain View, so that one object can be cast into the
    // field, remembered, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    boundTvSortView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another before forwarding
    // to doClick. Every listener here passes the clicked view to the same target.onClick, so one
    // handler serves all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    target.mRlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRlSearchBar'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onClick'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    boundCkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    boundTvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'mLlSend' and method 'onClick'");
    target.mLlSend = Utils.castView(view, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    boundLlSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRlPunchCard = Utils.findRequiredViewAsType(source, R.id.rl_punch_card, "field 'mRlPunchCard'", RelativeLayout.class);
    target.mFlPunchIn = Utils.findRequiredViewAsType(source, R.id.fl_punch_in, "field 'mFlPunchIn'", TopShadowLayout.class);
    // No type is given, so the field receives the view as a plain View without a cast.
    target.mFakeMargin = Utils.findRequiredView(source, R.id.view_fake_margin, "field 'mFakeMargin'");
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    boundTvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onClick'");
    target.mIvShow = Utils.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    boundIvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecClassOrSingleFragment target = this.target;
    // A second call fails here instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the guard above trips on any later call.
    this.target = null;

    // Nulling these lets the fragment drop its references to the views of the old layout.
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
    target.mCkAll = null;
    target.mTvAll = null;
    target.mTvNum = null;
    target.mLlSend = null;
    target.mRlPunchCard = null;
    target.mFlPunchIn = null;
    target.mFakeMargin = null;
    target.mTvFilter = null;
    target.mIvShow = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    boundTvSortView.setOnClickListener(null);
    boundTvSortView = null;
    boundCkAllView.setOnClickListener(null);
    boundCkAllView = null;
    boundTvAllView.setOnClickListener(null);
    boundTvAllView = null;
    boundLlSendView.setOnClickListener(null);
    boundLlSendView = null;
    boundTvFilterView.setOnClickListener(null);
    boundTvFilterView = null;
    boundIvShowView.setOnClickListener(null);
    boundIvShowView = null;
  }
}
