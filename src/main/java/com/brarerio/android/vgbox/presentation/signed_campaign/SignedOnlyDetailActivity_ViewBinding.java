/*
 * Wires SignedOnlyDetailActivity to its layout. The constructor looks up each required view by id,
 * casts it to its field's type and stores it in the activity's package-visible fields. It also
 * attaches a debouncing click listener to iv_finish that forwards clicks to onViewClicked. unbind
 * reverses all of this: it nulls every view field, detaches the listener and drops the target, so
 * one instance serves a single bind and unbind cycle.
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

public class SignedOnlyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
   */
  private SignedOnlyDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View view2131297751;

  @UiThread
  public SignedOnlyDetailActivity_ViewBinding(SignedOnlyDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedOnlyDetailActivity_ViewBinding(final SignedOnlyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field description names the failing field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCamTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvCamTitle'", TextView.class);
    target.mTvNoticePlace = Utils.findRequiredViewAsType(source, R.id.tv_notice_place, "field 'mTvNoticePlace'", TextView.class);
    target.mTvNoticeAuthor = Utils.findRequiredViewAsType(source, R.id.tv_notice_author, "field 'mTvNoticeAuthor'", TextView.class);
    target.mTvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mTvNoticeTime'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvTeaContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_tea_contact_phone, "field 'mTvTeaContactPhone'", TextView.class);
    target.mTvSignedTime = Utils.findRequiredViewAsType(source, R.id.tv_signed_time, "field 'mTvSignedTime'", TextView.class);
    target.mTvStuInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStuInfo'", TextView.class);
    target.mTvStuContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_contact_phone, "field 'mTvStuContactPhone'", TextView.class);
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
    target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call onViewClicked twice.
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
    SignedOnlyDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views after it is destroyed.
    target.mTvTitle = null;
    target.mTvCamTitle = null;
    target.mTvNoticePlace = null;
    target.mTvNoticeAuthor = null;
    target.mTvNoticeTime = null;
    target.mTvOrgName = null;
    target.mTvOrgAddress = null;
    target.mTvTeaContactPhone = null;
    target.mTvSignedTime = null;
    target.mTvStuInfo = null;
    target.mTvStuContactPhone = null;
    target.mLlSchool = null;
    target.mLlGrade = null;
    target.mTvSchool = null;
    target.mTvGrade = null;
    target.mLlBackup = null;
    target.mTvBackup = null;

    // Detaching the listener stops the view from holding the anonymous listener, which refers to
    // the activity.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
