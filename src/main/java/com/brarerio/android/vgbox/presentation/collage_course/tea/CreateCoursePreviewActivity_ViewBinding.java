/*
 * Wires the course preview screen's layout views into fields of a CreateCoursePreviewActivity and
 * forwards two clicks to that activity, using ButterKnife's binding helpers. A constructor looks
 * up every required view by resource id under a root view and assigns it to the matching activity
 * field. The back image and the publish text also get debounced click listeners that call the
 * activity's onClick. unbind later reverses this: it nulls every field, detaches both listeners
 * and makes the binding unusable, so it must run once, after construction.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

/**
 * Implementing Unbinder lets the activity hold this object and call unbind at teardown without
 * knowing the concrete binding type.
 */
public class CreateCoursePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  private CreateCoursePreviewActivity target;

  /**
   * Keeps the raw back view so that unbind can remove its click listener after the activity's
   * field has been nulled.
   */
  private View imgBackView;

  /**
   * Keeps the raw publish view for the same reason: unbind detaches its listener through this
   * reference.
   */
  private View tvPublishView;

  @UiThread
  public CreateCoursePreviewActivity_ViewBinding(CreateCoursePreviewActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up anywhere in the
    // window; the activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCoursePreviewActivity_ViewBinding(final CreateCoursePreviewActivity target,
      View source) {
    // The target is stored before any lookup, so if a later lookup throws, this field is already
    // set even though binding did not finish.
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent; the description
    // string, naming both the field and the click method, is used only to build that error
    // message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and fails with the field description if
    // it is not; the same view object serves as both field and click source.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so a fast
    // double tap does not invoke onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back and publish views both forward to this same onClick, so the activity must tell
        // them apart by the clicked view, for example by its id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines lookup and type check; the first missing or wrong-typed view
    // aborts the constructor, leaving every field assigned before it set and every field after it
    // unset.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mRlShowCampaignSurvey = Utils.findRequiredViewAsType(source, R.id.rl_show_campaign_survey, "field 'mRlShowCampaignSurvey'", RelativeLayout.class);
    target.tvBenefitPrice = Utils.findRequiredViewAsType(source, R.id.tv_benefit_price, "field 'tvBenefitPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvCountHour = Utils.findRequiredViewAsType(source, R.id.tv_count_hour, "field 'tvCountHour'", TextView.class);
    target.tvCountMinute = Utils.findRequiredViewAsType(source, R.id.tv_count_minute, "field 'tvCountMinute'", TextView.class);
    target.tvCountSecond = Utils.findRequiredViewAsType(source, R.id.tv_count_second, "field 'tvCountSecond'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvSignedNumber = Utils.findRequiredViewAsType(source, R.id.tv_signed_number, "field 'tvSignedNumber'", TextView.class);
    target.pbSignedNumber = Utils.findRequiredViewAsType(source, R.id.pb_signed_number, "field 'pbSignedNumber'", ProgressBar.class);
    target.tvGroupSize = Utils.findRequiredViewAsType(source, R.id.tv_group_size, "field 'tvGroupSize'", TextView.class);
    target.tvSignedGroupSize = Utils.findRequiredViewAsType(source, R.id.tv_signed_group_size, "field 'tvSignedGroupSize'", TextView.class);
    // The field name and the text in the message must match the activity's field exactly as
    // spelled, including the shortened ending.
    target.tvRemainsGroupSiz = Utils.findRequiredViewAsType(source, R.id.tv_remains_group_siz, "field 'tvRemainsGroupSiz'", TextView.class);
    target.llShowMoreGroup = Utils.findRequiredViewAsType(source, R.id.ll_show_more_group, "field 'llShowMoreGroup'", LinearLayout.class);
    // Cast to the app's own RoundImageViewEdge widget, so the layout must declare that class, or a
    // subclass, for this id; a plain ImageView would fail the type check.
    target.ivSignedGroupAvatarSampleOne = Utils.findRequiredViewAsType(source, R.id.iv_signed_group_avatar_sample_one, "field 'ivSignedGroupAvatarSampleOne'", RoundImageViewEdge.class);
    target.tvGroupOriginatorSampleOne = Utils.findRequiredViewAsType(source, R.id.tv_group_originator_sample_one, "field 'tvGroupOriginatorSampleOne'", TextView.class);
    target.tvGroupNeedNumberSampleOne = Utils.findRequiredViewAsType(source, R.id.tv_group_need_number_sample_one, "field 'tvGroupNeedNumberSampleOne'", TextView.class);
    target.tvGoSignGroupSampleOne = Utils.findRequiredViewAsType(source, R.id.tv_go_sign_group_sample_one, "field 'tvGoSignGroupSampleOne'", TextView.class);
    target.ivSignedGroupAvatarSampleTwo = Utils.findRequiredViewAsType(source, R.id.iv_signed_group_avatar_sample_two, "field 'ivSignedGroupAvatarSampleTwo'", RoundImageViewEdge.class);
    target.tvGroupOriginatorSampleTwo = Utils.findRequiredViewAsType(source, R.id.tv_group_originator_sample_two, "field 'tvGroupOriginatorSampleTwo'", TextView.class);
    target.tvGroupNeedNumberSampleTwo = Utils.findRequiredViewAsType(source, R.id.tv_group_need_number_sample_two, "field 'tvGroupNeedNumberSampleTwo'", TextView.class);
    target.tvGoSignGroupSampleTwo = Utils.findRequiredViewAsType(source, R.id.tv_go_sign_group_sample_two, "field 'tvGoSignGroupSampleTwo'", TextView.class);
    target.tvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'tvCourseIntro'", TextView.class);
    target.rvCourseIntro = Utils.findRequiredViewAsType(source, R.id.rv_course_intro, "field 'rvCourseIntro'", RecyclerView.class);
    target.rvSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.rv_suitable_crowd, "field 'rvSuitableCrowd'", RecyclerView.class);
    target.rvCourseTeachers = Utils.findRequiredViewAsType(source, R.id.rv_course_teachers, "field 'rvCourseTeachers'", RecyclerView.class);
    target.tvSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_syllabus, "field 'tvSyllabus'", TextView.class);
    target.rvSyllabus = Utils.findRequiredViewAsType(source, R.id.rv_syllabus, "field 'rvSyllabus'", RecyclerView.class);
    target.tvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_registration_notices, "field 'tvRegistrationNotices'", TextView.class);
    target.rvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.rv_registration_notices, "field 'rvRegistrationNotices'", RecyclerView.class);
    target.mLlClassTime = Utils.findRequiredViewAsType(source, R.id.ll_class_time, "field 'mLlClassTime'", LinearLayout.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    // The id and the field name differ here: the view with id rv_address_list is what fills
    // mRvClassAddress, so renaming either side must keep this pairing.
    target.mRvClassAddress = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvClassAddress'", RecyclerView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.ivOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'ivOrgLogo'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgLabel = Utils.findRequiredViewAsType(source, R.id.tv_org_label, "field 'tvOrgLabel'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.tvOrgContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_org_contact_phone, "field 'tvOrgContactPhone'", TextView.class);
    target.rlOrgInfo = Utils.findRequiredViewAsType(source, R.id.rl_org_info, "field 'rlOrgInfo'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type declared under this id is accepted.
    target.vBottomDivider = Utils.findRequiredView(source, R.id.v_bottom_divider, "field 'vBottomDivider'");
    target.mLlCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'mLlCountDown'", LinearLayout.class);
    target.mTvCountDownHint = Utils.findRequiredViewAsType(source, R.id.tv_count_down_hint, "field 'mTvCountDownHint'", TextView.class);
    target.mLlSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.ll_suitable_crowd, "field 'mLlSuitableCrowd'", LinearLayout.class);
    target.mLlCourseTeachers = Utils.findRequiredViewAsType(source, R.id.ll_course_teachers, "field 'mLlCourseTeachers'", LinearLayout.class);
    target.mLlSyllabus = Utils.findRequiredViewAsType(source, R.id.ll_syllabus, "field 'mLlSyllabus'", LinearLayout.class);
    target.mLlRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.ll_registration_notices, "field 'mLlRegistrationNotices'", LinearLayout.class);
    target.mTvSignUpCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_count, "field 'mTvSignUpCount'", TextView.class);
    target.mLlLastEdit = Utils.findRequiredViewAsType(source, R.id.ll_last_edit, "field 'mLlLastEdit'", LinearLayout.class);
    target.mTvLastEditTime = Utils.findRequiredViewAsType(source, R.id.tv_last_edit_time, "field 'mTvLastEditTime'", TextView.class);
    target.mTvLastEditor = Utils.findRequiredViewAsType(source, R.id.tv_last_editor, "field 'mTvLastEditor'", TextView.class);
    target.mTvVisitorHint = Utils.findRequiredViewAsType(source, R.id.tv_visitor_hint, "field 'mTvVisitorHint'", TextView.class);
    // The publish view follows the same three-step pattern as the back view: required lookup,
    // typed field assignment, then saving the raw view for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onClick'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    tvPublishView = view;
    // A separate debouncing listener instance for publish; both capture the final target
    // parameter, which is why unbind detaches them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvModuleCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_module_course_intro, "field 'mTvModuleCourseIntro'", TextView.class);
    target.mTvModuleSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_module_suitable_crowd, "field 'mTvModuleSuitableCrowd'", TextView.class);
    target.mTvModuleCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_module_course_teachers, "field 'mTvModuleCourseTeachers'", TextView.class);
    target.mTvModuleSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_module_syllabus, "field 'mTvModuleSyllabus'", TextView.class);
    target.mTvModuleRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_module_registration_notices, "field 'mTvModuleRegistrationNotices'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation so the
   * fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still null the activity's fields after this binding has dropped its own reference.
    CreateCoursePreviewActivity target = this.target;
    // A second unbind call finds the field already null and throws here instead of clearing again
    // or failing on the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the per-field work ensures that even if a later statement throws,
    // a repeated call is rejected rather than half repeated.
    this.target = null;

    // Nulling every bound field stops the activity from holding references to its views after
    // teardown; any code that reads these fields afterwards gets null.
    target.imgBack = null;
    target.tvTitle = null;
    target.rlTitleBar = null;
    target.ivBg = null;
    target.mRlShowCampaignSurvey = null;
    target.tvBenefitPrice = null;
    target.tvOriginPrice = null;
    target.tvCountHour = null;
    target.tvCountMinute = null;
    target.tvCountSecond = null;
    target.tvCourseTitle = null;
    target.tvSignedNumber = null;
    target.pbSignedNumber = null;
    target.tvGroupSize = null;
    target.tvSignedGroupSize = null;
    target.tvRemainsGroupSiz = null;
    target.llShowMoreGroup = null;
    target.ivSignedGroupAvatarSampleOne = null;
    target.tvGroupOriginatorSampleOne = null;
    target.tvGroupNeedNumberSampleOne = null;
    target.tvGoSignGroupSampleOne = null;
    target.ivSignedGroupAvatarSampleTwo = null;
    target.tvGroupOriginatorSampleTwo = null;
    target.tvGroupNeedNumberSampleTwo = null;
    target.tvGoSignGroupSampleTwo = null;
    target.tvCourseIntro = null;
    target.rvCourseIntro = null;
    target.rvSuitableCrowd = null;
    target.rvCourseTeachers = null;
    target.tvSyllabus = null;
    target.rvSyllabus = null;
    target.tvRegistrationNotices = null;
    target.rvRegistrationNotices = null;
    target.mLlClassTime = null;
    target.tvClassTime = null;
    target.mRvClassAddress = null;
    target.tvContacts = null;
    target.tvContactPhone = null;
    target.ivOrgLogo = null;
    target.tvOrgName = null;
    target.tvOrgLabel = null;
    target.tvOrgAddress = null;
    target.tvOrgContactPhone = null;
    target.rlOrgInfo = null;
    target.vBottomDivider = null;
    target.mLlCountDown = null;
    target.mTvCountDownHint = null;
    target.mLlSuitableCrowd = null;
    target.mLlCourseTeachers = null;
    target.mLlSyllabus = null;
    target.mLlRegistrationNotices = null;
    target.mTvSignUpCount = null;
    target.mLlLastEdit = null;
    target.mTvLastEditTime = null;
    target.mTvLastEditor = null;
    target.mTvVisitorHint = null;
    target.mTvPublish = null;
    target.mTvModuleCourseIntro = null;
    target.mTvModuleSuitableCrowd = null;
    target.mTvModuleCourseTeachers = null;
    target.mTvModuleSyllabus = null;
    target.mTvModuleRegistrationNotices = null;

    // The anonymous listeners capture the activity, so removing them breaks the path from each
    // view back to the activity before the saved view references are dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    // Same detach-then-forget order for the publish view; calling setOnClickListener after nulling
    // the reference would fail, so the order matters.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
