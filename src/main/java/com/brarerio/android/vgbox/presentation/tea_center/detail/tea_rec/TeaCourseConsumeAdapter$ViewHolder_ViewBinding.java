/*
 * Binds the three TextViews of a TeaCourseConsumeAdapter.ViewHolder from the item view by id, and
 * clears them again on unbind. The holder's ButterKnife.bind call resolves to this class.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeaCourseConsumeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeaCourseConsumeAdapter.ViewHolder target;

  @UiThread
  public TeaCourseConsumeAdapter$ViewHolder_ViewBinding(TeaCourseConsumeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the item layout or has another view
    // type, and the quoted field name appears in that error.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvConsumeHour = Utils.findRequiredViewAsType(source, R.id.tv_consume_hour, "field 'mTvConsumeHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaCourseConsumeAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvTeacher = null;
    target.mTvConsumeHour = null;
  }
}
