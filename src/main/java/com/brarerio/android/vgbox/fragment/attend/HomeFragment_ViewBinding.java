/*
 * Binds three views of a HomeFragment by id from the source view and clears them on unbind.
 * Utils.findRequiredViewAsType fails at bind time if a view is missing or has the wrong class.
 * unbind nulls the fragment fields so the fragment no longer holds the views.
 */
package com.brarerio.android.vgbox.fragment.attend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.myXRecycler = Utils.findRequiredViewAsType(source, R.id.rv_attend_new, "field 'myXRecycler'", MyXRecycler.class);
    target.mVsRefresh = Utils.findRequiredViewAsType(source, R.id.vs_refresh, "field 'mVsRefresh'", ViewStub.class);
    target.ltNoShare = Utils.findRequiredViewAsType(source, R.id.lt_no_share, "field 'ltNoShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myXRecycler = null;
    target.mVsRefresh = null;
    target.ltNoShare = null;
  }
}
