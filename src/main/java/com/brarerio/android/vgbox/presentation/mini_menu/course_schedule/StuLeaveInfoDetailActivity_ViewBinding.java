/*
 * Binds the leave-detail activity's views to its fields, wires four clickable views to the
 * activity's single onClick handler, and resolves four theme colours into int fields. The
 * constructor must run on the UI thread after the layout is inflated, because every lookup
 * searches the view tree under the given root. unbind() reverses the work: it nulls each view
 * field, detaches the four listeners, and can be called only once. The four saved view references
 * exist only so unbind() can reach the listeners again, including the finish button, which has no
 * field in the activity.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class StuLeaveInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value marks the binding as already cleared and makes
   * a second unbind() throw.
   */
  private StuLeaveInfoDetailActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener.
   */
  private View tvContentView;

  private View ivImageView;

  private View flRecallLeaveView;

  private View ivFinishView;

  @UiThread
  public StuLeaveInfoDetailActivity_ViewBinding(StuLeaveInfoDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuLeaveInfoDetailActivity_ViewBinding(final StuLeaveInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws with the quoted description if the ID is absent or the view has another
    // type, so a layout change that drops or retypes any of these IDs fails at bind time, not
    // later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAskForLeave = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_leave, "field 'mTvAskForLeave'", TextView.class);
    // Fields map by resource ID, not by name: tv_course_time fills mTvTopAskForLeaveTime, and
    // tv_invite_name below fills mTvTopStuName.
    target.mTvTopAskForLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvTopAskForLeaveTime'", TextView.class);
    target.mTvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mTvWeekDay'", TextView.class);
    target.mTvTopClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvTopClassName'", TextView.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mTvTopStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvTopStuName'", TextView.class);
    target.mLlApplyTypeAndTime = Utils.findRequiredViewAsType(source, R.id.ll_apply_type_and_time, "field 'mLlApplyTypeAndTime'", LinearLayout.class);
    target.mLlClassAndPhone = Utils.findRequiredViewAsType(source, R.id.ll_class_and_phone, "field 'mLlClassAndPhone'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvBottomStuName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvBottomStuName'", TextView.class);
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvAskTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_time, "field 'mTvAskTime'", TextView.class);
    target.mTvBottomAskForLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_leave_time, "field 'mTvBottomAskForLeaveTime'", TextView.class);
    target.mTvBottomClassName = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvBottomClassName'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // The lookup and the cast are separate because the same view is stored both as a typed field
    // and as the untyped reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onClick'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", ShowAllTextView.class);
    tvContentView = view;
    // The debouncing listener drops a repeated tap that arrives in quick succession, so double
    // taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onClick must branch on the clicked view's
        // ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'mTvImgCount'", TextView.class);
    target.mCvHandleResult = Utils.findRequiredViewAsType(source, R.id.cv_handle_result, "field 'mCvHandleResult'", CardView.class);
    target.mTvHandleResultHint = Utils.findRequiredViewAsType(source, R.id.tv_handle_result_hint, "field 'mTvHandleResultHint'", TextView.class);
    target.mTvHandleResult = Utils.findRequiredViewAsType(source, R.id.tv_handle_result, "field 'mTvHandleResult'", TextView.class);
    target.mIvHandleResultOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_handle_result_org_logo, "field 'mIvHandleResultOrgLogo'", RadiusEdgeImageView.class);
    target.mTvHandleResultOrgName = Utils.findRequiredViewAsType(source, R.id.tv_handle_result_org_name, "field 'mTvHandleResultOrgName'", TextView.class);
    target.mTvHandleResultTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_result_time, "field 'mTvHandleResultTime'", TextView.class);
    target.mLlAdjustInfo = Utils.findRequiredViewAsType(source, R.id.ll_adjust_info, "field 'mLlAdjustInfo'", LinearLayout.class);
    target.mLlAdjustClassCourse = Utils.findRequiredViewAsType(source, R.id.ll_adjust_class_course, "field 'mLlAdjustClassCourse'", LinearLayout.class);
    target.mTvAdjustTime = Utils.findRequiredViewAsType(source, R.id.tv_adjust_time, "field 'mTvAdjustTime'", TextView.class);
    target.mTvAdjustClassName = Utils.findRequiredViewAsType(source, R.id.tv_adjust_class_name, "field 'mTvAdjustClassName'", TextView.class);
    target.mTvAdjustCourseName = Utils.findRequiredViewAsType(source, R.id.tv_adjust_course_name, "field 'mTvAdjustCourseName'", TextView.class);
    target.mLlAdjustTeacherClassroom = Utils.findRequiredViewAsType(source, R.id.ll_adjust_teacher_class_room, "field 'mLlAdjustTeacherClassroom'", LinearLayout.class);
    target.mTvAdjustTeaName = Utils.findRequiredViewAsType(source, R.id.tv_adjust_tea_name, "field 'mTvAdjustTeaName'", TextView.class);
    target.mTvAdjustClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_adjust_class_address, "field 'mTvAdjustClassAddress'", TextView.class);
    // The two dividers are bound as plain View with no cast, so any view type is accepted under
    // these IDs.
    target.mVTeacherAddressDivider = Utils.findRequiredView(source, R.id.v_teacher_address_divider, "field 'mVTeacherAddressDivider'");
    target.mVAddressStuDivider = Utils.findRequiredView(source, R.id.v_address_stu_divider, "field 'mVAddressStuDivider'");
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // The recall-leave frame is both a field and a click source, like tv_content and iv_image
    // above.
    view = Utils.findRequiredView(source, R.id.fl_recall_leave, "field 'mFlRecallLeave' and method 'onClick'");
    target.mFlRecallLeave = Utils.castView(view, R.id.fl_recall_leave, "field 'mFlRecallLeave'", FrameLayout.class);
    flRecallLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The finish button is bound only for its click, so the saved reference here is the only one
    // kept.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The colours are read from resources once, at bind time, through the root view's context, and
    // kept as plain ints.
    Context context = source.getContext();
    // ContextCompat.getColor also works on platform versions without the themed getColor call.
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.yellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuLeaveInfoDetailActivity target = this.target;
    // The check rejects a second unbind() with an exception instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding stops referencing the activity even
    // though the activity keeps its colour ints.
    this.target = null;

    // After this block, any code in the activity that touches these fields gets a
    // NullPointerException, so view access must stop before unbind().
    target.mTvTitle = null;
    target.mTvAskForLeave = null;
    target.mTvTopAskForLeaveTime = null;
    target.mTvWeekDay = null;
    target.mTvTopClassName = null;
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvTeaName = null;
    target.mTvClassAddress = null;
    target.mTvTopStuName = null;
    target.mLlApplyTypeAndTime = null;
    target.mLlClassAndPhone = null;
    target.mIvAvatar = null;
    target.mTvBottomStuName = null;
    target.mLlGenderAge = null;
    target.mIvGender = null;
    target.mTvAge = null;
    target.mTvAskTime = null;
    target.mTvBottomAskForLeaveTime = null;
    target.mTvBottomClassName = null;
    target.mRlContent = null;
    target.mTvContent = null;
    target.mIvImage = null;
    target.mTvImgCount = null;
    target.mCvHandleResult = null;
    target.mTvHandleResultHint = null;
    target.mTvHandleResult = null;
    target.mIvHandleResultOrgLogo = null;
    target.mTvHandleResultOrgName = null;
    target.mTvHandleResultTime = null;
    target.mLlAdjustInfo = null;
    target.mLlAdjustClassCourse = null;
    target.mTvAdjustTime = null;
    target.mTvAdjustClassName = null;
    target.mTvAdjustCourseName = null;
    target.mLlAdjustTeacherClassroom = null;
    target.mTvAdjustTeaName = null;
    target.mTvAdjustClassAddress = null;
    target.mVTeacherAddressDivider = null;
    target.mVAddressStuDivider = null;
    target.mLlRefresh = null;
    target.mFlRecallLeave = null;

    // Each listener is an anonymous class that captures the activity; removing it keeps the views
    // from holding the activity after unbind.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    flRecallLeaveView.setOnClickListener(null);
    flRecallLeaveView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
