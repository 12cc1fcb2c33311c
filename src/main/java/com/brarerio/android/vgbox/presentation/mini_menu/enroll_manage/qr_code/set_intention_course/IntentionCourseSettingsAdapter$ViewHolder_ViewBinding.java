/*
 * Fills the course row holder's nine view fields from its item view and nulls all nine again on
 * unbind. Every lookup is required, so a row layout missing any of these ids fails at holder
 * construction.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IntentionCourseSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntentionCourseSettingsAdapter.ViewHolder target;

  @UiThread
  public IntentionCourseSettingsAdapter$ViewHolder_ViewBinding(IntentionCourseSettingsAdapter.ViewHolder target, View source) {
    // Kept so unbind can reach the holder; nulling it there marks the binding as cleared.
    this.target = target;

    // The same tv_option_num id is used by the button row, so the adapter sets the option label
    // the same way on both row types.
    target.mTvOptionNum = Utils.findRequiredViewAsType(source, R.id.tv_option_num, "field 'mTvOptionNum'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_money_label, "field 'mTvMoneyLabel'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvOtherContent = Utils.findRequiredViewAsType(source, R.id.tv_other_content, "field 'mTvOtherContent'", TextView.class);
    // Both the close and example images are bound, though the adapter shows only one of them per
    // row, chosen by the bean's exampleFlg.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvExample = Utils.findRequiredViewAsType(source, R.id.iv_example, "field 'mIvExample'", ImageView.class);
    target.mRlItemView = Utils.findRequiredViewAsType(source, R.id.rl_item_view, "field 'mRlItemView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionCourseSettingsAdapter.ViewHolder target = this.target;
    // Once cleared, a second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOptionNum = null;
    target.mTvCourseName = null;
    target.mTvContent = null;
    target.mTvMoneyLabel = null;
    target.mTvMoney = null;
    target.mTvOtherContent = null;
    target.mIvClose = null;
    target.mIvExample = null;
    target.mRlItemView = null;
  }
}
