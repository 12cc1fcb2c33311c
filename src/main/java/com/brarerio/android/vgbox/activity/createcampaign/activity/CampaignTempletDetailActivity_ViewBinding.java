/*
 * Binds CampaignTempletDetailActivity's views, click handlers and resources in a single pass over
 * a source view, and unbind releases them. Each view is looked up as required, so a missing id or
 * a wrong type fails at bind time rather than later. Six views route their clicks to the single
 * onViewClicked method, which tells them apart by view id. Four string arrays of "more" menu
 * options and two colors are loaded into the activity while binding. unbind clears every bound
 * field, detaches all six listeners, and can run only once.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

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

public class CampaignTempletDetailActivity_ViewBinding implements Unbinder {
  private CampaignTempletDetailActivity target;

  /**
   * Each of these six fields holds one clickable view so that unbind can remove its listener; the
   * numeric suffixes are identifiers only.
   */
  private View view2131297197;

  private View view2131298173;

  private View view2131297973;

  private View view2131299219;

  private View view2131297180;

  private View view2131298002;

  /**
   * Uses the window's decor view as the source, which is valid only after the activity's content
   * view has been set.
   */
  @UiThread
  public CampaignTempletDetailActivity_ViewBinding(CampaignTempletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignTempletDetailActivity_ViewBinding(final CampaignTempletDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // This view serves as both a field and a click source. It is found once, cast to ImageView and
    // stored in the activity, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey' and method 'onViewClicked'");
    target.mRlShowCamSurvey = Utils.castView(view, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey'", RelativeLayout.class);
    view2131298173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain field bindings with no click handling, so they need no entry among the
    // stored click views.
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
    view2131297973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration, "field 'mTvRegistration' and method 'onViewClicked'");
    target.mTvRegistration = Utils.castView(view, R.id.tv_registration, "field 'mTvRegistration'", TextView.class);
    view2131299219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    // iv_finish and rl_comment are bound only for clicks. They have no field in the activity, and
    // the stored reference is what lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    view2131298002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Resources are read from the source view's context, so they match the context of the
    // hierarchy being bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These four option arrays cover the org and normal cases, each in a collected and an
    // uncollected state.
    target.moreOptionsOrgUnCollect = res.getStringArray(R.array.campaign_more_org_un_collect);
    target.moreOptionsOrgCollected = res.getStringArray(R.array.campaign_more_org_collected);
    target.moreOptionsNormalUnCollect = res.getStringArray(R.array.campaign_more_normal_un_collect);
    target.moreOptionsNormalCollected = res.getStringArray(R.array.campaign_more_normal_collected);
    // ContextCompat.getColor resolves both colors against the context's theme on every API level.
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignTempletDetailActivity target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException rather than a
    // second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each click listener is removed before the reference is dropped, so the views no longer call
    // back into the activity.
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131298173.setOnClickListener(null);
    view2131298173 = null;
    view2131297973.setOnClickListener(null);
    view2131297973 = null;
    view2131299219.setOnClickListener(null);
    view2131299219 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131298002.setOnClickListener(null);
    view2131298002 = null;
  }
}
