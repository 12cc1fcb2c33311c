/*
 * Connects the teacher-record fragment's annotated fields and click handler to the inflated
 * layout. The constructor finds each required view and assigns it into the fragment's fields,
 * gives both sort containers debounced click listeners that call target.onClick, and resolves the
 * two color fields. unbind reverses this by clearing the fields, detaching those listeners and
 * dropping the target, so a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.teacher;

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

public class ClassRecordTeacherFragment_ViewBinding implements Unbinder {
  private ClassRecordTeacherFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment's own view fields have been
   * set to null.
   */
  private View sortByCreateTimeView;
  private View sortByCountView;

  @UiThread
  public ClassRecordTeacherFragment_ViewBinding(final ClassRecordTeacherFragment target,
      View source) {
    this.target = target;

    View view;
    // The "required" lookups fail with an exception naming the field if the view is missing from
    // the layout or has another type, instead of leaving a null field behind.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime' and method 'onClick'");
    target.mLlSortByCreateTime = Utils.castView(view, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime'", LinearLayout.class);
    sortByCreateTimeView = view;
    // DebouncingOnClickListener suppresses repeated taps that arrive in quick succession, so a
    // double tap sends only one setSortStatus request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_create_time, "field 'mTvSortByCreateTime'", TextView.class);
    target.mIvSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_create_time, "field 'mIvSortByCreateTime'", ImageView.class);
    // The same view both fills mLlSortByCount and receives the onClick listener, which is why the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_sort_by_count, "field 'mLlSortByCount' and method 'onClick'");
    target.mLlSortByCount = Utils.castView(view, R.id.ll_sort_by_count, "field 'mLlSortByCount'", LinearLayout.class);
    sortByCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSortByCount = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_count, "field 'mTvSortByCount'", TextView.class);
    target.mIvSortByCount = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_count, "field 'mIvSortByCount'", ImageView.class);
    target.mRvStuRecordList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_record_list, "field 'mRvStuRecordList'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);

    // The colors are resolved once, through the source view's context, when binding happens; they
    // do not change with later theme changes.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRecordTeacherFragment target = this.target;
    // Clearing target first makes any second unbind throw here, before it can reach the listener
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners breaks the views' references to the fragment so it can be released
    // after its view is destroyed.
    sortByCreateTimeView.setOnClickListener(null);
    sortByCreateTimeView = null;
    sortByCountView.setOnClickListener(null);
    sortByCountView = null;
  }
}
