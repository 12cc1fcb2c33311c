/*
 * Wires a CollageCourseStatusActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It attaches a debounced click listener to three
 * views, all forwarding to the activity's single onViewClicked, and resolves three colors and four
 * drawables from the view's context into activity fields. unbind reverses this by nulling the view
 * fields and detaching the three listeners, and it may be called only once per instance. Because
 * every lookup happens in the constructor, the activity's layout must already be set before
 * construction.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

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

public class CollageCourseStatusActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; setting it to null there also marks the instance
   * as already unbound.
   */
  private CollageCourseStatusActivity target;

  /**
   * The three clickable views are kept in these fields only so unbind can remove their listeners;
   * the activity has no field for them.
   */
  private View view2131297180;

  private View view2131298904;

  private View view2131298605;

  @UiThread
  public CollageCourseStatusActivity_ViewBinding(CollageCourseStatusActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window content;
    // setContentView must have run before this or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageCourseStatusActivity_ViewBinding(final CollageCourseStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, when the id is absent
    // under source or the view is not of the given class. A layout change that drops one of these
    // ids therefore fails here at bind time rather than later as a null field.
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
    target.mLlSuccessGroup = Utils.findRequiredViewAsType(source, R.id.ll_success_group, "field 'mLlSuccessGroup'", LinearLayout.class);
    target.mRvSuccessGroup = Utils.findRequiredViewAsType(source, R.id.rv_success_group, "field 'mRvSuccessGroup'", RecyclerView.class);
    target.mLlGrouping = Utils.findRequiredViewAsType(source, R.id.ll_grouping, "field 'mLlGrouping'", LinearLayout.class);
    target.mRvGrouping = Utils.findRequiredViewAsType(source, R.id.rv_grouping, "field 'mRvGrouping'", RecyclerView.class);
    target.mTvResumeMemberSize = Utils.findRequiredViewAsType(source, R.id.tv_resume_member_size, "field 'mTvResumeMemberSize'", TextView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
    target.mLlFailGroup = Utils.findRequiredViewAsType(source, R.id.ll_fail_group, "field 'mLlFailGroup'", LinearLayout.class);
    target.mRvFailGroup = Utils.findRequiredViewAsType(source, R.id.rv_fail_group, "field 'mRvFailGroup'", RecyclerView.class);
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
    target.mTvStuInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStuInfo'", TextView.class);
    target.mTvStuContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_contact_phone, "field 'mTvStuContactPhone'", TextView.class);
    target.mTvCommonHint = Utils.findRequiredViewAsType(source, R.id.tv_common_hint, "field 'mTvCommonHint'", TextView.class);
    // The click targets are found without storing them in the activity; the shared local view is
    // reused for each of the three.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297180 = view;
    // DebouncingOnClickListener drops further clicks, on any debounced view, until the main thread
    // runs its posted re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same method, so the activity has to tell them apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friends, "method 'onViewClicked'");
    view2131298904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onViewClicked'");
    view2131298605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Colors and drawables are resolved once, from the source view's context, through
    // ContextCompat so the calls work across API levels; unbind leaves these fields set.
    Context context = source.getContext();
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.yellowColor = ContextCompat.getColor(context, R.color.holo_orange_score);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.deleteDrawable = ContextCompat.getDrawable(context, R.mipmap.ysc_lable);
    target.overDueDrawable = ContextCompat.getDrawable(context, R.mipmap.ygq_lable);
    target.fullDrawable = ContextCompat.getDrawable(context, R.mipmap.ymt_lable);
    target.inProgressDrawable = ContextCompat.getDrawable(context, R.mipmap.jxz_lable);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageCourseStatusActivity target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any activity code that still touches them
    // after unbind gets a NullPointerException.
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
    target.mTvCountDown = null;
    target.mLlCancel = null;
    target.mLlFailGroup = null;
    target.mRvFailGroup = null;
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
    target.mTvStuInfo = null;
    target.mTvStuContactPhone = null;
    target.mTvCommonHint = null;

    // Removing each listener drops the anonymous class's captured reference to the activity before
    // the view field itself is cleared.
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131298904.setOnClickListener(null);
    view2131298904 = null;
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
  }
}
