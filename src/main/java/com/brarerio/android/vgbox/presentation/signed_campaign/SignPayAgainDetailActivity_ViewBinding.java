/*
 * Connects SignPayAgainDetailActivity's bound fields and click handler to views in its layout. The
 * constructor finds each required view by id, stores it in the matching activity field, and
 * attaches click listeners to the back and pay-again views that forward to onViewClicked. unbind
 * reverses this by nulling every field and detaching both listeners, and it may run only once. The
 * activity gets this object from ButterKnife.bind in onCreate and calls unbind from onDestroy.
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

public class SignPayAgainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private SignPayAgainDetailActivity target;

  /**
   * Keeps the iv_finish view so unbind can detach its listener after the activity fields are
   * cleared.
   */
  private View view2131297751;

  /**
   * Keeps the tv_pay_again view for the same reason.
   */
  private View view2131302190;

  @UiThread
  public SignPayAgainDetailActivity_ViewBinding(SignPayAgainDetailActivity target) {
    // Uses the window's decor view as the search root, so it covers the whole content view. It is
    // only meaningful after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignPayAgainDetailActivity_ViewBinding(final SignPayAgainDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different class. The
    // quoted field name is used in that error message.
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
    target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
    target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which helps stop a quick double tap
    // from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_again, "method 'onViewClicked'");
    view2131302190 = view;
    // This listener forwards to the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPayAgainDetailActivity target = this.target;
    // A second call fails here instead of silently dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call sees the cleared state even if nulling the
    // fields below fails.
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
    target.mLlSchool = null;
    target.mLlGrade = null;
    target.mTvSchool = null;
    target.mTvGrade = null;
    target.mLlBackup = null;
    target.mTvBackup = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131302190.setOnClickListener(null);
    view2131302190 = null;
  }
}
