/*
 * Links PhotoVideoBrowserActivity's five view fields, including a plain View used as the video bar
 * placeholder, to views in its layout, and sets them to null on unbind. The one-argument
 * constructor searches the window's decor view. Missing or mistyped views cause ButterKnife to
 * throw during binding.
 */
package com.brarerio.android.vgbox.activity.photo_browser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.PhotoViewViewPager;

public class PhotoVideoBrowserActivity_ViewBinding implements Unbinder {
  private PhotoVideoBrowserActivity target;

  @UiThread
  public PhotoVideoBrowserActivity_ViewBinding(PhotoVideoBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoVideoBrowserActivity_ViewBinding(PhotoVideoBrowserActivity target, View source) {
    this.target = target;

    target.orgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'orgName'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", PhotoViewViewPager.class);
    // Looked up as a plain View with no type check, unlike the other fields.
    target.videoBarPlaceHolder = Utils.findRequiredView(source, R.id.video_bar_place_holder, "field 'videoBarPlaceHolder'");
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoVideoBrowserActivity target = this.target;
    // unbind can succeed only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so later code in the activity must not use these views.
    target.orgName = null;
    target.viewpager = null;
    target.videoBarPlaceHolder = null;
    target.tvPosition = null;
    target.tvDes = null;
  }
}
