/*
 * Wires the progress holder's rings, connector lines and date view from a row view, and clears
 * them on unbind. The constructor resolves each id, and unbind nulls the seven fields, once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleProgress;

public class AttencRecByDateProgressViewHolder_ViewBinding implements Unbinder {
  private AttencRecByDateProgressViewHolder target;

  @UiThread
  public AttencRecByDateProgressViewHolder_ViewBinding(AttencRecByDateProgressViewHolder target,
      View source) {
    // Held until unbind, where nulling it marks the binding as cleared.
    this.target = target;

    // The two line fields are plain View, so findRequiredView is used with no type cast. It still
    // throws if the id is missing.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The four rings must be CircleProgress views in the layout, or the typed lookup throws.
    target.mProgressAttend = Utils.findRequiredViewAsType(source, R.id.progress_attend, "field 'mProgressAttend'", CircleProgress.class);
    target.mProgressLeave = Utils.findRequiredViewAsType(source, R.id.progress_leave, "field 'mProgressLeave'", CircleProgress.class);
    target.mProgressAbsence = Utils.findRequiredViewAsType(source, R.id.progress_absence, "field 'mProgressAbsence'", CircleProgress.class);
    target.mProgressAll = Utils.findRequiredViewAsType(source, R.id.progress_all, "field 'mProgressAll'", CircleProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttencRecByDateProgressViewHolder target = this.target;
    // Calling unbind a second time throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the holder keeps no views after unbind.
    target.lineTop = null;
    target.lineBottom = null;
    target.mTvDate = null;
    target.mProgressAttend = null;
    target.mProgressLeave = null;
    target.mProgressAbsence = null;
    target.mProgressAll = null;
  }
}
