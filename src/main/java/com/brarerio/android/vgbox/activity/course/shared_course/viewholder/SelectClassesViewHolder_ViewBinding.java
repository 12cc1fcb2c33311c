/*
 * Connects SelectClassesViewHolder's two labels and checkbox image to views in the row layout and
 * releases them on unbind. Each lookup fails at construction if the id is missing or has the wrong
 * view type.
 */
package com.brarerio.android.vgbox.activity.course.shared_course.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectClassesViewHolder_ViewBinding implements Unbinder {
  private SelectClassesViewHolder target;

  @UiThread
  public SelectClassesViewHolder_ViewBinding(SelectClassesViewHolder target, View source) {
    this.target = target;

    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvTea = Utils.findRequiredViewAsType(source, R.id.tv_tea, "field 'mTvTea'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw rather than clear the fields twice.
    this.target = null;

    target.mTvClassName = null;
    target.mTvTea = null;
    target.mCheckbox = null;
  }
}
