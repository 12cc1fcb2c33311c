/*
 * Connects StartOrAttendCollageCourseActivity to its layout: it looks up the form views under a
 * root view and stores them in the activity's fields. It also puts click listeners on seven views,
 * all of which call target.onViewClicked with the tapped view. unbind reverses both steps, nulling
 * the activity fields and removing the listeners. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StartOrAttendCollageCourseActivity_ViewBinding implements Unbinder {
  private StartOrAttendCollageCourseActivity target;

  /**
   * References kept only so unbind can remove the click listeners; apart from fastCollageCourse,
   * these views are not stored on the activity.
   */
  private View fastCollageCourseView;
  private View ivFinishView;
  private View rlStudentAgeView;
  private View rlStudentGenderView;
  private View rlSignUpGradeView;
  private View rlPayConfirmWxView;
  private View rlPayConfirmZfbView;

  @UiThread
  public StartOrAttendCollageCourseActivity_ViewBinding(StartOrAttendCollageCourseActivity target) {
    // The decor view is the root of the whole window, so every id below is searched for across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartOrAttendCollageCourseActivity_ViewBinding(final StartOrAttendCollageCourseActivity target,
          View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etStudentName = Utils.findRequiredViewAsType(source, R.id.et_student_name, "field 'etStudentName'", EditText.class);
    target.tvStudentAge = Utils.findRequiredViewAsType(source, R.id.tv_student_age, "field 'tvStudentAge'", TextView.class);
    target.tvStudentGender = Utils.findRequiredViewAsType(source, R.id.tv_student_gender, "field 'tvStudentGender'", TextView.class);
    target.etStudentPhone = Utils.findRequiredViewAsType(source, R.id.et_student_phone, "field 'etStudentPhone'", EditText.class);
    target.tvCourseMoney = Utils.findRequiredViewAsType(source, R.id.tv_course_money, "field 'tvCourseMoney'", TextView.class);
    target.imgPayConfirmWx = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_wx, "field 'imgPayConfirmWx'", ImageView.class);
    target.imgPayConfirmZfb = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_zfb, "field 'imgPayConfirmZfb'", ImageView.class);
    target.tvPayConfirm = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm, "field 'tvPayConfirm'", TextView.class);
    // fast_collage_course is the only view that is both stored in a field and given a click
    // handler, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.fast_collage_course, "field 'fastCollageCourse' and method 'onViewClicked'");
    target.fastCollageCourse = Utils.castView(view, R.id.fast_collage_course, "field 'fastCollageCourse'", TextView.class);
    fastCollageCourseView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so onViewClicked is not run twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    target.mLlK12Info = Utils.findRequiredViewAsType(source, R.id.ll_k12_info, "field 'mLlK12Info'", LinearLayout.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_sign_up_school, "field 'mEtSchool'", EditText.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_grade, "field 'mTvGrade'", TextView.class);
    // Only a click handler is needed for iv_finish, so the view is kept here but not assigned to
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_student_age, "method 'onViewClicked'");
    rlStudentAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_student_gender, "method 'onViewClicked'");
    rlStudentGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_up_grade, "method 'onViewClicked'");
    rlSignUpGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_confirm_wx, "method 'onViewClicked'");
    rlPayConfirmWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_confirm_zfb, "method 'onViewClicked'");
    rlPayConfirmZfbView = view;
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
    StartOrAttendCollageCourseActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to views of a layout that is going away.
    target.tvTitle = null;
    target.etStudentName = null;
    target.tvStudentAge = null;
    target.tvStudentGender = null;
    target.etStudentPhone = null;
    target.tvCourseMoney = null;
    target.imgPayConfirmWx = null;
    target.imgPayConfirmZfb = null;
    target.tvPayConfirm = null;
    target.fastCollageCourse = null;
    target.mEtBackup = null;
    target.mLlK12Info = null;
    target.mEtSchool = null;
    target.mTvGrade = null;

    // Each listener holds the activity, so removing them lets the activity be freed even if these
    // views stay alive.
    fastCollageCourseView.setOnClickListener(null);
    fastCollageCourseView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlStudentAgeView.setOnClickListener(null);
    rlStudentAgeView = null;
    rlStudentGenderView.setOnClickListener(null);
    rlStudentGenderView = null;
    rlSignUpGradeView.setOnClickListener(null);
    rlSignUpGradeView = null;
    rlPayConfirmWxView.setOnClickListener(null);
    rlPayConfirmWxView = null;
    rlPayConfirmZfbView.setOnClickListener(null);
    rlPayConfirmZfbView = null;
  }
}
