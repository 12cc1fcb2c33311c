/*
 * Connects the four notice text views of a PayRenewNoticeAdapter row holder to the views in an
 * inflated row, and clears them again on unbind. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which fails and reports the quoted field name if a view is missing
 * or has the wrong type.
 */
package com.brarerio.android.vgbox.presentation.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PayRenewNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayRenewNoticeAdapter.ViewHolder target;

  /**
   * Runs once per holder, from ButterKnife.bind in the holder's constructor, with source being the
   * row's root view.
   */
  @UiThread
  public PayRenewNoticeAdapter$ViewHolder_ViewBinding(PayRenewNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvPayRenewNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvPayRenewNoticeTitle'", TextView.class);
    target.mTvPayRenewNoticeStuName = Utils.findRequiredViewAsType(source, R.id.tv_notice_stu_name, "field 'mTvPayRenewNoticeStuName'", TextView.class);
    target.mTvPayRenewNoticeOrgAndCourseName = Utils.findRequiredViewAsType(source, R.id.tv_notice_org_and_course_name, "field 'mTvPayRenewNoticeOrgAndCourseName'", TextView.class);
    target.mTvPayRenewNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'mTvPayRenewNoticeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRenewNoticeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayRenewNoticeTitle = null;
    target.mTvPayRenewNoticeStuName = null;
    target.mTvPayRenewNoticeOrgAndCourseName = null;
    target.mTvPayRenewNoticeContent = null;
  }
}
