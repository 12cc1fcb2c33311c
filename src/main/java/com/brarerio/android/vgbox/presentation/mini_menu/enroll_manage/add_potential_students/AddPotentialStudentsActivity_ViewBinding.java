/*
 * Connects an AddPotentialStudentsActivity to the widgets of its layout and sends taps on eleven
 * of them to the activity's single onViewClicked method. The constructor looks up each required
 * view by resource id, casts it to the field's type and stores it in the activity. For each
 * tappable view it also keeps the view in a private field and sets a debouncing click listener on
 * it. unbind undoes both parts, nulling the activity's widget fields and detaching every listener,
 * and may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddPotentialStudentsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private AddPotentialStudentsActivity target;

  /**
   * Each private View field holds one tappable view only so that unbind can later remove its click
   * listener. No other code here reads these fields.
   */
  private View viewCommit;

  private View viewGrade;

  private View viewComeFrom;

  private View viewLeftBack;

  private View viewOperator;

  private View viewPriority;

  private View viewContactWay;

  private View viewAge;

  private View viewGender;

  private View viewIntentionCourse;

  private View viewCourseCategory;

  /**
   * Both constructors are marked for the main thread because they look up views and set listeners
   * on them.
   */
  @UiThread
  public AddPotentialStudentsActivity_ViewBinding(AddPotentialStudentsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The activity must already have its content view set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPotentialStudentsActivity_ViewBinding(final AddPotentialStudentsActivity target,
      View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
    // The view is fetched once and then cast, instead of using findRequiredViewAsType, because the
    // same instance must also get the listener below. The quoted text only names the field and
    // method in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been released
    // on the main thread, so a quick double tap on this submit view reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call this same method with the tapped view, so the activity must
        // tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    target.mTvPointGrade = Utils.findRequiredViewAsType(source, R.id.tv_point_grade, "field 'mTvPointGrade'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // The grade row is both kept in an activity field and made tappable, while the grade text
    // inside it is only stored.
    view = Utils.findRequiredView(source, R.id.rl_grade, "field 'mRlGrade' and method 'onViewClicked'");
    target.mRlGrade = Utils.castView(view, R.id.rl_grade, "field 'mRlGrade'", RelativeLayout.class);
    viewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPointSchool = Utils.findRequiredViewAsType(source, R.id.tv_point_school, "field 'mTvPointSchool'", TextView.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", EditText.class);
    target.mRlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'mRlSchool'", RelativeLayout.class);
    target.mTvPointAddress = Utils.findRequiredViewAsType(source, R.id.tv_point_address, "field 'mTvPointAddress'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mTvPointInterest = Utils.findRequiredViewAsType(source, R.id.tv_point_interest, "field 'mTvPointInterest'", TextView.class);
    target.mEtInterest = Utils.findRequiredViewAsType(source, R.id.et_interest, "field 'mEtInterest'", EditText.class);
    target.mRlInterest = Utils.findRequiredViewAsType(source, R.id.rl_interest, "field 'mRlInterest'", RelativeLayout.class);
    target.mRvCustomOptions = Utils.findRequiredViewAsType(source, R.id.rv_custom_options, "field 'mRvCustomOptions'", RecyclerView.class);
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_come_from, "field 'tvComeFrom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_come_from, "field 'rlComeFrom' and method 'onViewClicked'");
    target.rlComeFrom = Utils.castView(view, R.id.rl_come_from, "field 'rlComeFrom'", RelativeLayout.class);
    viewComeFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivArrowComeFrom = Utils.findRequiredViewAsType(source, R.id.iv_arrow_come_from, "field 'ivArrowComeFrom'", ImageView.class);
    target.tvIntentionCourse = Utils.findRequiredViewAsType(source, R.id.tv_intention_course, "field 'tvIntentionCourse'", TextView.class);
    target.tvCourseCategory = Utils.findRequiredViewAsType(source, R.id.tv_course_category, "field 'tvCourseCategory'", TextView.class);
    target.etOtherContent = Utils.findRequiredViewAsType(source, R.id.et_other_content, "field 'etOtherContent'", EditText.class);
    target.rvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'rvMutipleImgs'", RecyclerView.class);
    // This view and the ones after it are bound only for taps. The activity gets no field for
    // them, so the private field is the only reference the binding keeps.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operator, "method 'onViewClicked'");
    viewOperator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_priority, "method 'onViewClicked'");
    viewPriority = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_way, "method 'onViewClicked'");
    viewContactWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "method 'onViewClicked'");
    viewAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_intention_course, "method 'onViewClicked'");
    viewIntentionCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_category, "method 'onViewClicked'");
    viewCourseCategory = view;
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
    AddPotentialStudentsActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below are nulled, so if a later step threw, the binding would
    // still count as released.
    this.target = null;

    // Nulling the activity's fields drops its references to the widgets. Any activity code that
    // touches them after unbind gets null.
    target.tvTitle = null;
    target.tvCommit = null;
    target.tvOperator = null;
    target.tvPriority = null;
    target.etName = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvContactWay = null;
    target.mTvPointGrade = null;
    target.tvGrade = null;
    target.mRlGrade = null;
    target.mTvPointSchool = null;
    target.mEtSchool = null;
    target.mRlSchool = null;
    target.mTvPointAddress = null;
    target.mEtAddress = null;
    target.mRlAddress = null;
    target.mTvPointInterest = null;
    target.mEtInterest = null;
    target.mRlInterest = null;
    target.mRvCustomOptions = null;
    target.tvComeFrom = null;
    target.rlComeFrom = null;
    target.ivArrowComeFrom = null;
    target.tvIntentionCourse = null;
    target.tvCourseCategory = null;
    target.etOtherContent = null;
    target.rvMutipleImgs = null;

    // Listeners are detached as well because each anonymous listener captures target. Without
    // this, a view outliving the binding would keep calling into the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewGrade.setOnClickListener(null);
    viewGrade = null;
    viewComeFrom.setOnClickListener(null);
    viewComeFrom = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewOperator.setOnClickListener(null);
    viewOperator = null;
    viewPriority.setOnClickListener(null);
    viewPriority = null;
    viewContactWay.setOnClickListener(null);
    viewContactWay = null;
    viewAge.setOnClickListener(null);
    viewAge = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewIntentionCourse.setOnClickListener(null);
    viewIntentionCourse = null;
    viewCourseCategory.setOnClickListener(null);
    viewCourseCategory = null;
  }
}
