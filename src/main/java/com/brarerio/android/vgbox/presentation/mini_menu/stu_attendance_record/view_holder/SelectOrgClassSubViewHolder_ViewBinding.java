/*
 * Fills the view and color fields of a SelectOrgClassSubViewHolder from its item layout, and
 * clears the view fields again on unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.view_holder;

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

public class SelectOrgClassSubViewHolder_ViewBinding implements Unbinder {
  private SelectOrgClassSubViewHolder target;

  @UiThread
  public SelectOrgClassSubViewHolder_ViewBinding(SelectOrgClassSubViewHolder target, View source) {
    this.target = target;

    // Each lookup is by id and typed to the field's class; the quoted text names the field in the
    // error raised when a required view is absent.
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvFinishCourse = Utils.findRequiredViewAsType(source, R.id.tv_finish_course, "field 'mTvFinishCourse'", TextView.class);
    Context context = source.getContext();
    // Colors are resolved once from the item view's context and stored as plain ints.
    target.mBgGrayColor = ContextCompat.getColor(context, R.color.weilai_color_102);
    target.mYellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOrgClassSubViewHolder target = this.target;
    // A second unbind call fails here because the first one nulled target; the color ints stay in
    // place, since only view references are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mIvSelect = null;
    target.mTvFinishCourse = null;
  }
}
