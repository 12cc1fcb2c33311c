/*
 * Looks up the five views of an InfoSingleImgViewHolder row under the given root and stores them
 * in the holder's fields. Each lookup reports the field name if its id is missing or the view has
 * another type. unbind clears the fields again.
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

public class InfoSingleImgViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind. A later unbind sees the null and throws IllegalStateException.
   */
  private InfoSingleImgViewHolder target;

  @UiThread
  public InfoSingleImgViewHolder_ViewBinding(InfoSingleImgViewHolder target, View source) {
    this.target = target;

    target.imgSmall = Utils.findRequiredViewAsType(source, R.id.img_small, "field 'imgSmall'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoSingleImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSmall = null;
    target.tvTitle = null;
    target.tvOname = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
