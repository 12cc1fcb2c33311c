/*
 * Attaches the views of a HasSelectedObjSubViewHolder cell to the holder's package-private fields
 * and detaches them again. The constructor finds each view by id under the cell's root view.
 * unbind releases the holder first, then nulls each field.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class HasSelectedObjSubViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private HasSelectedObjSubViewHolder target;

  @UiThread
  public HasSelectedObjSubViewHolder_ViewBinding(HasSelectedObjSubViewHolder target,
      View source) {
    this.target = target;

    // The avatar is looked up as the app's RoundImageViewEdge; if the id is missing or holds
    // another type, the lookup fails with an error naming the field.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageViewEdge.class);
    target.mIvRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'mIvRemove'", ImageView.class);
    target.mFlRemove = Utils.findRequiredViewAsType(source, R.id.fl_remove, "field 'mFlRemove'", FrameLayout.class);
    target.mFlHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'mFlHead'", FrameLayout.class);
    target.mTvStname = Utils.findRequiredViewAsType(source, R.id.tv_stname, "field 'mTvStname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasSelectedObjSubViewHolder target = this.target;
    // Only the first unbind call succeeds; any later one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mIvRemove = null;
    target.mFlRemove = null;
    target.mFlHead = null;
    target.mTvStname = null;
  }
}
