/*
 * Fills, and later clears, the single RecyclerView field of a StuHomeTopBar. When given only the
 * bar, it searches the bar's own views. Binding throws if the list id is absent or is not a
 * RecyclerView, and unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StuHomeTopBar_ViewBinding implements Unbinder {
  private StuHomeTopBar target;

  @UiThread
  public StuHomeTopBar_ViewBinding(StuHomeTopBar target) {
    this(target, target);
  }

  @UiThread
  public StuHomeTopBar_ViewBinding(StuHomeTopBar target, View source) {
    this.target = target;

    target.mRvOrgList = Utils.findRequiredViewAsType(source, R.id.rv_org_list, "field 'mRvOrgList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuHomeTopBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the bar's list field is null, so the bar must not load data into it again.
    target.mRvOrgList = null;
  }
}
