/*
 * Binds the six row views of WifiSavedAdapter.ViewHolder by id inside a row's view;
 * ButterKnife.bind in the ViewHolder constructor reaches this constructor. Every lookup is
 * required and cast to its declared type, so a row layout missing one of these ids, or holding a
 * view of another type, fails as soon as the row is bound. unbind nulls all six fields on the
 * holder and throws on a second call, because it clears its own target reference first.
 */
package com.brarerio.android.vgbox.presentation.tea_center.wifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WifiSavedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WifiSavedAdapter.ViewHolder target;

  @UiThread
  public WifiSavedAdapter$ViewHolder_ViewBinding(WifiSavedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mIvSelect'", ImageView.class);
    target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvCurLabel = Utils.findRequiredViewAsType(source, R.id.tv_cur_label, "field 'mTvCurLabel'", TextView.class);
    target.mFlClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiSavedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelect = null;
    target.mFlCk = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mTvCurLabel = null;
    target.mFlClose = null;
  }
}
