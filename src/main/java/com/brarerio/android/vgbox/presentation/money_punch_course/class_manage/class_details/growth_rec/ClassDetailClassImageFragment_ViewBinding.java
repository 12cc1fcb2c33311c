/*
 * Finds the four views ClassDetailClassImageFragment needs in its inflated layout, stores them in
 * the fragment's fields, and clears those fields again on unbind.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.growth_rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class ClassDetailClassImageFragment_ViewBinding implements Unbinder {
  private ClassDetailClassImageFragment target;

  @UiThread
  public ClassDetailClassImageFragment_ViewBinding(ClassDetailClassImageFragment target,
      View source) {
    // source is the fragment's inflated root view. Each lookup below fails at once if its id is
    // absent or has a different view type.
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailClassImageFragment target = this.target;
    // Calling unbind a second time throws, so it must run only once per bind, as the fragment's
    // onDestroyView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's mRefreshLayout null checks can tell that its
    // views are gone.
    target.mRefreshLayout = null;
    target.mRvRecord = null;
    target.mTvEmptyView = null;
    target.mLlRefresh = null;
  }
}
