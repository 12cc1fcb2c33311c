/*
 * Looks up the five child views of a PicVideoViewHolder by resource ID and assigns them to its
 * fields, clearing them again on unbind. Every lookup is required, so a layout missing one of
 * these IDs fails while the binding is built.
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

public class PicVideoViewHolder_ViewBinding implements Unbinder {
  private PicVideoViewHolder target;

  @UiThread
  public PicVideoViewHolder_ViewBinding(PicVideoViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.mFlDel = Utils.findRequiredViewAsType(source, R.id.fl_del, "field 'mFlDel'", FrameLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'play'", ImageView.class);
    target.mPbUploading = Utils.findRequiredViewAsType(source, R.id.pb_uploading, "field 'mPbUploading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once; the first call nulls target, so a repeated call throws.
    PicVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the holder release its inflated views.
    target.img = null;
    target.mFlDel = null;
    target.tvDesc = null;
    target.play = null;
    target.mPbUploading = null;
  }
}
