/*
 * Wires the row views of the classroom list into the fields of an AddressViewHolder and clears
 * them again. The constructor finds each view in the row by id and stores it on the holder. unbind
 * drops those references and may run only once per binding.
 */
package com.brarerio.android.vgbox.activity.course.new_course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectClassRoomAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private SelectClassRoomAdapter.AddressViewHolder target;

  @UiThread
  public SelectClassRoomAdapter$AddressViewHolder_ViewBinding(SelectClassRoomAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view has another type, so the row layout must contain all five ids.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
    target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mFlClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    // mVDivider stays a plain View, so no type cast is checked for it.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassRoomAdapter.AddressViewHolder target = this.target;
    // The local copy is taken before target is cleared, so a second unbind finds null and throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckbox = null;
    target.mFlCk = null;
    target.mTvName = null;
    target.mFlClose = null;
    target.mVDivider = null;
  }
}
