/*
 * Connects SetClassAddressActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id and stores it in the matching activity field. It gives the
 * save, back and GPS views debouncing click listeners, and each of them calls onViewClicked. It
 * keeps those three clicked views so unbind can detach their listeners and then null every field
 * it set. The activity calls unbind in onDestroy, and after that its view fields are null.
 */
package com.brarerio.android.vgbox.presentation.collage_course.set_class_address;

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
  private SetClassAddressActivity target;

  private View view2131297246;

  private View view2131302570;

  private View view2131299664;

  @UiThread
  public SetClassAddressActivity_ViewBinding(SetClassAddressActivity target) {
    // With only the activity given, lookups start from the window's decor view, so setContentView
    // must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetClassAddressActivity_ViewBinding(final SetClassAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent or the view has another type; the text
    // argument names the field or method in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131302570 = view;
    // The debouncing listener ignores taps that arrive before it is re-enabled on the main thread,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'etHouseNumber'", EditText.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
    target.listAddress = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'listAddress'", ListView.class);
    target.llAddressList = Utils.findRequiredViewAsType(source, R.id.ll_address_list, "field 'llAddressList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gps, "method 'onViewClicked'");
    view2131299664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetClassAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.etAddress = null;
    target.etHouseNumber = null;
    target.tvGps = null;
    target.listAddress = null;
    target.llAddressList = null;

    // Listeners are removed so the views no longer reach the activity through these callbacks.
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131299664.setOnClickListener(null);
    view2131299664 = null;
  }
}
