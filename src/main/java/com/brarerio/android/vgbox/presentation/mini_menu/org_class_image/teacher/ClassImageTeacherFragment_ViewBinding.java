/*
 * Binder that ButterKnife.bind in ClassImageTeacherFragment returns: its constructor fills the
 * fragment's @BindView fields from the inflated view, hooks both sort containers to the fragment's
 * onClick, and resolves the two @BindColor values. unbind reverses this by clearing the fragment's
 * view fields and the two click listeners. It holds the target only between these two calls, and a
 * second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.teacher;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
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

public class ClassImageTeacherFragment_ViewBinding implements Unbinder {
  private ClassImageTeacherFragment target;

  /**
   * Kept so unbind can remove the click listeners set on these two views.
   */
  private View llSortByCreateTimeView;
  private View llSortByCountView;

  @UiThread
  public ClassImageTeacherFragment_ViewBinding(final ClassImageTeacherFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails at bind time, with the quoted description
    // naming the field in the error.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // One lookup serves both the field and the click hookup, so the description names both the
    // field and the onClick method.
    view = Utils.findRequiredView(source, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime' and method 'onClick'");
    target.mLlSortByCreateTime = Utils.castView(view, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime'", LinearLayout.class);
    llSortByCreateTimeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap can't run
    // setSortStatus twice and flip the arrow back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_create_time, "field 'mTvSortByCreateTime'", TextView.class);
    target.mIvSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_create_time, "field 'mIvSortByCreateTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_by_count, "field 'mLlSortByCount' and method 'onClick'");
    target.mLlSortByCount = Utils.castView(view, R.id.ll_sort_by_count, "field 'mLlSortByCount'", LinearLayout.class);
    llSortByCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSortByCount = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_count, "field 'mTvSortByCount'", TextView.class);
    target.mIvSortByCount = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_count, "field 'mIvSortByCount'", ImageView.class);
    target.mRvStuRecordList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_record_list, "field 'mRvStuRecordList'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // Colors are resolved once from the view's context at bind time.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassImageTeacherFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views; later view access
    // must be guarded, as noMoreData does with mRefreshLayout.
    target.mEtSearch = null;
    target.mLlSortByCreateTime = null;
    target.mTvSortByCreateTime = null;
    target.mIvSortByCreateTime = null;
    target.mLlSortByCount = null;
    target.mTvSortByCount = null;
    target.mIvSortByCount = null;
    target.mRvStuRecordList = null;
    target.mTvEmptyView = null;
    target.mRefreshLayout = null;
    target.mLlRefresh = null;

    // Detaching the listeners keeps the old views from calling back into the fragment after
    // unbind.
    llSortByCreateTimeView.setOnClickListener(null);
    llSortByCreateTimeView = null;
    llSortByCountView.setOnClickListener(null);
    llSortByCountView = null;
  }
}
