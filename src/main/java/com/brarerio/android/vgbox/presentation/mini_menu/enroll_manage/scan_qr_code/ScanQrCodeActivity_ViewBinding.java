/*
 * Connects ScanQrCodeActivity's annotated fields to views found under a root view. Six views get
 * debounced click listeners, and each one forwards to onViewClicked. unbind reverses all of this:
 * it nulls the fields, detaches the listeners and can be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.scan_qr_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.ShadowLayerEditText;

public class ScanQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is nulled to mark that the bindings are
   * gone.
   */
  private ScanQrCodeActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewTvAge;

  private View viewTvGender;

  private View viewTvGrade;

  private View viewIvFinish;

  private View viewIvMore;

  private View viewTvCommit;

  @UiThread
  public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target) {
    // Without an explicit root, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQrCodeActivity_ViewBinding(final ScanQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or has the wrong type, instead of
    // leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", RadiusEdgeImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mLlLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'mLlLabel'", LinearLayout.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ShadowLayerEditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ShadowLayerEditText.class);
    // The age view is both a field and a click source, so it is found once, cast into the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'mTvAge' and method 'onViewClicked'");
    target.mTvAge = Utils.castView(view, R.id.tv_age, "field 'mTvAge'", TextView.class);
    viewTvAge = view;
    // The debouncing listener ignores rapid repeat taps, and each tap is forwarded to
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'mTvGender' and method 'onViewClicked'");
    target.mTvGender = Utils.castView(view, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    viewTvGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'mTvGrade' and method 'onViewClicked'");
    target.mTvGrade = Utils.castView(view, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    viewTvGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlGrade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'mRlGrade'", RelativeLayout.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", ShadowLayerEditText.class);
    target.mRlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'mRlSchool'", RelativeLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ShadowLayerEditText.class);
    // The finish, more and commit views have no field; they are only click sources.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrCodeActivity target = this.target;
    // A second unbind throws, since the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail on the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mIvLogo = null;
    target.mTvOrgName = null;
    target.mLlLabel = null;
    target.mTvOrgAddress = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvAge = null;
    target.mTvGender = null;
    target.mTvGrade = null;
    target.mRlGrade = null;
    target.mEtSchool = null;
    target.mRlSchool = null;
    target.mEtContent = null;

    // Detaching the listeners drops the anonymous inner classes' reference to the activity.
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewTvGender.setOnClickListener(null);
    viewTvGender = null;
    viewTvGrade.setOnClickListener(null);
    viewTvGrade = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
