/*
 * Finds the fragment's views and colours in the inflated layout, stores them in its fields and
 * sends clicks on the sort row and the filter label to the fragment's onClick. unbind undoes every
 * assignment and removes both click listeners, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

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

public class ClassImageClass1V1Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null value marks the bindings as released.
   */
  private ClassImageClass1V1Fragment target;

  /**
   * Kept only so that unbind can remove the sort row's click listener.
   */
  private View view2131298822;

  /**
   * Kept only so that unbind can remove the filter label's click listener.
   */
  private View view2131302619;

  @UiThread
  public ClassImageClass1V1Fragment_ViewBinding(final ClassImageClass1V1Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time rather than later.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The view is looked up once, then cast into the field and given the click listener, so the
    // field and the click source are the same instance.
    view = Utils.findRequiredView(source, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime' and method 'onClick'");
    target.mLlSortByCreateTime = Utils.castView(view, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime'", LinearLayout.class);
    view2131298822 = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap triggers only
    // one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_create_time, "field 'mTvSortByCreateTime'", TextView.class);
    target.mIvSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_create_time, "field 'mIvSortByCreateTime'", ImageView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mRvClassRecordList = Utils.findRequiredViewAsType(source, R.id.rv_class_record_list, "field 'mRvClassRecordList'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_horizontal_divider, "field 'mVDivider'");
    view = Utils.findRequiredView(source, R.id.tv_select_options, "field 'mTvSelectOptions' and method 'onClick'");
    target.mTvSelectOptions = Utils.castView(view, R.id.tv_select_options, "field 'mTvSelectOptions'", TextView.class);
    view2131302619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The colours are resolved once here from the layout's context and copied into the fragment's
    // int fields, which unbind leaves untouched.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassImageClass1V1Fragment target = this.target;
    // A second call fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mLlSortByCreateTime = null;
    target.mTvSortByCreateTime = null;
    target.mIvSortByCreateTime = null;
    target.mLlRefresh = null;
    target.mRvClassRecordList = null;
    target.mTvEmptyView = null;
    target.mRefreshLayout = null;
    target.mVDivider = null;
    target.mTvSelectOptions = null;

    // Removing the listeners drops the views' references to the fragment.
    view2131298822.setOnClickListener(null);
    view2131298822 = null;
    view2131302619.setOnClickListener(null);
    view2131302619 = null;
  }
}
