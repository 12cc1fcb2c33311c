/*
 * Binds the views of a class-detail activity's layout into the activity's fields and sends clicks
 * on thirteen of them to the activity's single onClick(View) handler. The two-argument constructor
 * does every lookup up front, in order, starting from a source view. The one-argument form uses
 * the activity window's decor view as that source. Each clickable view is also kept in its own
 * field so that unbind() can later detach its listener. unbind() must run only once: afterwards
 * the activity's bound fields are null, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopShadowLayout;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(). A null value marks the bindings
   * as already released, and unbind() checks for this before doing any work.
   */
  private ClassDetailActivity target;

  /**
   * Each of the thirteen View fields keeps one view that was given a click listener, so that
   * unbind() can set its listener back to null. Every listener's anonymous class captures target,
   * so a listener left attached would keep the activity reachable through its view.
   */
  private View view2131302713;

  private View view2131298864;

  private View view2131298228;

  private View view2131298352;

  private View view2131298301;

  private View view2131298478;

  private View view2131297833;

  private View view2131297751;

  private View view2131296975;

  private View view2131296976;

  private View view2131296518;

  private View view2131300677;

  private View view2131298776;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. Utils.findRequiredView throws IllegalStateException when the id
   * is absent under source, and castView and findRequiredViewAsType throw when the view is not of
   * the requested class. A layout change that drops or retypes one of these ids therefore fails at
   * bind time, not later through a null field. The quoted description strings only feed those
   * error messages.
   */
  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into the activity field, stored in
    // its own listener field and given a listener, and then the next clickable lookup overwrites
    // this reference.
    View view;
    // Views with no click handler are found and cast in a single step.
    target.mTvBindCourse = Utils.findRequiredViewAsType(source, R.id.tv_bind_course, "field 'mTvBindCourse'", TextView.class);
    // Uses the untyped lookup because the raw View is needed afterwards, both for its listener and
    // for the field that unbind() reads.
    view = Utils.findRequiredView(source, R.id.tv_show_all_detail, "field 'mTvShowAllDetail' and method 'onClick'");
    target.mTvShowAllDetail = Utils.castView(view, R.id.tv_show_all_detail, "field 'mTvShowAllDetail'", TextView.class);
    view2131302713 = view;
    // DebouncingOnClickListener passes a click on to doClick only while its shared enabled flag is
    // set. It clears the flag on each accepted click and sets it again when a runnable posted to
    // the view runs. A second tap before that point, on this view or any other bound view, is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners forward to the same target.onClick, so the activity has to tell
        // the views apart by the View it receives.
        target.onClick(v);
      }
    });
    target.mTvCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_course_teachers, "field 'mTvCourseTeachers'", TextView.class);
    target.mTvCourseStartTime = Utils.findRequiredViewAsType(source, R.id.tv_course_start_time, "field 'mTvCourseStartTime'", TextView.class);
    target.mTvCourseEndTime = Utils.findRequiredViewAsType(source, R.id.tv_course_end_time, "field 'mTvCourseEndTime'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mLlStartEndTime = Utils.findRequiredViewAsType(source, R.id.ll_start_end_time, "field 'mLlStartEndTime'", LinearLayout.class);
    target.mTvStudentListCount = Utils.findRequiredViewAsType(source, R.id.tv_student_list_count, "field 'mTvStudentListCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_student_list, "field 'mLlStudentList' and method 'onClick'");
    target.mLlStudentList = Utils.castView(view, R.id.ll_student_list, "field 'mLlStudentList'", LinearLayout.class);
    view2131298864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAttendRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_attend_record_count, "field 'mTvAttendRecordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attend_record, "field 'mLlAttendRecord' and method 'onClick'");
    target.mLlAttendRecord = Utils.castView(view, R.id.ll_attend_record, "field 'mLlAttendRecord'", LinearLayout.class);
    view2131298228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCourseArrangeCount = Utils.findRequiredViewAsType(source, R.id.tv_course_arrange_count, "field 'mTvCourseArrangeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_course_arrange, "field 'mLlCourseArrange' and method 'onClick'");
    target.mLlCourseArrange = Utils.castView(view, R.id.ll_course_arrange, "field 'mLlCourseArrange'", LinearLayout.class);
    view2131298352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvClassImageCount = Utils.findRequiredViewAsType(source, R.id.tv_class_image_count, "field 'mTvClassImageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class_image, "field 'mLlClassImage' and method 'onClick'");
    target.mLlClassImage = Utils.castView(view, R.id.ll_class_image, "field 'mLlClassImage'", LinearLayout.class);
    view2131298301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHomeworkCount = Utils.findRequiredViewAsType(source, R.id.tv_homework_count, "field 'mTvHomeworkCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_homework, "field 'mLlHomework' and method 'onClick'");
    target.mLlHomework = Utils.castView(view, R.id.ll_homework, "field 'mLlHomework'", LinearLayout.class);
    view2131298478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mTvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_module, "field 'mViewPager'", ViewPager.class);
    // mScrollView is bound as a CoordinatorLayout, so the cast fails if the scrollView id sits on
    // a view that is not a CoordinatorLayout.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", CoordinatorLayout.class);
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add_comment_record, "field 'mFlAddComment' and method 'onClick'");
    target.mFlAddComment = Utils.castView(view, R.id.fl_add_comment_record, "field 'mFlAddComment'", FrameLayout.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add_course_schedule, "field 'mFlAddCourseSchedule' and method 'onClick'");
    target.mFlAddCourseSchedule = Utils.castView(view, R.id.fl_add_course_schedule, "field 'mFlAddCourseSchedule'", FrameLayout.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Typed as the app's own TopShadowLayout, so the layout must use that class, or a subclass of
    // it, for fl_stu_layout.
    target.mFlStuLayout = Utils.findRequiredViewAsType(source, R.id.fl_stu_layout, "field 'mFlStuLayout'", TopShadowLayout.class);
    target.mFlSelectStuContainer = Utils.findRequiredViewAsType(source, R.id.fl_select_stu_container, "field 'mFlSelectStuContainer'", FrameLayout.class);
    // ck_all is cast to ImageView, so the view at that id has to be an ImageView or a subclass of
    // it.
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onClick'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    view2131300677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'mLlSend' and method 'onClick'");
    target.mLlSend = Utils.castView(view, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    view2131298776 = view;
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
    // Read into a local before the field is cleared, so that the nulling below still reaches the
    // activity.
    ClassDetailActivity target = this.target;
    // A second call finds target already null and throws instead of releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-two fields filled by the constructor, so the activity no longer holds the
    // layout's views; code that runs after unbind() must not read them.
    target.mTvBindCourse = null;
    target.mTvShowAllDetail = null;
    target.mTvCourseTeachers = null;
    target.mTvCourseStartTime = null;
    target.mTvCourseEndTime = null;
    target.mTvBack = null;
    target.mLlStartEndTime = null;
    target.mTvStudentListCount = null;
    target.mLlStudentList = null;
    target.mTvAttendRecordCount = null;
    target.mLlAttendRecord = null;
    target.mTvCourseArrangeCount = null;
    target.mLlCourseArrange = null;
    target.mTvClassImageCount = null;
    target.mLlClassImage = null;
    target.mTvHomeworkCount = null;
    target.mLlHomework = null;
    target.mAppBarLayout = null;
    target.mTvTitle = null;
    target.mViewPager = null;
    target.mScrollView = null;
    target.mRlTopBar = null;
    target.mIvMore = null;
    target.mIvFinish = null;
    target.mFlAddComment = null;
    target.mFlAddCourseSchedule = null;
    target.mFlStuLayout = null;
    target.mFlSelectStuContainer = null;
    target.mCkAll = null;
    target.mTvAll = null;
    target.mTvNum = null;
    target.mLlSend = null;

    // Each listener is detached before its view reference is dropped, which breaks the link from
    // the views, which may still be alive, back to the captured activity.
    view2131302713.setOnClickListener(null);
    view2131302713 = null;
    view2131298864.setOnClickListener(null);
    view2131298864 = null;
    view2131298228.setOnClickListener(null);
    view2131298228 = null;
    view2131298352.setOnClickListener(null);
    view2131298352 = null;
    view2131298301.setOnClickListener(null);
    view2131298301 = null;
    view2131298478.setOnClickListener(null);
    view2131298478 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131300677.setOnClickListener(null);
    view2131300677 = null;
    view2131298776.setOnClickListener(null);
    view2131298776 = null;
  }
}
