/*
 * Looks up the home news screen's views under a given root view, stores them in the fragment's
 * fields, and clears those fields again on unbind. The constructor does every lookup at once, so
 * the root must already contain each id. Unbind must come after construction and may run only
 * once, because it nulls the stored target and fails on a second call. No click listeners are
 * attached here, so teardown only clears fields.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.home_recycler.HeaderScrollView;

public class HomeNewsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind and is null afterwards, which is how a
   * repeated unbind is detected.
   */
  private HomeNewsFragment target;

  /**
   * There is only a view-taking constructor, so the caller passes the fragment's inflated layout
   * root. Each required lookup throws, naming the quoted field, if its id is absent or the view
   * has another type. A layout edit that drops or retypes one of these ids therefore fails here,
   * at bind time.
   */
  @UiThread
  public HomeNewsFragment_ViewBinding(HomeNewsFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_home_news, "field 'scrollView'", HeaderScrollView.class);
    target.mRlClassCourse = Utils.findRequiredViewAsType(source, R.id.rl_class_course, "field 'mRlClassCourse'", RelativeLayout.class);
    target.mRlOrg = Utils.findRequiredViewAsType(source, R.id.rl_org, "field 'mRlOrg'", RelativeLayout.class);
    target.mRlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'mRlCircle'", RelativeLayout.class);
    target.mRlGrowthRecord = Utils.findRequiredViewAsType(source, R.id.rl_growth_record, "field 'mRlGrowthRecord'", RelativeLayout.class);
    target.mTvTabClassCourse = Utils.findRequiredViewAsType(source, R.id.tv_tab_class_course, "field 'mTvTabClassCourse'", TextView.class);
    target.mTvTabOrg = Utils.findRequiredViewAsType(source, R.id.tv_tab_org, "field 'mTvTabOrg'", TextView.class);
    target.mTvClassCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_class_course_num, "field 'mTvClassCourseNum'", TextView.class);
    target.mTvOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_org_num, "field 'mTvOrgNum'", TextView.class);
    target.mTvCircleNum = Utils.findRequiredViewAsType(source, R.id.tv_circle_num, "field 'mTvCircleNum'", TextView.class);
    target.mTvGrowthRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_growth_record_num, "field 'mTvGrowthRecordNum'", TextView.class);
    target.mTvNewClassCourse = Utils.findRequiredViewAsType(source, R.id.tv_new_class_course, "field 'mTvNewClassCourse'", TextView.class);
    target.mTvNewOrg = Utils.findRequiredViewAsType(source, R.id.tv_new_org, "field 'mTvNewOrg'", TextView.class);
    target.mTvNewCircle = Utils.findRequiredViewAsType(source, R.id.tv_new_circle, "field 'mTvNewCircle'", TextView.class);
    target.mTvNewGrowthRecord = Utils.findRequiredViewAsType(source, R.id.tv_new_growth_record, "field 'mTvNewGrowthRecord'", TextView.class);
    target.mVfNoticeBar = Utils.findRequiredViewAsType(source, R.id.vf_notification, "field 'mVfNoticeBar'", ViewFlipper.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRvHomeNews = Utils.findRequiredViewAsType(source, R.id.rv_home_news, "field 'mRvHomeNews'", RecyclerView.class);
    // The stub itself is stored; whatever it later inflates is not bound by this class.
    target.mVsRefresh = Utils.findRequiredViewAsType(source, R.id.vs_refresh, "field 'mVsRefresh'", ViewStub.class);
    target.mLlNoNews = Utils.findRequiredViewAsType(source, R.id.lt_no_news, "field 'mLlNoNews'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before clearing, so a second call
    // throws instead of repeating the work. The views are then released so the fragment does not
    // keep a torn-down layout reachable.
    HomeNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.mRlClassCourse = null;
    target.mRlOrg = null;
    target.mRlCircle = null;
    target.mRlGrowthRecord = null;
    target.mTvTabClassCourse = null;
    target.mTvTabOrg = null;
    target.mTvClassCourseNum = null;
    target.mTvOrgNum = null;
    target.mTvCircleNum = null;
    target.mTvGrowthRecordNum = null;
    target.mTvNewClassCourse = null;
    target.mTvNewOrg = null;
    target.mTvNewCircle = null;
    target.mTvNewGrowthRecord = null;
    target.mVfNoticeBar = null;
    target.refreshLayout = null;
    target.mRvHomeNews = null;
    target.mVsRefresh = null;
    target.mLlNoNews = null;
  }
}
