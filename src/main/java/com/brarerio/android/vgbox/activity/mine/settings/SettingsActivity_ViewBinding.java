/*
 * Wires a SettingsActivity to its settings layout through ButterKnife helpers. The constructor
 * finds each required view by id under the given root, stores 22 of them in the activity's fields,
 * and attaches a debouncing click listener to 15 views, each forwarding to the activity's single
 * onViewClicked(View). Seven rows (change password, clear cache, notification, version, advertise
 * app, bind wechat, phone) get only a listener and no activity field. unbind reverses both halves:
 * it nulls the 22 activity fields, then removes the 15 listeners through the private View fields,
 * and it may run only once.
 */
package com.brarerio.android.vgbox.activity.mine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check there relies on it.
   */
  private SettingsActivity target;

  /**
   * Each private View field holds a view that received a click listener, kept only so unbind can
   * remove it; views bound without a listener have no such field.
   */
  private View imgBackView;

  private View tvLoginOutView;

  private View identityLayoutView;

  private View rlInfoView;

  private View rlDeviceView;

  private View rlMyOrgView;

  private View rlAboutView;

  private View tvActSettingsWriteOffView;

  private View rlChangePasswordView;

  private View rlClearCacheView;

  private View rlNotificationView;

  private View rlVersionView;

  private View rlAdvertiseAppView;

  private View rlBindWechatView;

  private View rlPhoneView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, naming this description, so a layout lacking any id below fails
    // the whole binding.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // The lookup and the cast share one view, so the same object is both stored in the activity
    // and given the listener; the cast fails if it is not an ImageView.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that arrives while an earlier click from any
    // debouncing listener is still pending, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_save is only looked up; no listener is attached, so it has no private field and unbind
    // only nulls the activity field.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The view with id tv_login_out goes into the activity field tvShopSettings and into the
    // private tvLoginOutView, so renaming either means editing the matching line in unbind too.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvShopSettings' and method 'onViewClicked'");
    target.tvShopSettings = Utils.castView(view, R.id.tv_login_out, "field 'tvShopSettings'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.tvBindWechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
    target.ivBindWechatArrow = Utils.findRequiredViewAsType(source, R.id.img_bind_wechat_arrow, "field 'ivBindWechatArrow'", ImageView.class);
    target.mTvMyOrgCount = Utils.findRequiredViewAsType(source, R.id.tv_my_org_count, "field 'mTvMyOrgCount'", TextView.class);
    target.txtIdentity = Utils.findRequiredViewAsType(source, R.id.txt_identity, "field 'txtIdentity'", TextView.class);
    target.imgIdentityArrow = Utils.findRequiredViewAsType(source, R.id.img_identity_arrow, "field 'imgIdentityArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.identity_layout, "field 'identityLayout' and method 'onViewClicked'");
    target.identityLayout = Utils.castView(view, R.id.identity_layout, "field 'identityLayout'", RelativeLayout.class);
    identityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device, "field 'rlDevice' and method 'onViewClicked'");
    target.rlDevice = Utils.castView(view, R.id.rl_device, "field 'rlDevice'", RelativeLayout.class);
    rlDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_org, "field 'rlMyorg' and method 'onViewClicked'");
    target.rlMyorg = Utils.castView(view, R.id.rl_my_org, "field 'rlMyorg'", RelativeLayout.class);
    rlMyOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtBanben = Utils.findRequiredViewAsType(source, R.id.txt_school_banben1, "field 'txtBanben'", TextView.class);
    target.tvChangeHint = Utils.findRequiredViewAsType(source, R.id.tv_change_hint, "field 'tvChangeHint'", TextView.class);
    target.mIvNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new_version, "field 'mIvNewVersion'", ImageView.class);
    // The scroll view, its inner linear layout and the bottom block are bound as fields but get no
    // listeners here.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_act_settings_container, "field 'svContainer'", ScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_act_settings_container, "field 'llContainer'", LinearLayout.class);
    // vBottomBlock is stored as a plain View with no cast, so any view type under that id is
    // accepted.
    target.vBottomBlock = Utils.findRequiredView(source, R.id.v_act_settings_bottom_block, "field 'vBottomBlock'");
    view = Utils.findRequiredView(source, R.id.tv_act_settings_write_off, "field 'tvWriteOff' and method 'onViewClicked'");
    target.tvWriteOff = Utils.castView(view, R.id.tv_act_settings_write_off, "field 'tvWriteOff'", TextView.class);
    tvActSettingsWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the rows are bound for clicks only: the activity holds no reference to them,
    // and the private fields exist only so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'onViewClicked'");
    rlChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notification, "method 'onViewClicked'");
    rlNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advertise_app, "method 'onViewClicked'");
    rlAdvertiseAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_wechat, "method 'onViewClicked'");
    rlBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and clearing the field first makes a second unbind throw
    // instead of dereferencing private fields that are already null.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields sees null, so it must not run
    // once the views are unbound.
    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.tvShopSettings = null;
    target.txtPhone = null;
    target.tvBindWechat = null;
    target.ivBindWechatArrow = null;
    target.mTvMyOrgCount = null;
    target.txtIdentity = null;
    target.imgIdentityArrow = null;
    target.identityLayout = null;
    target.rlInfo = null;
    target.rlDevice = null;
    target.rlMyorg = null;
    target.rlAbout = null;
    target.txtBanben = null;
    target.tvChangeHint = null;
    target.mIvNewVersion = null;
    target.svContainer = null;
    target.llContainer = null;
    target.vBottomBlock = null;
    target.tvWriteOff = null;

    // Removing the listeners drops their hold on the target captured in the constructor, so the
    // views no longer keep the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    identityLayoutView.setOnClickListener(null);
    identityLayoutView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    rlDeviceView.setOnClickListener(null);
    rlDeviceView = null;
    rlMyOrgView.setOnClickListener(null);
    rlMyOrgView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    tvActSettingsWriteOffView.setOnClickListener(null);
    tvActSettingsWriteOffView = null;
    rlChangePasswordView.setOnClickListener(null);
    rlChangePasswordView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlNotificationView.setOnClickListener(null);
    rlNotificationView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    rlAdvertiseAppView.setOnClickListener(null);
    rlAdvertiseAppView = null;
    rlBindWechatView.setOnClickListener(null);
    rlBindWechatView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
