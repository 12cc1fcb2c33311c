/*
 * Connects a campaign-template preview activity to its layout using ButterKnife helpers. The
 * constructor looks up 64 views under a root view and stores them in the activity's fields. It
 * routes taps on four views to the activity's single onViewClicked method and loads nine drawable
 * resources onto the activity. The constructor must run once before the activity touches those
 * fields. unbind then releases the view fields and the click listeners, and it may be called only
 * once.
 */
package com.brarerio.android.vgbox.presentation.campaign;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Holds the bound activity plus the four clickable views, so that unbind can detach their
 * listeners after the activity's own references are cleared.
 */
public class CampaignTemplatePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private CampaignTemplatePreviewActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity also gets its own
   * typed reference to the same view.
   */
  private View viewOrgIntroExpand;

  private View viewOrgIntroFold;

  /**
   * Finish and save have no field on the activity, so these private references are the only way
   * unbind can reach them.
   */
  private View viewFinish;

  private View viewSave;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public CampaignTemplatePreviewActivity_ViewBinding(CampaignTemplatePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread, as the annotation marks. Every lookup is required, so a missing
   * id or a view of another class makes construction fail part-way, with some fields already
   * assigned.
   */
  @UiThread
  public CampaignTemplatePreviewActivity_ViewBinding(final CampaignTemplatePreviewActivity target,
      View source) {
    // Stored before any lookup so unbind can later reach the same activity; the final parameter is
    // what each click listener below captures.
    this.target = target;

    // Reused for each of the four clickable views, holding the untyped view until it is cast and
    // given a listener.
    View view;
    // The quoted string is used only to name the field in the exception thrown when the id is
    // absent or the view has the wrong class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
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
    // Only the id and the requested class matter for the lookup, so this field receives a
    // LinearLayout found under a ll_ id even though its name starts with mRl; the same holds for
    // the next three lines except the no-price one.
    target.mRlBenefitPrice = Utils.findRequiredViewAsType(source, R.id.ll_benefit_price, "field 'mRlBenefitPrice'", LinearLayout.class);
    target.mRlStudentNum = Utils.findRequiredViewAsType(source, R.id.ll_student_num, "field 'mRlStudentNum'", LinearLayout.class);
    target.mLlStudentNumNoPrice = Utils.findRequiredViewAsType(source, R.id.ll_student_num_no_price, "field 'mLlStudentNumNoPrice'", LinearLayout.class);
    target.mRlEffectiveTime = Utils.findRequiredViewAsType(source, R.id.ll_effective_time, "field 'mRlEffectiveTime'", LinearLayout.class);
    target.mRlContactPhone = Utils.findRequiredViewAsType(source, R.id.ll_contact_phone, "field 'mRlContactPhone'", LinearLayout.class);
    target.mTvOrgIntro = Utils.findRequiredViewAsType(source, R.id.tv_org_intro, "field 'mTvOrgIntro'", TextView.class);
    target.mTvOrgIntroOnly = Utils.findRequiredViewAsType(source, R.id.tv_org_intro_only, "field 'mTvOrgIntroOnly'", TextView.class);
    // This and the two layouts after it make up the organisation-intro area; expand and fold are
    // the only bound views that the activity also receives clicks from.
    target.mRvOrgIntro = Utils.findRequiredViewAsType(source, R.id.rv_org_intro, "field 'mRvOrgIntro'", RecyclerView.class);
    // Fetched untyped first so the same instance can be cast for the field and also keep the
    // listener; the message names both uses, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.ll_org_intro_expand, "field 'mLlExpandOrgIntro' and method 'onViewClicked'");
    target.mLlExpandOrgIntro = Utils.castView(view, R.id.ll_org_intro_expand, "field 'mLlExpandOrgIntro'", LinearLayout.class);
    // Saved before the listener is attached so unbind can find this view even though the
    // activity's field has already been nulled.
    viewOrgIntroExpand = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier accepted tap is
    // still being handled. Rapid double taps therefore reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, so the only thing that tells expand, fold,
        // finish and save apart is the view passed in.
        target.onViewClicked(v);
      }
    });
    // Same pattern as the expand control: lookup, cast into the activity's field, keep a private
    // reference, then attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_org_intro_fold, "field 'mLlFoldOrgIntro' and method 'onViewClicked'");
    target.mLlFoldOrgIntro = Utils.castView(view, R.id.ll_org_intro_fold, "field 'mLlFoldOrgIntro'", LinearLayout.class);
    viewOrgIntroFold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click target: no activity field is assigned, so the private field below is the sole
    // reference this class keeps.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save control follows the same click-only pattern as finish.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Taken from the root view so resources are resolved against the same context that inflated
    // the layout.
    Context context = source.getContext();
    // These drawables are created fresh per binding and assigned directly to the activity; unbind
    // does not clear them, so they stay on the activity after unbinding.
    target.mRedModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_red);
    target.mOrangeModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_orange);
    target.mYellowModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_yellow);
    target.mBlueModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_blue);
    target.mGreenModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_green);
    target.mPurpleModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_purple);
    target.mBlackModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_black);
    // Two alternate backgrounds are held next to the seven colour backgrounds; nothing in this
    // class picks between them.
    target.randomBg1 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg1);
    target.randomBg2 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg2);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the nulling below still reaches the
    // activity.
    CampaignTemplatePreviewActivity target = this.target;
    // A second call finds the field already null and throws, so each binding is unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state check above rejects any later call even if something below
    // throws.
    this.target = null;

    // Each of the 64 view fields assigned in the constructor is set back to null here, including
    // the expand and fold layouts at the end.
    target.mTvTitle = null;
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

    // Removing the listeners matters because each anonymous listener holds the activity it was
    // built with. Without this, a view that outlives the activity would keep the activity
    // reachable and could still call onViewClicked.
    viewOrgIntroExpand.setOnClickListener(null);
    viewOrgIntroExpand = null;
    viewOrgIntroFold.setOnClickListener(null);
    viewOrgIntroFold = null;
    // The finish and save views are reachable only through these private fields, so this is the
    // only place their listeners are removed.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
