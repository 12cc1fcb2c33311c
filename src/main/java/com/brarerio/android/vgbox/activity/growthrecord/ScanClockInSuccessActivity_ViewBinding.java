/*
 * Connects the four annotated view fields of ScanClockInSuccessActivity to views found by id under
 * a source view, and clears those fields again on unbind; each binding can be unbound only once.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ScanClockInSuccessActivity_ViewBinding implements Unbinder {
  private ScanClockInSuccessActivity target;

  @UiThread
  public ScanClockInSuccessActivity_ViewBinding(ScanClockInSuccessActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanClockInSuccessActivity_ViewBinding(ScanClockInSuccessActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mTvStuClass = Utils.findRequiredViewAsType(source, R.id.tv_stu_class, "field 'mTvStuClass'", TextView.class);
    target.mTvStuTime = Utils.findRequiredViewAsType(source, R.id.tv_stu_time, "field 'mTvStuTime'", TextView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanClockInSuccessActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStuName = null;
    target.mTvStuClass = null;
    target.mTvStuTime = null;
    target.mRlBack = null;
  }
}
