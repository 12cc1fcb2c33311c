/*
 * Assigns each ViewHolder field from the row view it is given, and sets them all back to null on
 * unbind. Every lookup is required, so a row layout that lacks any id fails when the holder is
 * built, and the field is named in the message.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // Also checks the view's class, so changing a widget type in the layout without changing the
    // field breaks binding.
    target.mTvMmDd = Utils.findRequiredViewAsType(source, R.id.tv_mm_dd, "field 'mTvMmDd'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mLlLines = Utils.findRequiredViewAsType(source, R.id.ll_lines, "field 'mLlLines'", LinearLayout.class);
    target.mTvTea = Utils.findRequiredViewAsType(source, R.id.tv_tea, "field 'mTvTea'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'mTvPersonNum'", TextView.class);
    // The line field is a plain View, so no type check is applied here.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    // Calling unbind twice throws; target is cleared first so the holder is no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMmDd = null;
    target.mTvYear = null;
    target.mLlLines = null;
    target.mTvTea = null;
    target.mTvCreateTime = null;
    target.mTvTime = null;
    target.mTvPersonNum = null;
    target.line = null;
  }
}
