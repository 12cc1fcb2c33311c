/*
 * Binds the views of the add-or-edit course schedule screen into fields of
 * AddOrEditCourseScheduleActivity, wires every clickable view to that activity's one onClick
 * method, and resolves two colors from resources. The constructor finds each view by resource id
 * under a source view, casts it to the field's type, and keeps its own reference to each view it
 * gives a listener. The colors come from the source view's context, so they follow that context's
 * resources. unbind clears the activity's view fields, detaches each listener and drops its
 * references, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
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

public class AddOrEditCourseScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private AddOrEditCourseScheduleActivity target;

  /**
   * The views held here are exactly those given a click listener below, and unbind walks all
   * sixteen to set their listeners to null.
   */
  private View confirmView;

  private View byClassView;

  private View byStuView;

  private View deleteCoursePlanView;

  private View reduceView;

  private View increaseView;

  private View selectCourseSubjectView;

  /**
   * From here on the views have no field in the activity; the binding keeps them only so their
   * listeners can be detached.
   */
  private View backView;

  private View setClassTimeView;

  private View setClassTypeView;

  private View selectClassView;

  private View courseNameView;

  private View teacherView;

  private View assistTeacherView;

  private View classAddressView;

  private View repeatTypeView;

  /**
   * Uses the window's decor view as the lookup root, so call it only after the activity's content
   * view is set, or each required lookup fails.
   */
  @UiThread
  public AddOrEditCourseScheduleActivity_ViewBinding(AddOrEditCourseScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source or if the view is not of the
   * requested class, and the quoted text in that error names the field or method.
   */
  @UiThread
  public AddOrEditCourseScheduleActivity_ViewBinding(final AddOrEditCourseScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // Found untyped first because the same view is needed three ways: cast into the activity's
    // field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.btn_top_bar_right, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    // Clicks are debounced: after one click is handled, further clicks are ignored until a
    // re-enable posted to the main thread runs, so a quick double tap on confirm reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners here forward to one onClick, which must branch on the clicked view, such
        // as by its id.
        target.onClick(v);
      }
    });
    target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_by_class, "field 'mLlByClass' and method 'onClick'");
    target.mLlByClass = Utils.castView(view, R.id.ll_by_class, "field 'mLlByClass'", LinearLayout.class);
    byClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_by_stu, "field 'mLlByStu' and method 'onClick'");
    target.mLlByStu = Utils.castView(view, R.id.ll_by_stu, "field 'mLlByStu'", LinearLayout.class);
    byStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This run binds display-only fields with no listener, so none of them appears in unbind's
    // listener cleanup.
    target.mTvSelectClassHint = Utils.findRequiredViewAsType(source, R.id.tv_select_class_hint, "field 'mTvSelectClassHint'", TextView.class);
    target.mTvSelectClass = Utils.findRequiredViewAsType(source, R.id.tv_select_class, "field 'mTvSelectClass'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvAssistTeacher = Utils.findRequiredViewAsType(source, R.id.tv_assist_teacher, "field 'mTvAssistTeacher'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mTvRepeatType = Utils.findRequiredViewAsType(source, R.id.tv_repeat_type, "field 'mTvRepeatType'", TextView.class);
    target.mLlRepeatType = Utils.findRequiredViewAsType(source, R.id.ll_repeat_type, "field 'mLlRepeatType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_course_plan, "field 'mTvDeleteCoursePlan' and method 'onClick'");
    target.mTvDeleteCoursePlan = Utils.castView(view, R.id.tv_delete_course_plan, "field 'mTvDeleteCoursePlan'", TextView.class);
    deleteCoursePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reduce, "field 'mLlReduce' and method 'onClick'");
    target.mLlReduce = Utils.castView(view, R.id.ll_reduce, "field 'mLlReduce'", LinearLayout.class);
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mIvReduce and mEtExpNum sit between the reduce and increase targets but are plain fields;
    // only the two ll_ containers receive clicks.
    target.mIvReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'mIvReduce'", ImageView.class);
    target.mEtExpNum = Utils.findRequiredViewAsType(source, R.id.et_exp_num, "field 'mEtExpNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase, "field 'mLlIncrease' and method 'onClick'");
    target.mLlIncrease = Utils.castView(view, R.id.ll_increase, "field 'mLlIncrease'", LinearLayout.class);
    increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSelectCourseSubject = Utils.findRequiredViewAsType(source, R.id.tv_select_course_subject, "field 'mTvSelectCourseSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_course_subject, "field 'mRlSelectCourseSubject' and method 'onClick'");
    target.mRlSelectCourseSubject = Utils.castView(view, R.id.rl_select_course_subject, "field 'mRlSelectCourseSubject'", RelativeLayout.class);
    selectCourseSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRepeatStatistic = Utils.findRequiredViewAsType(source, R.id.tv_repeat_statistic, "field 'mTvRepeatStatistic'", TextView.class);
    target.mTvClassType = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'mTvClassType'", TextView.class);
    target.mIvArrowSelectClass = Utils.findRequiredViewAsType(source, R.id.iv_arrow_select_class, "field 'mIvArrowSelectClass'", ImageView.class);
    // Bound with only a method description, since the activity has no field for the back button.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_class_time, "method 'onClick'");
    setClassTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_class_type, "method 'onClick'");
    setClassTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_class, "method 'onClick'");
    selectClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_name, "method 'onClick'");
    courseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teacher, "method 'onClick'");
    teacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_assist_teacher, "method 'onClick'");
    assistTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_address, "method 'onClick'");
    classAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repeat_type, "method 'onClick'");
    repeatTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // The colors are resolved once, at bind time, from the source view's context.
    // ContextCompat.getColor gives the same call on every API level. unbind does not reset these
    // two ints, so they remain readable after it.
    Context context = source.getContext();
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_102);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  /**
   * A subclass that overrides unbind is required by CallSuper to call this one, or the fields and
   * listeners bound here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddOrEditCourseScheduleActivity target = this.target;
    // Because target is nulled right after this check, any second unbind throws here instead of
    // reaching the listener cleanup with null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even though the activity
    // object survives; reads of these fields after unbind see null.
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mTvClassTime = null;
    target.mLlByClass = null;
    target.mLlByStu = null;
    target.mTvSelectClassHint = null;
    target.mTvSelectClass = null;
    target.mTvCourseName = null;
    target.mTvTeacher = null;
    target.mTvAssistTeacher = null;
    target.mTvClassAddress = null;
    target.mTvRepeatType = null;
    target.mLlRepeatType = null;
    target.mTvDeleteCoursePlan = null;
    target.mLlReduce = null;
    target.mIvReduce = null;
    target.mEtExpNum = null;
    target.mLlIncrease = null;
    target.mTvSelectCourseSubject = null;
    target.mRlSelectCourseSubject = null;
    target.mTvRepeatStatistic = null;
    target.mTvClassType = null;
    target.mIvArrowSelectClass = null;

    // Each anonymous listener captured target, so clearing the listeners removes the views'
    // remaining path back to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    byClassView.setOnClickListener(null);
    byClassView = null;
    byStuView.setOnClickListener(null);
    byStuView = null;
    deleteCoursePlanView.setOnClickListener(null);
    deleteCoursePlanView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
    selectCourseSubjectView.setOnClickListener(null);
    selectCourseSubjectView = null;
    backView.setOnClickListener(null);
    backView = null;
    setClassTimeView.setOnClickListener(null);
    setClassTimeView = null;
    setClassTypeView.setOnClickListener(null);
    setClassTypeView = null;
    selectClassView.setOnClickListener(null);
    selectClassView = null;
    courseNameView.setOnClickListener(null);
    courseNameView = null;
    teacherView.setOnClickListener(null);
    teacherView = null;
    assistTeacherView.setOnClickListener(null);
    assistTeacherView = null;
    classAddressView.setOnClickListener(null);
    classAddressView = null;
    repeatTypeView.setOnClickListener(null);
    repeatTypeView = null;
  }
}
