/*
 * Butter Knife binding for MiniMenuLayout: the constructor looks up each view by its id under
 * source and stores it in the matching field of target, and unbind clears those fields again. It
 * must run before target uses the fields, and unbind may be called only once.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.HeadLineATextView;
import com.brarerio.android.vgbox.widget.HorizontalRecyclerview;

public class MiniMenuLayout_ViewBinding implements Unbinder {
  /**
   * The target holds the bound fields; null here means unbind has already run.
   */
  private MiniMenuLayout target;

  @UiThread
  public MiniMenuLayout_ViewBinding(MiniMenuLayout target) {
    // With only a target, the target view itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public MiniMenuLayout_ViewBinding(MiniMenuLayout target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // message names the field, so a layout change that drops or retypes a view fails here at bind
    // time.
    target.overScrollView = Utils.findRequiredViewAsType(source, R.id.menu_scroll_layout, "field 'overScrollView'", HorizontalOverScrollView.class);
    target.mFlIndiator = Utils.findRequiredViewAsType(source, R.id.fl_indiator, "field 'mFlIndiator'", FrameLayout.class);
    // These two views are bound through the untyped lookup and stay plain View references.
    target.mViewIndiator = Utils.findRequiredView(source, R.id.view_indiator, "field 'mViewIndiator'");
    target.mRvMiniMenu = Utils.findRequiredViewAsType(source, R.id.rv_mini_menu, "field 'mRvMiniMenu'", HorizontalRecyclerview.class);
    target.mViewOrg = Utils.findRequiredView(source, R.id.view_corner_org, "field 'mViewOrg'");
    target.mLlStuNoticeInfo = Utils.findRequiredViewAsType(source, R.id.ll_stu_latest_notice_info, "field 'mLlStuNoticeInfo'", LinearLayout.class);
    target.mFlCustomNotice = Utils.findRequiredViewAsType(source, R.id.fl_custom_notice, "field 'mFlCustomNotice'", FrameLayout.class);
    target.mVfCustomNotice = Utils.findRequiredViewAsType(source, R.id.vf_custom_notice, "field 'mVfCustomNotice'", ViewFlipper.class);
    target.mBannerPayRenewNotice = Utils.findRequiredViewAsType(source, R.id.mzbv_pay_renew_notice, "field 'mBannerPayRenewNotice'", MZBannerView.class);
    target.mFlPayRenewNotice = Utils.findRequiredViewAsType(source, R.id.fl_pay_renew_notice, "field 'mFlPayRenewNotice'", FrameLayout.class);
    target.mRvClassNotice = Utils.findRequiredViewAsType(source, R.id.rv_class_notice, "field 'mRvClassNotice'", RecyclerView.class);
    target.mTvCustomNoticeIndex = Utils.findRequiredViewAsType(source, R.id.tv_custom_notice_index, "field 'mTvCustomNoticeIndex'", HeadLineATextView.class);
    target.mTvCustomNoticeSize = Utils.findRequiredViewAsType(source, R.id.tv_custom_notice_size, "field 'mTvCustomNoticeSize'", HeadLineATextView.class);
    target.mTvPayRenewNoticeIndex = Utils.findRequiredViewAsType(source, R.id.tv_pay_renew_notice_index, "field 'mTvPayRenewNoticeIndex'", HeadLineATextView.class);
    target.mTvPayRenewNoticeSize = Utils.findRequiredViewAsType(source, R.id.tv_pay_renew_notice_size, "field 'mTvPayRenewNoticeSize'", HeadLineATextView.class);
    target.mRlClassNotice = Utils.findRequiredViewAsType(source, R.id.rl_class_notice, "field 'mRlClassNotice'", RelativeLayout.class);
    target.rlNewNewsBar = Utils.findRequiredViewAsType(source, R.id.rl_layout_new_news_bar, "field 'rlNewNewsBar'", RelativeLayout.class);
    target.tvNewNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_layout_new_news_notice_count, "field 'tvNewNewsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniMenuLayout target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // layout.
    this.target = null;

    target.overScrollView = null;
    target.mFlIndiator = null;
    target.mViewIndiator = null;
    target.mRvMiniMenu = null;
    target.mViewOrg = null;
    target.mLlStuNoticeInfo = null;
    target.mFlCustomNotice = null;
    target.mVfCustomNotice = null;
    target.mBannerPayRenewNotice = null;
    target.mFlPayRenewNotice = null;
    target.mRvClassNotice = null;
    target.mTvCustomNoticeIndex = null;
    target.mTvCustomNoticeSize = null;
    target.mTvPayRenewNoticeIndex = null;
    target.mTvPayRenewNoticeSize = null;
    target.mRlClassNotice = null;
    target.rlNewNewsBar = null;
    target.tvNewNewsCount = null;
  }
}
