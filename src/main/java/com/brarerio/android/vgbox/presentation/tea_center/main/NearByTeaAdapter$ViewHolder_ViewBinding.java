/*
 * Binds a NearByTeaAdapter.ViewHolder to its nearby-teacher row. The constructor finds twelve
 * views by id in the row. It also resolves five colour resources through the row's Context into
 * int fields. unbind clears only the view fields; the colour ints keep their values. unbind must
 * follow the constructor and may run only once.
 */
package com.brarerio.android.vgbox.presentation.tea_center.main;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class NearByTeaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearByTeaAdapter.ViewHolder target;

  @UiThread
  public NearByTeaAdapter$ViewHolder_ViewBinding(NearByTeaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'mTvLable'", TextView.class);
    // The field mTvPraiseLabel is bound to the id tv_praise_number, so field and id names differ
    // here. The quoted string is the field name reported if the lookup fails.
    target.mTvPraiseLabel = Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'mTvPraiseLabel'", TextView.class);
    target.mFlPraise = Utils.findRequiredViewAsType(source, R.id.fl_praise, "field 'mFlPraise'", FrameLayout.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'mTvWorkStatus'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mFlMsg = Utils.findRequiredViewAsType(source, R.id.fl_msg, "field 'mFlMsg'", FrameLayout.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mIvUncomplete = Utils.findRequiredViewAsType(source, R.id.iv_uncomplete, "field 'mIvUncomplete'", ImageView.class);
    target.mTvTodayCourse = Utils.findRequiredViewAsType(source, R.id.tv_today_course, "field 'mTvTodayCourse'", TextView.class);
    // Colours are resolved once per view holder through the source view's Context, so they follow
    // that Context's resources and theme.
    Context context = source.getContext();
    target.color_orange = ContextCompat.getColor(context, R.color.holo_orange);
    target.color_green = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.color_bule = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.color_red = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.color_grey = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByTeaAdapter.ViewHolder target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mTvName = null;
    target.mTvLable = null;
    target.mTvPraiseLabel = null;
    target.mFlPraise = null;
    target.mLlName = null;
    target.mTvWorkStatus = null;
    target.mTvClassName = null;
    target.mFlMsg = null;
    target.mTvInfo = null;
    target.mIvUncomplete = null;
    target.mTvTodayCourse = null;
  }
}
