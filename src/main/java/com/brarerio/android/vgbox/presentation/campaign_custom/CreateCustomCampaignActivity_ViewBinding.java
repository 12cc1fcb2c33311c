/*
 * Connects the custom-campaign screen's views to the activity. Each view is found by id under the
 * window's decor view or a given root and stored on an activity field. Many views also get a click
 * listener that forwards to the single onViewClicked(View) handler, which must tell them apart by
 * the view it receives. Four colors are resolved from resources once. unbind undoes this: it nulls
 * the activity's view fields, removes every listener and drops its own view references, and it may
 * run only once.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CreateCustomCampaignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private CreateCustomCampaignActivity target;

  /**
   * Each viewXxx field keeps a view that has a listener, so unbind can remove that listener. This
   * includes rows such as back, which have no activity field.
   */
  private View viewWithdrawMoneyTip;

  private View viewSave;

  private View viewChangeBg;

  private View viewSelectBg;

  private View viewSetBenefitPrice;

  private View viewSetOriginPrice;

  private View viewMessage;

  private View viewSyncSend;

  private View viewPreviewAndPublish;

  private View viewSaveInDraft;

  private View viewBack;

  private View viewSetNumLimit;

  private View viewSetEndTime;

  private View viewSetContactPhone;

  private View viewShowRange;

  @UiThread
  public CreateCustomCampaignActivity_ViewBinding(CreateCustomCampaignActivity target) {
    // Uses the decor view as root so lookups search the whole window. The activity's content view
    // must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCustomCampaignActivity_ViewBinding(final CreateCustomCampaignActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so the same View can be stored typed on the
    // activity and kept untyped here for the listener. The description text appears only in the
    // exception for a missing id or a wrong type.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_money_tip, "field 'mLlWithdrawMoneyTip' and method 'onViewClicked'");
    target.mLlWithdrawMoneyTip = Utils.castView(view, R.id.ll_withdraw_money_tip, "field 'mLlWithdrawMoneyTip'", LinearLayout.class);
    viewWithdrawMoneyTip = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has run, and that guard is shared by all such listeners. A fast double tap, or taps on two
    // rows at once, therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is only bound; it gets no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvRightTitle' and method 'onViewClicked'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_save, "field 'mTvRightTitle'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_bg, "field 'mIvChangeBg' and method 'onViewClicked'");
    target.mIvChangeBg = Utils.castView(view, R.id.iv_change_bg, "field 'mIvChangeBg'", ImageView.class);
    viewChangeBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_bg, "field 'mIvSelectBg' and method 'onViewClicked'");
    target.mIvSelectBg = Utils.castView(view, R.id.iv_select_bg, "field 'mIvSelectBg'", ImageView.class);
    viewSelectBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSelectImgHint = Utils.findRequiredViewAsType(source, R.id.ll_select_img_hint, "field 'mLlSelectImgHint'", LinearLayout.class);
    target.mTvImgSizeHint = Utils.findRequiredViewAsType(source, R.id.tv_img_size_hint, "field 'mTvImgSizeHint'", TextView.class);
    // The radio group and its three buttons get no listeners in this class, so their selection is
    // handled elsewhere by the activity.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbSignAndPay = Utils.findRequiredViewAsType(source, R.id.rb_sign_pay, "field 'mRbSignAndPay'", RadioButton.class);
    target.mRbSignOnly = Utils.findRequiredViewAsType(source, R.id.rb_sign_only, "field 'mRbSignOnly'", RadioButton.class);
    target.mRbBothSelect = Utils.findRequiredViewAsType(source, R.id.rb_both_select, "field 'mRbBothSelect'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_set_benefit_price, "field 'mRlSetBenefitPrice' and method 'onViewClicked'");
    target.mRlSetBenefitPrice = Utils.castView(view, R.id.rl_set_benefit_price, "field 'mRlSetBenefitPrice'", RelativeLayout.class);
    viewSetBenefitPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_origin_price, "field 'mRlSetOriginPrice' and method 'onViewClicked'");
    target.mRlSetOriginPrice = Utils.castView(view, R.id.rl_set_origin_price, "field 'mRlSetOriginPrice'", RelativeLayout.class);
    viewSetOriginPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'mRlSetMsg' and method 'onViewClicked'");
    target.mRlSetMsg = Utils.castView(view, R.id.rl_message, "field 'mRlSetMsg'", RelativeLayout.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only display values; none of them gets a listener here.
    target.mTvBenefitPrice = Utils.findRequiredViewAsType(source, R.id.tv_benefit_price, "field 'mTvBenefitPrice'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_num_limit, "field 'mTvNumLimit'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mTvShowRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvShowRange'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mCbShowAuthor = Utils.findRequiredViewAsType(source, R.id.ck_show_author, "field 'mCbShowAuthor'", CheckBox.class);
    target.mTvSync = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'mTvSync'", TextView.class);
    target.mTvSyncOrgName = Utils.findRequiredViewAsType(source, R.id.tv_sync_org_name, "field 'mTvSyncOrgName'", TextView.class);
    target.mTvSyncOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_sync_org_address, "field 'mTvSyncOrgAddress'", TextView.class);
    target.mTvSyncOrg = Utils.findRequiredViewAsType(source, R.id.tv_sync_org, "field 'mTvSyncOrg'", TextView.class);
    target.mIvArrowSync = Utils.findRequiredViewAsType(source, R.id.img_arrow_sync, "field 'mIvArrowSync'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sync_send, "field 'mRlSyncSend' and method 'onViewClicked'");
    target.mRlSyncSend = Utils.castView(view, R.id.rl_sync_send, "field 'mRlSyncSend'", RelativeLayout.class);
    viewSyncSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_and_publish, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_preview_and_publish, "field 'mTvPublish'", TextView.class);
    viewPreviewAndPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_in_draft, "field 'mLlSaveInDraft' and method 'onViewClicked'");
    target.mLlSaveInDraft = Utils.castView(view, R.id.ll_save_in_draft, "field 'mLlSaveInDraft'", LinearLayout.class);
    viewSaveInDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, number-limit, end-time, contact-phone and show-range rows get listeners but no
    // activity field, so the activity sees them only as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_num_limit, "method 'onViewClicked'");
    viewSetNumLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_end_time, "method 'onViewClicked'");
    viewSetEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_contact_phone, "method 'onViewClicked'");
    viewSetContactPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_range, "method 'onViewClicked'");
    viewShowRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The colors come from the root view's context and are stored as plain ints. unbind leaves
    // them set because they hold no view references.
    Context context = source.getContext();
    target.yellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_1111);
    target.unableColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.enableColor = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCustomCampaignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before the clean-up means a repeated call fails at the check above instead
    // of touching the activity again.
    this.target = null;

    // After this, any activity code that still reads these fields gets null and would throw on
    // use.
    target.mLlWithdrawMoneyTip = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mIvChangeBg = null;
    target.mIvBackground = null;
    target.mIvSelectBg = null;
    target.mLlSelectImgHint = null;
    target.mTvImgSizeHint = null;
    target.mRadioGroup = null;
    target.mRbSignAndPay = null;
    target.mRbSignOnly = null;
    target.mRbBothSelect = null;
    target.mRlSetBenefitPrice = null;
    target.mRlSetOriginPrice = null;
    target.mRlSetMsg = null;
    target.mTvBenefitPrice = null;
    target.mTvOriginPrice = null;
    target.mTvNumLimit = null;
    target.mTvEndTime = null;
    target.mTvContactPhone = null;
    target.mTvShowRange = null;
    target.mTvMessage = null;
    target.mCbShowAuthor = null;
    target.mTvSync = null;
    target.mTvSyncOrgName = null;
    target.mTvSyncOrgAddress = null;
    target.mTvSyncOrg = null;
    target.mIvArrowSync = null;
    target.mRlSyncSend = null;
    target.mTvPublish = null;
    target.mLlSaveInDraft = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity. Nulling the field then leaves this binding holding no views either.
    viewWithdrawMoneyTip.setOnClickListener(null);
    viewWithdrawMoneyTip = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewChangeBg.setOnClickListener(null);
    viewChangeBg = null;
    viewSelectBg.setOnClickListener(null);
    viewSelectBg = null;
    viewSetBenefitPrice.setOnClickListener(null);
    viewSetBenefitPrice = null;
    viewSetOriginPrice.setOnClickListener(null);
    viewSetOriginPrice = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewSyncSend.setOnClickListener(null);
    viewSyncSend = null;
    viewPreviewAndPublish.setOnClickListener(null);
    viewPreviewAndPublish = null;
    viewSaveInDraft.setOnClickListener(null);
    viewSaveInDraft = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSetNumLimit.setOnClickListener(null);
    viewSetNumLimit = null;
    viewSetEndTime.setOnClickListener(null);
    viewSetEndTime = null;
    viewSetContactPhone.setOnClickListener(null);
    viewSetContactPhone = null;
    viewShowRange.setOnClickListener(null);
    viewShowRange = null;
  }
}
