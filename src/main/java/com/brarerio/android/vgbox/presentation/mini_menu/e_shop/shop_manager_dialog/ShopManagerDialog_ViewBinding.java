/*
 * Wires ShopManagerDialog's fields and click handler to the views of its layout, and can undo that
 * wiring. The dialog's own `ButterKnife.bind(this, v)` uses the two-argument constructor, so
 * lookups run inside the inflated layout. After `unbind()`, the target's view fields are null and
 * both buttons lose their listeners.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.shop_manager_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ShopManagerDialog_ViewBinding implements Unbinder {
  private ShopManagerDialog target;

  private View view2131301800;

  private View view2131302556;

  @UiThread
  public ShopManagerDialog_ViewBinding(ShopManagerDialog target) {
    // Without an explicit root, views are looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManagerDialog_ViewBinding(final ShopManagerDialog target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is missing from the source or has a different
    // type, so a layout mismatch fails here rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131301800 = view;
    // Both buttons route to the same `onViewClicked`, which tells them apart by view id. The
    // debouncing listener drops a second click that arrives before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131302556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManagerDialog target = this.target;
    // A second `unbind` call throws, because the first has already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtName = null;
    target.mEtPhone = null;

    // Removing the listeners stops the buttons from keeping the dialog reachable through the
    // anonymous classes.
    view2131301800.setOnClickListener(null);
    view2131301800 = null;
    view2131302556.setOnClickListener(null);
    view2131302556 = null;
  }
}
