/*
 * Looks up the fragment's five bound views in the inflated layout, assigns them to its fields and
 * routes taps on the show icon to onViewClicked; unbind undoes all of this.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class OneToOneClassFragment_ViewBinding implements Unbinder {
  private OneToOneClassFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's field has
   * been nulled.
   */
  private View ivShowView;

  @UiThread
  public OneToOneClassFragment_ViewBinding(final OneToOneClassFragment fragment, View source) {
    target = fragment;

    // Each required lookup fails at bind time, with the field named in the message, if the id is
    // missing or the view has another type.
    fragment.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    fragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onViewClicked'");
    fragment.mIvShow = Utils.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    ivShowView = view;
    // The debouncing wrapper ignores clicks on bound views that arrive right after an accepted
    // click, until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneToOneClassFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mIvShow = null;

    // Clearing the listener drops the reference it holds to the fragment.
    ivShowView.setOnClickListener(null);
    ivShowView = null;
  }
}
