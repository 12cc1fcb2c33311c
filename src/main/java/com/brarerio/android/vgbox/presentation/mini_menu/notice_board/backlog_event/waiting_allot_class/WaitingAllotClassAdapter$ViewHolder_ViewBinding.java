/*
 * Binds each view field of the waiting-allot-class row holder to its view in a row layout, and
 * later clears those fields. The constructor looks up every view by resource id inside the source
 * view and assigns it to the holder. unbind nulls the same fields and drops the holder reference.
 * A binding can therefore be cleared once only, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_allot_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WaitingAllotClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it becomes null after unbind, and that null is
   * what marks the binding as cleared.
   */
  private WaitingAllotClassAdapter.ViewHolder target;

  @UiThread
  public WaitingAllotClassAdapter$ViewHolder_ViewBinding(WaitingAllotClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted field text is used in its error message; each of the lookups below
    // follows the same rule.
    target.mIvCk = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'mIvCk'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    target.mTvContactPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone_hint, "field 'mTvContactPhoneHint'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mLlContactPhone = Utils.findRequiredViewAsType(source, R.id.ll_contact_phone, "field 'mLlContactPhone'", LinearLayout.class);
    target.mTvPayCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_course_hint, "field 'mTvPayCourseHint'", TextView.class);
    target.mTvPayCourse = Utils.findRequiredViewAsType(source, R.id.tv_pay_course, "field 'mTvPayCourse'", TextView.class);
    target.mLlPayCourse = Utils.findRequiredViewAsType(source, R.id.ll_pay_course, "field 'mLlPayCourse'", LinearLayout.class);
    target.mTvPayMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_hint, "field 'mTvPayMoneyHint'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mLlPayMoney = Utils.findRequiredViewAsType(source, R.id.ll_pay_money, "field 'mLlPayMoney'", LinearLayout.class);
    target.mTvAllotClass = Utils.findRequiredViewAsType(source, R.id.tv_allot_class, "field 'mTvAllotClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingAllotClassAdapter.ViewHolder target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // holder even while the fields are being cleared.
    this.target = null;

    target.mIvCk = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlGenderAge = null;
    target.mTvContactPhoneHint = null;
    target.mTvContactPhone = null;
    target.mLlContactPhone = null;
    target.mTvPayCourseHint = null;
    target.mTvPayCourse = null;
    target.mLlPayCourse = null;
    target.mTvPayMoneyHint = null;
    target.mTvPayMoney = null;
    target.mLlPayMoney = null;
    target.mTvAllotClass = null;
  }
}
