/*
 * Fills the three view fields of a StudentDetailPictureViewHolder from its item view through
 * ButterKnife, and unbind clears them again. None of the views gets a listener.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StudentDetailPictureViewHolder_ViewBinding implements Unbinder {
  private StudentDetailPictureViewHolder target;

  @UiThread
  public StudentDetailPictureViewHolder_ViewBinding(StudentDetailPictureViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the layout lacks that id.
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDetailPictureViewHolder target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.tvDesc = null;
  }
}
