/*
 * Wires the views of one RecListHasRecViewHolder row to the holder's fields and later releases
 * them. The constructor looks up each view in the row layout by id and expected class and stores
 * it on the holder. unbind hands the views back by nulling those same fields, and a binding can be
 * unbound only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class RecListHasRecViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private RecListHasRecViewHolder target;

  /**
   * Runs on the UI thread. source is the row's root view, and every id below must exist under it.
   */
  @UiThread
  public RecListHasRecViewHolder_ViewBinding(RecListHasRecViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted field name is used only in that error message.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
    target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvEndCourse = Utils.findRequiredViewAsType(source, R.id.tv_end_course, "field 'mTvEndCourse'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvRemainingHours = Utils.findRequiredViewAsType(source, R.id.tv_remaining_hours, "field 'mTvRemainingHours'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecListHasRecViewHolder target = this.target;
    // target is cleared before the fields, so a repeat call fails here instead of nulling an
    // already released holder a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the holder no longer keeps the row's
    // views reachable.
    target.mCheckbox = null;
    target.mFlCk = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvEndCourse = null;
    target.mLlName = null;
    target.mTvTime = null;
    target.mTvCount = null;
    target.mTvTeaName = null;
    target.mTvClassName = null;
    target.mTvRemainingHours = null;
    target.mRlContent = null;
  }
}
