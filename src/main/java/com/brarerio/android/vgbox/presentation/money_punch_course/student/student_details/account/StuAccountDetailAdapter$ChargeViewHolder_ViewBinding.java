/*
 * Binds the views of one charge row into a StuAccountDetailAdapter.ChargeViewHolder and clears
 * them again in unbind. The constructor finds each view by id under the row's source view, checks
 * its class and assigns it directly to the holder's fields. No listeners are attached here, so
 * unbind only has to null fields. unbind may run once; a second call throws.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class StuAccountDetailAdapter$ChargeViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private StuAccountDetailAdapter.ChargeViewHolder target;

  @UiThread
  public StuAccountDetailAdapter$ChargeViewHolder_ViewBinding(
      StuAccountDetailAdapter.ChargeViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws with the quoted
    // field name, so the charge layout must contain all eleven ids.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mLlPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'mLlPayType'", LinearLayout.class);
    target.mTvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'mTvHandlePerson'", TextView.class);
    target.mLlHandlePerson = Utils.findRequiredViewAsType(source, R.id.ll_handle_person, "field 'mLlHandlePerson'", LinearLayout.class);
    target.mTvHandleDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_date, "field 'mTvHandleDate'", TextView.class);
    target.mLlHandleDate = Utils.findRequiredViewAsType(source, R.id.ll_handle_date, "field 'mLlHandleDate'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
    // The tv_backup view must be a ShowAllTextView in the layout, since the holder calls its
    // setTextContent and setShowAll methods.
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", ShowAllTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuAccountDetailAdapter.ChargeViewHolder target = this.target;
    // target is cleared first, so a repeated unbind throws instead of nulling an already released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so refresh must not run on this holder again.
    target.mTvTime = null;
    target.mTvPayType = null;
    target.mLlPayType = null;
    target.mTvHandlePerson = null;
    target.mLlHandlePerson = null;
    target.mTvHandleDate = null;
    target.mLlHandleDate = null;
    target.mLlContent = null;
    target.mTvMoney = null;
    target.mTvPayMethod = null;
    target.mTvBackup = null;
  }
}
