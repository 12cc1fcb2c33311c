/*
 * Binds a campaign-creation layout into fields of a CreateNewCampaignActivity and routes the taps
 * of its clickable views to that activity's single onViewClicked(View) method. The constructor
 * looks each view up under a source view, assigns it to the target's field, keeps every clickable
 * view in its own field of this class and attaches a DebouncingOnClickListener to it. It then
 * reads four colours from resources into int fields of the target. unbind undoes this work: it
 * clears the target reference and every view field it set, then detaches each listener, and it can
 * run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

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
import com.brarerio.android.vgbox.widget.ColorThemeView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * The binding owns both the target reference and the clickable views. unbind relies on the second
 * group to reach the listeners again, because views bound only for clicks never appear in a field
 * of the target.
 */
public class CreateNewCampaignActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses a null value here as its sign that
   * the bindings were already cleared.
   */
  private CreateNewCampaignActivity target;

  /**
   * Each view field below is written once in the constructor and read only in unbind, one for each
   * of the 29 views that get a click listener. Changing the set of clickable views means adding or
   * removing the matching field, constructor block and unbind pair together.
   */
  private View view2131361995;

  private View view2131363288;

  private View view2131362557;

  private View view2131363038;

  private View view2131363285;

  private View view2131363326;

  private View view2131363382;

  private View view2131363383;

  private View view2131363384;

  private View view2131363385;

  private View view2131363386;

  private View view2131363387;

  private View view2131363388;

  private View view2131363342;

  private View view2131363343;

  private View view2131363329;

  private View view2131363312;

  private View view2131363039;

  private View view2131361994;

  private View view2131363346;

  private View view2131363328;

  private View view2131363305;

  private View view2131363304;

  private View view2131363307;

  private View view2131363306;

  private View view2131363308;

  private View view2131363345;

  private View view2131361841;

  private View view2131363347;

  /**
   * Uses the window's decor view as the root, so each lookup searches the whole activity window.
   * The activity's content view must already be set when this runs, or the first required lookup
   * fails.
   */
  @UiThread
  public CreateNewCampaignActivity_ViewBinding(CreateNewCampaignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup, then the colour reads, all on the UI thread. The target is final because
   * every anonymous listener below captures it and calls back into it.
   */
  @UiThread
  public CreateNewCampaignActivity_ViewBinding(final CreateNewCampaignActivity target,
      View source) {
    this.target = target;

    // A single local is reused for each view that is both a field and a click target, and it is
    // copied into that view's own field before the next lookup overwrites it.
    View view;
    // Utils.findRequiredViewAsType throws if the id is absent from the source or the view has
    // another type. The quoted description only names the binding in that exception's message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // Clickable views with a field take two steps. The view is first found as a plain View and
    // kept for its listener, and castView then checks and converts it to the field's declared
    // type.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvRightTitle' and method 'onViewClicked'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_save, "field 'mTvRightTitle'", TextView.class);
    view2131361995 = view;
    // Debounced listener: a tap that follows another one too closely is dropped, so a double tap
    // does not run the handler twice. The clicked view is passed as p0, and that one view lets the
    // same onViewClicked serve all 29 views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field. No listener is attached here, so taps on this layout do nothing
    // unless another part of the code adds a listener.
    target.mLlSelectImgHint = Utils.findRequiredViewAsType(source, R.id.ll_select_img_hint, "field 'mLlSelectImgHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_bg, "field 'mIvSelectBg' and method 'onViewClicked'");
    target.mIvSelectBg = Utils.castView(view, R.id.iv_select_bg, "field 'mIvSelectBg'", ImageView.class);
    view2131363288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The campaign title text is both shown and tappable, so it gets a field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_campaign_title, "field 'mTvCampaignTitle' and method 'onViewClicked'");
    target.mTvCampaignTitle = Utils.castView(view, R.id.tv_campaign_title, "field 'mTvCampaignTitle'", TextView.class);
    view2131362557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBenefitPrice = Utils.findRequiredViewAsType(source, R.id.tv_benefit_price, "field 'mTvBenefitPrice'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mTvSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_suitable_crowd, "field 'mTvSuitableCrowd'", TextView.class);
    target.mTvModuleSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_suitable_crowd_hint, "field 'mTvModuleSuitableCrowd'", TextView.class);
    // The preview-and-publish button is wired exactly like the save button above. Only the view
    // passed to onViewClicked tells the two apart.
    view = Utils.findRequiredView(source, R.id.tv_preview_and_publish, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_preview_and_publish, "field 'mTvPublish'", TextView.class);
    view2131363038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBackground'", ImageView.class);
    target.mTvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'mTvCourseIntro'", TextView.class);
    target.mTvSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_syllabus, "field 'mTvSyllabus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_change_bg, "field 'mIvChangeBg' and method 'onViewClicked'");
    target.mIvChangeBg = Utils.castView(view, R.id.iv_change_bg, "field 'mIvChangeBg'", ImageView.class);
    view2131363285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvImgSizeHint = Utils.findRequiredViewAsType(source, R.id.tv_img_size_hint, "field 'mTvImgSizeHint'", TextView.class);
    target.mTvNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_num_limit, "field 'mTvNumLimit'", TextView.class);
    target.mTvModuleCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro_hint, "field 'mTvModuleCourseIntro'", TextView.class);
    target.mTvModuleSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_syllabus_hint, "field 'mTvModuleSyllabus'", TextView.class);
    target.mTvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'mTvTeachers'", TextView.class);
    target.mTvModuleCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers_hint, "field 'mTvModuleCourseTeachers'", TextView.class);
    // A LinearLayout is also made clickable here. Its field type must match the layout's view
    // class, or castView throws.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_money_tip, "field 'mLlWithdrawMoneyTip' and method 'onViewClicked'");
    target.mLlWithdrawMoneyTip = Utils.castView(view, R.id.ll_withdraw_money_tip, "field 'mLlWithdrawMoneyTip'", LinearLayout.class);
    view2131363326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_registration_notices, "field 'mTvRegistrationNotices'", TextView.class);
    target.mTvModuleRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_registration_notices_hint, "field 'mTvModuleRegistrationNotices'", TextView.class);
    // The seven ColorThemeView views from here down to the black one share one pattern. Each has a
    // field and a listener, and each tap reaches onViewClicked with the tapped colour view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.ctv_red, "field 'mCtvRed' and method 'onViewClicked'");
    target.mCtvRed = Utils.castView(view, R.id.ctv_red, "field 'mCtvRed'", ColorThemeView.class);
    view2131363382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_orange, "field 'mCtvOrange' and method 'onViewClicked'");
    target.mCtvOrange = Utils.castView(view, R.id.ctv_orange, "field 'mCtvOrange'", ColorThemeView.class);
    view2131363383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_indigo_blue, "field 'mCtvIndigoBlue' and method 'onViewClicked'");
    target.mCtvIndigoBlue = Utils.castView(view, R.id.ctv_indigo_blue, "field 'mCtvIndigoBlue'", ColorThemeView.class);
    view2131363384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_blue, "field 'mCtvBlue' and method 'onViewClicked'");
    target.mCtvBlue = Utils.castView(view, R.id.ctv_blue, "field 'mCtvBlue'", ColorThemeView.class);
    view2131363385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_green, "field 'mCtvGreen' and method 'onViewClicked'");
    target.mCtvGreen = Utils.castView(view, R.id.ctv_green, "field 'mCtvGreen'", ColorThemeView.class);
    view2131363386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_purple, "field 'mCtvPurple' and method 'onViewClicked'");
    target.mCtvPurple = Utils.castView(view, R.id.ctv_purple, "field 'mCtvPurple'", ColorThemeView.class);
    view2131363387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_black, "field 'mCtvBlack' and method 'onViewClicked'");
    target.mCtvBlack = Utils.castView(view, R.id.ctv_black, "field 'mCtvBlack'", ColorThemeView.class);
    view2131363388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvModuleTimeAddress = Utils.findRequiredViewAsType(source, R.id.tv_time_address_hint, "field 'mTvModuleTimeAddress'", TextView.class);
    target.mTvTimeAddress = Utils.findRequiredViewAsType(source, R.id.tv_time_address, "field 'mTvTimeAddress'", TextView.class);
    // The three radio buttons and their group are only assigned to fields. Checked-state changes
    // are not observed by this binding.
    target.mRbSignAndPay = Utils.findRequiredViewAsType(source, R.id.rb_sign_pay, "field 'mRbSignAndPay'", RadioButton.class);
    target.mRbSignOnly = Utils.findRequiredViewAsType(source, R.id.rb_sign_only, "field 'mRbSignOnly'", RadioButton.class);
    target.mRbBothSelect = Utils.findRequiredViewAsType(source, R.id.rb_both_select, "field 'mRbBothSelect'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    // The two price rows are clickable RelativeLayouts. Their displayed values live in the
    // mTvBenefitPrice and mTvOriginPrice fields bound earlier.
    view = Utils.findRequiredView(source, R.id.rl_set_benefit_price, "field 'mRlSetBenefitPrice' and method 'onViewClicked'");
    target.mRlSetBenefitPrice = Utils.castView(view, R.id.rl_set_benefit_price, "field 'mRlSetBenefitPrice'", RelativeLayout.class);
    view2131363342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_origin_price, "field 'mRlSetOriginPrice' and method 'onViewClicked'");
    target.mRlSetOriginPrice = Utils.castView(view, R.id.rl_set_origin_price, "field 'mRlSetOriginPrice'", RelativeLayout.class);
    view2131363343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The CheckBox is bound without a listener, so its state is only visible to code that reads
    // mCbShowAuthor.
    target.mCbShowAuthor = Utils.findRequiredViewAsType(source, R.id.ck_show_author, "field 'mCbShowAuthor'", CheckBox.class);
    target.mTvSync = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'mTvSync'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'mRlSetMsg' and method 'onViewClicked'");
    target.mRlSetMsg = Utils.castView(view, R.id.rl_message, "field 'mRlSetMsg'", RelativeLayout.class);
    view2131363329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mIvArrowSync = Utils.findRequiredViewAsType(source, R.id.img_arrow_sync, "field 'mIvArrowSync'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sync_send, "field 'mRlSyncSend' and method 'onViewClicked'");
    target.mRlSyncSend = Utils.castView(view, R.id.rl_sync_send, "field 'mRlSyncSend'", RelativeLayout.class);
    view2131363312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSyncOrg = Utils.findRequiredViewAsType(source, R.id.tv_sync_org, "field 'mTvSyncOrg'", TextView.class);
    target.mTvSyncOrgName = Utils.findRequiredViewAsType(source, R.id.tv_sync_org_name, "field 'mTvSyncOrgName'", TextView.class);
    target.mTvSyncOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_sync_org_address, "field 'mTvSyncOrgAddress'", TextView.class);
    // The save-in-draft row is the last view that gets both a field and a listener. All clickable
    // views after it have a listener only.
    view = Utils.findRequiredView(source, R.id.ll_save_in_draft, "field 'mLlSaveInDraft' and method 'onViewClicked'");
    target.mLlSaveInDraft = Utils.castView(view, R.id.ll_save_in_draft, "field 'mLlSaveInDraft'", LinearLayout.class);
    view2131363039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShowRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvShowRange'", TextView.class);
    // The lookup message names only the method, because this view and the following click-only
    // rows have no field in the target. Their field here is the only reference kept to each of
    // them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The end-time row sets mTvEndTime through the same onViewClicked entry. The row itself is
    // never stored on the target.
    view = Utils.findRequiredView(source, R.id.rl_set_end_time, "method 'onViewClicked'");
    view2131363346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_contact_phone, "method 'onViewClicked'");
    view2131363328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suitable_crowd, "method 'onViewClicked'");
    view2131363305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_intro, "method 'onViewClicked'");
    view2131363304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_syllabus, "method 'onViewClicked'");
    view2131363307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_teachers, "method 'onViewClicked'");
    view2131363306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_registration_notices, "method 'onViewClicked'");
    view2131363308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_num_limit, "method 'onViewClicked'");
    view2131363345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time-address row follows the same click-only pattern as the rows above it. The text it
    // shows lives in mTvTimeAddress.
    view = Utils.findRequiredView(source, R.id.rl_time_address, "method 'onViewClicked'");
    view2131361841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_range, "method 'onViewClicked'");
    view2131363347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The colours are read with the source view's context. ContextCompat.getColor returns a
    // resolved ARGB int, and the target receives plain ints that are read once here and stay fixed
    // for this binding.
    Context context = source.getContext();
    // These four int fields are not reset by unbind, since primitive fields hold no reference to a
    // view or context.
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_1111);
    target.yellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
    target.enableColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.unableColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewCampaignActivity target = this.target;
    // A second call finds a null target and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before any cleanup, so even a failure later in this method leaves
    // the binding marked as cleared.
    this.target = null;

    // Every view field this binding assigned on the target is nulled in the same order as binding.
    // The click-only rows have no target field and are not listed here.
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mLlSelectImgHint = null;
    target.mIvSelectBg = null;
    target.mTvCampaignTitle = null;
    target.mTvBenefitPrice = null;
    target.mTvOriginPrice = null;
    target.mTvEndTime = null;
    target.mTvContactPhone = null;
    target.mTvSuitableCrowd = null;
    target.mTvModuleSuitableCrowd = null;
    target.mTvPublish = null;
    target.mIvBackground = null;
    target.mTvCourseIntro = null;
    target.mTvSyllabus = null;
    target.mIvChangeBg = null;
    target.mTvImgSizeHint = null;
    target.mTvNumLimit = null;
    target.mTvModuleCourseIntro = null;
    target.mTvModuleSyllabus = null;
    target.mTvTeachers = null;
    target.mTvModuleCourseTeachers = null;
    target.mLlWithdrawMoneyTip = null;
    target.mTvRegistrationNotices = null;
    target.mTvModuleRegistrationNotices = null;
    target.mCtvRed = null;
    target.mCtvOrange = null;
    target.mCtvIndigoBlue = null;
    target.mCtvBlue = null;
    target.mCtvGreen = null;
    target.mCtvPurple = null;
    target.mCtvBlack = null;
    target.mTvModuleTimeAddress = null;
    target.mTvTimeAddress = null;
    target.mRbSignAndPay = null;
    target.mRbSignOnly = null;
    target.mRbBothSelect = null;
    target.mRadioGroup = null;
    target.mRlSetBenefitPrice = null;
    target.mRlSetOriginPrice = null;
    target.mCbShowAuthor = null;
    target.mTvSync = null;
    target.mRlSetMsg = null;
    target.mTvMessage = null;
    target.mIvArrowSync = null;
    target.mRlSyncSend = null;
    target.mTvSyncOrg = null;
    target.mTvSyncOrgName = null;
    target.mTvSyncOrgAddress = null;
    target.mLlSaveInDraft = null;
    target.mTvShowRange = null;

    // Removing each listener matters because every anonymous listener holds the target. Once the
    // listener is cleared, a view that outlives the activity no longer keeps the activity
    // reachable, and its own field is then nulled.
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131363288.setOnClickListener(null);
    view2131363288 = null;
    view2131362557.setOnClickListener(null);
    view2131362557 = null;
    view2131363038.setOnClickListener(null);
    view2131363038 = null;
    view2131363285.setOnClickListener(null);
    view2131363285 = null;
    view2131363326.setOnClickListener(null);
    view2131363326 = null;
    view2131363382.setOnClickListener(null);
    view2131363382 = null;
    view2131363383.setOnClickListener(null);
    view2131363383 = null;
    view2131363384.setOnClickListener(null);
    view2131363384 = null;
    view2131363385.setOnClickListener(null);
    view2131363385 = null;
    view2131363386.setOnClickListener(null);
    view2131363386 = null;
    view2131363387.setOnClickListener(null);
    view2131363387 = null;
    view2131363388.setOnClickListener(null);
    view2131363388 = null;
    view2131363342.setOnClickListener(null);
    view2131363342 = null;
    view2131363343.setOnClickListener(null);
    view2131363343 = null;
    view2131363329.setOnClickListener(null);
    view2131363329 = null;
    view2131363312.setOnClickListener(null);
    view2131363312 = null;
    view2131363039.setOnClickListener(null);
    view2131363039 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131363346.setOnClickListener(null);
    view2131363346 = null;
    view2131363328.setOnClickListener(null);
    view2131363328 = null;
    view2131363305.setOnClickListener(null);
    view2131363305 = null;
    view2131363304.setOnClickListener(null);
    view2131363304 = null;
    view2131363307.setOnClickListener(null);
    view2131363307 = null;
    view2131363306.setOnClickListener(null);
    view2131363306 = null;
    view2131363308.setOnClickListener(null);
    view2131363308 = null;
    view2131363345.setOnClickListener(null);
    view2131363345 = null;
    view2131361841.setOnClickListener(null);
    view2131361841 = null;
    // Last of the 29 detach pairs. After this, the binding holds no views and no target, and later
    // taps reach no handler.
    view2131363347.setOnClickListener(null);
    view2131363347 = null;
  }
}
