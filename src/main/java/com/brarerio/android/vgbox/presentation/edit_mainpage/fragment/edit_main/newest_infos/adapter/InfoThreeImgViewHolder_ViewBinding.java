/*
 * ButterKnife-style binding for InfoThreeImgViewHolder. The constructor finds each view by id
 * under source and stores it in the holder's field, and unbind clears those fields again. It can
 * be unbound only once.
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

public class InfoThreeImgViewHolder_ViewBinding implements Unbinder {
  private InfoThreeImgViewHolder target;

  @UiThread
  public InfoThreeImgViewHolder_ViewBinding(InfoThreeImgViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, so
    // a layout without one of these views fails at construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoThreeImgViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call is caught here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.tvOname = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
