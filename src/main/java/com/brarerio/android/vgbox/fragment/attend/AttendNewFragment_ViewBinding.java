/*
 * Binds and clears the two BindView fields of AttendNewFragment. The constructor looks up each
 * view by id and required type, and unbind nulls both fields again.
 */
package com.brarerio.android.vgbox.fragment.attend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;

public class AttendNewFragment_ViewBinding implements Unbinder {
  private AttendNewFragment target;

  @UiThread
  public AttendNewFragment_ViewBinding(AttendNewFragment target, View source) {
    this.target = target;

    target.myXRecycler = Utils.findRequiredViewAsType(source, R.id.rv_attend_new, "field 'myXRecycler'", MyXRecycler.class);
    target.ltNoShare = Utils.findRequiredViewAsType(source, R.id.lt_no_share, "field 'ltNoShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendNewFragment target = this.target;
    // A second unbind call finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myXRecycler = null;
    target.ltNoShare = null;
  }
}
