/*
 * Links PhotoVideoBrowserWithIndicatorActivity's view fields, including the bottom LinearLayout,
 * to views in its layout, and sets them to null on unbind. The one-argument constructor searches
 * the window's decor view. Each lookup is required and typed, so ButterKnife throws if a view is
 * absent or has another class.
 */
package com.brarerio.android.vgbox.activity.photo_browser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.PhotoViewViewPager;

public class PhotoVideoBrowserWithIndicatorActivity_ViewBinding implements Unbinder {
  private PhotoVideoBrowserWithIndicatorActivity target;

  @UiThread
  public PhotoVideoBrowserWithIndicatorActivity_ViewBinding(PhotoVideoBrowserWithIndicatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoVideoBrowserWithIndicatorActivity_ViewBinding(PhotoVideoBrowserWithIndicatorActivity target,
      View source) {
    this.target = target;

    target.orgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'orgName'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", PhotoViewViewPager.class);
    // Must be a LinearLayout in the layout, or the typed lookup throws.
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoVideoBrowserWithIndicatorActivity target = this.target;
    // unbind can succeed only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the activity must not touch these views afterwards.
    target.orgName = null;
    target.viewpager = null;
    target.mLlBottom = null;
    target.tvDes = null;
    target.tvPosition = null;
  }
}
