/*
 * Binds the views of a SignPayDetailActivity to its fields and wires one click handler. The views
 * are looked up by resource id under a root view. The constructor does all lookups at once and
 * fails fast if a view is missing. unbind then reverses the work: it nulls every bound field and
 * detaches the listener. The two calls must come in that order, and unbind may run only once per
 * binding.
 */
package com.brarerio.android.vgbox.presentation.signed_campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SignPayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private SignPayDetailActivity target;

  /**
   * Keeps the view that received the click listener so unbind can detach it later.
   */
  private View view2131297751;

  @UiThread
  public SignPayDetailActivity_ViewBinding(SignPayDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignPayDetailActivity_ViewBinding(final SignPayDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type; the quoted string
    // names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCamTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvCamTitle'", TextView.class);
    target.mTvNoticePlace = Utils.findRequiredViewAsType(source, R.id.tv_notice_place, "field 'mTvNoticePlace'", TextView.class);
    target.mTvNoticeAuthor = Utils.findRequiredViewAsType(source, R.id.tv_notice_author, "field 'mTvNoticeAuthor'", TextView.class);
    target.mTvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mTvNoticeTime'", TextView.class);
    target.mTvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'mTvPayCount'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvTeaContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_tea_contact_phone, "field 'mTvTeaContactPhone'", TextView.class);
    target.mLlPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'mLlPayMethod'", LinearLayout.class);
    target.mLlSignAndPay = Utils.findRequiredViewAsType(source, R.id.ll_sign_and_pay, "field 'mLlSignAndPay'", LinearLayout.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mTvStuInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStuInfo'", TextView.class);
    target.mTvStuContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_contact_phone, "field 'mTvStuContactPhone'", TextView.class);
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
    target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    // The description string names the handler method in the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current one
    // has been handled, so rapid taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through so the activity's handler can branch on its id.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPayDetailActivity target = this.target;
    // A second call to unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvCamTitle = null;
    target.mTvNoticePlace = null;
    target.mTvNoticeAuthor = null;
    target.mTvNoticeTime = null;
    target.mTvPayCount = null;
    target.mTvOrgName = null;
    target.mTvOrgAddress = null;
    target.mTvTeaContactPhone = null;
    target.mLlPayMethod = null;
    target.mLlSignAndPay = null;
    target.mTvPayType = null;
    target.mTvPayTime = null;
    target.mTvBatch = null;
    target.mTvStuInfo = null;
    target.mTvStuContactPhone = null;
    target.mLlSchool = null;
    target.mLlGrade = null;
    target.mTvSchool = null;
    target.mTvGrade = null;
    target.mLlBackup = null;
    target.mTvBackup = null;

    // Removing the listener drops the anonymous class, which captured the activity, so the view no
    // longer keeps it reachable.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
