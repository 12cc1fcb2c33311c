/*
 * Looks up nineteen views of a BasicInfoActivity layout and assigns them to the activity's fields.
 * They are a back image, a title and a save label, and then a value view plus its RelativeLayout
 * row for each of shop name, logo, lessons, intro, area, address, GPS and phone number. This class
 * registers no click listeners, so it keeps no private view fields, and unbind only has to null
 * the activity's fields.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.basicInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  private BasicInfoActivity target;

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // Uses the window's decor view as root, so the content view must already be set before this
    // runs, else the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field description if the id is
    // missing or the view is not of the requested class. For example, a layout whose img_logo is a
    // plain ImageView rather than a RoundCornerImageView fails at that line.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rlShopName = Utils.findRequiredViewAsType(source, R.id.rl_shop_name, "field 'rlShopName'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", RoundCornerImageView.class);
    target.rlLogo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rlLogo'", RelativeLayout.class);
    target.tvLessons = Utils.findRequiredViewAsType(source, R.id.tv_lessons, "field 'tvLessons'", TextView.class);
    target.rlLessons = Utils.findRequiredViewAsType(source, R.id.rl_lessons, "field 'rlLessons'", RelativeLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.rlIntro = Utils.findRequiredViewAsType(source, R.id.rl_intro, "field 'rlIntro'", RelativeLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
    target.rlGps = Utils.findRequiredViewAsType(source, R.id.rl_gps, "field 'rlGps'", RelativeLayout.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.rlPhoneNum = Utils.findRequiredViewAsType(source, R.id.rl_phone_num, "field 'rlPhoneNum'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoActivity target = this.target;
    // The first call clears target before touching any field, so a second call finds it null and
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are all null, so any code in it that still uses
    // them gets a NullPointerException rather than a stale view.
    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.tvShopName = null;
    target.rlShopName = null;
    target.imgLogo = null;
    target.rlLogo = null;
    target.tvLessons = null;
    target.rlLessons = null;
    target.tvIntro = null;
    target.rlIntro = null;
    target.tvArea = null;
    target.rlArea = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvGps = null;
    target.rlGps = null;
    target.tvPhoneNum = null;
    target.rlPhoneNum = null;
  }
}
