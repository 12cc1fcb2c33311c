/*
 * Connects a CourseArrangeSelectClassRoomAdapter.AddressViewHolder to its row layout through
 * ButterKnife's Unbinder. The constructor finds each required child view by id, stores it in the
 * holder, and resolves the grey and blue colours used for the capacity text. unbind releases the
 * view references once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseArrangeSelectClassRoomAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private CourseArrangeSelectClassRoomAdapter.AddressViewHolder target;

  @UiThread
  public CourseArrangeSelectClassRoomAdapter$AddressViewHolder_ViewBinding(
      CourseArrangeSelectClassRoomAdapter.AddressViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the inflated row or
    // the view has another class, so the layout ids and these lookups must stay in step.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvClassSize = Utils.findRequiredViewAsType(source, R.id.tv_class_size, "field 'mTvClassSize'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");

    Context context = source.getContext();
    target.colorGrey = ContextCompat.getColor(context, R.color.color_grey_999999);
    target.colorBlue = ContextCompat.getColor(context, R.color.weilai_color_003);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseArrangeSelectClassRoomAdapter.AddressViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are dropped; the two colour ints are left as they are.
    target.mIvSelect = null;
    target.mTvClassName = null;
    target.mTvClassSize = null;
    target.mTvBackup = null;
    target.mIvEdit = null;
    target.mIvDelete = null;
    target.mVDivider = null;
    target.mViewSplit = null;
  }
}
