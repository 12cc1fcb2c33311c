/*
 * Connects the twenty-two view fields of AdjustCourseAdapter.UpdatePlanViewHolder to the children
 * of an inflated update-plan row, and clears them again in unbind. Each lookup goes through
 * ButterKnife's Utils against the source view, so the row must already be inflated. An absent id,
 * or a view that is not of the requested class, throws immediately with the field name in the
 * message. The holder's refresh then reads these fields to fill and show or hide each section,
 * which is why every id has to exist in the layout. unbind may run once; a second call throws
 * because the holder reference is already gone.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AdjustCourseAdapter$UpdatePlanViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is non-null between construction and unbind; null means the
   * bindings are cleared.
   */
  private AdjustCourseAdapter.UpdatePlanViewHolder target;

  /**
   * Runs on the UI thread, and source must be the row that holds all twenty-two ids. The first
   * missing id aborts the remaining lookups.
   */
  @UiThread
  public AdjustCourseAdapter$UpdatePlanViewHolder_ViewBinding(
      AdjustCourseAdapter.UpdatePlanViewHolder target, View source) {
    this.target = target;

    // View-typed fields skip the cast; the quoted name is used only in the error message when the
    // id is missing.
    target.mViewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'mViewLine1'");
    target.mIvLittleCircle = Utils.findRequiredViewAsType(source, R.id.iv_little_circle, "field 'mIvLittleCircle'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAdjustContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_adjust_content_title, "field 'mTvAdjustContentTitle'", TextView.class);
    target.mLlAdjustContent = Utils.findRequiredViewAsType(source, R.id.ll_adjust_content, "field 'mLlAdjustContent'", LinearLayout.class);
    target.mLlAdjustClassName = Utils.findRequiredViewAsType(source, R.id.ll_adjust_class_name, "field 'mLlAdjustClassName'", LinearLayout.class);
    target.mTvAdjustClassName = Utils.findRequiredViewAsType(source, R.id.tv_adjust_class_name, "field 'mTvAdjustClassName'", TextView.class);
    target.mLlAdjustTime = Utils.findRequiredViewAsType(source, R.id.ll_adjust_time, "field 'mLlAdjustTime'", LinearLayout.class);
    target.mTvAdjustTime = Utils.findRequiredViewAsType(source, R.id.tv_adjust_time, "field 'mTvAdjustTime'", TextView.class);
    target.mLlAdjustClassRoom = Utils.findRequiredViewAsType(source, R.id.ll_adjust_class_room, "field 'mLlAdjustClassRoom'", LinearLayout.class);
    target.mTvAdjustClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_adjust_class_room, "field 'mTvAdjustClassRoom'", TextView.class);
    target.mLlAdjustTeachers = Utils.findRequiredViewAsType(source, R.id.ll_adjust_teachers, "field 'mLlAdjustTeachers'", LinearLayout.class);
    target.mTvAdjustTeachers = Utils.findRequiredViewAsType(source, R.id.tv_adjust_teachers, "field 'mTvAdjustTeachers'", TextView.class);
    // Field and id names differ here (mLlAdjustAddStu against ll_add_stu, and the two lines below
    // likewise). The id must match the one the holder's @BindView declares.
    target.mLlAdjustAddStu = Utils.findRequiredViewAsType(source, R.id.ll_add_stu, "field 'mLlAdjustAddStu'", LinearLayout.class);
    target.mTvAdjustAddStu = Utils.findRequiredViewAsType(source, R.id.tv_add_stu, "field 'mTvAdjustAddStu'", TextView.class);
    target.mTvAdjustAddStuHint = Utils.findRequiredViewAsType(source, R.id.tv_add_stu_hint, "field 'mTvAdjustAddStuHint'", TextView.class);
    // The outer repeat container and the two inner rows below are bound separately, because
    // refresh can hide the whole block or each inner row on its own.
    target.mLlRepeatTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_repeat_type_layout, "field 'mLlRepeatTypeLayout'", LinearLayout.class);
    target.mLlAdjustRepeatType = Utils.findRequiredViewAsType(source, R.id.ll_adjust_repeat_type, "field 'mLlAdjustRepeatType'", LinearLayout.class);
    target.mTvRepeatType = Utils.findRequiredViewAsType(source, R.id.tv_repeat_type, "field 'mTvRepeatType'", TextView.class);
    target.mLlAdjustRepeatPeriod = Utils.findRequiredViewAsType(source, R.id.ll_adjust_repeat_period, "field 'mLlAdjustRepeatPeriod'", LinearLayout.class);
    target.mTvRepeatPeriod = Utils.findRequiredViewAsType(source, R.id.tv_repeat_period, "field 'mTvRepeatPeriod'", TextView.class);
    target.mTvAdjustRepeatType = Utils.findRequiredViewAsType(source, R.id.tv_adjust_repeat_type, "field 'mTvAdjustRepeatType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustCourseAdapter.UpdatePlanViewHolder target = this.target;
    // Reached with a null target only on a repeated unbind, which throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer holds the holder even if nulling
    // the fields is interrupted.
    this.target = null;

    // Each of the twenty-two fields is set to null so the holder no longer keeps views of a row it
    // may outlive. refresh on this holder would then fail on the first field it touches.
    target.mViewLine1 = null;
    target.mIvLittleCircle = null;
    target.mTvTime = null;
    target.mTvAdjustContentTitle = null;
    target.mLlAdjustContent = null;
    target.mLlAdjustClassName = null;
    target.mTvAdjustClassName = null;
    target.mLlAdjustTime = null;
    target.mTvAdjustTime = null;
    target.mLlAdjustClassRoom = null;
    target.mTvAdjustClassRoom = null;
    target.mLlAdjustTeachers = null;
    target.mTvAdjustTeachers = null;
    target.mLlAdjustAddStu = null;
    target.mTvAdjustAddStu = null;
    target.mTvAdjustAddStuHint = null;
    target.mLlRepeatTypeLayout = null;
    target.mLlAdjustRepeatType = null;
    target.mTvRepeatType = null;
    target.mLlAdjustRepeatPeriod = null;
    target.mTvRepeatPeriod = null;
    target.mTvAdjustRepeatType = null;
  }
}
