/*
 * Copies views and colours from an inflated link-row layout into the fields of
 * RegistrationRecAdapter.ByLinkViewholder, and later nulls the view fields again. The constructor
 * runs on the UI thread. Each Utils.findRequiredViewAsType call finds a view by id and checks its
 * class, so a layout without that id, or with another widget type, fails at once with the quoted
 * field name in the message. unbind must follow the constructor and succeeds only once per
 * instance.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RegistrationRecAdapter$ByLinkViewholder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind tells that the
   * bindings were already released.
   */
  private RegistrationRecAdapter.ByLinkViewholder target;

  @UiThread
  public RegistrationRecAdapter$ByLinkViewholder_ViewBinding(RegistrationRecAdapter.ByLinkViewholder target,
      View source) {
    this.target = target;

    target.mRlToDetail = Utils.findRequiredViewAsType(source, R.id.rl_to_detail, "field 'mRlToDetail'", RelativeLayout.class);
    target.mRlToRecList = Utils.findRequiredViewAsType(source, R.id.rl_to_rec_list, "field 'mRlToRecList'", RelativeLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvCollageCourseStatus = Utils.findRequiredViewAsType(source, R.id.iv_collage_course_status, "field 'mIvCollageCourseStatus'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBenefitPrice = Utils.findRequiredViewAsType(source, R.id.tv_benefit_price, "field 'mTvBenefitPrice'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // Both colours are resolved through the row view's context at bind time; being plain ints,
    // they are left in place by unbind.
    Context context = source.getContext();
    target.orangeColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationRecAdapter.ByLinkViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a repeated call stops at the check above instead
    // of nulling the views twice.
    this.target = null;

    target.mRlToDetail = null;
    target.mRlToRecList = null;
    target.mIvBg = null;
    target.mIvCollageCourseStatus = null;
    target.mTvTitle = null;
    target.mTvBenefitPrice = null;
    target.mTvOriginPrice = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mTvNum = null;
  }
}
