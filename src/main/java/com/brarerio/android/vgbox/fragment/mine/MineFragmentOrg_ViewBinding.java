/*
 * Connects an inflated layout to a MineFragmentOrg instance in the ButterKnife style. The
 * constructor finds each required view by id under source, casts it to the widget type its field
 * expects and stores it in the fragment. For 15 of those views it also installs a
 * DebouncingOnClickListener that forwards the tap to target.onAction, and keeps its own reference
 * to each one. unbind must run once, on the same binding, when the views go away. It nulls all 33
 * fragment fields and detaches those 15 listeners. A second call throws instead of repeating the
 * work.
 */
package com.brarerio.android.vgbox.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import com.brarerio.android.vgbox.widget.RectHorizontalImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class MineFragmentOrg_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already unbound"
   * signal.
   */
  private MineFragmentOrg target;

  /**
   * Each of these 15 fields keeps an untyped reference to a view that received a click listener.
   * unbind can then detach every listener from here, even after the matching fragment field has
   * been nulled.
   */
  private View leftClickView;
  private View rightClickView;
  private View shieldClickView;
  private View scoreClickView;
  private View msgClickView;
  private View visitorClickView;
  private View manageClickView;
  private View orgFansClickView;
  private View orgVisitorClickView;
  private View weAccountClickView;
  private View collectorClickView;
  private View settingsClickView;
  private View suggestionClickView;
  private View announcementClickView;
  private View vipClickView;

  /**
   * Precondition: source must contain every id below. Utils.findRequiredView throws
   * IllegalStateException, with the quoted field description in the message, if one is missing.
   * target is final so the anonymous listeners can capture it directly.
   */
  @UiThread
  public MineFragmentOrg_ViewBinding(final MineFragmentOrg target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view so it can be found once, stored in the
    // fragment and remembered for unbind.
    View view;
    target.mStatusBarPlaceHolder = Utils.findRequiredView(source, R.id.status_bar_placeholder, "field 'mStatusBarPlaceHolder'");
    // findRequiredViewAsType finds and casts in one step. A layout view of another class fails
    // here with an exception naming the field, rather than later at use.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mLLNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLLNameLayout'", LinearLayout.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mFlLogoLayout = Utils.findRequiredViewAsType(source, R.id.fl_logo_layout, "field 'mFlLogoLayout'", FrameLayout.class);
    target.mIvOrgLogos = Utils.findRequiredViewAsType(source, R.id.iv_org_logos, "field 'mIvOrgLogos'", RectHorizontalImageView.class);
    target.mIvShowMyOrg = Utils.findRequiredViewAsType(source, R.id.iv_show_my_org, "field 'mIvShowMyOrg'", ImageView.class);
    target.mTvShieldCount = Utils.findRequiredViewAsType(source, R.id.tv_shield_count, "field 'mTvShieldCount'", TextView.class);
    target.mTvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'mTvScoreCount'", TextView.class);
    target.mTvMsgHint = Utils.findRequiredViewAsType(source, R.id.tv_msg_hint, "field 'mTvMsgHint'", TextView.class);
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
    target.mTvVisitorHint = Utils.findRequiredViewAsType(source, R.id.tv_visitor_hint, "field 'mTvVisitorHint'", TextView.class);
    target.mTvVisitorCount = Utils.findRequiredViewAsType(source, R.id.tv_visitor_count, "field 'mTvVisitorCount'", TextView.class);
    target.mTvOrgVisitorRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_org_visitor_red_point, "field 'mTvOrgVisitorRedPoint'", TextView.class);
    target.mTvSuggestionRedNum = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_red_num, "field 'mTvSuggestionRedNum'", TextView.class);
    // viewLeft and viewRight are plain View fields, so the found view is assigned without a
    // castView step.
    view = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'onAction'");
    target.viewLeft = view;
    leftClickView = view;
    // The listener calls the fragment, not this binding. All 15 clickable views share onAction, so
    // onAction must tell them apart by the clicked view. For example, tapping ll_score reaches
    // doClick, then target.onAction(view whose id is R.id.ll_score). The debouncing base class
    // suppresses rapid repeat taps before doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight' and method 'onAction'");
    target.viewRight = view;
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    // From here on each clickable view follows the same three steps. Find it as a View, cast it
    // with castView for the typed field, and keep the uncast reference for unbind.
    view = Utils.findRequiredView(source, R.id.ll_shield, "field 'mLlShield' and method 'onAction'");
    target.mLlShield = Utils.castView(view, R.id.ll_shield, "field 'mLlShield'", LinearLayout.class);
    shieldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'mLlScore' and method 'onAction'");
    target.mLlScore = Utils.castView(view, R.id.ll_score, "field 'mLlScore'", LinearLayout.class);
    scoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'mRlMsg' and method 'onAction'");
    target.mRlMsg = Utils.castView(view, R.id.rl_msg, "field 'mRlMsg'", RelativeLayout.class);
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_visitor, "field 'mRlVisitor' and method 'onAction'");
    target.mRlVisitor = Utils.castView(view, R.id.rl_visitor, "field 'mRlVisitor'", RelativeLayout.class);
    visitorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage, "field 'mLlManage' and method 'onAction'");
    target.mLlManage = Utils.castView(view, R.id.ll_manage, "field 'mLlManage'", LinearLayout.class);
    manageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_org_fans, "field 'mLlOrgFans' and method 'onAction'");
    target.mLlOrgFans = Utils.castView(view, R.id.ll_org_fans, "field 'mLlOrgFans'", LinearLayout.class);
    orgFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_org_visitor, "field 'mRlOrgVisitor' and method 'onAction'");
    target.mRlOrgVisitor = Utils.castView(view, R.id.rl_org_visitor, "field 'mRlOrgVisitor'", RelativeLayout.class);
    orgVisitorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_we_account, "field 'mLlWeAccount' and method 'onAction'");
    target.mLlWeAccount = Utils.castView(view, R.id.ll_we_account, "field 'mLlWeAccount'", LinearLayout.class);
    weAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collector, "field 'mRlCollector' and method 'onAction'");
    target.mRlCollector = Utils.castView(view, R.id.rl_collector, "field 'mRlCollector'", RelativeLayout.class);
    collectorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings, "field 'mRlSettings' and method 'onAction'");
    target.mRlSettings = Utils.castView(view, R.id.rl_settings, "field 'mRlSettings'", RelativeLayout.class);
    settingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "field 'mRlSuggestion' and method 'onAction'");
    target.mRlSuggestion = Utils.castView(view, R.id.rl_suggestion, "field 'mRlSuggestion'", RelativeLayout.class);
    suggestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    // The ConstraintLayout import exists only for this cast; the announcement container is
    // clickable like the rows above.
    view = Utils.findRequiredView(source, R.id.cl_announcement_container, "field 'clAnnouncementContainer' and method 'onAction'");
    target.clAnnouncementContainer = Utils.castView(view, R.id.cl_announcement_container, "field 'clAnnouncementContainer'", ConstraintLayout.class);
    announcementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_container, "field 'llVipContainer' and method 'onAction'");
    target.llVipContainer = Utils.castView(view, R.id.ll_vip_container, "field 'llVipContainer'", LinearLayout.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAction(clicked);
      }
    });
    // These last two views get no listener. unbind therefore only nulls their fields and does not
    // touch them in the listener cleanup below.
    target.tvVipText = Utils.findRequiredViewAsType(source, R.id.tv_vip_text, "field 'tvVipText'", TextView.class);
    target.ivVipArrow = Utils.findRequiredViewAsType(source, R.id.iv_vip_arrow, "field 'ivVipArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared first. That way a second call hits the null check
    // and throws "Bindings already cleared." instead of calling setOnClickListener on fields that
    // are already null.
    MineFragmentOrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the fragment live on without holding the old view hierarchy.
    // Fragment code that touches these fields after unbind gets null.
    target.mStatusBarPlaceHolder = null;
    target.mIvAvatar = null;
    target.mLLNameLayout = null;
    target.mTvNickName = null;
    target.mTvOrgName = null;
    target.mFlLogoLayout = null;
    target.mIvOrgLogos = null;
    target.mIvShowMyOrg = null;
    target.mTvShieldCount = null;
    target.mTvScoreCount = null;
    target.mTvMsgHint = null;
    target.mTvMsgCount = null;
    target.mTvVisitorHint = null;
    target.mTvVisitorCount = null;
    target.mTvOrgVisitorRedPoint = null;
    target.mTvSuggestionRedNum = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.mLlShield = null;
    target.mLlScore = null;
    target.mRlMsg = null;
    target.mRlVisitor = null;
    target.mLlManage = null;
    target.mLlOrgFans = null;
    target.mRlOrgVisitor = null;
    target.mLlWeAccount = null;
    target.mRlCollector = null;
    target.mRlSettings = null;
    target.mRlSuggestion = null;
    target.clAnnouncementContainer = null;
    target.llVipContainer = null;
    target.tvVipText = null;
    target.ivVipArrow = null;

    // Each listener holds the fragment through its captured target. Removing them means a view
    // that outlives this call can no longer call target.onAction. The local fields are then nulled
    // so this binding also releases the views.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    shieldClickView.setOnClickListener(null);
    shieldClickView = null;
    scoreClickView.setOnClickListener(null);
    scoreClickView = null;
    msgClickView.setOnClickListener(null);
    msgClickView = null;
    visitorClickView.setOnClickListener(null);
    visitorClickView = null;
    manageClickView.setOnClickListener(null);
    manageClickView = null;
    orgFansClickView.setOnClickListener(null);
    orgFansClickView = null;
    orgVisitorClickView.setOnClickListener(null);
    orgVisitorClickView = null;
    weAccountClickView.setOnClickListener(null);
    weAccountClickView = null;
    collectorClickView.setOnClickListener(null);
    collectorClickView = null;
    settingsClickView.setOnClickListener(null);
    settingsClickView = null;
    suggestionClickView.setOnClickListener(null);
    suggestionClickView = null;
    announcementClickView.setOnClickListener(null);
    announcementClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
  }
}
