/*
 * Finds each of the four @BindView views of TeaGrowthTrackFragment by id in the inflated layout,
 * casts it to the field's type and stores it in that field. ButterKnife.bind in onCreateView
 * returns this Unbinder, and onDestroyView calls unbind to clear the fields.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail;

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

public class TeaGrowthTrackFragment_ViewBinding implements Unbinder {
  private TeaGrowthTrackFragment target;

  @UiThread
  public TeaGrowthTrackFragment_ViewBinding(TeaGrowthTrackFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaGrowthTrackFragment target = this.target;
    // A second unbind throws; clearing target first also drops this object's reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its null checks in setDataStatus and
    // noMoreData rely on.
    target.mRefreshLayout = null;
    target.mRvRecord = null;
    target.mTvEmptyView = null;
    target.mLlRefresh = null;
  }
}
