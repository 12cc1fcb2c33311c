/*
 * Wires an AddressViewHolder to the views of its row layout and resolves two colour ints for it.
 * The constructor fills the holder's fields from the row view. unbind nulls the view fields and
 * throws if called again, so each instance supports one bind and one unbind.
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

public class CourseScheduleNormalConditionAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private CourseScheduleNormalConditionAdapter.AddressViewHolder target;

  @UiThread
  public CourseScheduleNormalConditionAdapter$AddressViewHolder_ViewBinding(
      CourseScheduleNormalConditionAdapter.AddressViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts the view to the given class.
    // A missing id or a wrong type throws, and the quoted field text names the field in that
    // error.
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvClassSize = Utils.findRequiredViewAsType(source, R.id.tv_class_size, "field 'mTvClassSize'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");

    // Colours are resolved through the row view's own context. As plain ints they are not reset in
    // unbind.
    Context context = source.getContext();
    target.colorGrey = ContextCompat.getColor(context, R.color.color_grey_999999);
    target.colorBlue = ContextCompat.getColor(context, R.color.weilai_color_003);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleNormalConditionAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mTvClassSize = null;
    target.mTvBackup = null;
    target.mIvEdit = null;
    target.mIvDelete = null;
    target.mVDivider = null;
  }
}
