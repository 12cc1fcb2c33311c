/*
 * Connects ClassesInfoViewHolder's four label fields to views in the row layout and clears them
 * again on unbind. The constructor looks up each id in the source view and fails at once if one is
 * missing or is not a TextView. Unbind may run only once.
 */
package com.brarerio.android.vgbox.activity.course.shared_course.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassesInfoViewHolder_ViewBinding implements Unbinder {
  private ClassesInfoViewHolder target;

  @UiThread
  public ClassesInfoViewHolder_ViewBinding(ClassesInfoViewHolder target, View source) {
    this.target = target;

    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvTea = Utils.findRequiredViewAsType(source, R.id.tv_tea, "field 'mTvTea'", TextView.class);
    target.mTvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
    target.mTvBuyClassFlag = Utils.findRequiredViewAsType(source, R.id.tv_buy_class_flag, "field 'mTvBuyClassFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind finds null and throws instead of
    // silently running again.
    this.target = null;

    target.mTvClassName = null;
    target.mTvTea = null;
    target.mTvRemove = null;
    target.mTvBuyClassFlag = null;
  }
}
