/*
 * Binds the four views of a MutipleImgAdapter row holder by resource id from a row view, and
 * clears them again on unbind. The constructor fails fast when any id is missing or has the wrong
 * view type, and unbind may run only once per binding.
 */
package com.brarerio.android.vgbox.activity.createcampaign.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MutipleImgAdapter$MutipleViewHolder_ViewBinding implements Unbinder {
  private MutipleImgAdapter.MutipleViewHolder target;

  @UiThread
  public MutipleImgAdapter$MutipleViewHolder_ViewBinding(MutipleImgAdapter.MutipleViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'mIvPlay'", ImageView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutipleImgAdapter.MutipleViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.mIvPlay = null;
    target.del = null;
    target.tvDesc = null;
  }
}
