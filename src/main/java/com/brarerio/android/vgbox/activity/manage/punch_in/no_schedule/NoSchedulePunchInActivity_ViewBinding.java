/*
 * Connects a punch-in activity to the views in its window: each field of the target activity is
 * filled from a view found by id under a root view, and six of those views get click listeners
 * that all forward to the activity's single onClick method. References to the clickable views are
 * kept here as well as on the activity, so that unbind can clear the activity's fields first and
 * still detach every listener afterwards. One instance serves one bind–unbind cycle, because
 * unbind drops the target and throws if it is called again.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.no_schedule;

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
 * Holds the bound activity plus its own copies of the clickable views, since unbind nulls the
 * activity's fields before it removes the listeners.
 */
public class NoSchedulePunchInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is what marks the bindings as already cleared.
   */
  private NoSchedulePunchInActivity target;

  /**
   * These six fields are only for unbind, which uses them to remove the listeners.
   */
  private View viewIvFinish;

  private View viewTvRight;

  private View viewRlParameterSetting;

  private View viewCkAll;

  private View viewTvAll;

  private View viewLlSend;

  @UiThread
  public NoSchedulePunchInActivity_ViewBinding(NoSchedulePunchInActivity target) {
    // The window's decor view is the root, so any id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoSchedulePunchInActivity_ViewBinding(final NoSchedulePunchInActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.mFlNoPunchIn = Utils.findRequiredViewAsType(source, R.id.fl_no_punch_in, "field 'mFlNoPunchIn'", FrameLayout.class);
    target.mTvStuCount = Utils.findRequiredViewAsType(source, R.id.tv_stu_count, "field 'mTvStuCount'", TextView.class);
    target.mTvNoPunchInCount = Utils.findRequiredViewAsType(source, R.id.tv_no_punch_in_count, "field 'mTvNoPunchInCount'", TextView.class);
    target.mRvNoPunchInList = Utils.findRequiredViewAsType(source, R.id.rv_no_punch_in_list, "field 'mRvNoPunchInList'", RecyclerView.class);
    target.mFlHasPunchIn = Utils.findRequiredViewAsType(source, R.id.fl_has_punch_in, "field 'mFlHasPunchIn'", FrameLayout.class);
    target.mTvHasPunchInCount = Utils.findRequiredViewAsType(source, R.id.tv_has_punch_in_count, "field 'mTvHasPunchInCount'", TextView.class);
    target.mTvHasPunchInStatusCount = Utils.findRequiredViewAsType(source, R.id.tv_has_punch_in_status_count, "field 'mTvHasPunchInStatusCount'", TextView.class);
    target.mRvHasPunchInList = Utils.findRequiredViewAsType(source, R.id.rv_has_punch_in_list, "field 'mRvHasPunchInList'", RecyclerView.class);
    target.mRlPunchCard = Utils.findRequiredViewAsType(source, R.id.rl_punch_card, "field 'mRlPunchCard'", RelativeLayout.class);
    target.mLlPunchCard = Utils.findRequiredViewAsType(source, R.id.ll_punch_card, "field 'mLlPunchCard'", LinearLayout.class);
    target.mTvLastOperateTime = Utils.findRequiredViewAsType(source, R.id.tv_last_operate_time, "field 'mTvLastOperateTime'", TextView.class);
    target.mTvLastOperateTea = Utils.findRequiredViewAsType(source, R.id.tv_last_operate_tea, "field 'mTvLastOperateTea'", TextView.class);
    // For clickable views, lookup and cast are separate steps because the same View is stored for
    // unbind and also receives the listener; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession and passes
    // the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so the activity has to tell the sources apart by
        // the clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mFlLastOperateInfo = Utils.findRequiredViewAsType(source, R.id.fl_last_operate_info, "field 'mFlLastOperateInfo'", FrameLayout.class);
    target.mTvPunchInNum = Utils.findRequiredViewAsType(source, R.id.tv_punch_in_num, "field 'mTvPunchInNum'", TextView.class);
    target.mTvPunchInTime = Utils.findRequiredViewAsType(source, R.id.tv_punch_in_time, "field 'mTvPunchInTime'", TextView.class);
    target.mRlTodayPunchInTip = Utils.findRequiredViewAsType(source, R.id.rl_today_punch_in_tip, "field 'mRlTodayPunchInTip'", RelativeLayout.class);
    target.mTvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'mTvHint1'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvPunchInDate = Utils.findRequiredViewAsType(source, R.id.tv_punch_in_date, "field 'mTvPunchInDate'", TextView.class);
    target.mTvExpent = Utils.findRequiredViewAsType(source, R.id.tv_expent, "field 'mTvExpent'", TextView.class);
    target.mTvTname = Utils.findRequiredViewAsType(source, R.id.tv_tname, "field 'mTvTname'", TextView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_parameter_setting, "field 'mRlParameterSetting' and method 'onClick'");
    target.mRlParameterSetting = Utils.castView(view, R.id.rl_parameter_setting, "field 'mRlParameterSetting'", RelativeLayout.class);
    viewRlParameterSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id and the field name differ here, so renaming either needs care.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_activity_punch_in_stu_list, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    // mPbRefresh is bound as a RelativeLayout, not a ProgressBar; changing its type in the layout
    // breaks the cast check.
    target.mPbRefresh = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mPbRefresh'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onClick'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    viewCkAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of these two views fires onClick on its own, so the activity sees which one was tapped
    // only through v.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'mLlSend' and method 'onClick'");
    target.mLlSend = Utils.castView(view, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    viewLlSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the field clears below still
    // have an object to work on.
    NoSchedulePunchInActivity target = this.target;
    // Guards against a second unbind; callers must call it exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views once the bindings are released.
    target.mFlNoPunchIn = null;
    target.mTvStuCount = null;
    target.mTvNoPunchInCount = null;
    target.mRvNoPunchInList = null;
    target.mFlHasPunchIn = null;
    target.mTvHasPunchInCount = null;
    target.mTvHasPunchInStatusCount = null;
    target.mRvHasPunchInList = null;
    target.mRlPunchCard = null;
    target.mLlPunchCard = null;
    target.mTvLastOperateTime = null;
    target.mTvLastOperateTea = null;
    target.mIvFinish = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mFlLastOperateInfo = null;
    target.mTvPunchInNum = null;
    target.mTvPunchInTime = null;
    target.mRlTodayPunchInTip = null;
    target.mTvHint1 = null;
    target.mIvArrow = null;
    target.mTvPunchInDate = null;
    target.mTvExpent = null;
    target.mTvTname = null;
    target.mTvSubject = null;
    target.mTvBackup = null;
    target.mRlParameterSetting = null;
    target.mNestedScrollView = null;
    target.mRefreshLayout = null;
    target.mPb = null;
    target.mPbRefresh = null;
    target.mCkAll = null;
    target.mTvAll = null;
    target.mTvNum = null;
    target.mLlSend = null;

    // The stored views are used here because the activity's matching fields are already null;
    // removing each listener also drops its reference to the activity.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRlParameterSetting.setOnClickListener(null);
    viewRlParameterSetting = null;
    viewCkAll.setOnClickListener(null);
    viewCkAll = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewLlSend.setOnClickListener(null);
    viewLlSend = null;
  }
}
