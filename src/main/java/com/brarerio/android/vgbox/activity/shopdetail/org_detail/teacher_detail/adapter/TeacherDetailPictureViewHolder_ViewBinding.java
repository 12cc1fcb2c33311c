/*
 * Ties a `TeacherDetailPictureViewHolder` to its content image, video-cover marker and description
 * text inside `source`. The constructor looks up all three and fails if any ID is missing.
 * `unbind` nulls the fields and may be called only once.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeacherDetailPictureViewHolder_ViewBinding implements Unbinder {
  private TeacherDetailPictureViewHolder target;

  @UiThread
  public TeacherDetailPictureViewHolder_ViewBinding(TeacherDetailPictureViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not of the requested class.
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailPictureViewHolder target = this.target;
    // A repeated `unbind` throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.tvDesc = null;
  }
}
