/*
 * Connects EditConsultActivity's annotated fields to views in its layout and routes clicks to its
 * onClick. The constructor looks up each id in the source view, failing when a view is missing or
 * of the wrong type, and puts a debouncing click listener on the three clickable views, keeping
 * references to them. unbind, reached through the Unbinder stored by the activity, clears every
 * field and removes those listeners; it may run only once.
 */
package com.brarerio.android.vgbox.activity.campaign_survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class EditConsultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there to detect a second call.
   */
  private EditConsultActivity target;

  /**
   * The finish icon, kept so unbind can remove its listener.
   */
  private View view2131297751;

  /**
   * The age row, kept so unbind can remove its listener.
   */
  private View view2131299970;

  /**
   * The sex row, kept so unbind can remove its listener.
   */
  private View view2131299975;

  @UiThread
  public EditConsultActivity_ViewBinding(EditConsultActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditConsultActivity_ViewBinding(final EditConsultActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    view2131297751 = view;
    // Ignores rapid repeated clicks and forwards to target.onClick with the clicked view, whose id
    // the activity switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvAvantar = Utils.findRequiredViewAsType(source, R.id.rv_avantar, "field 'mRvAvantar'", RoundImageViewEdge.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'mTvCreatetime'", TextView.class);
    target.mTvResource = Utils.findRequiredViewAsType(source, R.id.tv_resource, "field 'mTvResource'", TextView.class);
    target.mEtRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'mEtRealname'", EditText.class);
    target.mEtKidname = Utils.findRequiredViewAsType(source, R.id.et_kidname, "field 'mEtKidname'", EditText.class);
    target.mTvSignupAgeTip = Utils.findRequiredViewAsType(source, R.id.tv_signup_age_tip, "field 'mTvSignupAgeTip'", TextView.class);
    target.mTvSignupAge = Utils.findRequiredViewAsType(source, R.id.tv_signup_age, "field 'mTvSignupAge'", TextView.class);
    // Bound to both a field and onClick, so the view is looked up once and cast to the field's
    // type.
    view = Utils.findRequiredView(source, R.id.rl_sign_up_age, "field 'mRlSignUpAge' and method 'onClick'");
    target.mRlSignUpAge = Utils.castView(view, R.id.rl_sign_up_age, "field 'mRlSignUpAge'", RelativeLayout.class);
    view2131299970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.mViewLineAge = Utils.findRequiredView(source, R.id.view_line_age, "field 'mViewLineAge'");
    target.mTvSignupSexTip = Utils.findRequiredViewAsType(source, R.id.tv_signup_sex_tip, "field 'mTvSignupSexTip'", TextView.class);
    target.mTvSignupSex = Utils.findRequiredViewAsType(source, R.id.tv_signup_sex, "field 'mTvSignupSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_up_sex, "field 'mRlSignUpSex' and method 'onClick'");
    target.mRlSignUpSex = Utils.castView(view, R.id.rl_sign_up_sex, "field 'mRlSignUpSex'", RelativeLayout.class);
    view2131299975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditConsultActivity target = this.target;
    // A second unbind throws because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRvAvantar = null;
    target.mTvNickname = null;
    target.mTvPhone = null;
    target.mTvCreatetime = null;
    target.mTvResource = null;
    target.mEtRealname = null;
    target.mEtKidname = null;
    target.mTvSignupAgeTip = null;
    target.mTvSignupAge = null;
    target.mRlSignUpAge = null;
    target.mViewLineAge = null;
    target.mTvSignupSexTip = null;
    target.mTvSignupSex = null;
    target.mRlSignUpSex = null;
    target.mEtBackup = null;

    // Removing the listeners breaks the path from the views back to the activity through the
    // anonymous listeners.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131299970.setOnClickListener(null);
    view2131299970 = null;
    view2131299975.setOnClickListener(null);
    view2131299975 = null;
  }
}
