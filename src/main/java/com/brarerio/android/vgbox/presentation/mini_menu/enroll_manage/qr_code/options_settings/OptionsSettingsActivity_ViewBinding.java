/*
 * Connects the options-settings activity to its layout. The constructor looks up views by id and
 * stores them in the activity's fields. Clickable views get a debounced listener that calls the
 * activity's single onViewClicked method, so the activity has to tell the clicked views apart by
 * id. Views that are only clicked are not stored on the activity; they are kept here so unbind can
 * detach their listeners. unbind nulls every activity field and listener reference so the closed
 * screen no longer holds its views.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.options_settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OptionsSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null on unbind, which makes a second unbind
   * fail.
   */
  private OptionsSettingsActivity target;

  /**
   * One field per clickable view. They exist only so unbind can remove the listeners that point
   * back to the activity.
   */
  private View rlEditView;
  private View rlOptionView;
  private View tvInputTypeIntentionView;
  private View tvInputTypeGradeView;
  private View tvInputTypeSchoolView;
  private View tvInputTypeHomeAddressView;
  private View tvInputTypeInterestView;
  private View tvAddOptionView;
  private View ivCkValidatePhoneView;
  private View tvSaveView;
  private View ivFinishView;
  private View tvEditGraphicView;
  private View rlIntroductionView;
  private View rlIntentionCourseView;
  private View rlGradeView;
  private View rlSchoolView;
  private View rlHomeAddressView;
  private View rlInterestView;

  /**
   * Binds against the activity's window decor view, so every id must be somewhere in the
   * activity's content. It should be called after the content view is set, or the lookups find
   * nothing and throw.
   */
  @UiThread
  public OptionsSettingsActivity_ViewBinding(OptionsSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionsSettingsActivity_ViewBinding(final OptionsSettingsActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, because those views need both a typed field and a click
    // listener.
    View view;
    // Required lookups throw when the id is missing or the view has another type, so a layout
    // change is caught at bind time instead of as a later null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCkIntro = Utils.findRequiredViewAsType(source, R.id.iv_ck_intro, "field 'mIvCkIntro'", ImageView.class);
    target.mIvCkIntention = Utils.findRequiredViewAsType(source, R.id.iv_ck_intention, "field 'mIvCkIntention'", ImageView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    // A view that is both a field and a click source is found untyped first, then cast for the
    // field, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit' and method 'onViewClicked'");
    target.mRlEdit = Utils.castView(view, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    rlEditView = view;
    // The debouncing listener suppresses rapid repeated clicks. Every clickable view here routes
    // to the same onViewClicked(v).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'mTvOption'", TextView.class);
    target.mIvOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'mIvOption'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_option, "field 'mRlOption' and method 'onViewClicked'");
    target.mRlOption = Utils.castView(view, R.id.rl_option, "field 'mRlOption'", RelativeLayout.class);
    rlOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here, each row's input-type label is its own click target, next to the row-level click
    // bound further down.
    view = Utils.findRequiredView(source, R.id.tv_input_type_intention, "field 'mTvInputTypeIntention' and method 'onViewClicked'");
    target.mTvInputTypeIntention = Utils.castView(view, R.id.tv_input_type_intention, "field 'mTvInputTypeIntention'", TextView.class);
    tvInputTypeIntentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox images of the grade, school, home-address and interest rows are plain fields
    // and get no listener. Clicks for those rows come from the rows and their labels.
    target.mIvCkGrade = Utils.findRequiredViewAsType(source, R.id.iv_ck_grade, "field 'mIvCkGrade'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_type_grade, "field 'mTvInputTypeGrade' and method 'onViewClicked'");
    target.mTvInputTypeGrade = Utils.castView(view, R.id.tv_input_type_grade, "field 'mTvInputTypeGrade'", TextView.class);
    tvInputTypeGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCkSchool = Utils.findRequiredViewAsType(source, R.id.iv_ck_school, "field 'mIvCkSchool'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_type_school, "field 'mTvInputTypeSchool' and method 'onViewClicked'");
    target.mTvInputTypeSchool = Utils.castView(view, R.id.tv_input_type_school, "field 'mTvInputTypeSchool'", TextView.class);
    tvInputTypeSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCkHomeAddress = Utils.findRequiredViewAsType(source, R.id.iv_ck_home_address, "field 'mIvCkHomeAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_type_home_address, "field 'mTvInputTypeHomeAddress' and method 'onViewClicked'");
    target.mTvInputTypeHomeAddress = Utils.castView(view, R.id.tv_input_type_home_address, "field 'mTvInputTypeHomeAddress'", TextView.class);
    tvInputTypeHomeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCkInterest = Utils.findRequiredViewAsType(source, R.id.iv_ck_interest, "field 'mIvCkInterest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_type_interest, "field 'mTvInputTypeInterest' and method 'onViewClicked'");
    target.mTvInputTypeInterest = Utils.castView(view, R.id.tv_input_type_interest, "field 'mTvInputTypeInterest'", TextView.class);
    tvInputTypeInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The custom-options list is only looked up here. Its adapter and click handling are set
    // elsewhere.
    target.mRvCustomOptions = Utils.findRequiredViewAsType(source, R.id.rv_custom_options, "field 'mRvCustomOptions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_option, "field 'mTvAddOption' and method 'onViewClicked'");
    target.mTvAddOption = Utils.castView(view, R.id.tv_add_option, "field 'mTvAddOption'", TextView.class);
    tvAddOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone-validation checkbox, unlike the other checkboxes, is clickable on its own.
    view = Utils.findRequiredView(source, R.id.iv_ck_validate_phone, "field 'mIvCkValidatePhone' and method 'onViewClicked'");
    target.mIvCkValidatePhone = Utils.castView(view, R.id.iv_ck_validate_phone, "field 'mIvCkValidatePhone'", ImageView.class);
    ivCkValidatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save button also goes through onViewClicked, so saving starts from the same id check as
    // every other click.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom bar and refresh container are only fields, with no click handling.
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // The finish button has no activity field. Its listener is still kept in ivFinishView so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the finish button, the graphic-edit entry only forwards clicks and is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_edit_graphic, "method 'onViewClicked'");
    tvEditGraphicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The introduction row is clickable as a whole, while its checkbox image stays a plain field.
    view = Utils.findRequiredView(source, R.id.rl_introduction, "method 'onViewClicked'");
    rlIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The intention-course row click is separate from the click on its input-type label bound
    // above.
    view = Utils.findRequiredView(source, R.id.rl_intention_course, "method 'onViewClicked'");
    rlIntentionCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining rows each get a whole-row listener, separate from their label listeners.
    view = Utils.findRequiredView(source, R.id.rl_grade, "method 'onViewClicked'");
    rlGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_school, "method 'onViewClicked'");
    rlSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_address, "method 'onViewClicked'");
    rlHomeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interest, "method 'onViewClicked'");
    rlInterestView = view;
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
    OptionsSettingsActivity target = this.target;
    // Reading target into a local first lets this check and the nulling below run on one
    // reference. A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views of the layout it is
    // leaving.
    target.mTvTitle = null;
    target.mIvCkIntro = null;
    target.mIvCkIntention = null;
    target.mTvEdit = null;
    target.mIvEdit = null;
    target.mRlEdit = null;
    target.mTvOption = null;
    target.mIvOption = null;
    target.mRlOption = null;
    target.mTvInputTypeIntention = null;
    target.mIvCkGrade = null;
    target.mTvInputTypeGrade = null;
    target.mIvCkSchool = null;
    target.mTvInputTypeSchool = null;
    target.mIvCkHomeAddress = null;
    target.mTvInputTypeHomeAddress = null;
    target.mIvCkInterest = null;
    target.mTvInputTypeInterest = null;
    target.mRvCustomOptions = null;
    target.mTvAddOption = null;
    target.mIvCkValidatePhone = null;
    target.mTvSave = null;
    target.mRlBottomBar = null;
    target.mLlRefresh = null;

    // Listeners are detached before the references are dropped. Otherwise each view would keep the
    // activity alive through its listener.
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    rlOptionView.setOnClickListener(null);
    rlOptionView = null;
    tvInputTypeIntentionView.setOnClickListener(null);
    tvInputTypeIntentionView = null;
    tvInputTypeGradeView.setOnClickListener(null);
    tvInputTypeGradeView = null;
    tvInputTypeSchoolView.setOnClickListener(null);
    tvInputTypeSchoolView = null;
    tvInputTypeHomeAddressView.setOnClickListener(null);
    tvInputTypeHomeAddressView = null;
    tvInputTypeInterestView.setOnClickListener(null);
    tvInputTypeInterestView = null;
    tvAddOptionView.setOnClickListener(null);
    tvAddOptionView = null;
    ivCkValidatePhoneView.setOnClickListener(null);
    ivCkValidatePhoneView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvEditGraphicView.setOnClickListener(null);
    tvEditGraphicView = null;
    rlIntroductionView.setOnClickListener(null);
    rlIntroductionView = null;
    rlIntentionCourseView.setOnClickListener(null);
    rlIntentionCourseView = null;
    rlGradeView.setOnClickListener(null);
    rlGradeView = null;
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
    rlHomeAddressView.setOnClickListener(null);
    rlHomeAddressView = null;
    rlInterestView.setOnClickListener(null);
    rlInterestView = null;
  }
}
