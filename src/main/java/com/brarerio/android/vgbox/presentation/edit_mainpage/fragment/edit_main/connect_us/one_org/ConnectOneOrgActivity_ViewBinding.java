/*
 * Binds the views of ConnectOneOrgActivity's layout into the activity's fields and sends clicks on
 * ten of them to the activity's onViewClicked. The constructor looks up each id under a root view
 * and casts it into the matching field. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. unbind later nulls every activity field and
 * then detaches each stored listener, so it relies on the constructor having filled all ten stored
 * views. A binding can be released once: the first unbind clears target, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.one_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TextShowMainView;
import com.brarerio.android.vgbox.widget.TopBar;

public class ConnectOneOrgActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ConnectOneOrgActivity target;

  /**
   * Each of these ten fields keeps a view that was given a click listener, so unbind can remove
   * that listener again; nothing else in this class reads them.
   */
  private View imgLocationClickView;
  private View rlTopInfoClickView;
  private View imgPhoneOneClickView;
  private View imgPhoneTwoClickView;
  private View imgPhoneThreeClickView;
  private View imgUploadClickView;
  private View tsmLocationClickView;
  private View tsmAddressClickView;
  private View tsmGpsClickView;
  private View imgDeleteClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout; the content view must already be in place, or the required lookups fail.
   */
  @UiThread
  public ConnectOneOrgActivity_ViewBinding(ConnectOneOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id not found under source makes Utils throw with the quoted description, and a view of the
   * wrong class fails in the cast step. A layout change that removes or retypes one of these ids
   * therefore breaks binding when the binding is constructed, not later on use.
   */
  @UiThread
  public ConnectOneOrgActivity_ViewBinding(final ConnectOneOrgActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener, so the
    // found view is cast, stored and given its listener without a second lookup.
    View view;
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_orgAddress, "field 'tvOrgAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    imgLocationClickView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks; every clickable view here calls the
    // same target.onViewClicked, so that method has to tell the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top_info, "field 'rlTopInfo' and method 'onViewClicked'");
    target.rlTopInfo = Utils.castView(view, R.id.rl_top_info, "field 'rlTopInfo'", RelativeLayout.class);
    rlTopInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text inputs and their container rows are bound as fields only, with no listener, so unbind
    // only has to null them.
    target.etPhoneOne = Utils.findRequiredViewAsType(source, R.id.et_phone_one, "field 'etPhoneOne'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_phone_one, "field 'imgPhoneOne' and method 'onViewClicked'");
    target.imgPhoneOne = Utils.castView(view, R.id.img_phone_one, "field 'imgPhoneOne'", ImageView.class);
    imgPhoneOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhoneOne = Utils.findRequiredViewAsType(source, R.id.ll_phone_one, "field 'llPhoneOne'", LinearLayout.class);
    target.etPhoneTwo = Utils.findRequiredViewAsType(source, R.id.et_phone_two, "field 'etPhoneTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_phone_two, "field 'imgPhoneTwo' and method 'onViewClicked'");
    target.imgPhoneTwo = Utils.castView(view, R.id.img_phone_two, "field 'imgPhoneTwo'", ImageView.class);
    imgPhoneTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhoneTwo = Utils.findRequiredViewAsType(source, R.id.ll_phone_two, "field 'llPhoneTwo'", LinearLayout.class);
    target.etPhoneThree = Utils.findRequiredViewAsType(source, R.id.et_phone_three, "field 'etPhoneThree'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_phone_three, "field 'imgPhoneThree' and method 'onViewClicked'");
    target.imgPhoneThree = Utils.castView(view, R.id.img_phone_three, "field 'imgPhoneThree'", ImageView.class);
    imgPhoneThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhoneThree = Utils.findRequiredViewAsType(source, R.id.ll_phone_three, "field 'llPhoneThree'", LinearLayout.class);
    target.etWxNumber = Utils.findRequiredViewAsType(source, R.id.et_vxNumber, "field 'etWxNumber'", EditText.class);
    target.llWxNumber = Utils.findRequiredViewAsType(source, R.id.ll_vxNumber, "field 'llWxNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'imgUpload' and method 'onViewClicked'");
    target.imgUpload = Utils.castView(view, R.id.img_upload, "field 'imgUpload'", ImageView.class);
    imgUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQQNumber = Utils.findRequiredViewAsType(source, R.id.et_qqNumber, "field 'etQQNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tsm_location, "field 'tsmLocation' and method 'onViewClicked'");
    target.tsmLocation = Utils.castView(view, R.id.tsm_location, "field 'tsmLocation'", TextShowMainView.class);
    tsmLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_address, "field 'tsmAddress' and method 'onViewClicked'");
    target.tsmAddress = Utils.castView(view, R.id.tsm_address, "field 'tsmAddress'", TextShowMainView.class);
    tsmAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_gps, "field 'tsmGps' and method 'onViewClicked'");
    target.tsmGps = Utils.castView(view, R.id.tsm_gps, "field 'tsmGps'", TextShowMainView.class);
    tsmGpsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTotalInfo = Utils.findRequiredViewAsType(source, R.id.ll_total_info, "field 'llTotalInfo'", LinearLayout.class);
    target.llUsInfo = Utils.findRequiredViewAsType(source, R.id.ll_us_info, "field 'llUsInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlOrgQrcode = Utils.findRequiredViewAsType(source, R.id.ll_org_qrcode, "field 'mLlOrgQrcode'", LinearLayout.class);
    // These two are bound as plain View with no cast, so any view class at these ids is accepted.
    target.mViewRight = Utils.findRequiredView(source, R.id.view_right, "field 'mViewRight'");
    target.mViewPhotoLine = Utils.findRequiredView(source, R.id.view_photo_line, "field 'mViewPhotoLine'");
  }

  /**
   * Drops the activity's view references first and then removes the listeners; because of
   * CallSuper, an override in a subclass must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConnectOneOrgActivity target = this.target;
    // Once target is null the bindings have already been released, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOrgBar = null;
    target.tvOname = null;
    target.tvOrgAddress = null;
    target.imgLocation = null;
    target.rlTopInfo = null;
    target.etPhoneOne = null;
    target.imgPhoneOne = null;
    target.llPhoneOne = null;
    target.etPhoneTwo = null;
    target.imgPhoneTwo = null;
    target.llPhoneTwo = null;
    target.etPhoneThree = null;
    target.imgPhoneThree = null;
    target.llPhoneThree = null;
    target.etWxNumber = null;
    target.llWxNumber = null;
    target.imgUpload = null;
    target.etQQNumber = null;
    target.tsmLocation = null;
    target.tsmAddress = null;
    target.tsmGps = null;
    target.llTotalInfo = null;
    target.llUsInfo = null;
    target.imgDelete = null;
    target.mLlOrgQrcode = null;
    target.mViewRight = null;
    target.mViewPhotoLine = null;

    // The anonymous listeners capture the final target from the constructor, so detaching them
    // stops these views from keeping the activity reachable; the stored view reference is then
    // dropped too.
    imgLocationClickView.setOnClickListener(null);
    imgLocationClickView = null;
    rlTopInfoClickView.setOnClickListener(null);
    rlTopInfoClickView = null;
    imgPhoneOneClickView.setOnClickListener(null);
    imgPhoneOneClickView = null;
    imgPhoneTwoClickView.setOnClickListener(null);
    imgPhoneTwoClickView = null;
    imgPhoneThreeClickView.setOnClickListener(null);
    imgPhoneThreeClickView = null;
    imgUploadClickView.setOnClickListener(null);
    imgUploadClickView = null;
    tsmLocationClickView.setOnClickListener(null);
    tsmLocationClickView = null;
    tsmAddressClickView.setOnClickListener(null);
    tsmAddressClickView = null;
    tsmGpsClickView.setOnClickListener(null);
    tsmGpsClickView = null;
    imgDeleteClickView.setOnClickListener(null);
    imgDeleteClickView = null;
  }
}
