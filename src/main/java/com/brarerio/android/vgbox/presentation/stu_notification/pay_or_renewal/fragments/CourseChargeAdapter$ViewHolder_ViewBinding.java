/*
 * Fills a CourseChargeAdapter.ViewHolder's mode and money TextViews from its item view and nulls
 * them again in unbind. Each lookup throws if the id is missing or the view is not a TextView.
 * unbind throws on a second call because the first call clears the target.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseChargeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseChargeAdapter.ViewHolder target;

  @UiThread
  public CourseChargeAdapter$ViewHolder_ViewBinding(CourseChargeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChargeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMode = null;
    target.mTvMoney = null;
  }
}
