/*
 * Binds the checkmark image and the class-name text view of one SelectClassAdapter row into its
 * view holder, and unbind nulls them again. A missing id or a wrong view type makes the
 * constructor throw, and a second unbind also throws.
 */
package com.brarerio.android.vgbox.fragment.community.select_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectClassAdapter.ViewHolder target;

  @UiThread
  public SelectClassAdapter$ViewHolder_ViewBinding(SelectClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The click handler in the adapter reads this checkmark's selected state to decide whether to
    // remove or add the class.
    target.mIvSelectedClass = Utils.findRequiredViewAsType(source, R.id.iv_selected_class, "field 'mIvSelectedClass'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelectedClass = null;
    target.mTvClassName = null;
  }
}
