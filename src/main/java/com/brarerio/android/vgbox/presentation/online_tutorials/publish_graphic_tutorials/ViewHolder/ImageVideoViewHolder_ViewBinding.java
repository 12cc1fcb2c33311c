/*
 * Connects an ImageVideoViewHolder to its layout. It finds the four views by id, stores them in
 * the holder's fields and routes thumbnail and close-button clicks to onViewClicked. unbind
 * reverses this and may run only once.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ImageVideoViewHolder_ViewBinding implements Unbinder {
  private ImageVideoViewHolder target;

  /**
   * The two clickable views are kept so unbind can remove their click listeners after the holder's
   * fields are cleared.
   */
  private View imgImageView;

  private View imgCloseView;

  @UiThread
  public ImageVideoViewHolder_ViewBinding(final ImageVideoViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.img_image, "field 'mImgImage' and method 'onViewClicked'");
    target.mImgImage = Utils.castView(view, R.id.img_image, "field 'mImgImage'", ImageView.class);
    imgImageView = view;
    // The debouncing listener drops rapid repeated taps before calling the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgPlayIcon = Utils.findRequiredViewAsType(source, R.id.img_play_icon, "field 'mImgPlayIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageVideoViewHolder target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgImage = null;
    target.mImgPlayIcon = null;
    target.mImgClose = null;
    target.mEtDesc = null;

    imgImageView.setOnClickListener(null);
    imgImageView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
