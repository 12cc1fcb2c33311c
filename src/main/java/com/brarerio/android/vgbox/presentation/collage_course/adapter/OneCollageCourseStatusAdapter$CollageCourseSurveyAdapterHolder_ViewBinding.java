/*
 * Connects a CollageCourseSurveyAdapterHolder to the views of one inflated row and to three
 * resolved color ints, then lets those view references go again. ButterKnife.bind in the holder's
 * constructor creates this object, and its constructor fills the holder's fields. Later, unbind
 * nulls the view fields so the holder no longer points into the row.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OneCollageCourseStatusAdapter$CollageCourseSurveyAdapterHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private OneCollageCourseStatusAdapter.CollageCourseSurveyAdapterHolder target;

  @UiThread
  public OneCollageCourseStatusAdapter$CollageCourseSurveyAdapterHolder_ViewBinding(OneCollageCourseStatusAdapter.CollageCourseSurveyAdapterHolder target, View source) {
    this.target = target;

    // Each lookup searches the row's view tree by ID and casts the result to the given type. If
    // the ID is absent, ButterKnife fails with an exception whose message carries the quoted field
    // description, so the layout and the holder fields must stay in step.
    target.mTvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'mTvGroupStatus'", TextView.class);
    target.mTvResumeMember = Utils.findRequiredViewAsType(source, R.id.tv_resume_member_size, "field 'mTvResumeMember'", TextView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlGroupingLayout = Utils.findRequiredViewAsType(source, R.id.ll_grouping_layout, "field 'mLlGroupingLayout'", LinearLayout.class);
    target.mRvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'mRvGroupMember'", RecyclerView.class);
    target.mTvNewPayCount = Utils.findRequiredViewAsType(source, R.id.tv_new_pay_count, "field 'mTvNewPayCount'", TextView.class);
    target.mTvUnhanlde = Utils.findRequiredViewAsType(source, R.id.tv_un_handle, "field 'mTvUnhanlde'", TextView.class);
    target.mRlGroupMember = Utils.findRequiredViewAsType(source, R.id.rl_group_member, "field 'mRlGroupMember'", RelativeLayout.class);

    // Colors are resolved once per holder from the row's own context; ContextCompat covers
    // platform versions where Context.getColor is not available.
    Context context = source.getContext();
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.yellowColor = ContextCompat.getColor(context, R.color.holo_orange_score);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCollageCourseStatusAdapter.CollageCourseSurveyAdapterHolder target = this.target;
    // Only the first call gets past this check; any later call throws because target is cleared
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the three color ints are left as they are because they
    // hold no references.
    target.mTvGroupStatus = null;
    target.mTvResumeMember = null;
    target.mTvCountDown = null;
    target.mTvTime = null;
    target.mLlGroupingLayout = null;
    target.mRvGroupMember = null;
    target.mTvNewPayCount = null;
    target.mTvUnhanlde = null;
    target.mRlGroupMember = null;
  }
}
