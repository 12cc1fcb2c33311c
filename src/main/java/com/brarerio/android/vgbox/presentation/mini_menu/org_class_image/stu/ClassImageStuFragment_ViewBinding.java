/*
 * Wires the student class-image fragment to its layout. The constructor looks up each required
 * view from the inflated root and stores it in a field on the fragment. Taps on the notice bar,
 * both sort toggles, select-all and send-record all go to the fragment's single onViewClicked
 * handler, and two colors are resolved. The five clickable views are also kept here so unbind can
 * detach their listeners. Construction must happen after the layout is inflated, and unbind may
 * run only once per instance, because a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopShadowLayout;

public class ClassImageStuFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private ClassImageStuFragment target;

  /**
   * Kept, like the four view fields below, only so unbind can remove the click listener set on
   * that view.
   */
  private View noticeBarView;

  private View sortByCreateTimeView;

  private View sortByCountView;

  private View selectAllView;

  private View sendRecordView;

  @UiThread
  public ClassImageStuFragment_ViewBinding(final ClassImageStuFragment target, View source) {
    this.target = target;

    View view;
    target.mTvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'mTvNoticeCount'", TextView.class);
    // The id is looked up once as a plain View because it feeds both a field and a click handler;
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.rl_notice_bar, "field 'mRlNoticeBar' and method 'onViewClicked'");
    target.mRlNoticeBar = Utils.castView(view, R.id.rl_notice_bar, "field 'mRlNoticeBar'", RelativeLayout.class);
    noticeBarView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled, so a quick double tap calls onViewClicked once. All five clickable
    // views share that handler, so the fragment must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", TopShadowLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime' and method 'onViewClicked'");
    target.mLlSortByCreateTime = Utils.castView(view, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime'", LinearLayout.class);
    sortByCreateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_create_time, "field 'mTvSortByCreateTime'", TextView.class);
    target.mIvSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_create_time, "field 'mIvSortByCreateTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_by_count, "field 'mLlSortByCount' and method 'onViewClicked'");
    target.mLlSortByCount = Utils.castView(view, R.id.ll_sort_by_count, "field 'mLlSortByCount'", LinearLayout.class);
    sortByCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSortByCount = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_count, "field 'mTvSortByCount'", TextView.class);
    target.mIvSortByCount = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_count, "field 'mIvSortByCount'", ImageView.class);
    // Bound as a plain View with no type check, so any widget with this id is accepted.
    target.mVPopTargetView = Utils.findRequiredView(source, R.id.v_pop_target_view, "field 'mVPopTargetView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvStuRecordList = Utils.findRequiredViewAsType(source, R.id.rv_stu_record_list, "field 'mRvStuRecordList'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'mIvSelectAll' and method 'onViewClicked'");
    target.mIvSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_record, "field 'mTvSendRecord' and method 'onViewClicked'");
    target.mTvSendRecord = Utils.castView(view, R.id.tv_send_record, "field 'mTvSendRecord'", TextView.class);
    sendRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);

    // Colors are resolved once from the source view's context and stored on the fragment as int
    // values.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  /**
   * Clears the fragment's view fields first and then detaches the five click listeners, so the
   * views no longer reach the fragment through those listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassImageStuFragment target = this.target;
    // A second call finds target null and throws, which also keeps the listener fields below from
    // being dereferenced after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound from this point on.
    this.target = null;

    target.mTvNoticeCount = null;
    target.mRlNoticeBar = null;
    target.mLlSend = null;
    target.mEtSearch = null;
    target.mLlSortByCreateTime = null;
    target.mTvSortByCreateTime = null;
    target.mIvSortByCreateTime = null;
    target.mLlSortByCount = null;
    target.mTvSortByCount = null;
    target.mIvSortByCount = null;
    target.mVPopTargetView = null;
    target.mRefreshLayout = null;
    target.mRvStuRecordList = null;
    target.mTvEmptyView = null;
    target.mIvSelectAll = null;
    target.mTvSelectAll = null;
    target.mTvSelectNum = null;
    target.mTvSendRecord = null;
    target.mLlRefresh = null;

    noticeBarView.setOnClickListener(null);
    noticeBarView = null;
    sortByCreateTimeView.setOnClickListener(null);
    sortByCreateTimeView = null;
    sortByCountView.setOnClickListener(null);
    sortByCountView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    sendRecordView.setOnClickListener(null);
    sendRecordView = null;
  }
}
