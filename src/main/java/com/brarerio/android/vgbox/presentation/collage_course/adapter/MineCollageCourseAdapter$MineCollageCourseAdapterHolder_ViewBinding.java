/*
 * Connects a MineCollageCourseAdapterHolder to the views of one list item. The constructor finds
 * each child view by id and writes it into the holder's fields, then resolves four colors from the
 * item's context into the holder's int fields. unbind clears the view fields again and can succeed
 * only once per binding.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MineCollageCourseAdapter$MineCollageCourseAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MineCollageCourseAdapter.MineCollageCourseAdapterHolder target;

  @UiThread
  public MineCollageCourseAdapter$MineCollageCourseAdapterHolder_ViewBinding(MineCollageCourseAdapter.MineCollageCourseAdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the given type with that id; the quoted field name goes into
    // the error ButterKnife raises when the view is missing or of the wrong type.
    target.mTvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'mTvGroupTime'", TextView.class);
    target.mTvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'mTvGroupStatus'", TextView.class);
    target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mIvPoster'", ImageView.class);
    target.mTvCourseTitleGroupSize = Utils.findRequiredViewAsType(source, R.id.tv_course_title_group_size, "field 'mTvCourseTitleGroupSize'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvBenefitPrice = Utils.findRequiredViewAsType(source, R.id.tv_benefit_price, "field 'mTvBenefitPrice'", TextView.class);
    target.mTvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'mTvPublisher'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);

    // Colors are read once per holder from the item view's context, so binding rows later only
    // copies ints.
    Context context = source.getContext();
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.yellowColor = ContextCompat.getColor(context, R.color.holo_orange_score);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollageCourseAdapter.MineCollageCourseAdapterHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the four color fields are ints and keep their values.
    target.mTvGroupTime = null;
    target.mTvGroupStatus = null;
    target.mIvPoster = null;
    target.mTvCourseTitleGroupSize = null;
    target.mTvOriginPrice = null;
    target.mTvBenefitPrice = null;
    target.mTvPublisher = null;
    target.mTvOrgName = null;
    target.mTvCreateTime = null;
  }
}
