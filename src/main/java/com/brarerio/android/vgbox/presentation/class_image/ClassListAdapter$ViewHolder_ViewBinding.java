/*
 * Fills the tvClassName field of a ClassListAdapter row holder from the row view, and unbind sets
 * it back to null; ButterKnife.bind in the holder's constructor creates this object.
 */
package com.brarerio.android.vgbox.presentation.class_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassListAdapter.ViewHolder target;

  @UiThread
  public ClassListAdapter$ViewHolder_ViewBinding(ClassListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListAdapter.ViewHolder target = this.target;
    // unbind may run only once; the cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
  }
}
