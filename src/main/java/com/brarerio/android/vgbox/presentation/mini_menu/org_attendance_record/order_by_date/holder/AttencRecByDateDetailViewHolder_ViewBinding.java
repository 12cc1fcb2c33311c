/*
 * Wires the eleven view fields of the detail holder from a row view, and clears them on unbind.
 * The constructor resolves each id in the source view and casts it to the field's type. unbind
 * nulls every field, and it can run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class AttencRecByDateDetailViewHolder_ViewBinding implements Unbinder {
  private AttencRecByDateDetailViewHolder target;

  @UiThread
  public AttencRecByDateDetailViewHolder_ViewBinding(AttencRecByDateDetailViewHolder target,
      View source) {
    // Held for unbind; once it is set to null, the binding counts as cleared.
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so the row
    // layout must provide all eleven ids.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    // mLlName and mLlAttendInfo are bound like the rest, even though refresh never reads them.
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mLlLasthourAndTea = Utils.findRequiredViewAsType(source, R.id.ll_lasthour_and_tea, "field 'mLlLasthourAndTea'", LinearLayout.class);
    target.mLlAttendInfo = Utils.findRequiredViewAsType(source, R.id.ll_attend_info, "field 'mLlAttendInfo'", LinearLayout.class);
    target.mTvLeftTop = Utils.findRequiredViewAsType(source, R.id.tv_left_top, "field 'mTvLeftTop'", TextView.class);
    target.mTvLeftBottom = Utils.findRequiredViewAsType(source, R.id.tv_left_bottom, "field 'mTvLeftBottom'", TextView.class);
    target.mTvRightTop = Utils.findRequiredViewAsType(source, R.id.tv_right_top, "field 'mTvRightTop'", TextView.class);
    target.mTvRightBottom = Utils.findRequiredViewAsType(source, R.id.tv_right_bottom, "field 'mTvRightBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttencRecByDateDetailViewHolder target = this.target;
    // unbind may be called only once; a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the fields are released.
    this.target = null;

    // Every bound field is set back to null, so the holder no longer holds references to the row's
    // views.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlName = null;
    target.mTvClassName = null;
    target.mLlLasthourAndTea = null;
    target.mLlAttendInfo = null;
    target.mTvLeftTop = null;
    target.mTvLeftBottom = null;
    target.mTvRightTop = null;
    target.mTvRightBottom = null;
  }
}
