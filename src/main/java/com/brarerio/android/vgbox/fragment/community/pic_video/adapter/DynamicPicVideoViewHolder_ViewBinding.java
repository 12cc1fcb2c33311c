/*
 * Looks up the six child views of a DynamicPicVideoViewHolder by resource ID and assigns them to
 * its fields, then clears those fields again on unbind. Every lookup is required, so a layout
 * missing any of these IDs fails while the binding is built instead of leaving a null field for
 * bindData to hit later.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class DynamicPicVideoViewHolder_ViewBinding implements Unbinder {
  private DynamicPicVideoViewHolder target;

  @UiThread
  public DynamicPicVideoViewHolder_ViewBinding(DynamicPicVideoViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.mFlDel = Utils.findRequiredViewAsType(source, R.id.fl_del, "field 'mFlDel'", FrameLayout.class);
    target.tvCoverFlg = Utils.findRequiredViewAsType(source, R.id.tv_cover_flag, "field 'tvCoverFlg'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'play'", ImageView.class);
    target.mPbUploading = Utils.findRequiredViewAsType(source, R.id.pb_uploading, "field 'mPbUploading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: the first call nulls target, so a second call throws instead of
    // silently doing nothing.
    DynamicPicVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the inflated views.
    target.img = null;
    target.mFlDel = null;
    target.tvCoverFlg = null;
    target.tvDesc = null;
    target.play = null;
    target.mPbUploading = null;
  }
}
