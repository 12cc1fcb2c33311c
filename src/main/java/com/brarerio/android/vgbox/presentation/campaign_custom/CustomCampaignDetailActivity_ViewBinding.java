/*
 * Connects a CustomCampaignDetailActivity to its layout. The constructor finds each required view
 * under a root view and stores it in the activity's fields. It routes six tappable views to the
 * activity's single onViewClicked handler, and it loads three colors and two drawables from
 * resources. The views that carry listeners are also kept here so that unbind can detach them
 * later. unbind may run at most once; it sets the activity's view fields back to null.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CustomCampaignDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CustomCampaignDetailActivity target;

  /**
   * Views that received click listeners are held separately because iv_finish, rl_comment and
   * rl_campaign_consult have no matching activity field, so unbind could not reach them through
   * the target.
   */
  private View viewIvMore;

  private View viewRlShowCamSurvey;

  private View viewTvRegistration;

  private View viewIvFinish;

  private View viewRlComment;

  private View viewRlCampaignConsult;

  @UiThread
  public CustomCampaignDetailActivity_ViewBinding(CustomCampaignDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window; the activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCampaignDetailActivity_ViewBinding(final CustomCampaignDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch surfaces here at bind time rather than as a later null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Looked up once as a plain View so the same instance can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    viewIvMore = view;
    // All six listeners call the same onViewClicked, which must tell the views apart by the
    // clicked view's id; the debouncing base class suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey' and method 'onViewClicked'");
    target.mRlShowCamSurvey = Utils.castView(view, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey'", RelativeLayout.class);
    viewRlShowCamSurvey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvSignUpCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_count, "field 'mTvSignUpCount'", TextView.class);
    target.mLlLastEdit = Utils.findRequiredViewAsType(source, R.id.ll_last_edit, "field 'mLlLastEdit'", LinearLayout.class);
    target.mTvLastEditTime = Utils.findRequiredViewAsType(source, R.id.tv_last_edit_time, "field 'mTvLastEditTime'", TextView.class);
    target.mTvLastEditor = Utils.findRequiredViewAsType(source, R.id.tv_last_editor, "field 'mTvLastEditor'", TextView.class);
    target.mTvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_visitor_hint, "field 'mTvRedPoint'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_registration, "field 'mTvRegistration' and method 'onViewClicked'");
    target.mTvRegistration = Utils.castView(view, R.id.tv_registration, "field 'mTvRegistration'", TextView.class);
    viewTvRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // This view is wired only to the handler; the activity has no field for it, so viewIvFinish
    // holds the only reference kept here.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_campaign_consult, "method 'onViewClicked'");
    viewRlCampaignConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Colors and drawables are resolved through the source view's context, so they follow that
    // context's configuration.
    Context context = source.getContext();
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.randomBg1 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg1);
    target.randomBg2 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg2);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCampaignDetailActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind throws here instead of
    // calling setOnClickListener on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvMore = null;
    target.mRlShowCamSurvey = null;
    target.mTvSignUpCount = null;
    target.mLlLastEdit = null;
    target.mTvLastEditTime = null;
    target.mTvLastEditor = null;
    target.mTvRedPoint = null;
    target.mWebView = null;
    target.mTvRegistration = null;
    target.mTvCommentNum = null;
    target.llRefresh = null;

    // Detaching each listener drops the anonymous class's reference to the activity, which it
    // holds through the final target parameter.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewRlShowCamSurvey.setOnClickListener(null);
    viewRlShowCamSurvey = null;
    viewTvRegistration.setOnClickListener(null);
    viewTvRegistration = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewRlCampaignConsult.setOnClickListener(null);
    viewRlCampaignConsult = null;
  }
}
