/*
 * Ties an activity to its layout with ButterKnife. The constructor looks up each required view
 * under a root view, stores it in the activity's matching field, and routes two clickable views to
 * the activity's onClick. It then resolves three colors from resources into int fields. unbind
 * undoes the view and listener part: it nulls those fields and detaches both listeners. Both
 * methods run on the UI thread, unbind runs only after the constructor, and the target reference
 * is what marks the binding as live.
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

public class MyCollageCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which relies on the
   * null value to reject a second call.
   */
  private MyCollageCourseActivity target;

  /**
   * Held only so unbind can remove its listener. The activity has no field for this view.
   */
  private View inviteFriendsView;

  /**
   * Held for the same reason as inviteFriendsView, for the second click target.
   */
  private View finishView;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this runs.
   * Otherwise every required lookup below fails.
   */
  @UiThread
  public MyCollageCourseActivity_ViewBinding(MyCollageCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException, quoting the description string,
   * when the id is absent under source or the view found is not of the given class. A layout that
   * drops or retypes any of these ids therefore fails at bind time, not later as a null field.
   */
  @UiThread
  public MyCollageCourseActivity_ViewBinding(final MyCollageCourseActivity target, View source) {
    this.target = target;

    // Temporary holder reused for the two click targets, so each can be stored before its listener
    // is set.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'mTvGroupTime'", TextView.class);
    target.mTvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'mTvGroupStatus'", TextView.class);
    target.mIvGroupStatus = Utils.findRequiredViewAsType(source, R.id.iv_course_status, "field 'mIvGroupStatus'", ImageView.class);
    target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mIvPoster'", ImageView.class);
    target.mTvCourseTitleGroupSize = Utils.findRequiredViewAsType(source, R.id.tv_course_title_group_size, "field 'mTvCourseTitleGroupSize'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvBenefitPrice = Utils.findRequiredViewAsType(source, R.id.tv_benefit_price, "field 'mTvBenefitPrice'", TextView.class);
    target.mTvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'mTvPublisher'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvCollageCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_collage_course_hint, "field 'mTvCollageCourseHint'", TextView.class);
    target.mRvGroupMembers = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'mRvGroupMembers'", RecyclerView.class);
    target.mLlGroupingLayout = Utils.findRequiredViewAsType(source, R.id.ll_grouping_layout, "field 'mLlGroupingLayout'", LinearLayout.class);
    target.mTvResumeNum = Utils.findRequiredViewAsType(source, R.id.tv_resume_num, "field 'mTvResumeNum'", TextView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mLlSuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_success_group, "field 'mLlSuccessLayout'", LinearLayout.class);
    target.mLlSuccessLayoutHint = Utils.findRequiredViewAsType(source, R.id.ll_success_group_hint, "field 'mLlSuccessLayoutHint'", LinearLayout.class);
    target.mTvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'mTvPayCount'", TextView.class);
    target.mTvOrgNameBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_name_bottom, "field 'mTvOrgNameBottom'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvTeaContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_tea_contact_phone, "field 'mTvTeaContactPhone'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mTvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStudentInfo'", TextView.class);
    target.mTvStudentContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_contact_phone, "field 'mTvStudentContactPhone'", TextView.class);
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
    target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    // Both targets call the same onClick, which has to tell them apart by the clicked view.
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // step has run on the main thread.
    view = Utils.findRequiredView(source, R.id.tv_invite_friends, "method 'onClick'");
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    // Colors are resolved through the root view's context, so themed values follow that context.
    // unbind leaves these ints in place.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.yellowColor = ContextCompat.getColor(context, R.color.holo_orange_score);
  }

  /**
   * A second call finds target already null and throws. Clearing this.target before touching the
   * fields is what makes that guard work.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCollageCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvGroupTime = null;
    target.mTvGroupStatus = null;
    target.mIvGroupStatus = null;
    target.mIvPoster = null;
    target.mTvCourseTitleGroupSize = null;
    target.mTvOriginPrice = null;
    target.mTvBenefitPrice = null;
    target.mTvPublisher = null;
    target.mTvOrgName = null;
    target.mTvCreateTime = null;
    target.mTvCollageCourseHint = null;
    target.mRvGroupMembers = null;
    target.mLlGroupingLayout = null;
    target.mTvResumeNum = null;
    target.mTvCountDown = null;
    target.mLlRefresh = null;
    target.mLlSuccessLayout = null;
    target.mLlSuccessLayoutHint = null;
    target.mTvPayCount = null;
    target.mTvOrgNameBottom = null;
    target.mTvOrgAddress = null;
    target.mTvTeaContactPhone = null;
    target.mTvPayType = null;
    target.mTvPayTime = null;
    target.mTvBatch = null;
    target.mTvStudentInfo = null;
    target.mTvStudentContactPhone = null;
    target.mLlSchool = null;
    target.mLlGrade = null;
    target.mTvSchool = null;
    target.mTvGrade = null;

    // The anonymous listeners capture the activity. Detaching them stops the views from keeping
    // the activity reachable after unbind.
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
