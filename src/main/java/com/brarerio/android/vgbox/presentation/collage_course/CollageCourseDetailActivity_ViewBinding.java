/*
 * Connects a CollageCourseDetailActivity to its inflated layout. The constructor looks up every
 * required view by resource id, casts it and stores it in the activity's fields. It attaches a
 * debounced click listener to eleven views, and all of them forward to the activity's single
 * onViewClicked(View). It also resolves three color resources into int fields. The eleven
 * clickable views are kept in this object's own fields so that unbind() can detach their listeners
 * later. Binding runs once on the UI thread after the layout exists, and unbind() reverses it
 * exactly once.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Implementing ButterKnife's Unbinder lets whoever holds this object release every view reference
 * and listener through one unbind() call.
 */
public class CollageCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(). A null value is how a second
   * unbind() call is detected.
   */
  private CollageCourseDetailActivity target;

  /**
   * These eleven fields hold each view that received a click listener, so unbind() can reach it
   * again. For img_back, ll_show_more_group and rl_org_info this is the only reference, because
   * the activity has no field for them.
   */
  private View ivMoreView;
  private View rlShowCamSurveyView;
  private View tvContactPhoneView;
  private View rlCommentView;
  private View llSeparatePurchaseView;
  private View tvRegistrationView;
  private View llConsultView;
  private View llStartAGroupView;
  private View imgBackView;
  private View llShowMoreGroupView;
  private View rlOrgInfoView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set before
   * this runs. Otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public CollageCourseDetailActivity_ViewBinding(final CollageCourseDetailActivity target) {
    // Delegates to the two-argument constructor so both entry points share one binding path.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains all the listed ids. Every lookup below searches only under
   * source, and the colors are resolved from source's context.
   */
  @UiThread
  public CollageCourseDetailActivity_ViewBinding(final CollageCourseDetailActivity target,
      View source) {
    // The target is stored before any lookup, so a failing lookup can still leave this object
    // holding the activity.
    this.target = target;

    // Lookup and cast happen in one step. The quoted text only names the field in ButterKnife's
    // error if the id is missing or the view has another class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // For a view that is both a field and a click target, lookup and cast are split. The same raw
    // View then serves the cast field, the listener and the stored reference.
    View view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");

    // castView throws if the view under iv_more is not an ImageView. The layout type and the field
    // type must change together.
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);

    // Stored so unbind() can remove this listener. The activity field alone would be null by then.
    ivMoreView = view;
    // ButterKnife's debouncing listener drops clicks on any debounced view until the main thread
    // runs the re-enable task it posts. Because of this, a fast double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call this same method, so the View argument is the only thing that
        // tells which control was clicked.
        target.onViewClicked(v);
      }
    });

    // Same split pattern as iv_more. The view becomes a RelativeLayout field and its raw View is
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey' and method 'onViewClicked'");

    target.mRlShowCamSurvey = Utils.castView(view, R.id.rl_show_campaign_survey, "field 'mRlShowCamSurvey'", RelativeLayout.class);

    rlShowCamSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Views bound without clicks only become activity fields. Nothing here keeps a second
    // reference to them.
    target.mTvSignUpCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_count, "field 'mTvSignUpCount'", TextView.class);
    target.mLlLastEdit = Utils.findRequiredViewAsType(source, R.id.ll_last_edit, "field 'mLlLastEdit'", LinearLayout.class);
    target.mTvLastEditTime = Utils.findRequiredViewAsType(source, R.id.tv_last_edit_time, "field 'mTvLastEditTime'", TextView.class);
    target.mTvLastEditor = Utils.findRequiredViewAsType(source, R.id.tv_last_editor, "field 'mTvLastEditor'", TextView.class);
    target.mTvVisitorHint = Utils.findRequiredViewAsType(source, R.id.tv_visitor_hint, "field 'mTvVisitorHint'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvBenefitPrice = Utils.findRequiredViewAsType(source, R.id.tv_benefit_price, "field 'mTvBenefitPrice'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mLlCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'mLlCountDown'", LinearLayout.class);
    target.mTvCountDownHint = Utils.findRequiredViewAsType(source, R.id.tv_count_down_hint, "field 'mTvCountDownHint'", TextView.class);
    target.mTvCountDay = Utils.findRequiredViewAsType(source, R.id.tv_count_day, "field 'mTvCountDay'", TextView.class);
    target.mTvCountDayHint = Utils.findRequiredViewAsType(source, R.id.tv_count_day_hint, "field 'mTvCountDayHint'", TextView.class);
    target.mTvCountHour = Utils.findRequiredViewAsType(source, R.id.tv_count_hour, "field 'mTvCountHour'", TextView.class);
    target.mTvCountMinute = Utils.findRequiredViewAsType(source, R.id.tv_count_minute, "field 'mTvCountMinute'", TextView.class);
    target.mTvCountSecond = Utils.findRequiredViewAsType(source, R.id.tv_count_second, "field 'mTvCountSecond'", TextView.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvSignedNumber = Utils.findRequiredViewAsType(source, R.id.tv_signed_number, "field 'mTvSignedNumber'", TextView.class);
    target.mPbSignedNumber = Utils.findRequiredViewAsType(source, R.id.pb_signed_number, "field 'mPbSignedNumber'", ProgressBar.class);
    target.mTvGroupSize = Utils.findRequiredViewAsType(source, R.id.tv_group_size, "field 'mTvGroupSize'", TextView.class);
    target.mLlGrouping = Utils.findRequiredViewAsType(source, R.id.ll_grouping, "field 'mLlGrouping'", LinearLayout.class);
    target.mTvSignedGroupSize = Utils.findRequiredViewAsType(source, R.id.tv_signed_group_size, "field 'mTvSignedGroupSize'", TextView.class);
    // The id spelled tv_remains_group_siz must match the layout's id exactly, even though it
    // differs from the field name. Renaming only one side breaks the lookup at bind time.
    target.mTvRemainsGroupSize = Utils.findRequiredViewAsType(source, R.id.tv_remains_group_siz, "field 'mTvRemainsGroupSize'", TextView.class);
    target.mLlMyGroup = Utils.findRequiredViewAsType(source, R.id.ll_my_group, "field 'mLlMyGroup'", LinearLayout.class);
    target.mRvMyCollageCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_collage_course, "field 'mRvMyCollageCourse'", RecyclerView.class);
    // The field is typed ViewFlipper, so the view with this id must be a ViewFlipper or a subclass
    // of it.
    target.mVfGroupList = Utils.findRequiredViewAsType(source, R.id.vf_group_list, "field 'mVfGroupList'", ViewFlipper.class);
    target.mTvExistGroup = Utils.findRequiredViewAsType(source, R.id.tv_exist_group, "field 'mTvExistGroup'", TextView.class);
    target.mTvModuleCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_module_course_intro, "field 'mTvModuleCourseIntro'", TextView.class);
    target.mTvModuleSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_module_suitable_crowd, "field 'mTvModuleSuitableCrowd'", TextView.class);
    target.mTvModuleCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_module_course_teachers, "field 'mTvModuleCourseTeachers'", TextView.class);
    target.mTvModuleSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_module_syllabus, "field 'mTvModuleSyllabus'", TextView.class);
    target.mTvModuleRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_module_registration_notices, "field 'mTvModuleRegistrationNotices'", TextView.class);
    target.mLlSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.ll_suitable_crowd, "field 'mLlSuitableCrowd'", LinearLayout.class);
    target.mLlCourseTeachers = Utils.findRequiredViewAsType(source, R.id.ll_course_teachers, "field 'mLlCourseTeachers'", LinearLayout.class);
    target.mLlSyllabus = Utils.findRequiredViewAsType(source, R.id.ll_syllabus, "field 'mLlSyllabus'", LinearLayout.class);
    target.mLlRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.ll_registration_notices, "field 'mLlRegistrationNotices'", LinearLayout.class);
    target.mTvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'mTvCourseIntro'", TextView.class);
    target.mRvCourseIntro = Utils.findRequiredViewAsType(source, R.id.rv_course_intro, "field 'mRvCourseIntro'", RecyclerView.class);
    target.mRvSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.rv_suitable_crowd, "field 'mRvSuitableCrowd'", RecyclerView.class);
    target.mRvCourseTeachers = Utils.findRequiredViewAsType(source, R.id.rv_course_teachers, "field 'mRvCourseTeachers'", RecyclerView.class);
    target.mTvSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_syllabus, "field 'mTvSyllabus'", TextView.class);
    target.mRvSyllabus = Utils.findRequiredViewAsType(source, R.id.rv_syllabus, "field 'mRvSyllabus'", RecyclerView.class);
    target.mTvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_registration_notices, "field 'mTvRegistrationNotices'", TextView.class);
    target.mRvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.rv_registration_notices, "field 'mRvRegistrationNotices'", RecyclerView.class);
    target.mLlClassTime = Utils.findRequiredViewAsType(source, R.id.ll_class_time, "field 'mLlClassTime'", LinearLayout.class);
    target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
    // The field name and the id differ here (rv_address_list). Search by the id when editing the
    // layout.
    target.mRvClassAddress = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvClassAddress'", RecyclerView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'mTvContacts'", TextView.class);
    // The contact phone view is both a TextView field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'mTvContactPhone' and method 'onViewClicked'");

    target.mTvContactPhone = Utils.castView(view, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);

    tvContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", ImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvOrgLabel = Utils.findRequiredViewAsType(source, R.id.tv_org_label, "field 'mTvOrgLabel'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvOrgContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_org_contact_phone, "field 'mTvOrgContactPhone'", TextView.class);
    // The comment row follows the same split lookup and listener pattern, with the raw view kept
    // in rlCommentView.
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'mRlComment' and method 'onViewClicked'");

    target.mRlComment = Utils.castView(view, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);

    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_separate_purchase, "field 'mLlSeparatePurchase' and method 'onViewClicked'");

    target.mLlSeparatePurchase = Utils.castView(view, R.id.ll_separate_purchase, "field 'mLlSeparatePurchase'", LinearLayout.class);

    llSeparatePurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mTvCourseSeparatePurchaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_course_separate_purchase_money, "field 'mTvCourseSeparatePurchaseMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_registration, "field 'mTvRegistration' and method 'onViewClicked'");

    target.mTvRegistration = Utils.castView(view, R.id.tv_registration, "field 'mTvRegistration'", TextView.class);

    tvRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mTvCourseMoney = Utils.findRequiredViewAsType(source, R.id.tv_course_money, "field 'mTvCourseMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'mLlConsult' and method 'onViewClicked'");

    target.mLlConsult = Utils.castView(view, R.id.ll_consult, "field 'mLlConsult'", LinearLayout.class);

    llConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // This one has a listener, unlike ll_success_group below it, which is only a field.
    view = Utils.findRequiredView(source, R.id.ll_start_a_group, "field 'mLlStartAGroup' and method 'onViewClicked'");

    target.mLlStartAGroup = Utils.castView(view, R.id.ll_start_a_group, "field 'mLlStartAGroup'", LinearLayout.class);

    llStartAGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mLlSuccessGroup = Utils.findRequiredViewAsType(source, R.id.ll_success_group, "field 'mLlSuccessGroup'", LinearLayout.class);
    // No cast is requested, so any view type is accepted under this id. The field receives a plain
    // View.
    target.mVNoHintDivider = Utils.findRequiredView(source, R.id.v_no_hint_divider, "field 'mVNoHintDivider'");
    target.mFlAttendanceAuthority = Utils.findRequiredViewAsType(source, R.id.fl_attendance_authority_hint, "field 'mFlAttendanceAuthority'", FrameLayout.class);
    // The field name lacks the m prefix the other fields use. It is still a required LinearLayout.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // The description names only the method, because the activity has no field for this view. The
    // listener and imgBackView are its only ties.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");

    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Bound only for clicks, like img_back. Removing the id from the layout makes binding throw
    // even though no field uses it.
    view = Utils.findRequiredView(source, R.id.ll_show_more_group, "method 'onViewClicked'");

    llShowMoreGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_org_info, "method 'onViewClicked'");

    rlOrgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The colors are read through ContextCompat, which also works on API levels where
    // Context.getColor is absent. They are plain ints fixed at bind time, so later resource or
    // theme changes do not reach these fields.
    Context context = source.getContext();
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_007);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.yellowColor = ContextCompat.getColor(context, R.color.weilai_color_1116);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps a handle on the activity after the field below is cleared, so its view
    // fields can still be reached.
    CollageCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even an exception partway through leaves the
    // binding marked as cleared.
    this.target = null;

    // Each bound field in the activity is nulled here, so the activity holds no view references
    // afterwards. Code that touches these fields after unbind() gets a NullPointerException.
    target.mTvTitle = null;
    target.mIvMore = null;
    target.mRlShowCamSurvey = null;
    target.mTvSignUpCount = null;
    target.mLlLastEdit = null;
    target.mTvLastEditTime = null;
    target.mTvLastEditor = null;
    target.mTvVisitorHint = null;
    target.mIvBg = null;
    target.mTvBenefitPrice = null;
    target.mTvOriginPrice = null;
    target.mLlCountDown = null;
    target.mTvCountDownHint = null;
    target.mTvCountDay = null;
    target.mTvCountDayHint = null;
    target.mTvCountHour = null;
    target.mTvCountMinute = null;
    target.mTvCountSecond = null;
    target.mTvCourseTitle = null;
    target.mTvSignedNumber = null;
    target.mPbSignedNumber = null;
    target.mTvGroupSize = null;
    target.mLlGrouping = null;
    target.mTvSignedGroupSize = null;
    target.mTvRemainsGroupSize = null;
    target.mLlMyGroup = null;
    target.mRvMyCollageCourse = null;
    target.mVfGroupList = null;
    target.mTvExistGroup = null;
    target.mTvModuleCourseIntro = null;
    target.mTvModuleSuitableCrowd = null;
    target.mTvModuleCourseTeachers = null;
    target.mTvModuleSyllabus = null;
    target.mTvModuleRegistrationNotices = null;
    target.mLlSuitableCrowd = null;
    target.mLlCourseTeachers = null;
    target.mLlSyllabus = null;
    target.mLlRegistrationNotices = null;
    target.mTvCourseIntro = null;
    target.mRvCourseIntro = null;
    target.mRvSuitableCrowd = null;
    target.mRvCourseTeachers = null;
    target.mTvSyllabus = null;
    target.mRvSyllabus = null;
    target.mTvRegistrationNotices = null;
    target.mRvRegistrationNotices = null;
    target.mLlClassTime = null;
    target.mTvClassTime = null;
    target.mRvClassAddress = null;
    target.mTvContacts = null;
    target.mTvContactPhone = null;
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvOrgLabel = null;
    target.mTvOrgAddress = null;
    target.mTvOrgContactPhone = null;
    target.mRlComment = null;
    target.mTvCommentNum = null;
    target.mLlSeparatePurchase = null;
    target.mTvCourseSeparatePurchaseMoney = null;
    target.mTvRegistration = null;
    target.mTvCourseMoney = null;
    target.mLlConsult = null;
    target.mLlStartAGroup = null;
    target.mLlSuccessGroup = null;
    target.mVNoHintDivider = null;
    target.mFlAttendanceAuthority = null;
    target.llRefresh = null;
    target.mRlTitleBar = null;
    target.mLlBottom = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so a listener left on a view would keep the activity reachable from that view.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    rlShowCamSurveyView.setOnClickListener(null);
    rlShowCamSurveyView = null;
    tvContactPhoneView.setOnClickListener(null);
    tvContactPhoneView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    llSeparatePurchaseView.setOnClickListener(null);
    llSeparatePurchaseView = null;
    tvRegistrationView.setOnClickListener(null);
    tvRegistrationView = null;
    llConsultView.setOnClickListener(null);
    llConsultView = null;
    llStartAGroupView.setOnClickListener(null);
    llStartAGroupView = null;
    // img_back, ll_show_more_group and rl_org_info have no activity field to null. Clearing their
    // listener here is the only cleanup they get.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llShowMoreGroupView.setOnClickListener(null);
    llShowMoreGroupView = null;
    rlOrgInfoView.setOnClickListener(null);
    rlOrgInfoView = null;
  }
}
