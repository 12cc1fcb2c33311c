/*
 * Connects AdvertisingWallActivity to its layout: it finds the title, save button and grid by id,
 * stores them in the activity's fields, and sends clicks on the save and back views to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners and may
 * succeed only once.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.adWall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AdvertisingWallActivity_ViewBinding implements Unbinder {
  private AdvertisingWallActivity target;

  private View tvSaveView;

  private View imgBackView;

  @UiThread
  public AdvertisingWallActivity_ViewBinding(AdvertisingWallActivity target) {
    // Uses the window's decor view as the root, so the content view has to be set first, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingWallActivity_ViewBinding(final AdvertisingWallActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // One lookup serves both the tvSave field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    AdvertisingWallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw the exception above.
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
