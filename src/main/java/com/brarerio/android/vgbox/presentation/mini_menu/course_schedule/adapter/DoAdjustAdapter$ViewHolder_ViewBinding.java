/*
 * Fills the eight view fields of a DoAdjustAdapter row holder by looking up each id in the row
 * view, and clears them again in unbind. The constructor must run before the holder's fields are
 * read. unbind can succeed only once.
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

public class DoAdjustAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoAdjustAdapter.ViewHolder target;

  @UiThread
  public DoAdjustAdapter$ViewHolder_ViewBinding(DoAdjustAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup goes through the required-view helper, so a missing id or a view of the wrong
    // class fails here at bind time rather than leaving a null field to crash later during
    // refresh.
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    // Both divider fields are declared as plain View, so they use the untyped lookup and need no
    // cast.
    target.mVLineDivider = Utils.findRequiredView(source, R.id.v_line_divider, "field 'mVLineDivider'");
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mTvShouldArrive = Utils.findRequiredViewAsType(source, R.id.tv_should_arrive, "field 'mTvShouldArrive'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DoAdjustAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing the fields
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding drops its own reference first, then nulls each field on the holder so the views
    // can be released.
    this.target = null;

    target.mIvSelect = null;
    target.mTvCourseTime = null;
    target.mTvClassName = null;
    target.mTvTeaName = null;
    target.mVLineDivider = null;
    target.mTvClassAddress = null;
    target.mTvShouldArrive = null;
    target.mVDivider = null;
  }
}
