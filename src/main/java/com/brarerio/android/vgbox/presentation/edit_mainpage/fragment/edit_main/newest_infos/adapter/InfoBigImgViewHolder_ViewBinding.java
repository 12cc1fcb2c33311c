/*
 * Looks up the five views of an InfoBigImgViewHolder row under the given root and stores them in
 * the holder's fields. Each lookup fails with an error naming the field if the id is missing or
 * the view has another type. unbind clears the fields again.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class InfoBigImgViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That is how a repeated unbind is detected and rejected with
   * IllegalStateException.
   */
  private InfoBigImgViewHolder target;

  @UiThread
  public InfoBigImgViewHolder_ViewBinding(InfoBigImgViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoBigImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBig = null;
    target.tvOname = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
