/*
 * Binds the new-course activity's form views into its fields and sends their clicks to one
 * handler, following ButterKnife's Unbinder contract. The constructor finds each view by id under
 * a root view and casts it to the field's declared type. For fourteen of these views it also
 * installs a debouncing listener that forwards to the activity's onClick. Those fourteen views are
 * kept here so unbind can remove their listeners. The remaining fields, such as edit texts,
 * layouts, recycler views and a radio group, get only a reference. unbind nulls all thirty
 * activity fields and may be called just once.
 */
package com.brarerio.android.vgbox.activity.course.new_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NewCourseActivity_ViewBinding implements Unbinder {
  private NewCourseActivity target;

  /**
   * One field per view that is given a click listener. They are kept privately so each listener
   * can be detached in unbind, which has already nulled the activity's own fields by the time it
   * reaches them.
   */
  private View tvCourseTypeView;
  private View rbClassModeView;
  private View rbSingleModeView;
  private View tvCourseSubjectView;
  private View tvBySemesterView;
  private View tvTeaView;
  private View tvClassAdressView;
  private View tvByHourView;
  private View tvByTimeView;
  private View btnTopBarRightView;
  private View btnTopBarLeftView;
  private View tvByHourTipView;
  private View tvByTimeTipView;
  private View tvBySemesterTipView;

  @UiThread
  public NewCourseActivity_ViewBinding(NewCourseActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCourseActivity_ViewBinding(final NewCourseActivity target, View source) {
    // Every listener below captures the activity through this final parameter, not through the
    // field, so clearing the field in unbind does not by itself release the activity.
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. It throws if the id is absent or the view is
    // not an EditText, and its message names the field.
    target.mEtClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'mEtClassName'", EditText.class);
    target.mTvSelectCuurse = Utils.findRequiredViewAsType(source, R.id.tv_select_cuurse, "field 'mTvSelectCuurse'", TextView.class);
    target.mLlCourseInput = Utils.findRequiredViewAsType(source, R.id.ll_course_input, "field 'mLlCourseInput'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast into the field,
    // stored for unbinding and then given a listener, all through the same local variable.
    view = Utils.findRequiredView(source, R.id.tv_course_type, "field 'mTvCourseType' and method 'onClick'");
    target.mTvCourseType = Utils.castView(view, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    tvCourseTypeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onClick, so the activity must branch on the
        // id of v to know which of the fourteen views was tapped.
        target.onClick(v);
      }
    });
    // A click listener on a radio button fires on every tap, including a tap on a button that is
    // already checked.
    view = Utils.findRequiredView(source, R.id.rb_class_mode, "field 'mRbClassMode' and method 'onClick'");
    target.mRbClassMode = Utils.castView(view, R.id.rb_class_mode, "field 'mRbClassMode'", RadioButton.class);
    rbClassModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_single_mode, "field 'mRbSingleMode' and method 'onClick'");
    target.mRbSingleMode = Utils.castView(view, R.id.rb_single_mode, "field 'mRbSingleMode'", RadioButton.class);
    rbSingleModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_subject, "field 'mTvCourseSubject' and method 'onClick'");
    target.mTvCourseSubject = Utils.castView(view, R.id.tv_course_subject, "field 'mTvCourseSubject'", TextView.class);
    tvCourseSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_by_semester, "field 'mTvBySemester' and method 'onClick'");
    target.mTvBySemester = Utils.castView(view, R.id.tv_by_semester, "field 'mTvBySemester'", TextView.class);
    tvBySemesterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views get a reference only. Clicks on them are not routed to onClick.
    target.mLlSelectBySemester = Utils.findRequiredViewAsType(source, R.id.ll_select_by_semester, "field 'mLlSelectBySemester'", LinearLayout.class);
    target.mEtSemesterMoney = Utils.findRequiredViewAsType(source, R.id.et_semester_money, "field 'mEtSemesterMoney'", EditText.class);
    target.mEtSemesterHour = Utils.findRequiredViewAsType(source, R.id.et_semester_hour, "field 'mEtSemesterHour'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tea, "field 'mTvTea' and method 'onClick'");
    target.mTvTea = Utils.castView(view, R.id.tv_tea, "field 'mTvTea'", TextView.class);
    tvTeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to TextView like the other selector rows, and it forwards its clicks to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_class_adress, "field 'mTvClassAdress' and method 'onClick'");
    target.mTvClassAdress = Utils.castView(view, R.id.tv_class_adress, "field 'mTvClassAdress'", TextView.class);
    tvClassAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here up to tv_by_hour, the input and the four layouts are reference-only bindings with
    // no listener.
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    target.mLlCourseModeSemester = Utils.findRequiredViewAsType(source, R.id.ll_course_mode_semester, "field 'mLlCourseModeSemester'", LinearLayout.class);
    target.mLlCourseModeCourseSemester = Utils.findRequiredViewAsType(source, R.id.ll_course_mode_course_semester, "field 'mLlCourseModeCourseSemester'", LinearLayout.class);
    target.mLlCourseModeCourseHour = Utils.findRequiredViewAsType(source, R.id.ll_course_mode_course_hour, "field 'mLlCourseModeCourseHour'", LinearLayout.class);
    target.mLlCourseModeCourseTime = Utils.findRequiredViewAsType(source, R.id.ll_course_mode_course_time, "field 'mLlCourseModeCourseTime'", LinearLayout.class);
    // castView enforces TextView for this id, so changing the layout element to another type also
    // requires changing this line.
    view = Utils.findRequiredView(source, R.id.tv_by_hour, "field 'mIvByHour' and method 'onClick'");
    target.mIvByHour = Utils.castView(view, R.id.tv_by_hour, "field 'mIvByHour'", TextView.class);
    tvByHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_by_time, "field 'mIvByTime' and method 'onClick'");
    target.mIvByTime = Utils.castView(view, R.id.tv_by_time, "field 'mIvByTime'", TextView.class);
    tvByTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both recycler views are bound without listeners, so taps on their items never pass through
    // this class.
    target.mRvCourseModeByHour = Utils.findRequiredViewAsType(source, R.id.rv_course_mode_by_hour, "field 'mRvCourseModeByHour'", RecyclerView.class);
    target.mRvCourseModeByTime = Utils.findRequiredViewAsType(source, R.id.rv_course_mode_by_time, "field 'mRvCourseModeByTime'", RecyclerView.class);
    // The right top bar button is cast to TextView and the left one to ImageButton, and both
    // forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onClick'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    btnTopBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft' and method 'onClick'");
    target.mBtnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft'", ImageButton.class);
    btnTopBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The radio group gets a reference only, with no check-change listener installed here, so the
    // activity reads its state or listens on it itself.
    target.mRbCourseMode = Utils.findRequiredViewAsType(source, R.id.rb_course_mode, "field 'mRbCourseMode'", RadioGroup.class);
    target.mTvCourseMode = Utils.findRequiredViewAsType(source, R.id.tv_course_mode, "field 'mTvCourseMode'", TextView.class);
    // The three tip views are click targets like the others, and their taps arrive in the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_by_hour_tip, "field 'mTvByHourTip' and method 'onClick'");
    target.mTvByHourTip = Utils.castView(view, R.id.tv_by_hour_tip, "field 'mTvByHourTip'", TextView.class);
    tvByHourTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_by_time_tip, "field 'mTvByTimeTip' and method 'onClick'");
    target.mTvByTimeTip = Utils.castView(view, R.id.tv_by_time_tip, "field 'mTvByTimeTip'", TextView.class);
    tvByTimeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_by_semester_tip, "field 'mTvBySemesterTip' and method 'onClick'");
    target.mTvBySemesterTip = Utils.castView(view, R.id.tv_by_semester_tip, "field 'mTvBySemesterTip'", TextView.class);
    tvBySemesterTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCourseActivity target = this.target;
    // A second call throws here rather than nulling fields twice and dereferencing listener views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first is what lets the check above catch a repeat call.
    this.target = null;

    // Each activity field is nulled so the activity drops its references to the views. Any read of
    // these fields after unbinding yields null.
    target.mEtClassName = null;
    target.mTvSelectCuurse = null;
    target.mLlCourseInput = null;
    target.mTvCourseType = null;
    target.mRbClassMode = null;
    target.mRbSingleMode = null;
    target.mTvCourseSubject = null;
    target.mTvBySemester = null;
    target.mLlSelectBySemester = null;
    target.mEtSemesterMoney = null;
    target.mEtSemesterHour = null;
    target.mTvTea = null;
    target.mTvClassAdress = null;
    target.mEtBackup = null;
    target.mLlCourseModeSemester = null;
    target.mLlCourseModeCourseSemester = null;
    target.mLlCourseModeCourseHour = null;
    target.mLlCourseModeCourseTime = null;
    target.mIvByHour = null;
    target.mIvByTime = null;
    target.mRvCourseModeByHour = null;
    target.mRvCourseModeByTime = null;
    target.mBtnTopBarRight = null;
    target.mBtnTopBarLeft = null;
    target.mTxtTitle = null;
    target.mRbCourseMode = null;
    target.mTvCourseMode = null;
    target.mTvByHourTip = null;
    target.mTvByTimeTip = null;
    target.mTvBySemesterTip = null;

    // Removing the listeners from the stored views breaks the listener-to-activity references
    // captured at bind time.
    tvCourseTypeView.setOnClickListener(null);
    tvCourseTypeView = null;
    rbClassModeView.setOnClickListener(null);
    rbClassModeView = null;
    rbSingleModeView.setOnClickListener(null);
    rbSingleModeView = null;
    tvCourseSubjectView.setOnClickListener(null);
    tvCourseSubjectView = null;
    tvBySemesterView.setOnClickListener(null);
    tvBySemesterView = null;
    tvTeaView.setOnClickListener(null);
    tvTeaView = null;
    tvClassAdressView.setOnClickListener(null);
    tvClassAdressView = null;
    tvByHourView.setOnClickListener(null);
    tvByHourView = null;
    tvByTimeView.setOnClickListener(null);
    tvByTimeView = null;
    btnTopBarRightView.setOnClickListener(null);
    btnTopBarRightView = null;
    btnTopBarLeftView.setOnClickListener(null);
    btnTopBarLeftView = null;
    tvByHourTipView.setOnClickListener(null);
    tvByHourTipView = null;
    tvByTimeTipView.setOnClickListener(null);
    tvByTimeTipView = null;
    // This is the last of the fourteen, so after it no view keeps a listener installed by this
    // class.
    tvBySemesterTipView.setOnClickListener(null);
    tvBySemesterTipView = null;
  }
}
