/*
 * Binds the activity's views and clicks. The constructor looks up ten required views under the
 * window's decor view (or a given root), stores them in the activity's fields and attaches
 * debounced click listeners to seven of them, all routed to onViewClicked. unbind undoes this: it
 * nulls those fields, removes the listeners and throws if it is called a second time.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StartOrAttendCollageCourseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value is how a repeated unbind is detected.
   */
  private StartOrAttendCollageCourseActivity target;

  /**
   * Views that got listeners are kept here so unbind can detach those listeners.
   */
  private View tvPayConfirmView;
  private View fastCollageCourseView;
  private View ivFinishView;
  private View rlStudentAgeView;
  private View rlStudentGenderView;
  private View rlPayConfirmWxView;
  private View rlPayConfirmZfbView;

  @UiThread
  public StartOrAttendCollageCourseActivity_ViewBinding(
      StartOrAttendCollageCourseActivity target) {
    // Uses the decor view as the lookup root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartOrAttendCollageCourseActivity_ViewBinding(
      final StartOrAttendCollageCourseActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etStudentName = Utils.findRequiredViewAsType(source, R.id.et_student_name, "field 'etStudentName'", EditText.class);
    target.tvStudentAge = Utils.findRequiredViewAsType(source, R.id.tv_student_age, "field 'tvStudentAge'", TextView.class);
    target.tvStudentGender = Utils.findRequiredViewAsType(source, R.id.tv_student_gender, "field 'tvStudentGender'", TextView.class);
    target.etStudentPhone = Utils.findRequiredViewAsType(source, R.id.et_student_phone, "field 'etStudentPhone'", EditText.class);
    target.tvCourseMoney = Utils.findRequiredViewAsType(source, R.id.tv_course_money, "field 'tvCourseMoney'", TextView.class);
    target.imgPayConfirmWx = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_wx, "field 'imgPayConfirmWx'", ImageView.class);
    target.imgPayConfirmZfb = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_zfb, "field 'imgPayConfirmZfb'", ImageView.class);
    // tv_pay_confirm is both a field and a click target, so it is looked up once, cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tvPayConfirm' and method 'onViewClicked'");
    target.tvPayConfirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tvPayConfirm'", TextView.class);
    tvPayConfirmView = view;
    // The debouncing listener collapses rapid repeat clicks, so a quick double tap on pay reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_collage_course, "field 'fastCollageCourse' and method 'onViewClicked'");
    target.fastCollageCourse = Utils.castView(view, R.id.fast_collage_course, "field 'fastCollageCourse'", TextView.class);
    fastCollageCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back button and the four rows only get click handlers; no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_student_age, "method 'onViewClicked'");
    rlStudentAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_student_gender, "method 'onViewClicked'");
    rlStudentGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_confirm_wx, "method 'onViewClicked'");
    rlPayConfirmWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_confirm_zfb, "method 'onViewClicked'");
    rlPayConfirmZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartOrAttendCollageCourseActivity target = this.target;
    // A second call fails here instead of clearing fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binder stops referencing the activity even while the fields
    // below are being reset.
    this.target = null;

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

    // Removing the listeners drops the anonymous listeners' references to the activity; the view
    // references are then nulled as well.
    tvPayConfirmView.setOnClickListener(null);
    tvPayConfirmView = null;
    fastCollageCourseView.setOnClickListener(null);
    fastCollageCourseView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlStudentAgeView.setOnClickListener(null);
    rlStudentAgeView = null;
    rlStudentGenderView.setOnClickListener(null);
    rlStudentGenderView = null;
    rlPayConfirmWxView.setOnClickListener(null);
    rlPayConfirmWxView = null;
    rlPayConfirmZfbView.setOnClickListener(null);
    rlPayConfirmZfbView = null;
  }
}
