/*
 * The constructor must run after the activity's layout is set, since each lookup throws if its id
 * is missing. unbind() then works once: it nulls the activity's six view fields and detaches both
 * click listeners, and a second call throws.
 */
package com.brarerio.android.vgbox.activity.mine.homeaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Binds HomeAddressActivity's views by id, and the back image's and address row's clicks to onClick(v).
 */
public class HomeAddressActivity_ViewBinding implements Unbinder {
  private HomeAddressActivity target;

  /**
   * Held only so unbind() can detach img_back's listener; viewRlAddress does the same for
   * rl_address.
   */
  private View viewImgBack;

  private View viewRlAddress;

  @UiThread
  public HomeAddressActivity_ViewBinding(HomeAddressActivity target) {
    // Searches from the window's decor view, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAddressActivity_ViewBinding(final HomeAddressActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the imgBack field and the listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Debounced: a click arriving before the previous one has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    // Both clicks reach the same onClick, which has to branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddressActivity target = this.target;
    // A second unbind fails here rather than on the nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.rlAddress = null;
    target.tvAddress = null;
    target.tvGps = null;

    // Detaching the listeners drops the references to the activity that they hold through target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
  }
}
