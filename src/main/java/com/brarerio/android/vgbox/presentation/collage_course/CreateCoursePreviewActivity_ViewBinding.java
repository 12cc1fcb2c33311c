/*
 * Binds the views of CreateCoursePreviewActivity's layout to that activity's fields, sends clicks
 * on the back image to its onClick method, and undoes all of this on demand. A constructor finds
 * every required view id under a root view, checks its class and assigns it to the activity.
 * unbind later nulls those same fields and detaches the one click listener. The target reference
 * and the back view are the state shared between the two steps, so binding happens once before
 * unbind, and unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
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
 * Instances are single-use: one constructor call binds, one unbind call releases the bindings, and
 * a second unbind throws.
 */
public class CreateCoursePreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null value also marks
   * the binding as already released.
   */
  private CreateCoursePreviewActivity target;

  /**
   * The back image is kept here only so unbind can remove its click listener, which holds a
   * reference to the activity.
   */
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window. Call it after setContentView, or the required lookups fail.
   */
  @UiThread
  public CreateCoursePreviewActivity_ViewBinding(CreateCoursePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException naming the field from its description string. The layout must therefore
   * contain every id below with a matching widget type. This two-argument form lets a caller bind
   * against any root view instead of the decor view.
   */
  @UiThread
  public CreateCoursePreviewActivity_ViewBinding(final CreateCoursePreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // The back image is fetched untyped first because it serves both as a field and as a click
    // source. The description names both uses, so an error for a missing view reports both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the next main-thread pass, so a fast double tap calls onClick once. The
    // listener captures the final target parameter, not this.target, so it would still reach the
    // activity after unbind cleared the field; that is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of the following lines both finds and casts its view, so a type mismatch in the layout
    // fails here at bind time rather than later when the field is used.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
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
    target.tvRemainsGroupSiz = Utils.findRequiredViewAsType(source, R.id.tv_remains_group_siz, "field 'tvRemainsGroupSiz'", TextView.class);
    target.llShowMoreGroup = Utils.findRequiredViewAsType(source, R.id.ll_show_more_group, "field 'llShowMoreGroup'", LinearLayout.class);
    // The avatar fields use RoundImageViewEdge, so the layout must declare that class or a
    // subclass at these ids.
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
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    target.tvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'tvClassAddress'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.ivOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'ivOrgLogo'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgLabel = Utils.findRequiredViewAsType(source, R.id.tv_org_label, "field 'tvOrgLabel'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.tvOrgContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_org_contact_phone, "field 'tvOrgContactPhone'", TextView.class);
    target.rlOrgInfo = Utils.findRequiredViewAsType(source, R.id.rl_org_info, "field 'rlOrgInfo'", RelativeLayout.class);
    // Bound without a type check because the divider is held as a plain View.
    target.vBottomDivider = Utils.findRequiredView(source, R.id.v_bottom_divider, "field 'vBottomDivider'");
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvNewCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_count, "field 'tvNewCommentCount'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.ibConsult = Utils.findRequiredViewAsType(source, R.id.ib_consult, "field 'ibConsult'", ImageButton.class);
    target.tvRegistration = Utils.findRequiredViewAsType(source, R.id.tv_registration, "field 'tvRegistration'", TextView.class);
    target.tvCourseMoney = Utils.findRequiredViewAsType(source, R.id.tv_course_money, "field 'tvCourseMoney'", TextView.class);
    target.llStartAGroup = Utils.findRequiredViewAsType(source, R.id.ll_start_a_group, "field 'llStartAGroup'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCoursePreviewActivity target = this.target;
    // A second call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as spent before the field cleanup runs.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. These
    // assignments mirror the constructor's assignments one for one, so a field added there needs a
    // matching line here.
    target.imgBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.rlTitleBar = null;
    target.ivBg = null;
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
    target.tvClassTime = null;
    target.tvClassAddress = null;
    target.tvContacts = null;
    target.tvContactPhone = null;
    target.ivOrgLogo = null;
    target.tvOrgName = null;
    target.tvOrgLabel = null;
    target.tvOrgAddress = null;
    target.tvOrgContactPhone = null;
    target.rlOrgInfo = null;
    target.vBottomDivider = null;
    target.ivComment = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.tvNewCommentCount = null;
    target.rlComment = null;
    target.ibConsult = null;
    target.tvRegistration = null;
    target.tvCourseMoney = null;
    target.llStartAGroup = null;
    target.llBottom = null;

    // Detaching the listener breaks the link from the back view to the captured activity.
    // ivBackView is non-null here because the constructor always sets it, and a second unbind
    // throws before reaching this line.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
