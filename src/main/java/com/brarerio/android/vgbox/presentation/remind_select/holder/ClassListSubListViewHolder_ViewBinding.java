/*
 * Binds the views of a ClassListSubListViewHolder by resource id and clears them again. The
 * constructor finds each required view in the row and casts it to its field's type, failing when
 * one is missing. unbind nulls those fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class ClassListSubListViewHolder_ViewBinding implements Unbinder {
  private ClassListSubListViewHolder target;

  @UiThread
  public ClassListSubListViewHolder_ViewBinding(ClassListSubListViewHolder target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or mistyped view reports which one failed.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListSubListViewHolder target = this.target;
    // target is cleared before the fields, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvPhone = null;
  }
}
