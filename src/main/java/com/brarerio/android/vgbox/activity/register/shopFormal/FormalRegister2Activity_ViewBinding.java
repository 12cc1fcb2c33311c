/*
 * Binds the second registration step's views into a FormalRegister2Activity. These are the phone,
 * code, shop name and address fields, a location label, a check image, and six clickable views
 * whose clicks all go to the activity's onClick. The constructor looks up each view by id under
 * source. It fails on any view that is missing or has the wrong type, and keeps each clickable
 * view in a private field. unbind nulls the activity's twelve view fields and then removes those
 * six listeners. It may run only once, and a second call throws.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * @Description: 正式注册第二步界面的视图绑定
 */
public class FormalRegister2Activity_ViewBinding implements Unbinder {
  private FormalRegister2Activity target;

  /**
   * There is one field for each view that gets a listener. unbind uses them after the activity's
   * own fields are already null.
   */
  private View imgBackClick;
  private View tvSendCodeClick;
  private View tvClassClick;
  private View tvCommitClick;
  private View tvAreaClick;
  private View locationLayoutClick;

  @UiThread
  public FormalRegister2Activity_ViewBinding(FormalRegister2Activity target) {
    // This overload searches the window's decor view, so it works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormalRegister2Activity_ViewBinding(
      final FormalRegister2Activity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method, so a failed lookup reports
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // Every listener here forwards to onClick with the tapped view. The debouncing base class
    // ignores a second click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups such as etPhone and etCode set no listener, so unbind only has to null them.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvLocation and etAddress are only looked up. The clickable part of the location row is
    // locationLayout, bound below.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onClick'");
    // castView throws an IllegalStateException if the view with this id is not a LinearLayout, for
    // example if the layout uses another container type.
    target.locationLayout = Utils.castView(view, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    locationLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgGou is bound last and has no listener, so there is no matching Click field.
    target.imgGou = Utils.findRequiredViewAsType(source, R.id.img_gou, "field 'imgGou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormalRegister2Activity target = this.target;
    // A null target means unbind has already run, so a repeat call fails here instead of
    // dereferencing the null Click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etShopName = null;
    target.tvClass = null;
    target.tvLocation = null;
    target.etAddress = null;
    target.tvCommit = null;
    target.tvArea = null;
    target.locationLayout = null;
    target.imgGou = null;

    // The listeners are removed after the fields are nulled, using the saved views. Without this
    // step the views would keep listeners that reference the activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvSendCodeClick.setOnClickListener(null);
    tvSendCodeClick = null;
    tvClassClick.setOnClickListener(null);
    tvClassClick = null;
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
    tvAreaClick.setOnClickListener(null);
    tvAreaClick = null;
    locationLayoutClick.setOnClickListener(null);
    locationLayoutClick = null;
  }
}
