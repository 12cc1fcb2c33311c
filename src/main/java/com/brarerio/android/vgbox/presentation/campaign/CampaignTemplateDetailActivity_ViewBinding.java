/*
 * Binds the campaign template detail screen's views, click handlers and resources into fields of
 * the activity, and later releases them. The constructor searches a root view by id, casts each
 * match to the type the field expects and stores it on the activity. Nine views get debounced
 * click listeners that all forward to the activity's one onViewClicked method, so that method has
 * to tell the views apart by the view it receives. The same pass loads string arrays, two colors
 * and sixteen drawables through the root view's context. unbind may run only once: it clears the
 * activity's view fields and detaches the nine listeners, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.campaign;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Implements Unbinder so the activity can keep this object after binding and release everything
 * later through one unbind call.
 */
public class CampaignTemplateDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and stays non-null until unbind, which
   * uses a null value here to detect a repeated call.
   */
  private CampaignTemplateDetailActivity target;

  /**
   * The nine click-view fields are kept only so unbind can detach their listeners. Each holds the
   * same view object that received a listener in the constructor.
   */
  private View surveyClickView;

  private View registrationClickView;

  private View expandClickView;

  private View foldClickView;

  /**
   * The finish, more, comment, consult and visit views have no field on the activity. These fields
   * are this object's only references to them, and they let unbind reach those views.
   */
  private View finishClickView;

  private View moreClickView;

  private View commentClickView;

  private View consultClickView;

  private View visitClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must already be set; otherwise the required lookups below
   * find nothing and throw.
   */
  @UiThread
  public CampaignTemplateDetailActivity_ViewBinding(CampaignTemplateDetailActivity target) {
    // Delegates to the two-argument constructor, which does all of the binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id bound below must be a descendant of source; a missing one stops the binding partway
   * with an exception.
   */
  @UiThread
  public CampaignTemplateDetailActivity_ViewBinding(final CampaignTemplateDetailActivity target,
      View source) {
    this.target = target;

    // A reused temporary that holds each view which gets both a field and a listener, or a
    // listener alone, between its lookup and its cast.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports every use of
    // this id in its message.
    view = Utils.findRequiredView(source, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of searching for the same id a
    // second time.
    target.mRlShowCamSurvey = Utils.castView(view, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey'", RelativeLayout.class);
    // Stored before the listener is attached so unbind can later reach this exact view and remove
    // its listener.
    surveyClickView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click's re-enable
    // step has run on the main thread. This guard is shared by all such listeners, so a quick tap
    // on a second bound view can also be ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click handler in this class calls the same method with the clicked view, so the
        // activity must branch on that view, for example by its id, to know which control fired.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. A missing id or a view of
    // another class throws IllegalStateException, and the message names the field.
    target.mTvSignUpCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_count, "field 'mTvSignUpCount'", TextView.class);
    target.mLlLastEdit = Utils.findRequiredViewAsType(source, R.id.ll_last_edit, "field 'mLlLastEdit'", LinearLayout.class);
    target.mTvLastEditTime = Utils.findRequiredViewAsType(source, R.id.tv_last_edit_time, "field 'mTvLastEditTime'", TextView.class);
    target.mTvLastEditor = Utils.findRequiredViewAsType(source, R.id.tv_last_editor, "field 'mTvLastEditor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_registration, "field 'mTvRegistration' and method 'onViewClicked'");
    target.mTvRegistration = Utils.castView(view, R.id.tv_registration, "field 'mTvRegistration'", TextView.class);
    registrationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    // The scroll view and the header layout are bound only as fields; neither gets a listener
    // here.
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
    target.mLlHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'mLlHeadLayout'", LinearLayout.class);
    target.mTvCampaignTitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_title, "field 'mTvCampaignTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvOrgCode = Utils.findRequiredViewAsType(source, R.id.iv_org_code, "field 'mIvOrgCode'", ImageView.class);
    target.mTvOrgNameTop = Utils.findRequiredViewAsType(source, R.id.tv_org_name_top, "field 'mTvOrgNameTop'", TextView.class);
    target.mTvOrgNameBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_name_bottom, "field 'mTvOrgNameBottom'", TextView.class);
    target.mTvOrgLabelTop = Utils.findRequiredViewAsType(source, R.id.tv_org_label_top, "field 'mTvOrgLabelTop'", TextView.class);
    target.mTvOrgLabelBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_label_bottom, "field 'mTvOrgLabelBottom'", TextView.class);
    target.mTvOrgAddressTop = Utils.findRequiredViewAsType(source, R.id.tv_org_address_top, "field 'mTvOrgAddressTop'", TextView.class);
    target.mTvOrgAddressBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_address_bottom, "field 'mTvOrgAddressBottom'", TextView.class);
    target.mTvOrgContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_org_contact_phone, "field 'mTvOrgContactPhone'", TextView.class);
    target.mTvModuleCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_module_course_intro, "field 'mTvModuleCourseIntro'", TextView.class);
    target.mTvModuleTimeAddress = Utils.findRequiredViewAsType(source, R.id.tv_module_time_address, "field 'mTvModuleTimeAddress'", TextView.class);
    target.mTvModuleSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_module_suitable_crowd, "field 'mTvModuleSuitableCrowd'", TextView.class);
    target.mTvModuleCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_module_course_teachers, "field 'mTvModuleCourseTeachers'", TextView.class);
    target.mTvModuleSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_module_syllabus, "field 'mTvModuleSyllabus'", TextView.class);
    target.mTvModuleRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_module_registration_notices, "field 'mTvModuleRegistrationNotices'", TextView.class);
    target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    // Each section has a group of related views: a FrameLayout, a LinearLayout with the "shape"
    // prefix, and where present a TextView and a RecyclerView. Every one is found by its own id,
    // so none of them depends on another's position in the layout.
    target.mFlCourseIntro = Utils.findRequiredViewAsType(source, R.id.fl_course_intro, "field 'mFlCourseIntro'", FrameLayout.class);
    target.mFlTimeAddress = Utils.findRequiredViewAsType(source, R.id.fl_time_address, "field 'mFlTimeAddress'", FrameLayout.class);
    target.mFlSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.fl_suitable_crowd, "field 'mFlSuitableCrowd'", FrameLayout.class);
    target.mFlCourseTeachers = Utils.findRequiredViewAsType(source, R.id.fl_course_teachers, "field 'mFlCourseTeachers'", FrameLayout.class);
    target.mFlSyllabus = Utils.findRequiredViewAsType(source, R.id.fl_syllabus, "field 'mFlSyllabus'", FrameLayout.class);
    target.mFlRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.fl_registration_notices, "field 'mFlRegistrationNotices'", FrameLayout.class);
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mLlShapeCourseIntro = Utils.findRequiredViewAsType(source, R.id.ll_shape_course_intro, "field 'mLlShapeCourseIntro'", LinearLayout.class);
    target.mLlShapeTimeAddress = Utils.findRequiredViewAsType(source, R.id.ll_shape_time_address, "field 'mLlShapeTimeAddress'", LinearLayout.class);
    target.mLlShapeSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.ll_shape_suitable_crowd, "field 'mLlShapeSuitableCrowd'", LinearLayout.class);
    target.mLlShapeCourseTeachers = Utils.findRequiredViewAsType(source, R.id.ll_shape_course_teachers, "field 'mLlShapeCourseTeachers'", LinearLayout.class);
    target.mLlShapeSyllabus = Utils.findRequiredViewAsType(source, R.id.ll_shape_syllabus, "field 'mLlShapeSyllabus'", LinearLayout.class);
    target.mLlShapeRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.ll_shape_registration_notices, "field 'mLlShapeRegistrationNotices'", LinearLayout.class);
    target.mLlCourseIntro = Utils.findRequiredViewAsType(source, R.id.ll_course_intro, "field 'mLlCourseIntro'", LinearLayout.class);
    target.mLlSyllabus = Utils.findRequiredViewAsType(source, R.id.ll_syllabus, "field 'mLlSyllabus'", LinearLayout.class);
    target.mLlRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.ll_registration_notices, "field 'mLlRegistrationNotices'", LinearLayout.class);
    target.mTvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'mTvCourseIntro'", TextView.class);
    target.mTvSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_syllabus, "field 'mTvSyllabus'", TextView.class);
    target.mTvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_registration_notices, "field 'mTvRegistrationNotices'", TextView.class);
    // The RecyclerViews are only found and stored here. Their adapters and layout managers are not
    // set in this class.
    target.mRvCourseIntro = Utils.findRequiredViewAsType(source, R.id.rv_course_intro, "field 'mRvCourseIntro'", RecyclerView.class);
    target.mRvSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.rv_suitable_crowd, "field 'mRvSuitableCrowd'", RecyclerView.class);
    target.mRvCourseTeachers = Utils.findRequiredViewAsType(source, R.id.rv_course_teachers, "field 'mRvCourseTeachers'", RecyclerView.class);
    target.mRvSyllabus = Utils.findRequiredViewAsType(source, R.id.rv_syllabus, "field 'mRvSyllabus'", RecyclerView.class);
    target.mRvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.rv_registration_notices, "field 'mRvRegistrationNotices'", RecyclerView.class);
    target.mTvBenefitPrice = Utils.findRequiredViewAsType(source, R.id.tv_benefit_price, "field 'mTvBenefitPrice'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'mTvStudentNum'", TextView.class);
    target.mTvStudentNumNoPrice = Utils.findRequiredViewAsType(source, R.id.tv_student_num_no_price, "field 'mTvStudentNumNoPrice'", TextView.class);
    target.mTvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'mTvEffectiveTime'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    // The mRl-prefixed fields from here to mRlContactPhone are cast to LinearLayout. Whatever type
    // the activity declares for them must accept a LinearLayout, whatever the prefix suggests.
    target.mRlBenefitPrice = Utils.findRequiredViewAsType(source, R.id.ll_benefit_price, "field 'mRlBenefitPrice'", LinearLayout.class);
    target.mRlStudentNum = Utils.findRequiredViewAsType(source, R.id.ll_student_num, "field 'mRlStudentNum'", LinearLayout.class);
    // mLlStudentNumNoPrice and mTvStudentNumNoPrice come from their own ids, separate from
    // mRlStudentNum and mTvStudentNum. The activity can fill or show each student-number row on
    // its own.
    target.mLlStudentNumNoPrice = Utils.findRequiredViewAsType(source, R.id.ll_student_num_no_price, "field 'mLlStudentNumNoPrice'", LinearLayout.class);
    target.mRlEffectiveTime = Utils.findRequiredViewAsType(source, R.id.ll_effective_time, "field 'mRlEffectiveTime'", LinearLayout.class);
    target.mRlContactPhone = Utils.findRequiredViewAsType(source, R.id.ll_contact_phone, "field 'mRlContactPhone'", LinearLayout.class);
    target.mTvOrgIntro = Utils.findRequiredViewAsType(source, R.id.tv_org_intro, "field 'mTvOrgIntro'", TextView.class);
    // mTvOrgIntro and mTvOrgIntroOnly are two separate TextViews with separate ids. Setting text
    // on one does not affect the other.
    target.mTvOrgIntroOnly = Utils.findRequiredViewAsType(source, R.id.tv_org_intro_only, "field 'mTvOrgIntroOnly'", TextView.class);
    target.mRvOrgIntro = Utils.findRequiredViewAsType(source, R.id.rv_org_intro, "field 'mRvOrgIntro'", RecyclerView.class);
    // The expand and fold views are each stored on the activity and also made clickable. Both send
    // their clicks to the same onViewClicked as the other seven views.
    view = Utils.findRequiredView(source, R.id.ll_org_intro_expand, "field 'mLlExpandOrgIntro' and method 'onViewClicked'");
    target.mLlExpandOrgIntro = Utils.castView(view, R.id.ll_org_intro_expand, "field 'mLlExpandOrgIntro'", LinearLayout.class);
    expandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_org_intro_fold, "field 'mLlFoldOrgIntro' and method 'onViewClicked'");
    target.mLlFoldOrgIntro = Utils.castView(view, R.id.ll_org_intro_fold, "field 'mLlFoldOrgIntro'", LinearLayout.class);
    foldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is only made clickable and is not stored on the activity, so the description names
    // just the method. finishClickView is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as above: a listener only, with moreClickView kept so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The comment row is made clickable only. Its count text is bound separately above as
    // mTvCommentNum.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_campaign_consult, "method 'onViewClicked'");
    consultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the nine click targets. After it, the constructor does no more view
    // lookups and only loads resources.
    view = Utils.findRequiredView(source, R.id.tv_visit_org_main_page, "method 'onViewClicked'");
    visitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Resources are taken from the root view's context. For the one-argument constructor that is
    // the decor view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The four option arrays are read once at bind time so the activity can use them without
    // another resource lookup. unbind does not clear them.
    target.moreOptionsOrgUnCollect = res.getStringArray(R.array.campaign_more_org_un_collect);
    target.moreOptionsOrgCollected = res.getStringArray(R.array.campaign_more_org_collected);
    target.moreOptionsNormalUnCollect = res.getStringArray(R.array.campaign_more_normal_un_collect);
    target.moreOptionsNormalCollected = res.getStringArray(R.array.campaign_more_normal_collected);
    // ContextCompat.getColor returns a resolved color int on all API levels that the support
    // library supports. unbind leaves both color fields unchanged.
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    // Each drawable is loaded into its own field here: seven module backgrounds, then seven edit
    // icons. Drawables loaded from one resource normally share their constant state, so changing
    // one in place without calling mutate() can show up wherever that resource is drawn.
    target.mRedModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_red);
    target.mOrangeModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_orange);
    target.mYellowModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_yellow);
    target.mBlueModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_blue);
    target.mGreenModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_green);
    target.mPurpleModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_purple);
    target.mBlackModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_black);
    target.mRedEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_red);
    target.mOrangeEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_orange);
    target.mYellowEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_yellow);
    target.mBlueEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_blue);
    target.mGreenEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_green);
    target.mPurpleEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_purple);
    target.mBlackEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_black);
    // The two remaining drawables are loaded the same way. Like every resource field set in this
    // constructor, they are not cleared by unbind.
    target.randomBg1 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg1);
    target.randomBg2 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg2);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and set to null before any clearing, so a second call fails
    // at the check below instead of clearing twice.
    CampaignTemplateDetailActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields that the constructor stored on the activity are set to null here.
    // Activity code that reads one of them after unbind gets null.
    target.mTvTitle = null;
    target.mRlShowCamSurvey = null;
    target.mTvSignUpCount = null;
    target.mLlLastEdit = null;
    target.mTvLastEditTime = null;
    target.mTvLastEditor = null;
    target.mTvRegistration = null;
    target.mTvCommentNum = null;
    target.mSvContent = null;
    target.mLlHeadLayout = null;
    target.mTvCampaignTitle = null;
    target.mTvSubTitle = null;
    target.mIvOrgLogo = null;
    target.mIvLogo = null;
    target.mIvOrgCode = null;
    target.mTvOrgNameTop = null;
    target.mTvOrgNameBottom = null;
    target.mTvOrgLabelTop = null;
    target.mTvOrgLabelBottom = null;
    target.mTvOrgAddressTop = null;
    target.mTvOrgAddressBottom = null;
    target.mTvOrgContactPhone = null;
    target.mTvModuleCourseIntro = null;
    target.mTvModuleTimeAddress = null;
    target.mTvModuleSuitableCrowd = null;
    target.mTvModuleCourseTeachers = null;
    target.mTvModuleSyllabus = null;
    target.mTvModuleRegistrationNotices = null;
    target.mTvClassTime = null;
    target.mTvClassAddress = null;
    target.mFlCourseIntro = null;
    target.mFlTimeAddress = null;
    target.mFlSuitableCrowd = null;
    target.mFlCourseTeachers = null;
    target.mFlSyllabus = null;
    target.mFlRegistrationNotices = null;
    target.mRlTime = null;
    target.mRlAddress = null;
    target.mLlShapeCourseIntro = null;
    target.mLlShapeTimeAddress = null;
    target.mLlShapeSuitableCrowd = null;
    target.mLlShapeCourseTeachers = null;
    target.mLlShapeSyllabus = null;
    target.mLlShapeRegistrationNotices = null;
    target.mLlCourseIntro = null;
    target.mLlSyllabus = null;
    target.mLlRegistrationNotices = null;
    target.mTvCourseIntro = null;
    target.mTvSyllabus = null;
    target.mTvRegistrationNotices = null;
    target.mRvCourseIntro = null;
    target.mRvSuitableCrowd = null;
    target.mRvCourseTeachers = null;
    target.mRvSyllabus = null;
    target.mRvRegistrationNotices = null;
    target.mTvBenefitPrice = null;
    target.mTvOriginPrice = null;
    target.mTvStudentNum = null;
    target.mTvStudentNumNoPrice = null;
    target.mTvEffectiveTime = null;
    target.mTvContactPhone = null;
    target.mRlBenefitPrice = null;
    target.mRlStudentNum = null;
    target.mLlStudentNumNoPrice = null;
    target.mRlEffectiveTime = null;
    target.mRlContactPhone = null;
    target.mTvOrgIntro = null;
    target.mTvOrgIntroOnly = null;
    target.mRvOrgIntro = null;
    target.mLlExpandOrgIntro = null;
    target.mLlFoldOrgIntro = null;

    // Each listener is removed before its field is set to null, because the null field would leave
    // this object no way to reach the view. Removing the listener also stops a late click from
    // calling into the activity after unbind.
    surveyClickView.setOnClickListener(null);
    surveyClickView = null;
    registrationClickView.setOnClickListener(null);
    registrationClickView = null;
    expandClickView.setOnClickListener(null);
    expandClickView = null;
    foldClickView.setOnClickListener(null);
    foldClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    consultClickView.setOnClickListener(null);
    consultClickView = null;
    // After this last pair, none of the nine views bound here still has the listener that calls
    // the activity's onViewClicked.
    visitClickView.setOnClickListener(null);
    visitClickView = null;
  }
}
