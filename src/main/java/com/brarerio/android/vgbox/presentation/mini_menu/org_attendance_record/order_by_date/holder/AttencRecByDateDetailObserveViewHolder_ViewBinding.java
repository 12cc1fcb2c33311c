/*
 * Wires the four view fields of the observe holder from a row view, and clears them on unbind. The
 * constructor looks up each id in the source view. unbind nulls the fields, and it can run only
 * once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class AttencRecByDateDetailObserveViewHolder_ViewBinding implements Unbinder {
  private AttencRecByDateDetailObserveViewHolder target;

  @UiThread
  public AttencRecByDateDetailObserveViewHolder_ViewBinding(AttencRecByDateDetailObserveViewHolder target,
      View source) {
    // Kept so unbind can find the holder later, and also used as the marker that the bindings are
    // still live.
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is of
    // another type, so the layout must contain all four ids.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttencRecByDateDetailObserveViewHolder target = this.target;
    // A second unbind call throws here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes any later unbind call fail.
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvClassName = null;
  }
}
