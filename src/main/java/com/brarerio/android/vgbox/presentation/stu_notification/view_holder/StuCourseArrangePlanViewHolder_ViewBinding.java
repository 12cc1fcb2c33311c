/*
 * Connects a StuCourseArrangePlanViewHolder to its item layout. The constructor looks up each view
 * by id and stores it in the holder's matching field, then resolves the two color resources from
 * the source view's context. unbind clears the view fields and the stored target, and because it
 * throws once the target is gone it can succeed only once per binding.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class StuCourseArrangePlanViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private StuCourseArrangePlanViewHolder target;

  /**
   * findRequiredView and findRequiredViewAsType throw, naming the field from the quoted
   * description, when an id is absent from source or the view has another type. The layout must
   * therefore contain every id used here.
   */
  @UiThread
  public StuCourseArrangePlanViewHolder_ViewBinding(StuCourseArrangePlanViewHolder target,
      View source) {
    this.target = target;

    target.mVReadFlag = Utils.findRequiredView(source, R.id.v_read_flag, "field 'mVReadFlag'");
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlOrgInfo = Utils.findRequiredViewAsType(source, R.id.ll_org_info, "field 'mLlOrgInfo'", LinearLayout.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvAdjustContentHint = Utils.findRequiredViewAsType(source, R.id.tv_adjust_content_hint, "field 'mTvAdjustContentHint'", TextView.class);
    target.mTvAdjustContent = Utils.findRequiredViewAsType(source, R.id.tv_adjust_content, "field 'mTvAdjustContent'", TextView.class);
    target.mLlAdjustContent = Utils.findRequiredViewAsType(source, R.id.ll_adjust_content, "field 'mLlAdjustContent'", LinearLayout.class);
    target.mTvAdjustBackup = Utils.findRequiredViewAsType(source, R.id.tv_adjust_backup, "field 'mTvAdjustBackup'", TextView.class);
    // Colors are resolved once here through ContextCompat, so the holder's int fields hold color
    // values, not resource ids.
    Context context = source.getContext();
    target.colorYellow = ContextCompat.getColor(context, R.color.holo_orange_score);
    target.colorBlack = ContextCompat.getColor(context, R.color.color_grey_999999);
  }

  /**
   * Only view fields are nulled; the two int color fields are primitives and are left unchanged.
   */
  @Override
  @CallSuper
  public void unbind() {
    StuCourseArrangePlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVReadFlag = null;
    target.mTvContent = null;
    target.mTvOrgName = null;
    target.mTvTime = null;
    target.mLlOrgInfo = null;
    target.mIvOrgLogo = null;
    target.mTvClassName = null;
    target.mTvAdjustContentHint = null;
    target.mTvAdjustContent = null;
    target.mLlAdjustContent = null;
    target.mTvAdjustBackup = null;
  }
}
