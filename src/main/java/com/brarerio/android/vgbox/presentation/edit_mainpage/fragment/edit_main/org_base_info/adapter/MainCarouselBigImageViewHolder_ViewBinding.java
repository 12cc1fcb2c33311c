/*
 * Butter Knife binding for the carousel holder: the constructor looks up five views by id in the
 * item view and stores them in the holder's fields, and unbind clears those fields and the target
 * so the holder no longer points at the views.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MainCarouselBigImageViewHolder_ViewBinding implements Unbinder {
  private MainCarouselBigImageViewHolder target;

  @UiThread
  public MainCarouselBigImageViewHolder_ViewBinding(MainCarouselBigImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the inflated layout or its view
    // has a different type.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlRightTop = Utils.findRequiredViewAsType(source, R.id.rl_rightTop, "field 'rlRightTop'", RelativeLayout.class);
    target.viewWhite = Utils.findRequiredView(source, R.id.view_white, "field 'viewWhite'");
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCarouselBigImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    this.target = null;

    target.imgBackground = null;
    target.tvCount = null;
    target.rlRightTop = null;
    target.viewWhite = null;
    target.imgPlay = null;
  }
}
