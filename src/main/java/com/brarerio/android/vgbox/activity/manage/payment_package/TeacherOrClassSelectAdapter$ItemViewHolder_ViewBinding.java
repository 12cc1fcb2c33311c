/*
 * Connects an adapter row holder's avatar, name and phone fields to the views in a row layout, and
 * clears them again on unbind. The constructor looks up all three views in the given source view,
 * and unbind nulls them out.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeacherOrClassSelectAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TeacherOrClassSelectAdapter.ItemViewHolder target;

  @UiThread
  public TeacherOrClassSelectAdapter$ItemViewHolder_ViewBinding(
      TeacherOrClassSelectAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the row layout lacks a view with this id
    // or the view is of the wrong type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_dialog_select_teacher_or_class_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_dialog_select_teacher_or_class_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_dialog_select_teacher_or_class_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherOrClassSelectAdapter.ItemViewHolder target = this.target;
    // Clearing the target first makes a second unbind call fail here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
