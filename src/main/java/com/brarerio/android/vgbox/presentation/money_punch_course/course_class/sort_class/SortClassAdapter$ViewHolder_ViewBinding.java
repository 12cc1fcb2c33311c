/*
 * Connects a SortClassAdapter.ViewHolder to the views of its row layout and later releases them.
 * The constructor looks up four views by id inside the source view, failing if any is missing, and
 * stores them in the holder's fields. unbind clears those fields again and may succeed only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.sort_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SortClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortClassAdapter.ViewHolder target;

  @UiThread
  public SortClassAdapter$ViewHolder_ViewBinding(SortClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mIvDrag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'mIvDrag'", ImageView.class);
    target.mTvEndClassLabel = Utils.findRequiredViewAsType(source, R.id.tv_end_class_label, "field 'mTvEndClassLabel'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortClassAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabel = null;
    target.mIvDrag = null;
    target.mTvEndClassLabel = null;
    target.viewDivider = null;
  }
}
