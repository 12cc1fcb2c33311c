/*
 * Fills ItemViewHolder's four view fields from one inflated class-select row and nulls them on
 * unbind. Every lookup is required and typed, so a missing id or wrong view type fails when the
 * holder is created. No listeners are attached here; the adapter sets them on each bind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.class_select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FaceRecordClassSelectAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FaceRecordClassSelectAdapter.ItemViewHolder target;

  @UiThread
  public FaceRecordClassSelectAdapter$ItemViewHolder_ViewBinding(
      FaceRecordClassSelectAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Lookups are scoped to source, the root of this single row, so views with the same ids in
    // other rows are not matched.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_item_face_record_class_select_content, "field 'llContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_class_select_name, "field 'tvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_item_face_record_class_select_check, "field 'ivCheck'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_class_select_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecordClassSelectAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvName = null;
    target.ivCheck = null;
    target.tvCancel = null;
  }
}
