/*
 * Binds the add-student screen's views to fields of AddStudentActivity with Butter Knife and sends
 * clicks on 18 views to the activity's single onViewClicked method. The two-argument constructor
 * looks up each view by ID under a root view, casts it, and assigns it to the activity. For every
 * clickable view it also attaches a debounced listener and keeps the view in a private field.
 * unbind reverses this: it nulls the activity fields, detaches each listener and clears the
 * private fields. It may run only once per binding; a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student;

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

public class AddStudentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddStudentActivity target;

  /**
   * Each private View field holds a clickable view so unbind can detach its listener. This
   * includes photo, name, gender, birthday and finish, which have no field on the activity.
   */
  private View rlPhotoView;

  private View rlNameView;

  private View rlGenderView;

  private View rlBirthdayView;

  private View rlPhoneView;

  private View rlGradeView;

  private View rlInterestView;

  private View rlCharacterView;

  private View rlParentEvaluateView;

  private View rlLearnExpectView;

  private View tvMoreClassInfoView;

  private View tvCourseView;

  private View tvClassView;

  private View tvSaveView;

  private View tvToPayView;

  private View rlSelectCourseView;

  private View tvCreateNewView;

  private View ivFinishView;

  @UiThread
  public AddStudentActivity_ViewBinding(AddStudentActivity target) {
    // Uses the window's decor view as the root, so IDs are searched across the whole window. The
    // activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStudentActivity_ViewBinding(final AddStudentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the given field when the ID is missing
    // or the view has another type. A layout lacking any of these IDs therefore cannot be bound.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlSelectOrgStu = Utils.findRequiredViewAsType(source, R.id.ll_select_org_stu, "field 'mLlSelectOrgStu'", LinearLayout.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhoneRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_phone_red_point_hint, "field 'mTvPhoneRedPoint'", TextView.class);
    // mTvPhone is bound to the view with ID tv_last_login. Renaming that ID in the layout breaks
    // this field, not a phone-named one.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    // Clickable views are found and cast in two steps because the same view object is needed for
    // the activity field, the private field and the listener. The description names both the field
    // and the method for error messages.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone' and method 'onViewClicked'");
    target.mRlPhone = Utils.castView(view, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks on any debounced view until the main
    // thread re-enables it, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onViewClicked, so the activity must tell the sources apart
        // by the clicked view's ID.
        target.onViewClicked(v);
      }
    });
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    // Number, school and address are bound as plain fields with no click handler; their containers
    // are only stored on the activity.
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'mRlNumber'", RelativeLayout.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade, "field 'mRlGrade' and method 'onViewClicked'");
    target.mRlGrade = Utils.castView(view, R.id.rl_grade, "field 'mRlGrade'", RelativeLayout.class);
    rlGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", EditText.class);
    target.mRlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'mRlSchool'", RelativeLayout.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mTvInterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_interest, "field 'mRlInterest' and method 'onViewClicked'");
    target.mRlInterest = Utils.castView(view, R.id.rl_interest, "field 'mRlInterest'", RelativeLayout.class);
    rlInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'mTvCharacter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_character, "field 'mRlCharacter' and method 'onViewClicked'");
    target.mRlCharacter = Utils.castView(view, R.id.rl_character, "field 'mRlCharacter'", RelativeLayout.class);
    rlCharacterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvParentEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_parent_evaluate, "field 'mTvParentEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_parent_evaluate, "field 'mRlParentEvaluate' and method 'onViewClicked'");
    target.mRlParentEvaluate = Utils.castView(view, R.id.rl_parent_evaluate, "field 'mRlParentEvaluate'", RelativeLayout.class);
    rlParentEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLearnExpect = Utils.findRequiredViewAsType(source, R.id.tv_learn_expect, "field 'mTvLearnExpect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_learn_expect, "field 'mRlLearnExpect' and method 'onViewClicked'");
    target.mRlLearnExpect = Utils.castView(view, R.id.rl_learn_expect, "field 'mRlLearnExpect'", RelativeLayout.class);
    rlLearnExpectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The more-info container is bound without a handler; the tv_more_class_info text below is
    // clickable.
    target.mLlMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'mLlMoreInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_class_info, "field 'mTvMoreClassInfo' and method 'onViewClicked'");
    target.mTvMoreClassInfo = Utils.castView(view, R.id.tv_more_class_info, "field 'mTvMoreClassInfo'", TextView.class);
    tvMoreClassInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCourseClassHint = Utils.findRequiredViewAsType(source, R.id.tv_course_class_hint, "field 'mTvCourseClassHint'", TextView.class);
    // The course-class row itself has no listener; clicks go through the separate course and class
    // texts bound next.
    target.mRlCourseClass = Utils.findRequiredViewAsType(source, R.id.rl_course_class, "field 'mRlCourseClass'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'mTvCourse' and method 'onViewClicked'");
    target.mTvCourse = Utils.castView(view, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'mTvClass' and method 'onViewClicked'");
    target.mTvClass = Utils.castView(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The class hint is display-only, unlike the clickable save and pay texts that follow.
    target.mTvClassHint = Utils.findRequiredViewAsType(source, R.id.tv_class_hint, "field 'mTvClassHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onViewClicked'");
    target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_course, "field 'mRlSelectCourse' and method 'onViewClicked'");
    target.mRlSelectCourse = Utils.castView(view, R.id.rl_select_course, "field 'mRlSelectCourse'", RelativeLayout.class);
    rlSelectCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_new, "field 'mTvCreateNew' and method 'onViewClicked'");
    target.mTvCreateNew = Utils.castView(view, R.id.tv_create_new, "field 'mTvCreateNew'", TextView.class);
    tvCreateNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining plain bindings are the create-new tip, the student-info container and the two
    // arrow icons, none of which get listeners.
    target.mTvCreateNewTip = Utils.findRequiredViewAsType(source, R.id.tv_create_new_tip, "field 'mTvCreateNewTip'", TextView.class);
    target.mLlStuInfo = Utils.findRequiredViewAsType(source, R.id.ll_stu_info, "field 'mLlStuInfo'", LinearLayout.class);
    target.mIvCourseArrow = Utils.findRequiredViewAsType(source, R.id.iv_course_arrow, "field 'mIvCourseArrow'", ImageView.class);
    target.mIvClassArrow = Utils.findRequiredViewAsType(source, R.id.iv_class_arrow, "field 'mIvClassArrow'", ImageView.class);
    // When only the method is bound, the view is kept in the private field but never assigned to
    // the activity, and the description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Photo, name, gender and birthday rows likewise exist only for their click handlers and have
    // no activity field.
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onViewClicked'");
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    rlBirthdayView = view;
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
    // The target is copied to a local and the field nulled before the work, so a second call finds
    // null and throws instead of clearing twice.
    AddStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to its views after
    // unbinding.
    target.mTvTitle = null;
    target.mLlSelectOrgStu = null;
    target.mIvPhoto = null;
    target.mTvName = null;
    target.mTvPhoneRedPoint = null;
    target.mTvPhone = null;
    target.mRlPhone = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.mEtNumber = null;
    target.mRlNumber = null;
    target.mTvGrade = null;
    target.mRlGrade = null;
    target.mEtSchool = null;
    target.mRlSchool = null;
    target.mEtAddress = null;
    target.mRlAddress = null;
    target.mEtContent = null;
    target.mTvInterest = null;
    target.mRlInterest = null;
    target.mTvCharacter = null;
    target.mRlCharacter = null;
    target.mTvParentEvaluate = null;
    target.mRlParentEvaluate = null;
    target.mTvLearnExpect = null;
    target.mRlLearnExpect = null;
    target.mLlMoreInfo = null;
    target.mTvMoreClassInfo = null;
    target.mTvCourseClassHint = null;
    target.mRlCourseClass = null;
    target.mTvCourse = null;
    target.mTvClass = null;
    target.mTvClassHint = null;
    target.mTvSave = null;
    target.mTvToPay = null;
    target.mRlSelectCourse = null;
    target.mTvCreateNew = null;
    target.mTvCreateNewTip = null;
    target.mLlStuInfo = null;
    target.mIvCourseArrow = null;
    target.mIvClassArrow = null;

    // Each listener is removed before its field is cleared, so the views no longer hold listeners
    // that reference the activity.
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlGradeView.setOnClickListener(null);
    rlGradeView = null;
    rlInterestView.setOnClickListener(null);
    rlInterestView = null;
    rlCharacterView.setOnClickListener(null);
    rlCharacterView = null;
    rlParentEvaluateView.setOnClickListener(null);
    rlParentEvaluateView = null;
    rlLearnExpectView.setOnClickListener(null);
    rlLearnExpectView = null;
    tvMoreClassInfoView.setOnClickListener(null);
    tvMoreClassInfoView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    rlSelectCourseView.setOnClickListener(null);
    rlSelectCourseView = null;
    tvCreateNewView.setOnClickListener(null);
    tvCreateNewView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
