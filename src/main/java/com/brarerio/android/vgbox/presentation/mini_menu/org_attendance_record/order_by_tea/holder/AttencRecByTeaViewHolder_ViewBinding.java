/*
 * Generated ButterKnife binding that looks up each view of the row layout by id, stores it in the
 * matching field of AttencRecByTeaViewHolder, and clears those fields again on unbind.
 * ButterKnife.bind in the holder's constructor creates it. unbind succeeds once and throws on any
 * later call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_tea.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class AttencRecByTeaViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private AttencRecByTeaViewHolder target;

  /**
   * Each lookup searches source for the id and casts the result to the given class. ButterKnife
   * throws IllegalStateException, naming the field from the description string, when a required
   * view is missing or has the wrong type.
   */
  @UiThread
  public AttencRecByTeaViewHolder_ViewBinding(AttencRecByTeaViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RadiusEdgeImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvTeaLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_label, "field 'mTvTeaLabel'", TextView.class);
    target.mLlTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'mLlTopInfo'", LinearLayout.class);
    target.mTvTotalHint = Utils.findRequiredViewAsType(source, R.id.tv_total_hint, "field 'mTvTotalHint'", TextView.class);
    target.mTvRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_record_count, "field 'mTvRecordCount'", TextView.class);
    target.mTvCountHint = Utils.findRequiredViewAsType(source, R.id.tv_count_hint, "field 'mTvCountHint'", TextView.class);
    target.mTvStuCount = Utils.findRequiredViewAsType(source, R.id.tv_stu_count, "field 'mTvStuCount'", TextView.class);
    target.mTvStuCountHint = Utils.findRequiredViewAsType(source, R.id.tv_stu_count_hint, "field 'mTvStuCountHint'", TextView.class);
    target.mTvLatestSendTime = Utils.findRequiredViewAsType(source, R.id.tv_latest_send_time, "field 'mTvLatestSendTime'", TextView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttencRecByTeaViewHolder target = this.target;
    // A second call after the bindings were cleared fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mIvAvatar = null;
    target.mTvTeaName = null;
    target.mTvTeaLabel = null;
    target.mLlTopInfo = null;
    target.mTvTotalHint = null;
    target.mTvRecordCount = null;
    target.mTvCountHint = null;
    target.mTvStuCount = null;
    target.mTvStuCountHint = null;
    target.mTvLatestSendTime = null;
    target.mBody = null;
  }
}
