/*
 * Binds MineFragment's single FrameLayout container (R.id.fl_mine) into mFlFragment, and clears it
 * on unbind. A missing id throws during construction.
 */
package com.brarerio.android.vgbox.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mFlFragment = Utils.findRequiredViewAsType(source, R.id.fl_mine, "field 'mFlFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so each binding
    // can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlFragment = null;
  }
}
