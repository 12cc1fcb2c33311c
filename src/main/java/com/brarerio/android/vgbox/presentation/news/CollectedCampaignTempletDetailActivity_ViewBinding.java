/*
 * Binds the collected campaign detail screen. It finds each required view under a root, stores
 * views in the activity's fields, routes six clickable views to the activity's single
 * onViewClicked handler, and loads string arrays and colors from resources. The activity tells
 * clicks apart by the view passed in, since every wired view reaches the same method. Each
 * clickable view is also kept in a private field here so unbind can detach its listener. Unbind
 * then nulls both the activity fields and those references and rejects any later call.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CollectedCampaignTempletDetailActivity_ViewBinding implements Unbinder {
  private CollectedCampaignTempletDetailActivity target;

  /**
   * These references exist only for teardown. Each listener captures the activity, so a listener
   * left on its view would keep the activity reachable after unbind.
   */
  private View finishViewRef;
  private View moreViewRef;
  private View showCampaignSurveyViewRef;
  private View campaignConsultViewRef;
  private View registrationViewRef;
  private View commentViewRef;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set when this
   * runs, or the required lookups throw.
   */
  @UiThread
  public CollectedCampaignTempletDetailActivity_ViewBinding(CollectedCampaignTempletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectedCampaignTempletDetailActivity_ViewBinding(final CollectedCampaignTempletDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the stored field and the listener. The description string names both,
    // so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.iv_finish, "field 'mTvBack'", ImageView.class);
    finishViewRef = view;
    // The debouncing listener suppresses a quick repeat tap, so the handler normally runs once per
    // gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    moreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey' and method 'onViewClicked'");
    target.mRlShowCamSurvey = Utils.castView(view, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey'", RelativeLayout.class);
    showCampaignSurveyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings follow the same required-lookup rule but attach nothing, so they need
    // no reference for teardown.
    target.mTvSignUpCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_count, "field 'mTvSignUpCount'", TextView.class);
    target.mLlLastEdit = Utils.findRequiredViewAsType(source, R.id.ll_last_edit, "field 'mLlLastEdit'", LinearLayout.class);
    target.mTvLastEditTime = Utils.findRequiredViewAsType(source, R.id.tv_last_edit_time, "field 'mTvLastEditTime'", TextView.class);
    target.mTvLastEditor = Utils.findRequiredViewAsType(source, R.id.tv_last_editor, "field 'mTvLastEditor'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.ltNetError = Utils.findRequiredViewAsType(source, R.id.lt_net_error, "field 'ltNetError'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_campaign_consult, "field 'mRlConsult' and method 'onViewClicked'");
    target.mRlConsult = Utils.castView(view, R.id.rl_campaign_consult, "field 'mRlConsult'", RelativeLayout.class);
    campaignConsultViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration, "field 'mTvRegistration' and method 'onViewClicked'");
    target.mTvRegistration = Utils.castView(view, R.id.tv_registration, "field 'mTvRegistration'", TextView.class);
    registrationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    // This view only forwards clicks. The activity has no field for it, so it is reached only
    // through the handler's argument.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    commentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Resource values are read from the root's context once, at bind time. Unbind resets only
    // views and listeners, not these values.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.moreOptionsNormalUnCollect = res.getStringArray(R.array.campaign_more_normal_un_collect);
    target.moreOptionsNormalCollected = res.getStringArray(R.array.campaign_more_normal_collected);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored activity is nulled before anything is cleared, so a second call hits the
    // exception instead of touching already-cleared references.
    CollectedCampaignTempletDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitle = null;
    target.mIvMore = null;
    target.mRlShowCamSurvey = null;
    target.mTvSignUpCount = null;
    target.mLlLastEdit = null;
    target.mTvLastEditTime = null;
    target.mTvLastEditor = null;
    target.mWebView = null;
    target.pb = null;
    target.ltNetError = null;
    target.mLlBottom = null;
    target.mRlConsult = null;
    target.mTvRegistration = null;
    target.mTvCommentNum = null;

    // Removing each listener drops the activity captured by its inner class. The references are
    // then nulled so this binding holds no views either.
    finishViewRef.setOnClickListener(null);
    finishViewRef = null;
    moreViewRef.setOnClickListener(null);
    moreViewRef = null;
    showCampaignSurveyViewRef.setOnClickListener(null);
    showCampaignSurveyViewRef = null;
    campaignConsultViewRef.setOnClickListener(null);
    campaignConsultViewRef = null;
    registrationViewRef.setOnClickListener(null);
    registrationViewRef = null;
    commentViewRef.setOnClickListener(null);
    commentViewRef = null;
  }
}
