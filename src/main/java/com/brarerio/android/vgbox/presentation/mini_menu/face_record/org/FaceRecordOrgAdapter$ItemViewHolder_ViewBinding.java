/*
 * Fills the nine view fields of FaceRecordOrgAdapter.ItemViewHolder from one inflated row and
 * clears them again on unbind. Every lookup starts from the row's root view and fails if an id is
 * missing. No click listeners are attached here, so the adapter sets row clicks itself.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FaceRecordOrgAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind() sets it to null so that a repeated call can be detected.
   */
  private FaceRecordOrgAdapter.ItemViewHolder target;

  @UiThread
  public FaceRecordOrgAdapter$ItemViewHolder_ViewBinding(FaceRecordOrgAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view. It throws if the id is absent or the
    // view has another type, and the quoted text is used only in that error message.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_org_header, "field 'tvHeader'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_face_record_org_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_org_name, "field 'tvName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_org_user_type, "field 'tvUserType'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_item_face_record_org_arrow, "field 'ivArrow'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_org_class, "field 'tvClass'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_org_time, "field 'tvTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_org_duration, "field 'tvDuration'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_item_face_record_org_consume, "field 'tvConsume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecordOrgAdapter.ItemViewHolder target = this.target;
    // A second unbind() throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvUserType = null;
    target.ivArrow = null;
    target.tvClass = null;
    target.tvTime = null;
    target.tvDuration = null;
    target.tvConsume = null;
  }
}
