/*
 * Connects the four view fields of a category row holder to their layout views and clears them
 * again on unbind. The constructor looks up each view inside the row's own view. The quoted field
 * description is used in the error raised when a required view is missing. unbind can run only
 * once: a second call throws because the target was already set to null.
 */
package com.brarerio.android.vgbox.presentation.bg_lib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class BgLibTypeAdapter$BgLibTypeAdapterHolder_ViewBinding implements Unbinder {
  private BgLibTypeAdapter.BgLibTypeAdapterHolder target;

  @UiThread
  public BgLibTypeAdapter$BgLibTypeAdapterHolder_ViewBinding(BgLibTypeAdapter.BgLibTypeAdapterHolder target,
      View source) {
    this.target = target;

    target.mVType = Utils.findRequiredView(source, R.id.v_image_type, "field 'mVType'");
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_image_type, "field 'mTvType'", TextView.class);
    target.mTvShowAllImage = Utils.findRequiredViewAsType(source, R.id.tv_show_all_image, "field 'mTvShowAllImage'", TextView.class);
    target.mRvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'mRvImageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BgLibTypeAdapter.BgLibTypeAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVType = null;
    target.mTvType = null;
    target.mTvShowAllImage = null;
    target.mRvImageList = null;
  }
}
