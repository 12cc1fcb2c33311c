/*
 * Attaches the activity's enrollment record form to its layout using the ButterKnife library. The
 * constructor finds each required view by id under a root view and stores it in a field of the
 * activity. It also hangs a debounced click listener on each tappable row or button, and each
 * listener sends the click to the activity's single onViewClicked handler. unbind reverses both
 * steps: it nulls the activity's view fields and detaches every listener it attached. The binding
 * keeps the activity and the tappable views in its own fields between the constructor and unbind,
 * and unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.brarerio.android.vgbox.widget.CircleImageView;

/**
 * Implements the library's Unbinder contract, so the activity can keep this object as an Unbinder
 * and call unbind when its views go away, without knowing the concrete class.
 */
public class AllocateFillRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields and click handler this binding fills in; set in the constructor and
   * cleared by unbind, so a null value here means the bindings are already cleared.
   */
  private AllocateFillRecordActivity target;

  /**
   * Each view field below holds a view that got a click listener in the constructor. They are kept
   * only so unbind can detach those listeners later, because the activity fields alone do not
   * cover every such view.
   */
  private View viewBtnTopBarRight;

  private View viewRlStudentStatus;

  private View viewRlAllocateFollowPerson;

  private View viewLlFastFollow;

  private View viewLlNormalFollow;

  private View viewLlLongFollow;

  private View viewRlFollowTime;

  private View viewRlFollowMethod;

  private View viewRlAuditionTime;

  private View viewRlAuditionCourse;

  private View viewRlSignUpDate;

  private View viewRlSignUpCourse;

  private View viewRlPerformanceAttribution;

  private View viewRlNextFollowTime;

  private View viewRlPhone;

  private View viewRlGrade;

  private View viewRlInterest;

  private View viewRlCharacter;

  private View viewRlParentEvaluate;

  private View viewRlLearnExpect;

  private View viewTvMoreClassInfo;

  private View viewTvCourse;

  private View viewTvClass;

  private View viewTvSave;

  private View viewTvToPay;

  /**
   * This field and the four after it (photo, name, gender, birthday rows) have no matching
   * activity field, so this binding's own reference is the only way unbind can reach them to
   * remove their listeners.
   */
  private View viewBtnTopBarLeft;

  private View viewRlPhoto;

  private View viewRlName;

  private View viewRlGender;

  private View viewRlBirthday;

  /**
   * Shortcut for the usual activity case: it searches the whole window's decor view. The content
   * view must already be set, or the required lookups below fail for missing ids.
   */
  @UiThread
  public AllocateFillRecordActivity_ViewBinding(AllocateFillRecordActivity target) {
    // Delegates to the two-argument constructor, so the lookup and listener logic lives in one
    // place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding constructor, annotated for the UI thread because it reads and changes views.
   * target is final because every anonymous listener below captures it and calls back into it.
   */
  @UiThread
  public AllocateFillRecordActivity_ViewBinding(final AllocateFillRecordActivity target,
      View source) {
    // Stored first so unbind can find the activity, and so a second unbind call is caught by the
    // null check there.
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener; after each
    // assignment it is also copied into the matching view field of this binding.
    View view;
    // findRequiredViewAsType looks up the id under source and casts it in one step. The quoted
    // description only feeds the error message, which names the field when the id is missing or
    // the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
    // Views that get both a field and a listener are looked up untyped first, so the same
    // reference can be cast for the field and also used for the listener. The description names
    // both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'btnTopBarRight' and method 'onViewClicked'");
    // castView checks the found view against the declared type and fails with the field
    // description if it does not match, for example if the layout changes this id to another
    // widget type.
    target.btnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'btnTopBarRight'", TextView.class);
    // Kept in the binding as well as the activity, because unbind nulls the activity field before
    // it clears listeners and still needs a reference.
    viewBtnTopBarRight = view;
    // The debouncing listener from the library drops a click that comes before its click flag has
    // been reset after the previous click, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All tappable views share this handler and pass the clicked view, so onViewClicked in the
        // activity must tell the cases apart, for example by v's id. Adding a new tappable view
        // means adding a case there too.
        target.onViewClicked(v);
      }
    });
    // From here on the form mostly pairs a value text view, bound as a plain field, with its
    // enclosing row layout, which gets the click listener. Tapping anywhere on the row reaches the
    // handler.
    target.tvStudentStatus = Utils.findRequiredViewAsType(source, R.id.tv_student_status, "field 'tvStudentStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_student_status, "field 'rlStudentStatus' and method 'onViewClicked'");
    target.rlStudentStatus = Utils.castView(view, R.id.rl_student_status, "field 'rlStudentStatus'", RelativeLayout.class);
    viewRlStudentStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllocateFollowPerson = Utils.findRequiredViewAsType(source, R.id.tv_allocate_follow_person, "field 'tvAllocateFollowPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_allocate_follow_person, "field 'rlAllocateFollowPerson' and method 'onViewClicked'");
    target.rlAllocateFollowPerson = Utils.castView(view, R.id.rl_allocate_follow_person, "field 'rlAllocateFollowPerson'", RelativeLayout.class);
    viewRlAllocateFollowPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three follow-speed options are bound as layouts with listeners and have no separate
    // value text view. The activity sees which one was tapped through the view passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_fast_follow, "field 'llFastFollow' and method 'onViewClicked'");
    target.llFastFollow = Utils.castView(view, R.id.ll_fast_follow, "field 'llFastFollow'", LinearLayout.class);
    viewLlFastFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal_follow, "field 'llNormalFollow' and method 'onViewClicked'");
    target.llNormalFollow = Utils.castView(view, R.id.ll_normal_follow, "field 'llNormalFollow'", LinearLayout.class);
    viewLlNormalFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_long_follow, "field 'llLongFollow' and method 'onViewClicked'");
    target.llLongFollow = Utils.castView(view, R.id.ll_long_follow, "field 'llLongFollow'", LinearLayout.class);
    viewLlLongFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The priority row is bound only as a field with no listener; only its three option layouts
    // above react to taps.
    target.rlPriority = Utils.findRequiredViewAsType(source, R.id.rl_priority, "field 'rlPriority'", RelativeLayout.class);
    target.tvFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'tvFollowTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_follow_time, "field 'rlFollowTime' and method 'onViewClicked'");
    target.rlFollowTime = Utils.castView(view, R.id.rl_follow_time, "field 'rlFollowTime'", RelativeLayout.class);
    viewRlFollowTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFollowMethod = Utils.findRequiredViewAsType(source, R.id.tv_follow_method, "field 'tvFollowMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_follow_method, "field 'rlFollowMethod' and method 'onViewClicked'");
    target.rlFollowMethod = Utils.castView(view, R.id.rl_follow_method, "field 'rlFollowMethod'", RelativeLayout.class);
    viewRlFollowMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Arrow icon next to the follow method value, bound as a plain field; no listener is attached
    // to it here.
    target.ivFollowMethodArrow = Utils.findRequiredViewAsType(source, R.id.iv_follow_method_arrow, "field 'ivFollowMethodArrow'", ImageView.class);
    // Audition star markers and values are plain fields. Only the audition rows that hold them get
    // listeners.
    target.tvAuditionTimeStar = Utils.findRequiredViewAsType(source, R.id.tv_audition_time_star, "field 'tvAuditionTimeStar'", TextView.class);
    target.tvAuditionTime = Utils.findRequiredViewAsType(source, R.id.tv_audition_time, "field 'tvAuditionTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_audition_time, "field 'rlAuditionTime' and method 'onViewClicked'");
    target.rlAuditionTime = Utils.castView(view, R.id.rl_audition_time, "field 'rlAuditionTime'", RelativeLayout.class);
    viewRlAuditionTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAuditionCourseStar = Utils.findRequiredViewAsType(source, R.id.tv_audition_course_star, "field 'tvAuditionCourseStar'", TextView.class);
    target.tvAuditionCourse = Utils.findRequiredViewAsType(source, R.id.tv_audition_course, "field 'tvAuditionCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_audition_course, "field 'rlAuditionCourse' and method 'onViewClicked'");
    target.rlAuditionCourse = Utils.castView(view, R.id.rl_audition_course, "field 'rlAuditionCourse'", RelativeLayout.class);
    viewRlAuditionCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSignUpDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_date, "field 'tvSignUpDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_up_date, "field 'rlSignUpDate' and method 'onViewClicked'");
    target.rlSignUpDate = Utils.castView(view, R.id.rl_sign_up_date, "field 'rlSignUpDate'", RelativeLayout.class);
    viewRlSignUpDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSignUpCourse = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_course, "field 'tvSignUpCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_up_course, "field 'rlSignUpCourse' and method 'onViewClicked'");
    target.rlSignUpCourse = Utils.castView(view, R.id.rl_sign_up_course, "field 'rlSignUpCourse'", RelativeLayout.class);
    viewRlSignUpCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Pay amount is an editable text field with its row, so neither gets a click listener; typing
    // goes straight into the EditText.
    target.etPayMoney = Utils.findRequiredViewAsType(source, R.id.et_pay_money, "field 'etPayMoney'", EditText.class);
    target.rlPayMoney = Utils.findRequiredViewAsType(source, R.id.rl_pay_money, "field 'rlPayMoney'", RelativeLayout.class);
    target.tvPerformanceAttribution = Utils.findRequiredViewAsType(source, R.id.tv_performance_attribution, "field 'tvPerformanceAttribution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_performance_attribution, "field 'rlPerformanceAttribution' and method 'onViewClicked'");
    target.rlPerformanceAttribution = Utils.castView(view, R.id.rl_performance_attribution, "field 'rlPerformanceAttribution'", RelativeLayout.class);
    viewRlPerformanceAttribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Free-text field bound without a listener; its contents are read from the activity field.
    target.etOtherContent = Utils.findRequiredViewAsType(source, R.id.et_other_content, "field 'etOtherContent'", EditText.class);
    // Image list bound as a plain RecyclerView field; this binding attaches no listener or adapter
    // to it.
    target.rvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'rvMutipleImgs'", RecyclerView.class);
    // Next follow time follows the same value-plus-tappable-row pattern as the earlier time rows.
    target.tvNextFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_next_follow_time, "field 'tvNextFollowTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_next_follow_time, "field 'rlNextFollowTime' and method 'onViewClicked'");
    target.rlNextFollowTime = Utils.castView(view, R.id.rl_next_follow_time, "field 'rlNextFollowTime'", RelativeLayout.class);
    viewRlNextFollowTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container layouts for the form's sections and bottom bar are bound as plain fields with no
    // listeners.
    target.mLlPotential = Utils.findRequiredViewAsType(source, R.id.ll_potential, "field 'mLlPotential'", LinearLayout.class);
    target.mLlAddStu = Utils.findRequiredViewAsType(source, R.id.ll_add_stu, "field 'mLlAddStu'", LinearLayout.class);
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
    // Photo uses the app's CircleImageView type, so castView fails if the layout puts another
    // widget type at this id.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Red point hint beside the phone value, bound as a plain text field.
    target.mTvPhoneRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_phone_red_point_hint, "field 'mTvPhoneRedPoint'", TextView.class);
    // The field named for the phone is bound to the view whose id is tv_last_login, so that layout
    // id, not a phone-named one, must stay in place for this lookup.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    // The phone row is tappable and routed to the shared handler like the other rows.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone' and method 'onViewClicked'");
    target.mRlPhone = Utils.castView(view, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    // Editable number field and its row, bound without listeners; the same holds for the school,
    // address and content fields further down.
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'mRlNumber'", RelativeLayout.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade, "field 'mRlGrade' and method 'onViewClicked'");
    target.mRlGrade = Utils.castView(view, R.id.rl_grade, "field 'mRlGrade'", RelativeLayout.class);
    viewRlGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // School and address inputs, each with an enclosing row, all bound as plain fields.
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", EditText.class);
    target.mRlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'mRlSchool'", RelativeLayout.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // Interest, character, parent evaluation and learning expectation each pair a value text view
    // with a tappable row, in the same order as earlier rows.
    target.mTvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mTvInterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_interest, "field 'mRlInterest' and method 'onViewClicked'");
    target.mRlInterest = Utils.castView(view, R.id.rl_interest, "field 'mRlInterest'", RelativeLayout.class);
    viewRlInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'mTvCharacter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_character, "field 'mRlCharacter' and method 'onViewClicked'");
    target.mRlCharacter = Utils.castView(view, R.id.rl_character, "field 'mRlCharacter'", RelativeLayout.class);
    viewRlCharacter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvParentEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_parent_evaluate, "field 'mTvParentEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_parent_evaluate, "field 'mRlParentEvaluate' and method 'onViewClicked'");
    target.mRlParentEvaluate = Utils.castView(view, R.id.rl_parent_evaluate, "field 'mRlParentEvaluate'", RelativeLayout.class);
    viewRlParentEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLearnExpect = Utils.findRequiredViewAsType(source, R.id.tv_learn_expect, "field 'mTvLearnExpect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_learn_expect, "field 'mRlLearnExpect' and method 'onViewClicked'");
    target.mRlLearnExpect = Utils.castView(view, R.id.rl_learn_expect, "field 'mRlLearnExpect'", RelativeLayout.class);
    viewRlLearnExpect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Layout for extra information, bound as a field only; the tappable control that goes with it
    // is the text view bound next.
    target.mLlMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'mLlMoreInfo'", LinearLayout.class);
    // Here the text view itself is clickable rather than an enclosing row, so the same reference
    // serves both as the activity field and as the listener target.
    view = Utils.findRequiredView(source, R.id.tv_more_class_info, "field 'mTvMoreClassInfo' and method 'onViewClicked'");
    target.mTvMoreClassInfo = Utils.castView(view, R.id.tv_more_class_info, "field 'mTvMoreClassInfo'", TextView.class);
    viewTvMoreClassInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Hint text and row for the course and class choice, both plain fields with no listener.
    target.mTvCourseClassHint = Utils.findRequiredViewAsType(source, R.id.tv_course_class_hint, "field 'mTvCourseClassHint'", TextView.class);
    target.mRlCourseClass = Utils.findRequiredViewAsType(source, R.id.rl_course_class, "field 'mRlCourseClass'", RelativeLayout.class);
    // Course and class values are themselves the tappable views, each routed to the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'mTvCourse' and method 'onViewClicked'");
    target.mTvCourse = Utils.castView(view, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    viewTvCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'mTvClass' and method 'onViewClicked'");
    target.mTvClass = Utils.castView(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
    viewTvClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Class hint shown near the class value, bound as a plain field.
    target.mTvClassHint = Utils.findRequiredViewAsType(source, R.id.tv_class_hint, "field 'mTvClassHint'", TextView.class);
    // Save and to-pay buttons both go to the same handler as the form rows, so the handler must
    // tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onViewClicked'");
    target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
    viewTvToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Remaining fields, such as the course selection row, create-new texts, student info layout
    // and course and class arrows, are bound without listeners.
    target.mRlSelectCourse = Utils.findRequiredViewAsType(source, R.id.rl_select_course, "field 'mRlSelectCourse'", RelativeLayout.class);
    target.mTvCreateNew = Utils.findRequiredViewAsType(source, R.id.tv_create_new, "field 'mTvCreateNew'", TextView.class);
    target.mTvCreateNewTip = Utils.findRequiredViewAsType(source, R.id.tv_create_new_tip, "field 'mTvCreateNewTip'", TextView.class);
    target.mLlStuInfo = Utils.findRequiredViewAsType(source, R.id.ll_stu_info, "field 'mLlStuInfo'", LinearLayout.class);
    target.mIvCourseArrow = Utils.findRequiredViewAsType(source, R.id.iv_course_arrow, "field 'mIvCourseArrow'", ImageView.class);
    target.mIvClassArrow = Utils.findRequiredViewAsType(source, R.id.iv_class_arrow, "field 'mIvClassArrow'", ImageView.class);
    // Listener-only binding: the activity has no field for this view, so the description names
    // just the method and only the binding's view field keeps the reference.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    viewBtnTopBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Photo row gets a listener but no activity field; the photo image itself is bound separately
    // above.
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onViewClicked'");
    viewRlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Name row, like the photo row, only routes taps; the name text view is reached through its
    // own field.
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    viewRlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Gender row gets a listener only; its value is shown in the gender text view bound earlier.
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Birthday row gets a listener only; the birthday text view was bound above as a plain field.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    viewRlBirthday = view;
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
    // Local copy so the field can be cleared right away while the rest of the method still writes
    // to the activity.
    AllocateFillRecordActivity target = this.target;
    // A second call finds target already null and throws, so callers must make sure unbind runs at
    // most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeated call is still
    // reported as already cleared.
    this.target = null;

    // Nulls every view field the constructor assigned on the activity, so the activity keeps no
    // references to views after its layout is gone.
    target.tvTitle = null;
    target.btnTopBarRight = null;
    target.tvStudentStatus = null;
    target.rlStudentStatus = null;
    target.tvAllocateFollowPerson = null;
    target.rlAllocateFollowPerson = null;
    target.llFastFollow = null;
    target.llNormalFollow = null;
    target.llLongFollow = null;
    target.rlPriority = null;
    target.tvFollowTime = null;
    target.rlFollowTime = null;
    target.tvFollowMethod = null;
    target.rlFollowMethod = null;
    target.ivFollowMethodArrow = null;
    target.tvAuditionTimeStar = null;
    target.tvAuditionTime = null;
    target.rlAuditionTime = null;
    target.tvAuditionCourseStar = null;
    target.tvAuditionCourse = null;
    target.rlAuditionCourse = null;
    target.tvSignUpDate = null;
    target.rlSignUpDate = null;
    target.tvSignUpCourse = null;
    target.rlSignUpCourse = null;
    target.etPayMoney = null;
    target.rlPayMoney = null;
    target.tvPerformanceAttribution = null;
    target.rlPerformanceAttribution = null;
    target.etOtherContent = null;
    target.rvMutipleImgs = null;
    target.tvNextFollowTime = null;
    target.rlNextFollowTime = null;
    target.mLlPotential = null;
    target.mLlAddStu = null;
    target.mLlBottomBar = null;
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

    // Each listener's anonymous class captured the activity. Removing the listener from the view
    // drops that reference, and nulling the binding's own field then drops the view.
    viewBtnTopBarRight.setOnClickListener(null);
    viewBtnTopBarRight = null;
    viewRlStudentStatus.setOnClickListener(null);
    viewRlStudentStatus = null;
    viewRlAllocateFollowPerson.setOnClickListener(null);
    viewRlAllocateFollowPerson = null;
    viewLlFastFollow.setOnClickListener(null);
    viewLlFastFollow = null;
    viewLlNormalFollow.setOnClickListener(null);
    viewLlNormalFollow = null;
    viewLlLongFollow.setOnClickListener(null);
    viewLlLongFollow = null;
    viewRlFollowTime.setOnClickListener(null);
    viewRlFollowTime = null;
    viewRlFollowMethod.setOnClickListener(null);
    viewRlFollowMethod = null;
    viewRlAuditionTime.setOnClickListener(null);
    viewRlAuditionTime = null;
    viewRlAuditionCourse.setOnClickListener(null);
    viewRlAuditionCourse = null;
    viewRlSignUpDate.setOnClickListener(null);
    viewRlSignUpDate = null;
    viewRlSignUpCourse.setOnClickListener(null);
    viewRlSignUpCourse = null;
    viewRlPerformanceAttribution.setOnClickListener(null);
    viewRlPerformanceAttribution = null;
    viewRlNextFollowTime.setOnClickListener(null);
    viewRlNextFollowTime = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewRlGrade.setOnClickListener(null);
    viewRlGrade = null;
    viewRlInterest.setOnClickListener(null);
    viewRlInterest = null;
    viewRlCharacter.setOnClickListener(null);
    viewRlCharacter = null;
    viewRlParentEvaluate.setOnClickListener(null);
    viewRlParentEvaluate = null;
    viewRlLearnExpect.setOnClickListener(null);
    viewRlLearnExpect = null;
    viewTvMoreClassInfo.setOnClickListener(null);
    viewTvMoreClassInfo = null;
    viewTvCourse.setOnClickListener(null);
    viewTvCourse = null;
    viewTvClass.setOnClickListener(null);
    viewTvClass = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvToPay.setOnClickListener(null);
    viewTvToPay = null;
    // These last four views exist only in this binding; without these lines their listeners would
    // keep calling onViewClicked after unbind.
    viewBtnTopBarLeft.setOnClickListener(null);
    viewBtnTopBarLeft = null;
    viewRlPhoto.setOnClickListener(null);
    viewRlPhoto = null;
    viewRlName.setOnClickListener(null);
    viewRlName = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
  }
}
