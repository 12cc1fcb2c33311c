/*
 * Wires an already-inflated reedit screen into its activity: the constructor looks up each
 * required view by id and stores it in a field on the target, then loads colors and drawables into
 * further target fields. Every listener it attaches forwards to the activity's single
 * onViewClicked method. The binding keeps its own references to those clickable views so that
 * unbind can detach the listeners later. Construction must happen after the activity's layout
 * exists. unbind may succeed only once per binding, after which the target's view fields are null.
 */
package com.brarerio.android.vgbox.presentation.reedit;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
 * Holds the link between one activity instance and its views for the life of one binding; Butter
 * Knife callers keep the returned Unbinder and call unbind when the views go away.
 */
public class ReEditCampaignTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind uses a null value here to
   * detect a second call.
   */
  private ReEditCampaignTemplateActivity target;

  /**
   * Each ClickTarget field keeps the view that received a listener, including views that have no
   * field on the target (the finish, color-style, background and fl_ frame views), so unbind can
   * still reach them to remove the listener.
   */
  private View campaignTitleClickTarget;

  private View subTitleClickTarget;

  private View nextClickTarget;

  private View courseIntroListClickTarget;

  private View suitableCrowdListClickTarget;

  private View courseTeachersListClickTarget;

  private View syllabusListClickTarget;

  private View benefitPriceClickTarget;

  private View studentNumClickTarget;

  private View effectiveTimeClickTarget;

  private View contactPhoneClickTarget;

  private View expandOrgIntroClickTarget;

  private View foldOrgIntroClickTarget;

  private View finishClickTarget;

  private View selectColorStyleClickTarget;

  private View changeBgClickTarget;

  private View courseIntroFrameClickTarget;

  private View timeAddressFrameClickTarget;

  private View suitableCrowdFrameClickTarget;

  private View courseTeachersFrameClickTarget;

  private View syllabusFrameClickTarget;

  private View registrationNoticesFrameClickTarget;

  /**
   * Uses the window's decor view as the root to search, so setContentView must already have run;
   * otherwise the required lookups in the other constructor fail and throw.
   */
  @UiThread
  public ReEditCampaignTemplateActivity_ViewBinding(ReEditCampaignTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the target's fields from any root view, which is useful when the layout is not the
   * window content. Any view passed as source must contain every id looked up below.
   */
  @UiThread
  public ReEditCampaignTemplateActivity_ViewBinding(final ReEditCampaignTemplateActivity target,
      View source) {
    // Set first so unbind has the target even though the listeners capture it separately through
    // the final parameter.
    this.target = target;

    // Reused scratch variable for each view that needs both a field and a listener; it is
    // reassigned before every use, so no value carries from one block to the next.
    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description when the id
    // is absent from source, and castView throws when the view is not of the requested class. A
    // layout change therefore fails here at bind time rather than as a later NullPointerException.
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
    target.mLlHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'mLlHeadLayout'", LinearLayout.class);
    // For views that are both a field and a click source, the view is fetched once untyped, then
    // cast separately; the description names both uses so a missing-id error points at the field
    // and the handler.
    view = Utils.findRequiredView(source, R.id.tv_campaign_title, "field 'mTvCampaignTitle' and method 'onViewClicked'");
    target.mTvCampaignTitle = Utils.castView(view, R.id.tv_campaign_title, "field 'mTvCampaignTitle'", TextView.class);
    // Stored before the listener is set so unbind can clear that same view even if the target's
    // field is later reassigned.
    campaignTitleClickTarget = view;
    // DebouncingOnClickListener drops a second click that arrives before the re-enable it posts to
    // the main thread has run. The flag is shared by every such listener, so a fast tap on one
    // view can also swallow a tap on another in the same window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class calls the same handler, so onViewClicked can tell the
        // sources apart only through the view passed in, typically by its id.
        target.onViewClicked(clicked);
      }
    });
    // Same field-plus-listener pattern as the campaign title; the sub title also routes into
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle' and method 'onViewClicked'");
    target.mTvSubTitle = Utils.castView(view, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    subTitleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain field lookups with no listener; these views are only read or updated by the activity.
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
    // mTvNext both gets a field and forwards its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each module has a title text view, an edit icon and a shape container bound below in
    // parallel groups. The activity can restyle all six modules by walking matching fields.
    target.mTvModuleCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_module_course_intro, "field 'mTvModuleCourseIntro'", TextView.class);
    target.mTvModuleTimeAddress = Utils.findRequiredViewAsType(source, R.id.tv_module_time_address, "field 'mTvModuleTimeAddress'", TextView.class);
    target.mTvModuleSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_module_suitable_crowd, "field 'mTvModuleSuitableCrowd'", TextView.class);
    target.mTvModuleCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_module_course_teachers, "field 'mTvModuleCourseTeachers'", TextView.class);
    target.mTvModuleSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_module_syllabus, "field 'mTvModuleSyllabus'", TextView.class);
    target.mTvModuleRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_module_registration_notices, "field 'mTvModuleRegistrationNotices'", TextView.class);
    // Time and address text has no listener of its own; taps in that area are handled through the
    // fl_time_address frame bound further down.
    target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    // Edit icons receive only fields here; the matching per-color Drawable fields loaded at the
    // end give the activity images it can swap into them.
    target.mIvEditCourseIntro = Utils.findRequiredViewAsType(source, R.id.iv_edit_course_intro, "field 'mIvEditCourseIntro'", ImageView.class);
    target.mIvEditTimeAddress = Utils.findRequiredViewAsType(source, R.id.iv_edit_time_address, "field 'mIvEditTimeAddress'", ImageView.class);
    target.mIvEditSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.iv_edit_suitable_crowd, "field 'mIvEditSuitableCrowd'", ImageView.class);
    target.mIvEditCourseTeachers = Utils.findRequiredViewAsType(source, R.id.iv_edit_course_teachers, "field 'mIvEditCourseTeachers'", ImageView.class);
    target.mIvEditSyllabus = Utils.findRequiredViewAsType(source, R.id.iv_edit_syllabus, "field 'mIvEditSyllabus'", ImageView.class);
    target.mIvEditRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.iv_edit_registration_notices, "field 'mIvEditRegistrationNotices'", ImageView.class);
    // Shape containers per module, the targets for the module background drawables loaded at the
    // end of the constructor.
    target.mLlShapeCourseIntro = Utils.findRequiredViewAsType(source, R.id.ll_shape_course_intro, "field 'mLlShapeCourseIntro'", LinearLayout.class);
    target.mLlShapeTimeAddress = Utils.findRequiredViewAsType(source, R.id.ll_shape_time_address, "field 'mLlShapeTimeAddress'", LinearLayout.class);
    target.mLlShapeSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.ll_shape_suitable_crowd, "field 'mLlShapeSuitableCrowd'", LinearLayout.class);
    target.mLlShapeCourseTeachers = Utils.findRequiredViewAsType(source, R.id.ll_shape_course_teachers, "field 'mLlShapeCourseTeachers'", LinearLayout.class);
    target.mLlShapeSyllabus = Utils.findRequiredViewAsType(source, R.id.ll_shape_syllabus, "field 'mLlShapeSyllabus'", LinearLayout.class);
    target.mLlShapeRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.ll_shape_registration_notices, "field 'mLlShapeRegistrationNotices'", LinearLayout.class);
    // Sample containers exist for five modules; there is no time-address sample id in this list.
    target.mLlCourseIntroSample = Utils.findRequiredViewAsType(source, R.id.ll_course_intro_sample, "field 'mLlCourseIntroSample'", LinearLayout.class);
    target.mLlSuitableCrowdSample = Utils.findRequiredViewAsType(source, R.id.ll_suitable_crowd_sample, "field 'mLlSuitableCrowdSample'", LinearLayout.class);
    target.mLlCourseTeachersSample = Utils.findRequiredViewAsType(source, R.id.ll_course_teachers_sample, "field 'mLlCourseTeachersSample'", LinearLayout.class);
    target.mLlSyllabusSample = Utils.findRequiredViewAsType(source, R.id.ll_syllabus_sample, "field 'mLlSyllabusSample'", LinearLayout.class);
    target.mLlRegistrationNoticesSample = Utils.findRequiredViewAsType(source, R.id.ll_registration_notices_sample, "field 'mLlRegistrationNoticesSample'", LinearLayout.class);
    // Row containers for time and address, bound separately from the text views inside them.
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mLlCourseIntro = Utils.findRequiredViewAsType(source, R.id.ll_course_intro, "field 'mLlCourseIntro'", LinearLayout.class);
    target.mLlSyllabus = Utils.findRequiredViewAsType(source, R.id.ll_syllabus, "field 'mLlSyllabus'", LinearLayout.class);
    target.mLlRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.ll_registration_notices, "field 'mLlRegistrationNotices'", LinearLayout.class);
    target.mTvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'mTvCourseIntro'", TextView.class);
    target.mTvSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_syllabus, "field 'mTvSyllabus'", TextView.class);
    target.mTvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_registration_notices, "field 'mTvRegistrationNotices'", TextView.class);
    // Setting a plain OnClickListener on a RecyclerView fires when the list itself is tapped, so
    // the per-section lists forward those taps to onViewClicked just like the text fields.
    view = Utils.findRequiredView(source, R.id.rv_course_intro, "field 'mRvCourseIntro' and method 'onViewClicked'");
    target.mRvCourseIntro = Utils.castView(view, R.id.rv_course_intro, "field 'mRvCourseIntro'", RecyclerView.class);
    courseIntroListClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same list-click pattern for the suitable crowd list.
    view = Utils.findRequiredView(source, R.id.rv_suitable_crowd, "field 'mRvSuitableCrowd' and method 'onViewClicked'");
    target.mRvSuitableCrowd = Utils.castView(view, R.id.rv_suitable_crowd, "field 'mRvSuitableCrowd'", RecyclerView.class);
    suitableCrowdListClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_course_teachers, "field 'mRvCourseTeachers' and method 'onViewClicked'");
    target.mRvCourseTeachers = Utils.castView(view, R.id.rv_course_teachers, "field 'mRvCourseTeachers'", RecyclerView.class);
    courseTeachersListClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_syllabus, "field 'mRvSyllabus' and method 'onViewClicked'");
    target.mRvSyllabus = Utils.castView(view, R.id.rv_syllabus, "field 'mRvSyllabus'", RecyclerView.class);
    syllabusListClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The registration notices list gets a field only and no listener, unlike the other section
    // lists above; taps for that section come through fl_registration_notices instead.
    target.mRvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.rv_registration_notices, "field 'mRvRegistrationNotices'", RecyclerView.class);
    // The price, student number, effective time and contact phone rows are cast to LinearLayout
    // and forward clicks, while the inputs inside them are bound afterwards as separate fields.
    view = Utils.findRequiredView(source, R.id.ll_benefit_price, "field 'mRlBenefitPrice' and method 'onViewClicked'");
    target.mRlBenefitPrice = Utils.castView(view, R.id.ll_benefit_price, "field 'mRlBenefitPrice'", LinearLayout.class);
    benefitPriceClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_student_num, "field 'mRlStudentNum' and method 'onViewClicked'");
    target.mRlStudentNum = Utils.castView(view, R.id.ll_student_num, "field 'mRlStudentNum'", LinearLayout.class);
    studentNumClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_effective_time, "field 'mRlEffectiveTime' and method 'onViewClicked'");
    target.mRlEffectiveTime = Utils.castView(view, R.id.ll_effective_time, "field 'mRlEffectiveTime'", LinearLayout.class);
    effectiveTimeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_phone, "field 'mRlContactPhone' and method 'onViewClicked'");
    target.mRlContactPhone = Utils.castView(view, R.id.ll_contact_phone, "field 'mRlContactPhone'", LinearLayout.class);
    contactPhoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // EditText fields are bound without listeners; their values are read by the activity rather
    // than reported through onViewClicked.
    target.mEtBenefitPrice = Utils.findRequiredViewAsType(source, R.id.et_benefit_price, "field 'mEtBenefitPrice'", EditText.class);
    target.mEtOriginPrice = Utils.findRequiredViewAsType(source, R.id.et_origin_price, "field 'mEtOriginPrice'", EditText.class);
    target.mEtStudentNum = Utils.findRequiredViewAsType(source, R.id.et_student_num, "field 'mEtStudentNum'", EditText.class);
    target.mTvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'mTvEffectiveTime'", TextView.class);
    target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtContactPhone'", EditText.class);
    // Two text views and a list for the organization intro, toggled by the expand and fold rows
    // bound next.
    target.mTvOrgIntro = Utils.findRequiredViewAsType(source, R.id.tv_org_intro, "field 'mTvOrgIntro'", TextView.class);
    target.mTvOrgIntroOnly = Utils.findRequiredViewAsType(source, R.id.tv_org_intro_only, "field 'mTvOrgIntroOnly'", TextView.class);
    // Bound as a field only; no click listener is attached to this list.
    target.mRvOrgIntro = Utils.findRequiredViewAsType(source, R.id.rv_org_intro, "field 'mRvOrgIntro'", RecyclerView.class);
    // Expand and fold both forward to onViewClicked, which must switch between them using the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_org_intro_expand, "field 'mLlExpandOrgIntro' and method 'onViewClicked'");
    target.mLlExpandOrgIntro = Utils.castView(view, R.id.ll_org_intro_expand, "field 'mLlExpandOrgIntro'", LinearLayout.class);
    expandOrgIntroClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fold counterpart of the expand row; it has its own field on the target as well as a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_org_intro_fold, "field 'mLlFoldOrgIntro' and method 'onViewClicked'");
    target.mLlFoldOrgIntro = Utils.castView(view, R.id.ll_org_intro_fold, "field 'mLlFoldOrgIntro'", LinearLayout.class);
    foldOrgIntroClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Click-only bindings: no target field is written, so the ClickTarget field here is the only
    // reference the binding keeps for later cleanup.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Color-style and background icons are also click-only, with their own stored references for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_select_color_style, "method 'onViewClicked'");
    selectColorStyleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_bg, "method 'onViewClicked'");
    changeBgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Frame views wrap each module so a tap anywhere in the frame reaches onViewClicked; none of
    // them is stored on the target.
    view = Utils.findRequiredView(source, R.id.fl_course_intro, "method 'onViewClicked'");
    courseIntroFrameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_time_address, "method 'onViewClicked'");
    timeAddressFrameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_suitable_crowd, "method 'onViewClicked'");
    suitableCrowdFrameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_course_teachers, "method 'onViewClicked'");
    courseTeachersFrameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_syllabus, "method 'onViewClicked'");
    syllabusFrameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last click binding; from here on the constructor only loads resources.
    view = Utils.findRequiredView(source, R.id.fl_registration_notices, "method 'onViewClicked'");
    registrationNoticesFrameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Resources come from the source view's context, so when source is the decor view they resolve
    // against the activity's theme and configuration.
    Context context = source.getContext();
    // ContextCompat.getColor returns a packed ARGB int, so these fields hold plain color values,
    // not resource ids, and can be passed straight to setTextColor.
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_1111);
    // One module background Drawable per color, in the same seven-color order as the edit icons
    // below, so the activity can pair a background with its icon for a chosen style.
    target.mRedModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_red);
    target.mOrangeModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_orange);
    target.mYellowModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_yellow);
    target.mBlueModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_blue);
    target.mGreenModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_green);
    target.mPurpleModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_purple);
    target.mBlackModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_black);
    // Edit icon drawables in the same red-to-black order as the backgrounds above.
    target.mRedEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_red);
    target.mOrangeEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_orange);
    target.mYellowEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_yellow);
    target.mBlueEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_blue);
    target.mGreenEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_green);
    target.mPurpleEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_purple);
    target.mBlackEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_black);
    // Two alternative backgrounds; the field names suggest a choice between them, made by the
    // activity rather than here.
    target.randomBg1 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg1);
    target.randomBg2 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg2);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or its listeners
   * and references stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the work below, which makes a second
    // call fail at the null check instead of running twice.
    ReEditCampaignTemplateActivity target = this.target;
    // Calling unbind twice throws instead of silently passing, which surfaces double cleanup in
    // lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the binding no longer refers to the activity even though
    // the rest of this method still uses the local copy.
    this.target = null;

    // Only view fields are nulled; the color ints and Drawable fields set at the end of the
    // constructor are left on the target, so code after unbind can still read them but must not
    // touch any view field.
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
    target.mTvNext = null;
    target.mTvModuleCourseIntro = null;
    target.mTvModuleTimeAddress = null;
    target.mTvModuleSuitableCrowd = null;
    target.mTvModuleCourseTeachers = null;
    target.mTvModuleSyllabus = null;
    target.mTvModuleRegistrationNotices = null;
    target.mTvClassTime = null;
    target.mTvClassAddress = null;
    target.mIvEditCourseIntro = null;
    target.mIvEditTimeAddress = null;
    target.mIvEditSuitableCrowd = null;
    target.mIvEditCourseTeachers = null;
    target.mIvEditSyllabus = null;
    target.mIvEditRegistrationNotices = null;
    target.mLlShapeCourseIntro = null;
    target.mLlShapeTimeAddress = null;
    target.mLlShapeSuitableCrowd = null;
    target.mLlShapeCourseTeachers = null;
    target.mLlShapeSyllabus = null;
    target.mLlShapeRegistrationNotices = null;
    target.mLlCourseIntroSample = null;
    target.mLlSuitableCrowdSample = null;
    target.mLlCourseTeachersSample = null;
    target.mLlSyllabusSample = null;
    target.mLlRegistrationNoticesSample = null;
    target.mRlTime = null;
    target.mRlAddress = null;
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
    target.mRlBenefitPrice = null;
    target.mRlStudentNum = null;
    target.mRlEffectiveTime = null;
    target.mRlContactPhone = null;
    target.mEtBenefitPrice = null;
    target.mEtOriginPrice = null;
    target.mEtStudentNum = null;
    target.mTvEffectiveTime = null;
    target.mEtContactPhone = null;
    target.mTvOrgIntro = null;
    target.mTvOrgIntroOnly = null;
    target.mRvOrgIntro = null;
    target.mLlExpandOrgIntro = null;
    target.mLlFoldOrgIntro = null;

    // Each stored view has its listener removed before the reference is dropped. The anonymous
    // listeners capture the target, so a view that outlives this binding would otherwise keep the
    // activity reachable.
    campaignTitleClickTarget.setOnClickListener(null);
    campaignTitleClickTarget = null;
    subTitleClickTarget.setOnClickListener(null);
    subTitleClickTarget = null;
    nextClickTarget.setOnClickListener(null);
    nextClickTarget = null;
    courseIntroListClickTarget.setOnClickListener(null);
    courseIntroListClickTarget = null;
    suitableCrowdListClickTarget.setOnClickListener(null);
    suitableCrowdListClickTarget = null;
    courseTeachersListClickTarget.setOnClickListener(null);
    courseTeachersListClickTarget = null;
    syllabusListClickTarget.setOnClickListener(null);
    syllabusListClickTarget = null;
    benefitPriceClickTarget.setOnClickListener(null);
    benefitPriceClickTarget = null;
    studentNumClickTarget.setOnClickListener(null);
    studentNumClickTarget = null;
    effectiveTimeClickTarget.setOnClickListener(null);
    effectiveTimeClickTarget = null;
    contactPhoneClickTarget.setOnClickListener(null);
    contactPhoneClickTarget = null;
    expandOrgIntroClickTarget.setOnClickListener(null);
    expandOrgIntroClickTarget = null;
    foldOrgIntroClickTarget.setOnClickListener(null);
    foldOrgIntroClickTarget = null;
    finishClickTarget.setOnClickListener(null);
    finishClickTarget = null;
    selectColorStyleClickTarget.setOnClickListener(null);
    selectColorStyleClickTarget = null;
    changeBgClickTarget.setOnClickListener(null);
    changeBgClickTarget = null;
    courseIntroFrameClickTarget.setOnClickListener(null);
    courseIntroFrameClickTarget = null;
    timeAddressFrameClickTarget.setOnClickListener(null);
    timeAddressFrameClickTarget = null;
    suitableCrowdFrameClickTarget.setOnClickListener(null);
    suitableCrowdFrameClickTarget = null;
    courseTeachersFrameClickTarget.setOnClickListener(null);
    courseTeachersFrameClickTarget = null;
    syllabusFrameClickTarget.setOnClickListener(null);
    syllabusFrameClickTarget = null;
    // After this line every ClickTarget field is null, so any later use of this binding would
    // fail; callers must treat it as spent.
    registrationNoticesFrameClickTarget.setOnClickListener(null);
    registrationNoticesFrameClickTarget = null;
  }
}
