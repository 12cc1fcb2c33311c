/*
 * Connects MyCollageCourseActivity to its layout. The constructor looks up each bound view by id
 * in the source tree, stores it in the matching activity field, attaches click handlers that
 * forward to the activity's onClick, and resolves the two bound colors. Every lookup uses the
 * required variant, so a missing or wrongly typed view fails at bind time with a message naming
 * the field. unbind reverses this once: it clears the target, nulls every view field and detaches
 * both listeners, and a second call throws.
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

public class MyCollageCourseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the binding was already released.
   */
  private MyCollageCourseActivity target;

  /**
   * Kept so unbind can remove the listener from the tv_invite_friends view.
   */
  private View view2131298904;

  /**
   * Kept so unbind can remove the listener from the iv_finish view.
   */
  private View view2131297180;

  @UiThread
  public MyCollageCourseActivity_ViewBinding(MyCollageCourseActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollageCourseActivity_ViewBinding(final MyCollageCourseActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only names the field in the failure message when the id is absent or the
    // view has another type.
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
    target.mRvGroupMembers = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'mRvGroupMembers'", RecyclerView.class);
    target.mLlGroupingLayout = Utils.findRequiredViewAsType(source, R.id.ll_grouping_layout, "field 'mLlGroupingLayout'", LinearLayout.class);
    target.mTvResumeNum = Utils.findRequiredViewAsType(source, R.id.tv_resume_num, "field 'mTvResumeNum'", TextView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mLlSuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_success_group, "field 'mLlSuccessLayout'", LinearLayout.class);
    target.mTvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'mTvPayCount'", TextView.class);
    target.mTvOrgNameBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_name_bottom, "field 'mTvOrgNameBottom'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvTeaContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_tea_contact_phone, "field 'mTvTeaContactPhone'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mTvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStudentInfo'", TextView.class);
    target.mTvStudentContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_contact_phone, "field 'mTvStudentContactPhone'", TextView.class);
    // Click targets are looked up without a type, since only setOnClickListener is needed on them.
    view = Utils.findRequiredView(source, R.id.tv_invite_friends, "method 'onClick'");
    view2131298904 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Colors are resolved from the source view's context, so they follow that context's resources.
    Context context = source.getContext();
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.yellowColor = ContextCompat.getColor(context, R.color.holo_orange_score);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollageCourseActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity.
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
    target.mRvGroupMembers = null;
    target.mLlGroupingLayout = null;
    target.mTvResumeNum = null;
    target.mTvCountDown = null;
    target.mLlSuccessLayout = null;
    target.mTvPayCount = null;
    target.mTvOrgNameBottom = null;
    target.mTvOrgAddress = null;
    target.mTvTeaContactPhone = null;
    target.mTvPayType = null;
    target.mTvPayTime = null;
    target.mTvBatch = null;
    target.mTvStudentInfo = null;
    target.mTvStudentContactPhone = null;

    // Listeners are removed so the views stop calling into an unbound activity.
    view2131298904.setOnClickListener(null);
    view2131298904 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
  }
}
