/*
 * Connects the activity's annotated fields to views found by id under a root view. It attaches
 * debounced click listeners to six of those views, each forwarding to the activity's onClick,
 * which dispatches on view id. References to those six views are kept so unbind can detach their
 * listeners later. unbind clears every bound field and listener, and it can run only once per
 * binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AttendanceRecByDateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a second unbind sees null and throws.
   */
  private AttendanceRecByDateDetailActivity target;

  /**
   * The six clickable views are held only so unbind can remove their listeners.
   */
  private View viewImgBack;

  private View viewTvClass;

  private View viewLlAttend;

  private View viewLlLeave;

  private View viewLlOvserve;

  private View viewLlAbsence;

  @UiThread
  public AttendanceRecByDateDetailActivity_ViewBinding(AttendanceRecByDateDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRecByDateDetailActivity_ViewBinding(final AttendanceRecByDateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method for that error. castView then checks the view's type before assigning the field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    // The debounced listener keeps rapid repeat taps from each reaching onClick. The anonymous
    // class captures target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'mTvClass' and method 'onClick'");
    target.mTvClass = Utils.castView(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
    viewTvClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are looked up and type-checked in a single call.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'mTvAttendNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attend, "field 'mLlAttend' and method 'onClick'");
    target.mLlAttend = Utils.castView(view, R.id.ll_attend, "field 'mLlAttend'", LinearLayout.class);
    viewLlAttend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLeaveNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_num, "field 'mTvLeaveNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_leave, "field 'mLlLeave' and method 'onClick'");
    target.mLlLeave = Utils.castView(view, R.id.ll_leave, "field 'mLlLeave'", LinearLayout.class);
    viewLlLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'mTvAllNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ovserve, "field 'mLlOvserve' and method 'onClick'");
    target.mLlOvserve = Utils.castView(view, R.id.ll_ovserve, "field 'mLlOvserve'", LinearLayout.class);
    viewLlOvserve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    // Assigned as a plain View, so no type check is made.
    target.mVDivider1 = Utils.findRequiredView(source, R.id.v_divider1, "field 'mVDivider1'");
    target.mTvAbsenceNum = Utils.findRequiredViewAsType(source, R.id.tv_absence_num, "field 'mTvAbsenceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_absence, "field 'mLlAbsence' and method 'onClick'");
    target.mLlAbsence = Utils.castView(view, R.id.ll_absence, "field 'mLlAbsence'", LinearLayout.class);
    viewLlAbsence = view;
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
    // target is read and nulled first, so a repeated call throws before any field is touched.
    AttendanceRecByDateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvClass = null;
    target.mTvDate = null;
    target.mTvAttendNum = null;
    target.mLlAttend = null;
    target.mTvLeaveNum = null;
    target.mLlLeave = null;
    target.mTvAllNum = null;
    target.mLlOvserve = null;
    target.mViewPager = null;
    target.mRlTop = null;
    target.mVDivider1 = null;
    target.mTvAbsenceNum = null;
    target.mLlAbsence = null;

    // Removing each listener drops the view's reference to target held by the anonymous listener.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvClass.setOnClickListener(null);
    viewTvClass = null;
    viewLlAttend.setOnClickListener(null);
    viewLlAttend = null;
    viewLlLeave.setOnClickListener(null);
    viewLlLeave = null;
    viewLlOvserve.setOnClickListener(null);
    viewLlOvserve = null;
    viewLlAbsence.setOnClickListener(null);
    viewLlAbsence = null;
  }
}
