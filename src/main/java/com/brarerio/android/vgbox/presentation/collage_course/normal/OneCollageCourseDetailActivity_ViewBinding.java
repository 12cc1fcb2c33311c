/*
 * Ties an activity to its layout with ButterKnife. The constructor finds each required view under
 * a root view and assigns it to the activity's field of the same description. It also registers
 * three clickable views that all call onViewClicked, and loads five colors and four drawables from
 * resources onto the activity. unbind nulls the view fields and detaches the three listeners but
 * keeps the colors and drawables. The activity's fields are the only state the two methods share.
 * The constructor must come first, and unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OneCollageCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. It is non-null while bound, and unbind sets it to null so
   * that a repeated unbind can be detected.
   */
  private OneCollageCourseDetailActivity target;

  /**
   * Stored only so unbind can remove its click listener. The activity itself gets no field for
   * this view.
   */
  private View finishView;

  /**
   * Stored for the same reason as finishView.
   */
  private View inviteFriendsView;

  /**
   * Stored for the same reason as finishView. It is the third view routed to onViewClicked.
   */
  private View cancelOrderView;

  /**
   * Uses the window's decor view as the search root. setContentView must already have run, or the
   * first required lookup throws.
   */
  @UiThread
  public OneCollageCourseDetailActivity_ViewBinding(OneCollageCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id below. A missing id or a view of the wrong class makes the
   * matching Utils call throw IllegalStateException, using the description string in its message.
   */
  @UiThread
  public OneCollageCourseDetailActivity_ViewBinding(final OneCollageCourseDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each of the three click targets before it is copied into its own field.
    View view;
    // Lookups run in order. If, for example, the tenth id is missing, the exception leaves the
    // first nine fields set, the rest null, and no listeners or resources assigned.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'mTvGroupTime'", TextView.class);
    target.mIvCourseStatus = Utils.findRequiredViewAsType(source, R.id.iv_course_status, "field 'mIvCourseStatus'", ImageView.class);
    target.mTvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'mTvGroupStatus'", TextView.class);
    target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mIvPoster'", ImageView.class);
    target.mTvCourseTitleGroupSize = Utils.findRequiredViewAsType(source, R.id.tv_course_title_group_size, "field 'mTvCourseTitleGroupSize'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvBenefitPrice = Utils.findRequiredViewAsType(source, R.id.tv_benefit_price, "field 'mTvBenefitPrice'", TextView.class);
    target.mTvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'mTvPublisher'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    // Several sections appear as a LinearLayout followed by a RecyclerView, each bound separately.
    // The activity can then toggle a section's visibility and fill its list independently.
    target.mLlSuccessGroup = Utils.findRequiredViewAsType(source, R.id.ll_success_group, "field 'mLlSuccessGroup'", LinearLayout.class);
    target.mRvSuccessGroup = Utils.findRequiredViewAsType(source, R.id.rv_success_group, "field 'mRvSuccessGroup'", RecyclerView.class);
    target.mLlGrouping = Utils.findRequiredViewAsType(source, R.id.ll_grouping, "field 'mLlGrouping'", LinearLayout.class);
    target.mRvGrouping = Utils.findRequiredViewAsType(source, R.id.rv_grouping, "field 'mRvGrouping'", RecyclerView.class);
    target.mTvResumeMemberSize = Utils.findRequiredViewAsType(source, R.id.tv_resume_member_size, "field 'mTvResumeMemberSize'", TextView.class);
    target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
    target.mTvMoneyStatus = Utils.findRequiredViewAsType(source, R.id.tv_money_status, "field 'mTvMoneyStatus'", TextView.class);
    target.mTvUnHandle = Utils.findRequiredViewAsType(source, R.id.tv_un_handle, "field 'mTvUnHandle'", TextView.class);
    target.mTvSuccessHandleStatus = Utils.findRequiredViewAsType(source, R.id.tv_success_handle_status, "field 'mTvSuccessHandleStatus'", TextView.class);
    target.mTvSuccessMoneyStatus = Utils.findRequiredViewAsType(source, R.id.tv_success_money_status, "field 'mTvSuccessMoneyStatus'", TextView.class);
    target.mLlFailGroup = Utils.findRequiredViewAsType(source, R.id.ll_fail_group, "field 'mLlFailGroup'", LinearLayout.class);
    target.mLlCancelOrder = Utils.findRequiredViewAsType(source, R.id.ll_cancel_order, "field 'mLlCancelOrder'", LinearLayout.class);
    target.mLlCommonFail = Utils.findRequiredViewAsType(source, R.id.ll_common_fail, "field 'mLlCommonFail'", LinearLayout.class);
    target.mRvFailGroup = Utils.findRequiredViewAsType(source, R.id.rv_fail_group, "field 'mRvFailGroup'", RecyclerView.class);
    target.mTvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'mTvFailReason'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'mTvPayCount'", TextView.class);
    target.mLlCommonStatus = Utils.findRequiredViewAsType(source, R.id.ll_common_status, "field 'mLlCommonStatus'", LinearLayout.class);
    target.mTvOrgNameBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_name_bottom, "field 'mTvOrgNameBottom'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvTeaContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_tea_contact_phone, "field 'mTvTeaContactPhone'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_hint, "field 'mTvPayTimeHint'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mTvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStudentInfo'", TextView.class);
    target.mTvStudentContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_contact_phone, "field 'mTvStudentContactPhone'", TextView.class);
    target.mTvCommonHint = Utils.findRequiredViewAsType(source, R.id.tv_common_hint, "field 'mTvCommonHint'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
    target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    // All three targets share onViewClicked, which must branch on the clicked view.
    // DebouncingOnClickListener drops a click that comes before the previous one's re-enable step
    // has run on the main thread.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friends, "method 'onViewClicked'");
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onViewClicked'");
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Resources are resolved through the root view's context, so any theme applied there affects
    // the colors.
    Context context = source.getContext();
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.yellowColor = ContextCompat.getColor(context, R.color.holo_orange_score);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    // The four drawables are loaded once at bind time and, like the colors, are left set by
    // unbind.
    target.deleteDrawable = ContextCompat.getDrawable(context, R.mipmap.ysc_lable);
    target.overDueDrawable = ContextCompat.getDrawable(context, R.mipmap.ygq_lable);
    target.closedDrawable = ContextCompat.getDrawable(context, R.mipmap.ygb_lable);
    target.fullDrawable = ContextCompat.getDrawable(context, R.mipmap.ymt_lable);
  }

  /**
   * Calling this twice throws IllegalStateException. this.target is cleared before the fields, so
   * the guard already sees null on any later call.
   */
  @Override
  @CallSuper
  public void unbind() {
    OneCollageCourseDetailActivity target = this.target;
    // This guard is the only thing that stops a double unbind from calling setOnClickListener on
    // the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvGroupTime = null;
    target.mIvCourseStatus = null;
    target.mTvGroupStatus = null;
    target.mIvPoster = null;
    target.mTvCourseTitleGroupSize = null;
    target.mTvOriginPrice = null;
    target.mTvBenefitPrice = null;
    target.mTvPublisher = null;
    target.mTvOrgName = null;
    target.mTvCreateTime = null;
    target.mLlSuccessGroup = null;
    target.mRvSuccessGroup = null;
    target.mLlGrouping = null;
    target.mRvGrouping = null;
    target.mTvResumeMemberSize = null;
    target.mLlCancel = null;
    target.mTvMoneyStatus = null;
    target.mTvUnHandle = null;
    target.mTvSuccessHandleStatus = null;
    target.mTvSuccessMoneyStatus = null;
    target.mLlFailGroup = null;
    target.mLlCancelOrder = null;
    target.mLlCommonFail = null;
    target.mRvFailGroup = null;
    target.mTvFailReason = null;
    target.mTvPayStatus = null;
    target.mTvPayCount = null;
    target.mLlCommonStatus = null;
    target.mTvOrgNameBottom = null;
    target.mTvOrgAddress = null;
    target.mTvTeaContactPhone = null;
    target.mTvPayType = null;
    target.mTvPayTimeHint = null;
    target.mTvPayTime = null;
    target.mTvBatch = null;
    target.mTvStudentInfo = null;
    target.mTvStudentContactPhone = null;
    target.mTvCommonHint = null;
    target.mLlRefresh = null;
    target.mTvCountDown = null;
    target.mLlSchool = null;
    target.mLlGrade = null;
    target.mTvSchool = null;
    target.mTvGrade = null;
    target.mLlBackup = null;
    target.mTvBackup = null;

    // Each listener captures the activity. Removing all three keeps the still-attached views from
    // holding it. The order of removal does not matter.
    finishView.setOnClickListener(null);
    finishView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
  }
}
