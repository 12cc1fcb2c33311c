/*
 * Connects the view fields of AttendRecByClassDetailViewHolder to the views in an inflated row and
 * later releases them. The constructor looks up each view by id under source and assigns it to the
 * matching field on target. unbind clears the target reference and then all ten fields. Construct
 * one instance per holder and call unbind at most once; a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AttendRecByClassDetailViewHolder_ViewBinding implements Unbinder {
  private AttendRecByClassDetailViewHolder target;

  @UiThread
  public AttendRecByClassDetailViewHolder_ViewBinding(AttendRecByClassDetailViewHolder target,
      View source) {
    // The target is held only so that unbind can reach the same holder later.
    this.target = target;

    // findRequiredView skips the type check because these two fields are plain View. It still
    // throws if no view with the id exists.
    target.mLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    target.mViewRing = Utils.findRequiredView(source, R.id.view_ring, "field 'mViewRing'");
    // Views after this point must also match the given class, or findRequiredViewAsType throws
    // with the quoted field name in its message.
    target.mLlLines = Utils.findRequiredViewAsType(source, R.id.ll_lines, "field 'mLlLines'", LinearLayout.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvDetailRecorder = Utils.findRequiredViewAsType(source, R.id.tv_detail_recorder, "field 'mTvDetailRecorder'", TextView.class);
    target.mTvAttendTime = Utils.findRequiredViewAsType(source, R.id.tv_attend_time, "field 'mTvAttendTime'", TextView.class);
    target.mTvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'mTvNum'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mIvAttendStatus = Utils.findRequiredViewAsType(source, R.id.iv_attend_status, "field 'mIvAttendStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendRecByClassDetailViewHolder target = this.target;
    // The reference is cleared before the fields, so a repeated unbind fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released after unbind, even while the holder
    // stays reachable.
    target.mLineTop = null;
    target.mViewRing = null;
    target.mLlLines = null;
    target.mTvCreateTime = null;
    target.mTvDetailRecorder = null;
    target.mTvAttendTime = null;
    target.mTvConsume = null;
    target.mTvNum = null;
    target.mTvTeaName = null;
    target.mIvAttendStatus = null;
  }
}
