/*
 * Connects the row views of CourseScheduleSelectByTeachersAdapter.AddressViewHolder to that
 * holder's fields, and later cuts that link. The constructor looks up each id under the given root
 * view and stores the result on the holder. unbind then clears the same seven fields, and it is
 * allowed to run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseScheduleSelectByTeachersAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private CourseScheduleSelectByTeachersAdapter.AddressViewHolder target;

  @UiThread
  public CourseScheduleSelectByTeachersAdapter$AddressViewHolder_ViewBinding(
      CourseScheduleSelectByTeachersAdapter.AddressViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the quoted field,
    // when the id is missing under source. A layout that lacks any of these ids therefore fails
    // here, while the row is built.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvClassSize = Utils.findRequiredViewAsType(source, R.id.tv_class_size, "field 'mTvClassSize'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    // The divider is stored as a plain View, so no type cast is checked for it.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleSelectByTeachersAdapter.AddressViewHolder target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelect = null;
    target.mTvClassName = null;
    target.mTvClassSize = null;
    target.mTvBackup = null;
    target.mIvEdit = null;
    target.mIvDelete = null;
    target.mVDivider = null;
  }
}
