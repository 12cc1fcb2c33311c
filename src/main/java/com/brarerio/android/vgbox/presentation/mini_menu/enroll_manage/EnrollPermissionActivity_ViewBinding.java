/*
 * Connects EnrollPermissionActivity's annotated fields to views in its layout and routes clicks on
 * six of them to its onClick. The constructor looks up each view by ID under the given root,
 * failing with an exception if a required view is absent or of the wrong type. It attaches a
 * DebouncingOnClickListener to every clickable view. It keeps the target and those six views in
 * fields so that unbind can later null the activity's view fields and detach each listener; unbind
 * may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EnrollPermissionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind detects this and throws.
   */
  private EnrollPermissionActivity target;

  /**
   * These six fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131296436;
  private View view2131296435;
  private View view2131298878;
  private View view2131298879;
  private View view2131298800;
  private View view2131298801;

  @UiThread
  public EnrollPermissionActivity_ViewBinding(EnrollPermissionActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view, so the
    // content view must already be set. onCreate does this before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollPermissionActivity_ViewBinding(final EnrollPermissionActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The message names both the field and the method, so a missing view is reported against each.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onClick'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    view2131296436 = view;
    // After a click, the debouncing listener drops further clicks on any debounced view until the
    // main thread has run its posted reset. Two quick taps therefore do not both reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft' and method 'onClick'");
    target.mBtnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft'", ImageButton.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast to their type.
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mIvSuperAdminSelected = Utils.findRequiredViewAsType(source, R.id.iv_super_admin_selected, "field 'mIvSuperAdminSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_super_admin_selected, "field 'mLlSuperAdminSelected' and method 'onClick'");
    target.mLlSuperAdminSelected = Utils.castView(view, R.id.ll_super_admin_selected, "field 'mLlSuperAdminSelected'", LinearLayout.class);
    view2131298878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSuperAdminUnselected = Utils.findRequiredViewAsType(source, R.id.iv_super_admin_unselected, "field 'mIvSuperAdminUnselected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_super_admin_unselected, "field 'mLlSuperAdminUnselected' and method 'onClick'");
    target.mLlSuperAdminUnselected = Utils.castView(view, R.id.ll_super_admin_unselected, "field 'mLlSuperAdminUnselected'", LinearLayout.class);
    view2131298879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvShopOwnerSelected = Utils.findRequiredViewAsType(source, R.id.iv_shop_owner_selected, "field 'mIvShopOwnerSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_owner_selected, "field 'mLlShopOwnerSelected' and method 'onClick'");
    target.mLlShopOwnerSelected = Utils.castView(view, R.id.ll_shop_owner_selected, "field 'mLlShopOwnerSelected'", LinearLayout.class);
    view2131298800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvShopOwnerUnselected = Utils.findRequiredViewAsType(source, R.id.iv_shop_owner_unselected, "field 'mIvShopOwnerUnselected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_owner_unselected, "field 'mLlShopOwnerUnselected' and method 'onClick'");
    target.mLlShopOwnerUnselected = Utils.castView(view, R.id.ll_shop_owner_unselected, "field 'mLlShopOwnerUnselected'", LinearLayout.class);
    view2131298801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollPermissionActivity target = this.target;
    // Clearing target first marks the binding as used, so a second unbind fails fast instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views from the old layout.
    target.mTxtTitle = null;
    target.mBtnTopBarRight = null;
    target.mBtnTopBarLeft = null;
    target.mTvOrgName = null;
    target.mIvSuperAdminSelected = null;
    target.mLlSuperAdminSelected = null;
    target.mIvSuperAdminUnselected = null;
    target.mLlSuperAdminUnselected = null;
    target.mIvShopOwnerSelected = null;
    target.mLlShopOwnerSelected = null;
    target.mIvShopOwnerUnselected = null;
    target.mLlShopOwnerUnselected = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the activity reachable.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131298878.setOnClickListener(null);
    view2131298878 = null;
    view2131298879.setOnClickListener(null);
    view2131298879 = null;
    view2131298800.setOnClickListener(null);
    view2131298800 = null;
    view2131298801.setOnClickListener(null);
    view2131298801 = null;
  }
}
