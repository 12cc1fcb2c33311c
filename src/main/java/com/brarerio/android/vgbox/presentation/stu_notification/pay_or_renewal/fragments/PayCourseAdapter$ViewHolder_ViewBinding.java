/*
 * Looks up the eleven views of a PayCourseAdapter.ViewHolder and assigns them to the holder's
 * fields, then clears them in unbind. These are the text fields, the subject list, and three
 * charge-group lists each with its LinearLayout wrapper. Each lookup throws if an id is missing or
 * the view has another type, and unbind throws on a repeated call.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.pay_or_renewal.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PayCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayCourseAdapter.ViewHolder target;

  @UiThread
  public PayCourseAdapter$ViewHolder_ViewBinding(PayCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    // The RecyclerView class here must match the layout's widget, or the type check throws at bind
    // time.
    target.mRvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'mRvSubject'", RecyclerView.class);
    target.mRvOnHour = Utils.findRequiredViewAsType(source, R.id.rv_on_hour, "field 'mRvOnHour'", RecyclerView.class);
    target.mLlOnHour = Utils.findRequiredViewAsType(source, R.id.ll_on_hour, "field 'mLlOnHour'", LinearLayout.class);
    target.mRvOnTime = Utils.findRequiredViewAsType(source, R.id.rv_on_time, "field 'mRvOnTime'", RecyclerView.class);
    target.mLlOnTime = Utils.findRequiredViewAsType(source, R.id.ll_on_time, "field 'mLlOnTime'", LinearLayout.class);
    target.mRvOnSchedule = Utils.findRequiredViewAsType(source, R.id.rv_on_schedule, "field 'mRvOnSchedule'", RecyclerView.class);
    target.mLlOnSchedule = Utils.findRequiredViewAsType(source, R.id.ll_on_schedule, "field 'mLlOnSchedule'", LinearLayout.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.mTvOrgName = null;
    target.mTvCourseName = null;
    target.mRvSubject = null;
    target.mRvOnHour = null;
    target.mLlOnHour = null;
    target.mRvOnTime = null;
    target.mLlOnTime = null;
    target.mRvOnSchedule = null;
    target.mLlOnSchedule = null;
    target.mTvCourseType = null;
    target.mTvMode = null;
  }
}
