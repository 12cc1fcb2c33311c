/*
 * Binds a back image, save label, title and a selection ListView into fields of a
 * CuuresSelecctActivity, with the back image's clicks sent to its onClick. Unbind clears those
 * fields and removes the listener, and may run only once.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CuuresSelecctActivity_ViewBinding implements Unbinder {
  private CuuresSelecctActivity target;

  /**
   * Separate reference to the back view, because target.imgBack is nulled before the listener is
   * removed.
   */
  private View viewImgBack;

  @UiThread
  public CuuresSelecctActivity_ViewBinding(CuuresSelecctActivity target) {
    // Uses the window decor view as the search root, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuuresSelecctActivity_ViewBinding(final CuuresSelecctActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Only the back image gets a listener, and the debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvSave gets no click listener here, so any save action must be wired by the activity itself.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lvSelectClass = Utils.findRequiredViewAsType(source, R.id.lv_select_class, "field 'lvSelectClass'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CuuresSelecctActivity target = this.target;
    // Throws on a repeated unbind because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSave = null;
    target.title = null;
    target.lvSelectClass = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
