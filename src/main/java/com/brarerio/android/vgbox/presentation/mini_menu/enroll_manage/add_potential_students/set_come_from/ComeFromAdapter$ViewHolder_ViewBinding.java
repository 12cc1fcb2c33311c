/*
 * Fills the three view fields of a ComeFromAdapter.ViewHolder from one row's view and clears them
 * again on unbind. No click listeners are attached here, because the adapter sets them on every
 * bind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_come_from;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ComeFromAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComeFromAdapter.ViewHolder target;

  @UiThread
  public ComeFromAdapter$ViewHolder_ViewBinding(ComeFromAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks that id or holds a view of another type,
    // rather than leaving a null field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.ivCustomTag = Utils.findRequiredViewAsType(source, R.id.iv_custom_tag, "field 'ivCustomTag'", ImageView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComeFromAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.ivCustomTag = null;
    target.ivTick = null;
  }
}
