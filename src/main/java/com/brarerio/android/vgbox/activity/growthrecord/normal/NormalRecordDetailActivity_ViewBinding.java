/*
 * Connects the fields of NormalRecordDetailActivity to views found in its layout through
 * ButterKnife's Utils lookups. Clicks on six of those views all go to the activity's single
 * onViewClicked method. The one-argument constructor searches the window's decor view, so it must
 * run after the content view is set. Each clickable view is stored in a field so that unbind can
 * remove its listener, and unbind clears every field and listener and may run only once.
 */
package com.brarerio.android.vgbox.activity.growthrecord.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.StickyNavLayout;

public class NormalRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; unbind sets it to null and uses that null to detect a
   * second call.
   */
  private NormalRecordDetailActivity target;

  /**
   * These six fields hold the views whose clicks go to onViewClicked, kept only so that unbind can
   * detach their listeners.
   */
  private View view2131297246;

  private View view2131297425;

  private View view2131303166;

  private View view2131302535;

  private View view2131300748;

  private View view2131301578;

  @UiThread
  public NormalRecordDetailActivity_ViewBinding(NormalRecordDetailActivity target) {
    // Uses the decor view as the search root, so every id looked up below must be present in the
    // activity's layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalRecordDetailActivity_ViewBinding(final NormalRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_head_title, "field 'mRlTitle'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once untyped, then cast, and the
    // same instance is saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
    view2131297246 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so rapid taps
    // on bound views do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvUnReadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_record_num, "field 'mTvUnReadNum'", TextView.class);
    target.mTvRecordType = Utils.findRequiredViewAsType(source, R.id.tv_record_type, "field 'mTvRecordType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    view2131297425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No type is requested here, so mTargetView stays a plain View, as does mViewDivider below.
    target.mTargetView = Utils.findRequiredView(source, R.id.target_view, "field 'mTargetView'");
    target.mLlSort = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mLlSort'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time_sort, "field 'mTvTimeSort' and method 'onViewClicked'");
    target.mTvTimeSort = Utils.castView(view, R.id.tv_time_sort, "field 'mTvTimeSort'", TextView.class);
    view2131303166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_sort, "field 'mTvReplySort' and method 'onViewClicked'");
    target.mTvReplySort = Utils.castView(view, R.id.tv_reply_sort, "field 'mTvReplySort'", TextView.class);
    view2131302535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attend_pay_sort, "field 'mTvAttendPaySort' and method 'onViewClicked'");
    target.mTvAttendPaySort = Utils.castView(view, R.id.tv_attend_pay_sort, "field 'mTvAttendPaySort'", TextView.class);
    view2131300748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mFlIKnowHint = Utils.findRequiredViewAsType(source, R.id.fl_i_know_hint, "field 'mFlIKnowHint'", FrameLayout.class);
    target.mFlTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mFlTopview'", FrameLayout.class);
    target.mStickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'mStickyLayout'", StickyNavLayout.class);
    target.mVpList = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mVpList'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.line, "field 'mViewDivider'");
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    // tv_i_know has no field, so only its listener is bound and the view is remembered solely so
    // that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
    view2131301578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalRecordDetailActivity target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity no longer references its views after unbind.
    target.mRlTitle = null;
    target.mIvBack = null;
    target.mTvUnReadNum = null;
    target.mTvRecordType = null;
    target.imgMore = null;
    target.mTargetView = null;
    target.mLlSort = null;
    target.mTvTimeSort = null;
    target.mTvReplySort = null;
    target.mTvAttendPaySort = null;
    target.mFlIKnowHint = null;
    target.mFlTopview = null;
    target.mStickyLayout = null;
    target.mVpList = null;
    target.mTvTitle = null;
    target.mViewDivider = null;
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvStuName = null;

    // Detaching each listener drops the closure that captures target, and then the saved view
    // itself is released.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
    view2131303166.setOnClickListener(null);
    view2131303166 = null;
    view2131302535.setOnClickListener(null);
    view2131302535 = null;
    view2131300748.setOnClickListener(null);
    view2131300748 = null;
    view2131301578.setOnClickListener(null);
    view2131301578 = null;
  }
}
