/*
 * Binds BDMapActivity's back image, save text, AMap MapView, title and current-location image into
 * the activity's fields. It also sends taps on three of those views to a single onClick(View). The
 * constructor resolves each view under the given root and assigns it to the activity. The three
 * clickable views are also kept in private fields, so unbind can detach their listeners after
 * nulling the activity's references.
 */
package com.brarerio.android.vgbox.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.android.vgbox.R;

public class BDMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind throw.
   */
  private BDMapActivity target;

  /**
   * These three fields exist only so unbind can remove listeners after the activity's own fields
   * are null.
   */
  private View viewImgBack;

  private View viewTvSave;

  private View viewImgToNowLocation;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be in place
   * before this runs.
   */
  @UiThread
  public BDMapActivity_ViewBinding(BDMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BDMapActivity_ViewBinding(final BDMapActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so the untyped view can be stored for unbind and given a listener
    // before the typed field is set.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // All three listeners forward the tapped view unchanged, so onClick can tell back, save and
    // current location apart only through that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The map view is only found and cast here; nothing in this class calls any of its lifecycle
    // methods.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_to_now_location, "field 'imgToNowLocation' and method 'onClick'");
    target.imgToNowLocation = Utils.castView(view, R.id.img_to_now_location, "field 'imgToNowLocation'", ImageView.class);
    viewImgToNowLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BDMapActivity target = this.target;
    // Throws if this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSave = null;
    target.mapview = null;
    target.tvTitle = null;
    target.imgToNowLocation = null;

    // Listeners are removed through the private copies, because target.imgBack and the other
    // fields were nulled just above.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewImgToNowLocation.setOnClickListener(null);
    viewImgToNowLocation = null;
  }
}
