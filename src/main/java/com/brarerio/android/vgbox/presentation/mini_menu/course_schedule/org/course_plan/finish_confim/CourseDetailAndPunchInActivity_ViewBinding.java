/*
 * Connects CourseDetailAndPunchInActivity's widget fields to views in its layout through
 * ButterKnife, and later disconnects them. The constructor finds each id under a source view and
 * casts it to the field's type. For the six clickable views it also keeps the view and installs a
 * debouncing listener that forwards the click to target.onClick. unbind must be called after
 * binding and only once: it nulls every bound field on the activity and removes the six listeners,
 * and a second call throws. Between binding and unbind, each bound field holds a view, because a
 * missing id makes the constructor throw.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

/**
 * Holds the activity until unbind, so that the listeners can reach it and unbind can clear its
 * fields.
 */
public class CourseDetailAndPunchInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a repeated unbind is detected.
   */
  private CourseDetailAndPunchInActivity target;

  /**
   * References to the six views that received listeners. unbind removes the listeners through
   * these, after the activity's own fields have been nulled.
   */
  private View tvRightView;
  private View ckAllView;
  private View tvAllView;
  private View llSendView;
  private View ivFinishView;
  private View llEditView;

  /**
   * Searches from the window's decor view, so every id in the activity's window is reachable. The
   * content view must already be set, or the lookups find nothing and throw.
   */
  @UiThread
  public CourseDetailAndPunchInActivity_ViewBinding(CourseDetailAndPunchInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when an id is missing. Its description
   * string names the field and, where there is one, the click method.
   */
  @UiThread
  public CourseDetailAndPunchInActivity_ViewBinding(final CourseDetailAndPunchInActivity target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // Clickable views are found once and then cast. The same instance is stored both in the
    // activity field and in tvRightView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'mTvPlanTime'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mLlTeaClassAddress = Utils.findRequiredViewAsType(source, R.id.ll_tea_class_address, "field 'mLlTeaClassAddress'", LinearLayout.class);
    target.mTvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'mTvAttendNum'", TextView.class);
    // Bound as a plain View because no specific widget type is requested.
    target.mViewTeacherAddressDivider = Utils.findRequiredView(source, R.id.v_teacher_address_divider, "field 'mViewTeacherAddressDivider'");
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_activity_course_detail_and_punch_in, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    // The select-all icon and its label both call the same onClick with the clicked view, so the
    // handler receives whichever one was tapped.
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onClick'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    ckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // The send row forwards to the same shared onClick handler as the other clickable views.
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'mLlSend' and method 'onClick'");
    target.mLlSend = Utils.castView(view, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlPunchCard = Utils.findRequiredViewAsType(source, R.id.rl_punch_card, "field 'mRlPunchCard'", RelativeLayout.class);
    target.mLlPunchCard = Utils.findRequiredViewAsType(source, R.id.ll_punch_card, "field 'mLlPunchCard'", LinearLayout.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    // The finish icon is the fifth view wired to the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mFlNoPunchIn = Utils.findRequiredViewAsType(source, R.id.fl_no_punch_in, "field 'mFlNoPunchIn'", FrameLayout.class);
    target.mTvStuCount = Utils.findRequiredViewAsType(source, R.id.tv_stu_count, "field 'mTvStuCount'", TextView.class);
    target.mTvNoPunchInCount = Utils.findRequiredViewAsType(source, R.id.tv_no_punch_in_count, "field 'mTvNoPunchInCount'", TextView.class);
    // Only the lookup happens here; this class sets no adapter or layout manager on either list.
    target.mRvNoPunchInList = Utils.findRequiredViewAsType(source, R.id.rv_no_punch_in_list, "field 'mRvNoPunchInList'", RecyclerView.class);
    target.mFlHasPunchIn = Utils.findRequiredViewAsType(source, R.id.fl_has_punch_in, "field 'mFlHasPunchIn'", FrameLayout.class);
    target.mTvHasPunchInCount = Utils.findRequiredViewAsType(source, R.id.tv_has_punch_in_count, "field 'mTvHasPunchInCount'", TextView.class);
    target.mTvHasPunchInStatusCount = Utils.findRequiredViewAsType(source, R.id.tv_has_punch_in_status_count, "field 'mTvHasPunchInStatusCount'", TextView.class);
    target.mRvHasPunchInList = Utils.findRequiredViewAsType(source, R.id.rv_has_punch_in_list, "field 'mRvHasPunchInList'", RecyclerView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
    // iv_edit gets no listener. Only ll_edit below is made clickable.
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'mLlEdit' and method 'onClick'");
    target.mLlEdit = Utils.castView(view, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLastOperateTime = Utils.findRequiredViewAsType(source, R.id.tv_last_operate_time, "field 'mTvLastOperateTime'", TextView.class);
    target.mTvLastOperateTea = Utils.findRequiredViewAsType(source, R.id.tv_last_operate_tea, "field 'mTvLastOperateTea'", TextView.class);
    target.mFlLastOperateInfo = Utils.findRequiredViewAsType(source, R.id.fl_last_operate_info, "field 'mFlLastOperateInfo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a failure partway
    // through still leaves the binding marked as released.
    CourseDetailAndPunchInActivity target = this.target;
    // A second unbind, or one after a failed constructor, fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the layout's views. Any later use of these fields in the
    // activity sees null.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvPlanTime = null;
    target.mTvClassName = null;
    target.mTvTeaName = null;
    target.mTvClassAddress = null;
    target.mLlTeaClassAddress = null;
    target.mTvAttendNum = null;
    target.mViewTeacherAddressDivider = null;
    target.mNestedScrollView = null;
    target.mRefreshLayout = null;
    target.mTvEmptyView = null;
    target.mCkAll = null;
    target.mTvAll = null;
    target.mTvNum = null;
    target.mLlSend = null;
    target.mRlPunchCard = null;
    target.mLlPunchCard = null;
    target.mRlPb = null;
    target.mIvFinish = null;
    target.mRoot = null;
    target.mFlNoPunchIn = null;
    target.mTvStuCount = null;
    target.mTvNoPunchInCount = null;
    target.mRvNoPunchInList = null;
    target.mFlHasPunchIn = null;
    target.mTvHasPunchInCount = null;
    target.mTvHasPunchInStatusCount = null;
    target.mRvHasPunchInList = null;
    target.mPb = null;
    target.mRlInfo = null;
    target.mIvEdit = null;
    target.mLlEdit = null;
    target.mTvLastOperateTime = null;
    target.mTvLastOperateTea = null;
    target.mFlLastOperateInfo = null;

    // Listeners are removed through the kept references because the activity fields are already
    // null. Removing them drops each listener's hold on the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ckAllView.setOnClickListener(null);
    ckAllView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
  }
}
