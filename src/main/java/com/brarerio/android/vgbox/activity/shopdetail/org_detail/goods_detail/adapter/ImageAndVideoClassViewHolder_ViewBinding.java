/*
 * Binds the four view fields of ImageAndVideoClassViewHolder through ButterKnife. Each field is
 * looked up by id in the row view and cast. unbind nulls them once; a second call throws
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ImageAndVideoClassViewHolder_ViewBinding implements Unbinder {
  private ImageAndVideoClassViewHolder target;

  @UiThread
  public ImageAndVideoClassViewHolder_ViewBinding(ImageAndVideoClassViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the stated class.
    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'mImgContent'", ImageView.class);
    target.mImgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'mImgVideoCover'", ImageView.class);
    target.mClImg = Utils.findRequiredViewAsType(source, R.id.cl_img, "field 'mClImg'", RelativeLayout.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAndVideoClassViewHolder target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the holder's hold on the row's views.
    target.mImgContent = null;
    target.mImgVideoCover = null;
    target.mClImg = null;
    target.mTvDesc = null;
  }
}
