/*
 * Binds the sign-up form of SignUpCampaignActivity to a layout, and releases it again. The
 * constructor fills seventeen activity fields with required views: text inputs, labels, arrows and
 * layout groups. Eight clickable views get a debouncing listener that forwards the clicked view to
 * the activity's onViewClicked. Four of those eight are also stored in fields. The other four
 * (close icon and the sex, age and grade rows) are kept only here. unbind nulls every field,
 * detaches all eight listeners, and throws if it is called twice.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SignUpCampaignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means this binding is already released.
   */
  private SignUpCampaignActivity target;

  /**
   * The eight clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131296963;

  private View view2131302726;

  private View view2131302722;

  private View view2131302190;

  private View view2131297751;

  private View view2131299975;

  private View view2131299970;

  private View view2131299973;

  @UiThread
  public SignUpCampaignActivity_ViewBinding(SignUpCampaignActivity target) {
    // Uses the activity window's decor view as the lookup root, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpCampaignActivity_ViewBinding(final SignUpCampaignActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source or the view is not of the
    // stated type. A form layout missing any of these views therefore fails as soon as it is
    // bound.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Views that are both fields and click targets are looked up once as plain views, then cast to
    // their field type.
    view = Utils.findRequiredView(source, R.id.fast_sign_up, "field 'fastSignUp' and method 'onViewClicked'");
    target.fastSignUp = Utils.castView(view, R.id.fast_sign_up, "field 'fastSignUp'", TextView.class);
    view2131296963 = view;
    // Every listener forwards to the same target method, which receives the clicked view as its
    // only argument. The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These form fields are stored without any click handler.
    target.mEtSignerName = Utils.findRequiredViewAsType(source, R.id.et_signup_name, "field 'mEtSignerName'", EditText.class);
    target.mTvSignerAge = Utils.findRequiredViewAsType(source, R.id.tv_signup_age, "field 'mTvSignerAge'", TextView.class);
    target.mTvSignerGender = Utils.findRequiredViewAsType(source, R.id.tv_signup_sex, "field 'mTvSignerGender'", TextView.class);
    target.mEtSignerPhone = Utils.findRequiredViewAsType(source, R.id.et_signup_phone, "field 'mEtSignerPhone'", EditText.class);
    target.mTvSignUpFee = Utils.findRequiredViewAsType(source, R.id.tv_signup_money, "field 'mTvSignUpFee'", TextView.class);
    target.mRlSignUpFee = Utils.findRequiredViewAsType(source, R.id.rl_sign_up_money, "field 'mRlSignUpFee'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_only, "field 'mTvSignUpOnly' and method 'onViewClicked'");
    target.mTvSignUpOnly = Utils.castView(view, R.id.tv_sign_only, "field 'mTvSignUpOnly'", TextView.class);
    view2131302726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_and_pay, "field 'mTvSignUpAndPay' and method 'onViewClicked'");
    target.mTvSignUpAndPay = Utils.castView(view, R.id.tv_sign_and_pay, "field 'mTvSignUpAndPay'", TextView.class);
    view2131302722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_again, "field 'mTvPayAgain' and method 'onViewClicked'");
    target.mTvPayAgain = Utils.castView(view, R.id.tv_pay_again, "field 'mTvPayAgain'", TextView.class);
    view2131302190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Arrow icons, the K12 group and the school, grade and backup fields are also stored without
    // click handlers.
    target.mIvAgeArrow = Utils.findRequiredViewAsType(source, R.id.iv_age_arrow, "field 'mIvAgeArrow'", ImageView.class);
    target.mIvSexArrow = Utils.findRequiredViewAsType(source, R.id.iv_sex_arrow, "field 'mIvSexArrow'", ImageView.class);
    target.mLlK12Info = Utils.findRequiredViewAsType(source, R.id.ll_k12_info, "field 'mLlK12Info'", LinearLayout.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_sign_up_school, "field 'mEtSchool'", EditText.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_grade, "field 'mTvGrade'", TextView.class);
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    // The close icon is a click target with no field; only the local view reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sex, age and grade rows act as click targets only. Their displayed values live in the
    // separate label fields bound above.
    view = Utils.findRequiredView(source, R.id.rl_sign_up_sex, "method 'onViewClicked'");
    view2131299975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_up_age, "method 'onViewClicked'");
    view2131299970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_up_grade, "method 'onViewClicked'");
    view2131299973 = view;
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
    SignUpCampaignActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of a released layout.
    target.mTvTitle = null;
    target.fastSignUp = null;
    target.mEtSignerName = null;
    target.mTvSignerAge = null;
    target.mTvSignerGender = null;
    target.mEtSignerPhone = null;
    target.mTvSignUpFee = null;
    target.mRlSignUpFee = null;
    target.mTvSignUpOnly = null;
    target.mTvSignUpAndPay = null;
    target.mTvPayAgain = null;
    target.mIvAgeArrow = null;
    target.mIvSexArrow = null;
    target.mLlK12Info = null;
    target.mEtSchool = null;
    target.mTvGrade = null;
    target.mEtBackup = null;

    // Detaching the listeners also drops the captured target, so the views no longer refer back to
    // the activity.
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131302726.setOnClickListener(null);
    view2131302726 = null;
    view2131302722.setOnClickListener(null);
    view2131302722 = null;
    view2131302190.setOnClickListener(null);
    view2131302190 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131299975.setOnClickListener(null);
    view2131299975 = null;
    view2131299970.setOnClickListener(null);
    view2131299970 = null;
    view2131299973.setOnClickListener(null);
    view2131299973 = null;
  }
}
