/*
 * Connects NewCampaignTemplateDetailActivity's view fields and resources to its inflated layout,
 * and disconnects them again. The constructor looks up each required view by id under a root view,
 * casts it to the field's type and stores it on the activity. It fails at once if any id is absent
 * or has the wrong type. Twelve clickable views get debouncing listeners that all forward to the
 * activity's single onViewClicked(View), and this object keeps its own reference to each of those
 * views. Colors and two drawables are resolved from the root view's context and written into the
 * activity. unbind() may run at most once; it nulls the activity's view fields, detaches the
 * twelve listeners and drops its own references.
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShadowTextView;

/**
 * Holds the activity only between construction and unbind(). A null target is how a repeated
 * unbind() is detected.
 */
public class NewCampaignTemplateDetailActivity_ViewBinding implements Unbinder {
    private NewCampaignTemplateDetailActivity target;

    /**
     * Each of these twelve fields keeps a view that received a click listener, whether or not the
     * activity also has a field for it, so unbind() can remove the listener later. The last five
     * are bound only for clicks and have no activity field.
     */
    private View ivMoreView;
    private View rlShowCampaignSurveyView;
    private View tvRegistrationView;
    private View rlSignedUserView;
    private View tvContactPhoneView;
    private View llOrgIntroExpandView;
    private View llOrgIntroFoldView;
    private View ivFinishView;
    private View rlCommentView;
    private View rlCampaignConsultView;
    private View tvVisitOrgMainPageView;
    private View rlOrgInfoTopView;

    @UiThread
    public NewCampaignTemplateDetailActivity_ViewBinding(NewCampaignTemplateDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set. Otherwise the first required lookup, tv_title, throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCampaignTemplateDetailActivity_ViewBinding(final NewCampaignTemplateDetailActivity target, View source) {
        // Stored before any lookup so that unbind() can reach the activity.
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one step. The quoted text appears
        // only in the exception message when tv_title is missing or is not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        // Views that also take clicks are fetched untyped first. The same reference can then be
        // cast for the field, saved for unbind() and given a listener. The message names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        // Kept here rather than read back from mIvMore, because unbind() nulls the activity's
        // fields before it removes the listeners.
        ivMoreView = view;
        // DebouncingOnClickListener ignores a tap on any debounced view until the main thread runs
        // its posted re-enable step. A quick double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class forwards to the same onViewClicked and passes the
                // clicked view. The activity has to tell the cases apart by that view's id.
                target.onViewClicked(v);
            }
        });
        // Same three steps for the survey row: typed field, saved reference for unbind(), and a
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey' and method 'onViewClicked'");
        target.mRlShowCamSurvey = Utils.castView(view, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey'", RelativeLayout.class);
        rlShowCampaignSurveyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are bound with a plain typed lookup. They get no listener and no
        // field in this class.
        target.mTvSignUpCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_count, "field 'mTvSignUpCount'", TextView.class);
        target.mLlLastEdit = Utils.findRequiredViewAsType(source, R.id.ll_last_edit, "field 'mLlLastEdit'", LinearLayout.class);
        target.mTvLastEditTime = Utils.findRequiredViewAsType(source, R.id.tv_last_edit_time, "field 'mTvLastEditTime'", TextView.class);
        target.mTvLastEditor = Utils.findRequiredViewAsType(source, R.id.tv_last_editor, "field 'mTvLastEditor'", TextView.class);
        // Field name and id differ here (tv_visitor_hint), so search by the id when tracing this
        // view in the layout.
        target.mTvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_visitor_hint, "field 'mTvRedPoint'", TextView.class);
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
        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
        target.mFlBackground = Utils.findRequiredViewAsType(source, R.id.fl_background, "field 'mFlBackground'", FrameLayout.class);
        target.mTvCampaignTitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_title, "field 'mTvCampaignTitle'", TextView.class);
        target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", ImageView.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mIvOrgCode = Utils.findRequiredViewAsType(source, R.id.iv_org_code, "field 'mIvOrgCode'", ImageView.class);
        target.mTvOrgNameTop = Utils.findRequiredViewAsType(source, R.id.tv_org_name_top, "field 'mTvOrgNameTop'", TextView.class);
        target.mTvOrgNameBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_name_bottom, "field 'mTvOrgNameBottom'", TextView.class);
        target.mTvOrgLabelBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_label_bottom, "field 'mTvOrgLabelBottom'", TextView.class);
        target.mTvOrgAddressTop = Utils.findRequiredViewAsType(source, R.id.tv_org_address_top, "field 'mTvOrgAddressTop'", TextView.class);
        target.mTvOrgAddressBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_address_bottom, "field 'mTvOrgAddressBottom'", TextView.class);
        target.mTvOrgContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_org_contact_phone, "field 'mTvOrgContactPhone'", TextView.class);
        target.mLlSignedUser = Utils.findRequiredViewAsType(source, R.id.ll_signed_user, "field 'mLlSignedUser'", LinearLayout.class);
        // This clickable rl_signed_user row is a separate view from mLlSignedUser above; only the
        // row receives clicks.
        view = Utils.findRequiredView(source, R.id.rl_signed_user, "field 'mRlSignedUser' and method 'onViewClicked'");
        target.mRlSignedUser = Utils.castView(view, R.id.rl_signed_user, "field 'mRlSignedUser'", RelativeLayout.class);
        rlSignedUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvRemainingSize = Utils.findRequiredViewAsType(source, R.id.tv_remaining_size, "field 'mTvRemainingSize'", TextView.class);
        target.mTvShowAllData = Utils.findRequiredViewAsType(source, R.id.tv_show_all_data, "field 'mTvShowAllData'", TextView.class);
        target.mVfSignedUser = Utils.findRequiredViewAsType(source, R.id.vf_signed_user, "field 'mVfSignedUser'", ViewFlipper.class);
        // The module header fields are typed as ShadowTextView. The cast fails if the layout
        // declares a different class at any of these ids.
        target.mTvSignedSizeHint = Utils.findRequiredViewAsType(source, R.id.tv_signed_size_hint, "field 'mTvSignedSizeHint'", ShadowTextView.class);
        target.mTvModuleCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_module_course_intro, "field 'mTvModuleCourseIntro'", ShadowTextView.class);
        target.mTvModuleTimeAddress = Utils.findRequiredViewAsType(source, R.id.tv_module_time_address, "field 'mTvModuleTimeAddress'", ShadowTextView.class);
        target.mTvModuleSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_module_suitable_crowd, "field 'mTvModuleSuitableCrowd'", ShadowTextView.class);
        target.mTvModuleCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_module_course_teachers, "field 'mTvModuleCourseTeachers'", ShadowTextView.class);
        target.mTvModuleSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_module_syllabus, "field 'mTvModuleSyllabus'", ShadowTextView.class);
        target.mTvModuleRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_module_registration_notices, "field 'mTvModuleRegistrationNotices'", ShadowTextView.class);
        target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
        // Another field whose name and id differ: mRvClassAddress binds rv_address_list, while
        // rl_address_list below goes to mRlAddressList.
        target.mRvClassAddress = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvClassAddress'", RecyclerView.class);
        target.mLlCourseIntro = Utils.findRequiredViewAsType(source, R.id.ll_course_intro, "field 'mLlCourseIntro'", LinearLayout.class);
        target.mLlTimeAddress = Utils.findRequiredViewAsType(source, R.id.ll_time_address, "field 'mLlTimeAddress'", LinearLayout.class);
        target.mLlSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.ll_suitable_crowd, "field 'mLlSuitableCrowd'", LinearLayout.class);
        target.mLlCourseTeachers = Utils.findRequiredViewAsType(source, R.id.ll_course_teachers, "field 'mLlCourseTeachers'", LinearLayout.class);
        target.mLlSyllabus = Utils.findRequiredViewAsType(source, R.id.ll_syllabus, "field 'mLlSyllabus'", LinearLayout.class);
        target.mLlRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.ll_registration_notices, "field 'mLlRegistrationNotices'", LinearLayout.class);
        target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
        target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
        target.mRlAddressList = Utils.findRequiredViewAsType(source, R.id.rl_address_list, "field 'mRlAddressList'", RelativeLayout.class);
        target.mRlSingleAddress = Utils.findRequiredViewAsType(source, R.id.rl_single_address, "field 'mRlSingleAddress'", RelativeLayout.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
        // Bound as a plain View with no cast, so any view type at this id satisfies the lookup.
        target.mVTimeAddressDivider = Utils.findRequiredView(source, R.id.v_time_address_divider, "field 'mVTimeAddressDivider'");
        target.mTvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'mTvCourseIntro'", TextView.class);
        target.mTvSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_syllabus, "field 'mTvSyllabus'", TextView.class);
        target.mTvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_registration_notices, "field 'mTvRegistrationNotices'", TextView.class);
        target.mRlCourseIntro = Utils.findRequiredViewAsType(source, R.id.rl_course_intro, "field 'mRlCourseIntro'", RelativeLayout.class);
        target.mRvCourseIntro = Utils.findRequiredViewAsType(source, R.id.rv_course_intro, "field 'mRvCourseIntro'", RecyclerView.class);
        target.mRvSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.rv_suitable_crowd, "field 'mRvSuitableCrowd'", RecyclerView.class);
        target.mRvCourseTeachers = Utils.findRequiredViewAsType(source, R.id.rv_course_teachers, "field 'mRvCourseTeachers'", RecyclerView.class);
        target.mRvSyllabus = Utils.findRequiredViewAsType(source, R.id.rv_syllabus, "field 'mRvSyllabus'", RecyclerView.class);
        target.mRvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.rv_registration_notices, "field 'mRvRegistrationNotices'", RecyclerView.class);
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
        target.mTvBenefitPrice = Utils.findRequiredViewAsType(source, R.id.tv_benefit_price, "field 'mTvBenefitPrice'", TextView.class);
        target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
        target.mTvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'mTvStudentNum'", TextView.class);
        target.mTvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'mTvEffectiveTime'", TextView.class);
        // tv_contact_phone is clickable. mTvOrgContactPhone at tv_org_contact_phone, bound above,
        // is display-only.
        view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'mTvContactPhone' and method 'onViewClicked'");
        target.mTvContactPhone = Utils.castView(view, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
        tvContactPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvOrgIntro = Utils.findRequiredViewAsType(source, R.id.tv_org_intro, "field 'mTvOrgIntro'", TextView.class);
        target.mTvOrgIntroOnly = Utils.findRequiredViewAsType(source, R.id.tv_org_intro_only, "field 'mTvOrgIntroOnly'", TextView.class);
        target.mRvOrgIntro = Utils.findRequiredViewAsType(source, R.id.rv_org_intro, "field 'mRvOrgIntro'", RecyclerView.class);
        // The expand and fold controls for the org intro are separate views. Each has its own
        // listener and its own saved reference for unbind().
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
        // llRefresh does not follow the m prefix used by the other fields, but it is bound and
        // cleared the same way.
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        // From here on the views have no activity field, and the message names only the method.
        // The saved reference is the only handle unbind() has to detach each listener.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        ivFinishView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_visit_org_main_page, "method 'onViewClicked'");
        tvVisitOrgMainPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the twelve click bindings. unbind() must detach the same set, so adding a
        // clickable view means adding a field, a block here and two lines there.
        view = Utils.findRequiredView(source, R.id.rl_org_info_top, "method 'onViewClicked'");
        rlOrgInfoTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Colors and drawables are read once, at bind time, through the root view's context.
        // unbind() leaves these activity fields set.
        Context context = source.getContext();
        // getColor returns a resolved ARGB int rather than a resource id, so the activity can pass
        // these values straight to color setters.
        target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
        target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
        target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
        target.lineRedColor = ContextCompat.getColor(context, R.color.campaign_red_opacity_40);
        target.lineOrangeColor = ContextCompat.getColor(context, R.color.campaign_orange_opacity_40);
        target.lineIndigoBlueColor = ContextCompat.getColor(context, R.color.campaign_indigo_blue_opacity_40);
        target.lineBlueColor = ContextCompat.getColor(context, R.color.campaign_blue_opacity_40);
        target.lineGreenColor = ContextCompat.getColor(context, R.color.campaign_green_opacity_40);
        target.linePurpleColor = ContextCompat.getColor(context, R.color.campaign_purple_opacity_40);
        target.lineBlackColor = ContextCompat.getColor(context, R.color.campaign_black_opacity_40);
        // Both background drawables are loaded eagerly here. A resource that cannot be resolved
        // fails during binding rather than at first use.
        target.randomBg1 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg1);
        target.randomBg2 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg2);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first. A second call then sees null and
        // throws instead of clearing again.
        NewCampaignTemplateDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the view hierarchy be released even if the activity object
        // outlives it. Activity code that runs after unbind() must expect these fields to be null.
        target.mTvTitle = null;
        target.mIvMore = null;
        target.mRlShowCamSurvey = null;
        target.mTvSignUpCount = null;
        target.mLlLastEdit = null;
        target.mTvLastEditTime = null;
        target.mTvLastEditor = null;
        target.mTvRedPoint = null;
        target.mTvRegistration = null;
        target.mTvCommentNum = null;
        target.mSvContent = null;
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
        target.mLlSignedUser = null;
        target.mRlSignedUser = null;
        target.mTvRemainingSize = null;
        target.mTvShowAllData = null;
        target.mVfSignedUser = null;
        target.mTvSignedSizeHint = null;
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
        target.mRlCourseIntro = null;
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
        target.llRefresh = null;
        target.mLlBottom = null;
        target.vDivider = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures target and would otherwise keep calling onViewClicked on an unbound activity.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        rlShowCampaignSurveyView.setOnClickListener(null);
        rlShowCampaignSurveyView = null;
        tvRegistrationView.setOnClickListener(null);
        tvRegistrationView = null;
        rlSignedUserView.setOnClickListener(null);
        rlSignedUserView = null;
        tvContactPhoneView.setOnClickListener(null);
        tvContactPhoneView = null;
        llOrgIntroExpandView.setOnClickListener(null);
        llOrgIntroExpandView = null;
        llOrgIntroFoldView.setOnClickListener(null);
        llOrgIntroFoldView = null;
        // These last five views have no activity field, so clearing their listener here is the
        // only cleanup they get.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        rlCommentView.setOnClickListener(null);
        rlCommentView = null;
        rlCampaignConsultView.setOnClickListener(null);
        rlCampaignConsultView = null;
        tvVisitOrgMainPageView.setOnClickListener(null);
        tvVisitOrgMainPageView = null;
        rlOrgInfoTopView.setOnClickListener(null);
        rlOrgInfoTopView = null;
    }
}
