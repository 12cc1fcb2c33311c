/*
 * Binds the views of a SetClassAddressActivity screen to the activity's fields and wires its click
 * handling. The constructor looks up each view by id under a root view, stores it in the matching
 * activity field, and attaches click listeners to the save, back and GPS views. All three
 * listeners call the activity's single onViewClicked, so the activity has to tell them apart by
 * the clicked view's id. unbind reverses the work: it nulls the fields, detaches the listeners,
 * and may run only once per binding.
 */
package com.brarerio.android.vgbox.activity.map.set_class_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetClassAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SetClassAddressActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; back and GPS have no
   * activity field, so this is the only reference to them.
   */
  private View tvSaveView;
  private View imgBackView;
  private View rlGpsView;

  @UiThread
  public SetClassAddressActivity_ViewBinding(SetClassAddressActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set; required lookups throw if an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetClassAddressActivity_ViewBinding(final SetClassAddressActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_save is found once as a plain View and then cast, so the same view receives both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'etHouseNumber'", EditText.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
    target.listAddress = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'listAddress'", ListView.class);
    target.llAddressList = Utils.findRequiredViewAsType(source, R.id.ll_address_list, "field 'llAddressList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gps, "method 'onViewClicked'");
    rlGpsView = view;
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
    SetClassAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.etAddress = null;
    target.etHouseNumber = null;
    target.tvGps = null;
    target.listAddress = null;
    target.llAddressList = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlGpsView.setOnClickListener(null);
    rlGpsView = null;
  }
}
