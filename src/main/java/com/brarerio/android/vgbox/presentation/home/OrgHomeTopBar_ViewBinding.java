/*
 * Wires an OrgHomeTopBar's view fields to the views found under a source view, and clears them
 * again on unbind. The constructor looks up each required id and casts it to the field's widget
 * type, so it must run after the bar's layout exists. The binding keeps the target only until
 * unbind, which may therefore be called at most once.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgHomeTopBar_ViewBinding implements Unbinder {
  private OrgHomeTopBar target;

  @UiThread
  public OrgHomeTopBar_ViewBinding(OrgHomeTopBar target) {
    // The bar itself serves as the view tree to search, which fits a bar that has inflated its own
    // layout into itself.
    this(target, target);
  }

  @UiThread
  public OrgHomeTopBar_ViewBinding(OrgHomeTopBar target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the id is missing or the
    // view has another type. A layout change therefore shows up here rather than as a later null
    // field.
    target.mLlTopOrg = Utils.findRequiredViewAsType(source, R.id.ll_top_org, "field 'mLlTopOrg'", LinearLayout.class);
    target.mRlClassCourse = Utils.findRequiredViewAsType(source, R.id.rl_class_course, "field 'mRlClassCourse'", RelativeLayout.class);
    target.mTvClassCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_class_course_num, "field 'mTvClassCourseNum'", TextView.class);
    target.mTvNewClassCourse = Utils.findRequiredViewAsType(source, R.id.tv_new_class_course, "field 'mTvNewClassCourse'", TextView.class);
    target.mTvOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_org_num, "field 'mTvOrgNum'", TextView.class);
    target.mTvNewOrg = Utils.findRequiredViewAsType(source, R.id.tv_new_org, "field 'mTvNewOrg'", TextView.class);
    target.mTvCircleNum = Utils.findRequiredViewAsType(source, R.id.tv_circle_num, "field 'mTvCircleNum'", TextView.class);
    target.mTvNewCircle = Utils.findRequiredViewAsType(source, R.id.tv_new_circle, "field 'mTvNewCircle'", TextView.class);
    target.mTvGrowthRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_growth_record_num, "field 'mTvGrowthRecordNum'", TextView.class);
    target.mTvNewGrowthRecord = Utils.findRequiredViewAsType(source, R.id.tv_new_growth_record, "field 'mTvNewGrowthRecord'", TextView.class);
    target.mTvOrgOnlineCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_org_online_tutorials_num, "field 'mTvOrgOnlineCourseNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgHomeTopBar target = this.target;
    // A second call throws instead of doing nothing. The target reference is dropped before the
    // fields are nulled, so the binding no longer holds the bar.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected once the bar drops them, so the bar
    // must not read these fields after unbind.
    target.mLlTopOrg = null;
    target.mRlClassCourse = null;
    target.mTvClassCourseNum = null;
    target.mTvNewClassCourse = null;
    target.mTvOrgNum = null;
    target.mTvNewOrg = null;
    target.mTvCircleNum = null;
    target.mTvNewCircle = null;
    target.mTvGrowthRecordNum = null;
    target.mTvNewGrowthRecord = null;
    target.mTvOrgOnlineCourseNum = null;
  }
}
