/*
 * Binds the four views of a PaymentPkgDetailAdapter row holder by ID from the inflated item
 * layout, and clears them again on unbind. findRequiredViewAsType fails if an ID is missing or has
 * another type, and it names the field in its message. unbind may run only once, because the
 * second call finds the target already nulled and throws IllegalStateException.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PaymentPkgDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentPkgDetailAdapter.ViewHolder target;

  @UiThread
  public PaymentPkgDetailAdapter$ViewHolder_ViewBinding(PaymentPkgDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvBlueTrig = Utils.findRequiredViewAsType(source, R.id.iv_blue_trig, "field 'mIvBlueTrig'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPkgDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields marks the binding as cleared, so a repeat call is
    // caught by the check above.
    this.target = null;

    target.mIvBlueTrig = null;
    target.mTvCourseName = null;
    target.mTvDetail = null;
    target.mRlRootView = null;
  }
}
