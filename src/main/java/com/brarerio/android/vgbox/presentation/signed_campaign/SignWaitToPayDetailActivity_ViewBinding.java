/*
 * Binds the views of SignWaitToPayDetailActivity to its fields using ButterKnife. Each required
 * view id is looked up in a source view and cast to the field's type. Clicks on the pay-again text
 * and the finish icon go through a debouncing listener to the activity's onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the source. unbind reverses
 * all of this by nulling every bound field and detaching both listeners, and it may run only once
 * because a second call finds target null and throws.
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

public class SignWaitToPayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; unbind uses a null value here to detect a repeated call.
   */
  private SignWaitToPayDetailActivity target;

  /**
   * Keeps the pay-again view so unbind can still detach its listener after the activity's mTvPay
   * field has been nulled.
   */
  private View tvPayAgainView;

  /**
   * The finish icon has no field on the activity, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View ivFinishView;

  @UiThread
  public SignWaitToPayDetailActivity_ViewBinding(SignWaitToPayDetailActivity target) {
    // The decor view is the root of the whole window, so every lookup searches all of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignWaitToPayDetailActivity_ViewBinding(final SignWaitToPayDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCamTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvCamTitle'", TextView.class);
    target.mTvNoticePlace = Utils.findRequiredViewAsType(source, R.id.tv_notice_place, "field 'mTvNoticePlace'", TextView.class);
    target.mTvNoticeAuthor = Utils.findRequiredViewAsType(source, R.id.tv_notice_author, "field 'mTvNoticeAuthor'", TextView.class);
    target.mTvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mTvNoticeTime'", TextView.class);
    target.mTvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'mTvPayCount'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvTeaContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_tea_contact_phone, "field 'mTvTeaContactPhone'", TextView.class);
    target.mTvSignedTime = Utils.findRequiredViewAsType(source, R.id.tv_signed_time, "field 'mTvSignedTime'", TextView.class);
    target.mLlBatch = Utils.findRequiredViewAsType(source, R.id.ll_batch, "field 'mLlBatch'", LinearLayout.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mTvStuInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStuInfo'", TextView.class);
    target.mTvStuContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_contact_phone, "field 'mTvStuContactPhone'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    // Looked up once and used both as the mTvPay field and as the click source, so the bound field
    // and the clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_pay_again, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay_again, "field 'mTvPay'", TextView.class);
    tvPayAgainView = view;
    // After a click, DebouncingOnClickListener ignores further clicks until a re-enable posted to
    // the main thread runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
    target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    // Bound only for its click, so the description names no field and nothing is assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignWaitToPayDetailActivity target = this.target;
    // The field is read into a local and cleared before any view is touched, so a second call
    // fails at once instead of nulling already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mTvSignedTime = null;
    target.mLlBatch = null;
    target.mTvBatch = null;
    target.mTvStuInfo = null;
    target.mTvStuContactPhone = null;
    target.mTvPayType = null;
    target.mTvPay = null;
    target.mLlSchool = null;
    target.mLlGrade = null;
    target.mTvSchool = null;
    target.mTvGrade = null;
    target.mLlBackup = null;
    target.mTvBackup = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    tvPayAgainView.setOnClickListener(null);
    tvPayAgainView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
