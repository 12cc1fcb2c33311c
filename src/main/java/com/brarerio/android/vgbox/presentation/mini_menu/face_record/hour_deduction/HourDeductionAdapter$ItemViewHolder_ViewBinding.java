/*
 * Connects an hour-deduction list row holder to the views inside its inflated layout, and later
 * releases them. The constructor finds each of the sixteen fields by resource id in the given
 * source view. unbind clears those same fields and may run only once, because the holder reference
 * is dropped on the first call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.hour_deduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.expandabletextview.ExpandableTextView;

public class HourDeductionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It is kept so unbind can clear them, and it becomes null
   * once unbound.
   */
  private HourDeductionAdapter.ItemViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches source for the id and casts the view to the
   * named type. The quoted string names the field in the exception thrown when the view is absent,
   * so a layout missing any of these ids fails here at creation instead of later during binding.
   */
  @UiThread
  public HourDeductionAdapter$ItemViewHolder_ViewBinding(HourDeductionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_header, "field 'tvHeader'", TextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_item_hour_Deduction, "field 'clContent'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_time, "field 'tvTime'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_class, "field 'tvClass'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_teacher, "field 'tvTeacher'", TextView.class);
    // The two divider lines and the block are only shown or hidden, so they are looked up as plain
    // View with no type cast.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_item_hour_deduction_line1, "field 'viewLine1'");
    target.tvClassroom = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_classroom, "field 'tvClassroom'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_consume, "field 'tvConsume'", TextView.class);
    target.tvAgo = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_ago, "field 'tvAgo'", TextView.class);
    target.tvPunch = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_punch, "field 'tvPunch'", TextView.class);
    target.tvAttendance = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_attendance, "field 'tvAttendance'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_plan, "field 'tvPlan'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_remark, "field 'tvRemark'", ExpandableTextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_item_hour_deduction_line2, "field 'viewLine2'");
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_item_hour_deduction_add, "field 'tvAdd'", TextView.class);
    target.viewBlock = Utils.findRequiredView(source, R.id.view_item_hour_deduction_block, "field 'viewBlock'");
  }

  /**
   * Overriders must call this. The target is read and nulled before its fields are cleared, so a
   * second call hits the null check and throws instead of passing silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    HourDeductionAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected even while the holder object
    // is still referenced.
    target.tvHeader = null;
    target.clContent = null;
    target.tvTime = null;
    target.tvClass = null;
    target.tvTeacher = null;
    target.viewLine1 = null;
    target.tvClassroom = null;
    target.tvConsume = null;
    target.tvAgo = null;
    target.tvPunch = null;
    target.tvAttendance = null;
    target.tvPlan = null;
    target.tvRemark = null;
    target.viewLine2 = null;
    target.tvAdd = null;
    target.viewBlock = null;
  }
}
