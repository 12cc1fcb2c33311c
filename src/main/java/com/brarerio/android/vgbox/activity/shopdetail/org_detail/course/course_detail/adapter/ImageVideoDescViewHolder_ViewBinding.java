/*
 * Butter Knife binding for ImageVideoDescViewHolder: it looks up the content image, the video
 * cover and the description views by id and assigns them to the holder's fields, and unbind nulls
 * them. A missing id or a wrong view class makes the constructor throw.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ImageVideoDescViewHolder_ViewBinding implements Unbinder {
  private ImageVideoDescViewHolder target;

  @UiThread
  public ImageVideoDescViewHolder_ViewBinding(ImageVideoDescViewHolder target, View source) {
    this.target = target;

    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageVideoDescViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.tvDesc = null;
  }
}
