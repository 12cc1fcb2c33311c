/*
 * Fills the three view fields of a FamilyAdapter.ViewHolder from its item view and clears them
 * again in unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name plus _ViewBinding and runs this constructor.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FamilyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyAdapter.ViewHolder target;

  @UiThread
  public FamilyAdapter$ViewHolder_ViewBinding(FamilyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
  }
}
