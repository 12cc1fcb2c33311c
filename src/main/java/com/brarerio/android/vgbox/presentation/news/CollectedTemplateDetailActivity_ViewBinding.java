/*
 * Binds a CollectedTemplateDetailActivity to its layout and later releases that binding. The
 * constructor resolves each view by id under a source view, casts it to the declared widget class
 * and stores it on the activity. For nine views it also attaches a debouncing click listener that
 * forwards to target.onViewClicked, and it keeps those nine views in its own fields. It then loads
 * string arrays, colors and drawables from the source's context into the activity. unbind clears
 * the activity's view fields and detaches the nine listeners; it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.news;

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
 * As a Butter Knife Unbinder, one instance serves one bind of one activity; whoever holds it calls
 * unbind to drop the view references it placed on the activity.
 */
public class CollectedTemplateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind sets it to null, and a null value makes any later
   * unbind call throw.
   */
  private CollectedTemplateDetailActivity target;

  /**
   * Each of the nine View fields below holds a view that got a click listener, so unbind can
   * detach that listener even where the activity keeps no field for the view.
   */
  private View rlShowCampaignSurveyView;

  private View tvRegistrationView;

  private View llOrgIntroExpandView;

  private View llOrgIntroFoldView;

  /**
   * ivFinishView, ivMoreView, rlCommentView, rlCampaignConsultView and tvVisitOrgMainPageView have
   * no matching field on the activity; only this object refers to them.
   */
  private View ivFinishView;

  private View ivMoreView;

  private View rlCommentView;

  private View rlCampaignConsultView;

  private View tvVisitOrgMainPageView;

  @UiThread
  public CollectedTemplateDetailActivity_ViewBinding(CollectedTemplateDetailActivity target) {
    // Searches the window's decor view, so every id under the activity's window can be found; the
    // content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectedTemplateDetailActivity_ViewBinding(final CollectedTemplateDetailActivity target,
      View source) {
    // Stored before any lookup so unbind can later find the activity whose fields it must clear.
    this.target = target;

    // Reused for each clickable view: it first holds the found view, then the same object is cast
    // into the field, kept for unbind and given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text only names the field in
    // the exception thrown when the id is absent or the widget class does not match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Clickable views with a field are found and cast in two steps, because the uncast View is
    // also kept in this object's field and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey' and method 'onViewClicked'");
    target.mRlShowCamSurvey = Utils.castView(view, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey'", RelativeLayout.class);
    // Without this reference, unbind could not remove the listener below.
    rlShowCampaignSurveyView = view;
    // A Butter Knife DebouncingOnClickListener drops a tap that arrives before the main thread has
    // run the reset posted by the previous accepted tap on any debounced view, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method with the tapped view, so onViewClicked must tell
        // the cases apart by the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.mTvSignUpCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_count, "field 'mTvSignUpCount'", TextView.class);
    target.mLlLastEdit = Utils.findRequiredViewAsType(source, R.id.ll_last_edit, "field 'mLlLastEdit'", LinearLayout.class);
    target.mTvLastEditTime = Utils.findRequiredViewAsType(source, R.id.tv_last_edit_time, "field 'mTvLastEditTime'", TextView.class);
    target.mTvLastEditor = Utils.findRequiredViewAsType(source, R.id.tv_last_editor, "field 'mTvLastEditor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_registration, "field 'mTvRegistration' and method 'onViewClicked'");
    target.mTvRegistration = Utils.castView(view, R.id.tv_registration, "field 'mTvRegistration'", TextView.class);
    tvRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    // Every lookup in this constructor is required, so a layout change that removes or renames any
    // of these ids fails while the activity is being bound, not later when the field is used.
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
    // Only the RecyclerView instances are bound here; nothing in this class gives them an adapter
    // or a layout manager.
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
    // The class argument must match both the widget in the layout and the field's type; here the
    // id and the type are LinearLayout-based although the field name begins with Rl.
    target.mRlBenefitPrice = Utils.findRequiredViewAsType(source, R.id.ll_benefit_price, "field 'mRlBenefitPrice'", LinearLayout.class);
    target.mRlStudentNum = Utils.findRequiredViewAsType(source, R.id.ll_student_num, "field 'mRlStudentNum'", LinearLayout.class);
    target.mLlStudentNumNoPrice = Utils.findRequiredViewAsType(source, R.id.ll_student_num_no_price, "field 'mLlStudentNumNoPrice'", LinearLayout.class);
    target.mRlEffectiveTime = Utils.findRequiredViewAsType(source, R.id.ll_effective_time, "field 'mRlEffectiveTime'", LinearLayout.class);
    target.mRlContactPhone = Utils.findRequiredViewAsType(source, R.id.ll_contact_phone, "field 'mRlContactPhone'", LinearLayout.class);
    target.mTvOrgIntro = Utils.findRequiredViewAsType(source, R.id.tv_org_intro, "field 'mTvOrgIntro'", TextView.class);
    target.mTvOrgIntroOnly = Utils.findRequiredViewAsType(source, R.id.tv_org_intro_only, "field 'mTvOrgIntroOnly'", TextView.class);
    target.mRvOrgIntro = Utils.findRequiredViewAsType(source, R.id.rv_org_intro, "field 'mRvOrgIntro'", RecyclerView.class);
    // Expand and fold are two separate views with their own listeners; both go to onViewClicked,
    // which receives a different view for each.
    view = Utils.findRequiredView(source, R.id.ll_org_intro_expand, "field 'mLlExpandOrgIntro' and method 'onViewClicked'");
    target.mLlExpandOrgIntro = Utils.castView(view, R.id.ll_org_intro_expand, "field 'mLlExpandOrgIntro'", LinearLayout.class);
    llOrgIntroExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_org_intro_fold, "field 'mLlFoldOrgIntro' and method 'onViewClicked'");
    target.mLlFoldOrgIntro = Utils.castView(view, R.id.ll_org_intro_fold, "field 'mLlFoldOrgIntro'", LinearLayout.class);
    llOrgIntroFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // With no activity field to fill, the description names only the method; findRequiredView
    // still fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the finish view: listener only, reference kept solely so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_campaign_consult, "method 'onViewClicked'");
    rlCampaignConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the nine clickable views; adding another means adding a field, this block and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_visit_org_main_page, "method 'onViewClicked'");
    tvVisitOrgMainPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Resources come from the source view's context, which for the one-argument constructor is the
    // activity's decor view context.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The four option arrays are read once at bind time and stay on the activity after unbind,
    // which clears only view fields.
    target.moreOptionsOrgUnCollect = res.getStringArray(R.array.campaign_more_org_un_collect);
    target.moreOptionsOrgCollected = res.getStringArray(R.array.campaign_more_org_collected);
    target.moreOptionsNormalUnCollect = res.getStringArray(R.array.campaign_more_normal_un_collect);
    target.moreOptionsNormalCollected = res.getStringArray(R.array.campaign_more_normal_collected);
    // ContextCompat.getColor resolves the color resource to a packed ARGB int on old and new
    // platform levels alike; the activity receives plain ints, not resource ids.
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    // Each ContextCompat.getDrawable call returns a Drawable object for the mipmap, and the
    // activity keeps that object; unbind leaves these fields set.
    target.mRedModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_red);
    target.mOrangeModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_orange);
    target.mYellowModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_yellow);
    target.mBlueModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_blue);
    target.mGreenModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_green);
    target.mPurpleModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_purple);
    target.mBlackModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_black);
    // The two random backgrounds are loaded like the module backgrounds; the choice between them
    // is left to the activity.
    target.randomBg1 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg1);
    target.randomBg2 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg2);
  }

  /**
   * Must be called on a live binding; after it returns, every view field it sets to null on the
   * activity reads null, so the activity must not touch those views afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectedTemplateDetailActivity target = this.target;
    // A second call, or a call after a failed clear, finds target already null and throws instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call, even one made during the clearing below, hits the
    // guard above.
    this.target = null;

    // Only fields that the constructor filled with views are reset; the string arrays, colors and
    // drawables are not touched.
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
    // Five of the nine clickable views had no activity field, so the field list ends here with the
    // expand and fold views.
    target.mLlFoldOrgIntro = null;

    // Each anonymous listener captures the activity through the final target parameter, so a
    // view's listener is set to null before this object drops its own reference to the view.
    rlShowCampaignSurveyView.setOnClickListener(null);
    rlShowCampaignSurveyView = null;
    tvRegistrationView.setOnClickListener(null);
    tvRegistrationView = null;
    llOrgIntroExpandView.setOnClickListener(null);
    llOrgIntroExpandView = null;
    llOrgIntroFoldView.setOnClickListener(null);
    llOrgIntroFoldView = null;
    // For these five views this is the only cleanup, since the activity never held them.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlCampaignConsultView.setOnClickListener(null);
    rlCampaignConsultView = null;
    tvVisitOrgMainPageView.setOnClickListener(null);
    // After this line the object holds no target and no views; it cannot be rebound and any
    // further unbind call throws.
    tvVisitOrgMainPageView = null;
  }
}
