/*
 * Binds the five view fields of RegistrationRecByStuFragment to views found in its inflated
 * layout, and clears them when the view is destroyed. The constructor assigns each field from a
 * required lookup under source. unbind forgets the fragment and nulls every field, and fails if it
 * is called a second time.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class RegistrationRecByStuFragment_ViewBinding implements Unbinder {
  private RegistrationRecByStuFragment target;

  @UiThread
  public RegistrationRecByStuFragment_ViewBinding(RegistrationRecByStuFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so all five ids must be
    // in the layout.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationRecByStuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw at the check above.
    this.target = null;

    target.mRv = null;
    target.mTvEmptyView = null;
    target.mRefreshLayout = null;
    target.mPb = null;
    target.mLlRefresh = null;
  }
}
