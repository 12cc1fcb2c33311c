/*
 * Connects a NewCampaignPreviewActivity to its layout. Each required view is looked up by resource
 * id and stored in one of the activity's fields, and a set of colors and two drawables are then
 * resolved from the source view's context. The two-argument constructor does all the lookups, and
 * the one-argument form simply supplies the activity window's decor view as the root. unbind()
 * clears every view field it set and drops its own reference to the activity, so it can succeed
 * only once per binding. The color ints and drawables are not cleared and stay on the activity
 * after unbind.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShadowTextView;

/**
 * Implements Unbinder so that a caller holding only the interface can release the view references
 * when the activity is torn down.
 */
public class NewCampaignPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null until unbind runs, and unbind relies on it being
   * null afterwards to reject a second call.
   */
  private NewCampaignPreviewActivity target;

  /**
   * The decor view is the window's root, so ids are searched across the whole window. The
   * activity's content must already be set, or the required lookups below will fail.
   */
  @UiThread
  public NewCampaignPreviewActivity_ViewBinding(NewCampaignPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. If an id is missing from the hierarchy under source, or the view
   * found is not of the requested class, Utils throws, and the quoted field description appears in
   * the message. Binding therefore fails at once rather than leaving a null field to surface
   * later.
   */
  @UiThread
  public NewCampaignPreviewActivity_ViewBinding(NewCampaignPreviewActivity target, View source) {
    this.target = target;

    // The assignments do not depend on each other, so their order matters only for which missing
    // view is reported first.
    target.mTvTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvFinish = Utils
        .findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTvPublish = Utils
        .findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    target.mFlBackground = Utils.findRequiredViewAsType(source, R.id.fl_background, "field 'mFlBackground'",
        FrameLayout.class);
    target.mTvCampaignTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_campaign_title, "field 'mTvCampaignTitle'", TextView.class);
    target.mIvOrgLogo = Utils
        .findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvOrgCode = Utils
        .findRequiredViewAsType(source, R.id.iv_org_code, "field 'mIvOrgCode'", ImageView.class);
    target.mTvOrgNameTop = Utils
        .findRequiredViewAsType(source, R.id.tv_org_name_top, "field 'mTvOrgNameTop'", TextView.class);
    target.mTvOrgNameBottom = Utils
        .findRequiredViewAsType(source, R.id.tv_org_name_bottom, "field 'mTvOrgNameBottom'", TextView.class);
    target.mTvOrgLabelBottom = Utils
        .findRequiredViewAsType(source, R.id.tv_org_label_bottom, "field 'mTvOrgLabelBottom'", TextView.class);
    target.mTvOrgAddressTop = Utils
        .findRequiredViewAsType(source, R.id.tv_org_address_top, "field 'mTvOrgAddressTop'", TextView.class);
    target.mTvOrgAddressBottom = Utils
        .findRequiredViewAsType(source, R.id.tv_org_address_bottom, "field 'mTvOrgAddressBottom'", TextView.class);
    target.mTvOrgContactPhone = Utils
        .findRequiredViewAsType(source, R.id.tv_org_contact_phone, "field 'mTvOrgContactPhone'", TextView.class);
    // The six module heading fields are typed as ShadowTextView, so the layout must declare those
    // ids with that widget class or the cast check here fails.
    target.mTvModuleCourseIntro = Utils
        .findRequiredViewAsType(source, R.id.tv_module_course_intro, "field 'mTvModuleCourseIntro'", ShadowTextView.class);
    target.mTvModuleTimeAddress = Utils
        .findRequiredViewAsType(source, R.id.tv_module_time_address, "field 'mTvModuleTimeAddress'", ShadowTextView.class);
    target.mTvModuleSuitableCrowd = Utils
        .findRequiredViewAsType(source, R.id.tv_module_suitable_crowd, "field 'mTvModuleSuitableCrowd'", ShadowTextView.class);
    target.mTvModuleCourseTeachers = Utils
        .findRequiredViewAsType(source, R.id.tv_module_course_teachers, "field 'mTvModuleCourseTeachers'", ShadowTextView.class);
    target.mTvModuleSyllabus = Utils
        .findRequiredViewAsType(source, R.id.tv_module_syllabus, "field 'mTvModuleSyllabus'", ShadowTextView.class);
    target.mTvModuleRegistrationNotices = Utils
        .findRequiredViewAsType(source, R.id.tv_module_registration_notices, "field 'mTvModuleRegistrationNotices'", ShadowTextView.class);
    target.mTvClassTime = Utils
        .findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
    // mRvClassAddress is bound to the rv_address_list id. Renaming that id in the layout requires
    // changing this line, not a line named after the field.
    target.mRvClassAddress = Utils
        .findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvClassAddress'", RecyclerView.class);
    target.mLlCourseIntro = Utils
        .findRequiredViewAsType(source, R.id.ll_course_intro, "field 'mLlCourseIntro'", LinearLayout.class);
    target.mLlTimeAddress = Utils
        .findRequiredViewAsType(source, R.id.ll_time_address, "field 'mLlTimeAddress'", LinearLayout.class);
    target.mLlSuitableCrowd = Utils
        .findRequiredViewAsType(source, R.id.ll_suitable_crowd, "field 'mLlSuitableCrowd'", LinearLayout.class);
    target.mLlCourseTeachers = Utils
        .findRequiredViewAsType(source, R.id.ll_course_teachers, "field 'mLlCourseTeachers'", LinearLayout.class);
    target.mLlSyllabus = Utils
        .findRequiredViewAsType(source, R.id.ll_syllabus, "field 'mLlSyllabus'", LinearLayout.class);
    target.mLlRegistrationNotices = Utils
        .findRequiredViewAsType(source, R.id.ll_registration_notices, "field 'mLlRegistrationNotices'", LinearLayout.class);
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'",
        RelativeLayout.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'",
        RelativeLayout.class);
    target.mRlAddressList = Utils
        .findRequiredViewAsType(source, R.id.rl_address_list, "field 'mRlAddressList'", RelativeLayout.class);
    target.mRlSingleAddress = Utils
        .findRequiredViewAsType(source, R.id.rl_single_address, "field 'mRlSingleAddress'", RelativeLayout.class);
    target.mTvAddress = Utils
        .findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlLocation = Utils
        .findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    // This field uses the untyped lookup and receives a plain View, so the layout may use any
    // widget class for this divider.
    target.mVTimeAddressDivider = Utils
        .findRequiredView(source, R.id.v_time_address_divider, "field 'mVTimeAddressDivider'");
    target.mTvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'mTvCourseIntro'",
        TextView.class);
    target.mTvSyllabus = Utils
        .findRequiredViewAsType(source, R.id.tv_syllabus, "field 'mTvSyllabus'", TextView.class);
    target.mTvRegistrationNotices = Utils
        .findRequiredViewAsType(source, R.id.tv_registration_notices, "field 'mTvRegistrationNotices'", TextView.class);
    target.mRvCourseIntro = Utils
        .findRequiredViewAsType(source, R.id.rv_course_intro, "field 'mRvCourseIntro'", RecyclerView.class);
    target.mRvSuitableCrowd = Utils
        .findRequiredViewAsType(source, R.id.rv_suitable_crowd, "field 'mRvSuitableCrowd'", RecyclerView.class);
    target.mRvCourseTeachers = Utils
        .findRequiredViewAsType(source, R.id.rv_course_teachers, "field 'mRvCourseTeachers'", RecyclerView.class);
    target.mRvSyllabus = Utils
        .findRequiredViewAsType(source, R.id.rv_syllabus, "field 'mRvSyllabus'", RecyclerView.class);
    target.mRvRegistrationNotices = Utils
        .findRequiredViewAsType(source, R.id.rv_registration_notices, "field 'mRvRegistrationNotices'", RecyclerView.class);
    target.mLlPrice = Utils
        .findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mTvBenefitPrice = Utils
        .findRequiredViewAsType(source, R.id.tv_benefit_price, "field 'mTvBenefitPrice'", TextView.class);
    target.mTvOriginPrice = Utils
        .findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvStudentNum = Utils
        .findRequiredViewAsType(source, R.id.tv_student_num, "field 'mTvStudentNum'", TextView.class);
    target.mTvEffectiveTime = Utils
        .findRequiredViewAsType(source, R.id.tv_effective_time, "field 'mTvEffectiveTime'", TextView.class);
    target.mTvContactPhone = Utils
        .findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mTvOrgIntro = Utils
        .findRequiredViewAsType(source, R.id.tv_org_intro, "field 'mTvOrgIntro'", TextView.class);
    target.mTvOrgIntroOnly = Utils
        .findRequiredViewAsType(source, R.id.tv_org_intro_only, "field 'mTvOrgIntroOnly'", TextView.class);
    target.mRvOrgIntro = Utils
        .findRequiredViewAsType(source, R.id.rv_org_intro, "field 'mRvOrgIntro'", RecyclerView.class);
    // The id is ll_org_intro_expand, and the fold field below uses ll_org_intro_fold. The id word
    // order differs from the field names, so match by id when editing the layout.
    target.mLlExpandOrgIntro = Utils
        .findRequiredViewAsType(source, R.id.ll_org_intro_expand, "field 'mLlExpandOrgIntro'", LinearLayout.class);
    target.mLlFoldOrgIntro = Utils
        .findRequiredViewAsType(source, R.id.ll_org_intro_fold, "field 'mLlFoldOrgIntro'", LinearLayout.class);
    // This is the last view lookup. Every field bound above has a matching null assignment in
    // unbind, and any new binding needs both.
    target.llRefresh = Utils
        .findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);

    // Resources are resolved through the source view's context, which for the one-argument
    // constructor is the decor view's context. The values are read once at bind time, so later
    // configuration or theme changes are not reflected in these fields.
    Context context = source.getContext();
    // ContextCompat.getColor returns a packed ARGB int. The seven line colors all come from
    // resources ending in opacity_40, and the activity picks among them.
    target.lineRedColor = ContextCompat.getColor(context, R.color.campaign_red_opacity_40);
    target.lineOrangeColor = ContextCompat.getColor(context, R.color.campaign_orange_opacity_40);
    target.lineIndigoBlueColor = ContextCompat.getColor(context, R.color.campaign_indigo_blue_opacity_40);
    target.lineBlueColor = ContextCompat.getColor(context, R.color.campaign_blue_opacity_40);
    target.lineGreenColor = ContextCompat.getColor(context, R.color.campaign_green_opacity_40);
    target.linePurpleColor = ContextCompat.getColor(context, R.color.campaign_purple_opacity_40);
    target.lineBlackColor = ContextCompat.getColor(context, R.color.campaign_black_opacity_40);
    // blackColor is taken from the weilai_color_101 resource, so what it holds depends on that
    // resource's value rather than on the field name.
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    // The two background drawables are loaded from mipmap resources and handed to the activity as
    // fields. Which one is shown is decided in the activity, not here.
    target.randomBg1 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg1);
    target.randomBg2 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg2);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable so the field can be nulled before clearing starts,
    // while the local still gives access to the activity's fields.
    NewCampaignPreviewActivity target = this.target;
    // A second call finds the field already null and throws. Callers must therefore unbind exactly
    // once, usually when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that reads any of these view fields gets null, so callbacks that
    // fire after unbind must not use them.
    target.mTvTitle = null;
    target.mIvFinish = null;
    target.mTvPublish = null;
    target.mFlBackground = null;
    target.mTvCampaignTitle = null;
    target.mIvOrgLogo = null;
    target.mIvLogo = null;
    target.mIvOrgCode = null;
    target.mTvOrgNameTop = null;
    target.mTvOrgNameBottom = null;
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
    target.mRvClassAddress = null;
    target.mLlCourseIntro = null;
    target.mLlTimeAddress = null;
    target.mLlSuitableCrowd = null;
    target.mLlCourseTeachers = null;
    target.mLlSyllabus = null;
    target.mLlRegistrationNotices = null;
    target.mRlTime = null;
    target.mRlAddress = null;
    target.mRlAddressList = null;
    target.mRlSingleAddress = null;
    target.mTvAddress = null;
    target.mLlLocation = null;
    target.mVTimeAddressDivider = null;
    target.mTvCourseIntro = null;
    target.mTvSyllabus = null;
    target.mTvRegistrationNotices = null;
    target.mRvCourseIntro = null;
    target.mRvSuitableCrowd = null;
    target.mRvCourseTeachers = null;
    target.mRvSyllabus = null;
    target.mRvRegistrationNotices = null;
    target.mLlPrice = null;
    target.mTvBenefitPrice = null;
    target.mTvOriginPrice = null;
    target.mTvStudentNum = null;
    target.mTvEffectiveTime = null;
    target.mTvContactPhone = null;
    target.mTvOrgIntro = null;
    target.mTvOrgIntroOnly = null;
    target.mRvOrgIntro = null;
    target.mLlExpandOrgIntro = null;
    target.mLlFoldOrgIntro = null;
    // Only view references are released. The color ints and drawables assigned in the constructor
    // remain on the activity.
    target.llRefresh = null;
  }
}
