/*
 * Binds the view fields of an IncomeRemindHistoryViewHolder to views found under a given root
 * view, and clears them again on unbind. The constructor does every lookup at once, and unbind
 * reverses them and may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IncomeRemindHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private IncomeRemindHistoryViewHolder target;

  @UiThread
  public IncomeRemindHistoryViewHolder_ViewBinding(IncomeRemindHistoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the
    // inflated layout. The AsType variant also casts to the given class, so a layout whose view
    // has another type fails here rather than later.
    target.mIvPoint = Utils.findRequiredView(source, R.id.iv_point, "field 'mIvPoint'");
    target.mLineHeadFoot = Utils.findRequiredView(source, R.id.line_head_foot, "field 'mLineHeadFoot'");
    target.mLlLineHead = Utils.findRequiredViewAsType(source, R.id.ll_line_head, "field 'mLlLineHead'", LinearLayout.class);
    target.mLineNormalFoot = Utils.findRequiredView(source, R.id.line_normal_foot, "field 'mLineNormalFoot'");
    target.mLlLineNormal = Utils.findRequiredViewAsType(source, R.id.ll_line_normal, "field 'mLlLineNormal'", LinearLayout.class);
    target.mTvLabelAppRemind = Utils.findRequiredViewAsType(source, R.id.tv_label_app_remind, "field 'mTvLabelAppRemind'", TextView.class);
    target.mTvLabelAppPrivately = Utils.findRequiredViewAsType(source, R.id.tv_label_app_privately, "field 'mTvLabelAppPrivately'", TextView.class);
    target.mTvLabelAppMsg = Utils.findRequiredViewAsType(source, R.id.tv_label_app_msg, "field 'mTvLabelAppMsg'", TextView.class);
    target.mTvLabelIgnore = Utils.findRequiredViewAsType(source, R.id.tv_label_ignore, "field 'mTvLabelIgnore'", TextView.class);
    target.mTvTeaAndTime = Utils.findRequiredViewAsType(source, R.id.tv_tea_and_time, "field 'mTvTeaAndTime'", TextView.class);
    target.mTvRemindType = Utils.findRequiredViewAsType(source, R.id.tv_remind_type, "field 'mTvRemindType'", TextView.class);
    target.mTvReadBack = Utils.findRequiredViewAsType(source, R.id.tv_read_back, "field 'mTvReadBack'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRemindHistoryViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing, because the target reference is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views, so the holder no longer keeps
    // that layout reachable.
    target.mIvPoint = null;
    target.mLineHeadFoot = null;
    target.mLlLineHead = null;
    target.mLineNormalFoot = null;
    target.mLlLineNormal = null;
    target.mTvLabelAppRemind = null;
    target.mTvLabelAppPrivately = null;
    target.mTvLabelAppMsg = null;
    target.mTvLabelIgnore = null;
    target.mTvTeaAndTime = null;
    target.mTvRemindType = null;
    target.mTvReadBack = null;
    target.mTvBackup = null;
    target.mRlContent = null;
  }
}
