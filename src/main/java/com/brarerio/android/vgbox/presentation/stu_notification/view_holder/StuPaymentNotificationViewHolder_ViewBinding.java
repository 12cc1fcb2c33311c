/*
 * Links the fields of StuPaymentNotificationViewHolder to views in its item layout by resource id,
 * and later releases them. The constructor looks up each id under source and stores the view in
 * the matching field. It uses ButterKnife's required lookups, which throw when an id is missing or
 * the view has the wrong type. unbind nulls the same nine fields and is allowed to run only once.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class StuPaymentNotificationViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. It becomes null after unbind, which marks the
   * binding as cleared.
   */
  private StuPaymentNotificationViewHolder target;

  @UiThread
  public StuPaymentNotificationViewHolder_ViewBinding(StuPaymentNotificationViewHolder target,
      View source) {
    this.target = target;

    // No type check or cast is needed here, because mIconUnread is declared as a plain View.
    target.mIconUnread = Utils.findRequiredView(source, R.id.icon_unread, "field 'mIconUnread'");
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvRenewalReason = Utils.findRequiredViewAsType(source, R.id.tv_renewal_reason, "field 'mTvRenewalReason'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlBuyCourse = Utils.findRequiredViewAsType(source, R.id.ll_buy_course, "field 'mLlBuyCourse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuPaymentNotificationViewHolder target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind call hits the
    // check above.
    this.target = null;

    target.mIconUnread = null;
    target.mTvDate = null;
    target.mTvStuName = null;
    target.mTvOrgName = null;
    target.mIvOrgLogo = null;
    target.mTvCourseName = null;
    target.mTvRenewalReason = null;
    target.mTvContent = null;
    target.mLlBuyCourse = null;
  }
}
