/*
 * Binds the views of AddTeacherActivity's layout to the activity's fields and sends clicks from
 * twelve of them to the activity's single onClick method. The constructor finds each view by
 * resource id under a root view and casts it to the field's type. For each clickable view it also
 * keeps the View in a private field, so that unbind can remove the listener later. unbind may run
 * only once: it sets every bound field on the activity to null, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.tea_center.add;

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

/**
 * Holds the activity between binding and unbinding; the Unbinder interface lets the activity
 * release all bindings through one unbind call.
 */
public class AddTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null value marks the bindings as already cleared.
   */
  private AddTeacherActivity target;
  /**
   * These twelve fields hold only the views that got a click listener, so that unbind can detach
   * the listeners without looking the views up again.
   */
  private View viewIvFinish;
  private View viewRlPhoto;
  private View viewRlName;
  private View viewRlPhone;
  private View viewRlRole;
  private View viewRlGender;
  private View viewRlBirthday;
  private View viewTvMoreClassInfo;
  private View viewRlQualification;
  private View viewRlTeacherYear;
  private View viewRlTeachingStyle;
  private View viewTvSave;

  /**
   * Must run after the activity's content view is set, because every required lookup below
   * searches that content.
   */
  @UiThread
  public AddTeacherActivity_ViewBinding(AddTeacherActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target is captured by the anonymous click listeners below, so each listener calls
   * back into this same activity.
   */
  @UiThread
  public AddTeacherActivity_ViewBinding(final AddTeacherActivity target, View source) {
    this.target = target;

    // One local variable is reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredView throws if the id is not under source; the description string is used in
    // that error message to name the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is stored, and fails with the
    // field's description if it is not.
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity's one onClick can tell the twelve sources
        // apart by their ids.
        target.onClick(p0);
      }
    });
    // Views that have no click handler are found and cast in one step, and none of them is kept in
    // a private field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    // Tapping the whole photo row goes to onClick; the photo image itself is bound above without a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'mRlPhoto' and method 'onClick'");
    target.mRlPhoto = Utils.castView(view, R.id.rl_photo, "field 'mRlPhoto'", RelativeLayout.class);
    viewRlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNameHint = Utils.findRequiredViewAsType(source, R.id.tv_name_hint, "field 'mTvNameHint'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'mRlName' and method 'onClick'");
    target.mRlName = Utils.castView(view, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    viewRlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'mTvPhoneHint'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone' and method 'onClick'");
    target.mRlPhone = Utils.castView(view, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLabelHint = Utils.findRequiredViewAsType(source, R.id.tv_label_hint, "field 'mTvLabelHint'", TextView.class);
    // The label is edited in place, so only the EditText and its row are bound, with no click
    // listener.
    target.mEtLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'mEtLabel'", EditText.class);
    target.mRlLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'mRlLabel'", RelativeLayout.class);
    target.mTvRoleHint = Utils.findRequiredViewAsType(source, R.id.tv_role_hint, "field 'mTvRoleHint'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_role, "field 'mRlRole' and method 'onClick'");
    target.mRlRole = Utils.castView(view, R.id.rl_role, "field 'mRlRole'", RelativeLayout.class);
    viewRlRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNumberHint = Utils.findRequiredViewAsType(source, R.id.tv_number_hint, "field 'mTvNumberHint'", TextView.class);
    // Like the label, the number is typed straight into an EditText, and its row gets no listener.
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'mRlNumber'", RelativeLayout.class);
    target.mTvGenderHint = Utils.findRequiredViewAsType(source, R.id.tv_gender_hint, "field 'mTvGenderHint'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'mRlGender' and method 'onClick'");
    target.mRlGender = Utils.castView(view, R.id.rl_gender, "field 'mRlGender'", RelativeLayout.class);
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBirthdayHint = Utils.findRequiredViewAsType(source, R.id.tv_birthday_hint, "field 'mTvBirthdayHint'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday' and method 'onClick'");
    target.mRlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'mRlBirthday'", RelativeLayout.class);
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container for the gender and birthday rows is bound only as a field.
    target.mLlGenderBirthday = Utils.findRequiredViewAsType(source, R.id.ll_gender_birthday, "field 'mLlGenderBirthday'", LinearLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // A text view, not a row, is the click source here; it is bound as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_more_class_info, "field 'mTvMoreClassInfo' and method 'onClick'");
    target.mTvMoreClassInfo = Utils.castView(view, R.id.tv_more_class_info, "field 'mTvMoreClassInfo'", TextView.class);
    viewTvMoreClassInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvQualificationHint = Utils.findRequiredViewAsType(source, R.id.tv_qualification_hint, "field 'mTvQualificationHint'", TextView.class);
    target.mTvQualification = Utils.findRequiredViewAsType(source, R.id.tv_qualification, "field 'mTvQualification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qualification, "field 'mRlQualification' and method 'onClick'");
    target.mRlQualification = Utils.castView(view, R.id.rl_qualification, "field 'mRlQualification'", RelativeLayout.class);
    viewRlQualification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTeacherYearHint = Utils.findRequiredViewAsType(source, R.id.tv_teacher_year_hint, "field 'mTvTeacherYearHint'", TextView.class);
    target.mTvTeacherYear = Utils.findRequiredViewAsType(source, R.id.tv_teacher_year, "field 'mTvTeacherYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_teacher_year, "field 'mRlTeacherYear' and method 'onClick'");
    target.mRlTeacherYear = Utils.castView(view, R.id.rl_teacher_year, "field 'mRlTeacherYear'", RelativeLayout.class);
    viewRlTeacherYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTeachingStyleHint = Utils.findRequiredViewAsType(source, R.id.tv_teaching_style_hint, "field 'mTvTeachingStyleHint'", TextView.class);
    target.mTvTeachingStyle = Utils.findRequiredViewAsType(source, R.id.tv_teaching_style, "field 'mTvTeachingStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_teaching_style, "field 'mRlTeachingStyle' and method 'onClick'");
    target.mRlTeachingStyle = Utils.castView(view, R.id.rl_teaching_style, "field 'mRlTeachingStyle'", RelativeLayout.class);
    viewRlTeachingStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSchoolHint = Utils.findRequiredViewAsType(source, R.id.tv_school_hint, "field 'mTvSchoolHint'", TextView.class);
    // The school and major inputs are plain EditText rows that receive no clicks.
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", EditText.class);
    target.mRlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'mRlSchool'", RelativeLayout.class);
    target.mTvMayjorHint = Utils.findRequiredViewAsType(source, R.id.tv_mayjor_hint, "field 'mTvMayjorHint'", TextView.class);
    target.mEtMayjor = Utils.findRequiredViewAsType(source, R.id.et_mayjor, "field 'mEtMayjor'", EditText.class);
    target.mRlMayjor = Utils.findRequiredViewAsType(source, R.id.rl_mayjor, "field 'mRlMayjor'", RelativeLayout.class);
    // The save button is the last of the twelve views that forward clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar and the more-info container are bound only as fields.
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
    target.mLlMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'mLlMoreInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeacherActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields again and call
    // setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above fires on any later call.
    this.target = null;

    // Setting each view field to null stops the activity from holding the views after unbind.
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRoot = null;
    target.mIvPhoto = null;
    target.mRlPhoto = null;
    target.mTvNameHint = null;
    target.mTvName = null;
    target.mRlName = null;
    target.mTvPhoneHint = null;
    target.mTvPhone = null;
    target.mRlPhone = null;
    target.mTvLabelHint = null;
    target.mEtLabel = null;
    target.mRlLabel = null;
    target.mTvRoleHint = null;
    target.mTvRole = null;
    target.mRlRole = null;
    target.mTvNumberHint = null;
    target.mEtNumber = null;
    target.mRlNumber = null;
    target.mTvGenderHint = null;
    target.mTvGender = null;
    target.mRlGender = null;
    target.mTvBirthdayHint = null;
    target.mTvBirthday = null;
    target.mRlBirthday = null;
    target.mLlGenderBirthday = null;
    target.mEtContent = null;
    target.mTvMoreClassInfo = null;
    target.mTvQualificationHint = null;
    target.mTvQualification = null;
    target.mRlQualification = null;
    target.mTvTeacherYearHint = null;
    target.mTvTeacherYear = null;
    target.mRlTeacherYear = null;
    target.mTvTeachingStyleHint = null;
    target.mTvTeachingStyle = null;
    target.mRlTeachingStyle = null;
    target.mTvSchoolHint = null;
    target.mEtSchool = null;
    target.mRlSchool = null;
    target.mTvMayjorHint = null;
    target.mEtMayjor = null;
    target.mRlMayjor = null;
    target.mTvSave = null;
    target.mLlBottomBar = null;
    target.mLlMoreInfo = null;

    // Removing each listener breaks the link from the view to the listener to the activity,
    // because every listener captured target.
    viewIvFinish.setOnClickListener(null);
    // The stored View is dropped after its listener is removed, so unbind keeps no view
    // references.
    viewIvFinish = null;
    viewRlPhoto.setOnClickListener(null);
    viewRlPhoto = null;
    viewRlName.setOnClickListener(null);
    viewRlName = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewRlRole.setOnClickListener(null);
    viewRlRole = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewTvMoreClassInfo.setOnClickListener(null);
    viewTvMoreClassInfo = null;
    viewRlQualification.setOnClickListener(null);
    viewRlQualification = null;
    viewRlTeacherYear.setOnClickListener(null);
    viewRlTeacherYear = null;
    viewRlTeachingStyle.setOnClickListener(null);
    viewRlTeachingStyle = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
