/*
 * Finds every view the student attendance screen needs in a view tree, casts each to its expected
 * widget type and stores it in a field of the activity, and sends clicks from eleven of those
 * views to the activity's single onClick method. Each lookup is required, so the constructor
 * throws as soon as an id is missing from the layout or a view has a different type. Clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after it
 * clears the activity's fields. Once unbind has run, calling it again throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class AttendanceRecByStuActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private AttendanceRecByStuActivity target;

  /**
   * These fields and the ten after them hold the clickable views only so that unbind can reach
   * them to remove listeners after the matching activity fields have been nulled.
   */
  private View tvSelectView;
  private View tvCalendarModeView;
  private View tvListModeView;
  private View imgBackView;
  private View rbCalendarModeView;
  private View rbListModeView;
  private View ivFinishView;
  private View llExpendCourseView;
  private View llPunchCardView;
  private View tvSortByNewTimeView;
  private View tvSortByOldTimeView;

  @UiThread
  public AttendanceRecByStuActivity_ViewBinding(AttendanceRecByStuActivity target) {
    // Uses the window's decor view as the root of every lookup, so the activity's content view
    // must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRecByStuActivity_ViewBinding(final AttendanceRecByStuActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once as a plain View and then cast, so the
    // same instance goes into the activity field and into this object's listener field.
    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvClassList = Utils.findRequiredViewAsType(source, R.id.tv_class_list, "field 'mTvClassList'", TextView.class);
    // The description names both the field and the click method, so an error raised for a missing
    // id says which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onClick'");
    target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    tvSelectView = view;
    // The debouncing listener drops a click that arrives too soon after an earlier one, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick(View), so the activity must branch on v's id
        // to tell the sources apart.
        target.onClick(v);
      }
    });
    // Plain lookups like this one attach no listener and keep no local reference, so unbind only
    // needs to null the activity field.
    target.mRvClassesList = Utils.findRequiredViewAsType(source, R.id.rv_classes_list, "field 'mRvClassesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_calendar_mode, "field 'mTvCalendarMode' and method 'onClick'");
    target.mTvCalendarMode = Utils.castView(view, R.id.tv_calendar_mode, "field 'mTvCalendarMode'", TextView.class);
    tvCalendarModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_mode, "field 'mTvListMode' and method 'onClick'");
    target.mTvListMode = Utils.castView(view, R.id.tv_list_mode, "field 'mTvListMode'", TextView.class);
    tvListModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The card and app bar are bound in the middle of the clickable views. The order of lookups
    // does not matter as long as every id exists in the layout.
    target.mLlCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'mLlCard'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two radio buttons get click listeners rather than checked-change listeners, so onClick
    // runs on every tap, including a tap on a button that is already checked.
    view = Utils.findRequiredView(source, R.id.rb_calendar_mode, "field 'mRbCalendarMode' and method 'onClick'");
    target.mRbCalendarMode = Utils.castView(view, R.id.rb_calendar_mode, "field 'mRbCalendarMode'", RadioButton.class);
    rbCalendarModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_list_mode, "field 'mRbListMode' and method 'onClick'");
    target.mRbListMode = Utils.castView(view, R.id.rb_list_mode, "field 'mRbListMode'", RadioButton.class);
    rbListModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlWhiteTitle = Utils.findRequiredViewAsType(source, R.id.rl_white_title, "field 'mRlWhiteTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlBuleTitle = Utils.findRequiredViewAsType(source, R.id.rl_bule_title, "field 'mRlBuleTitle'", RelativeLayout.class);
    // The field mViewPager is bound to the id vp, so a search by field name will not find the
    // layout entry.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mLlSelectTitle = Utils.findRequiredViewAsType(source, R.id.ll_select_title, "field 'mLlSelectTitle'", LinearLayout.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mRlCourseBar = Utils.findRequiredViewAsType(source, R.id.rl_course_bar, "field 'mRlCourseBar'", RelativeLayout.class);
    target.mTvExpendCourse = Utils.findRequiredViewAsType(source, R.id.tv_expend_course, "field 'mTvExpendCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_expend_course, "field 'mLlExpendCourse' and method 'onClick'");
    target.mLlExpendCourse = Utils.castView(view, R.id.ll_expend_course, "field 'mLlExpendCourse'", LinearLayout.class);
    llExpendCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvRemainingHours = Utils.findRequiredViewAsType(source, R.id.tv_remaining_hours, "field 'mTvRemainingHours'", TextView.class);
    target.mLlCourseData = Utils.findRequiredViewAsType(source, R.id.ll_course_data, "field 'mLlCourseData'", LinearLayout.class);
    // The id ll_punch_card is bound to the field mLlPunchInCard, whose name does not match the id.
    view = Utils.findRequiredView(source, R.id.ll_punch_card, "field 'mLlPunchInCard' and method 'onClick'");
    target.mLlPunchInCard = Utils.castView(view, R.id.ll_punch_card, "field 'mLlPunchInCard'", LinearLayout.class);
    llPunchCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlAttendanceRecord = Utils.findRequiredViewAsType(source, R.id.fl_attendance_record, "field 'mFlAttendanceRecord'", FrameLayout.class);
    target.mLlSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_by_new_time, "field 'mTvSortByNewTime' and method 'onClick'");
    target.mTvSortByNewTime = Utils.castView(view, R.id.tv_sort_by_new_time, "field 'mTvSortByNewTime'", TextView.class);
    tvSortByNewTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_by_old_time, "field 'mTvSortByOldTime' and method 'onClick'");
    target.mTvSortByOldTime = Utils.castView(view, R.id.tv_sort_by_old_time, "field 'mTvSortByOldTime'", TextView.class);
    tvSortByOldTimeView = view;
    // Last listener: from here on, all eleven listener fields are non-null, which unbind relies on
    // because it calls them without null checks.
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
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still clear the activity's fields while any later call sees null.
    AttendanceRecByStuActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code in the activity that still reads these fields gets null, so a
    // view access after unbind fails with NullPointerException.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvOrgName = null;
    target.mTvClassList = null;
    target.mTvSelect = null;
    target.mRvClassesList = null;
    target.mTvCalendarMode = null;
    target.mTvListMode = null;
    target.mLlCard = null;
    target.mAppBarLayout = null;
    target.mImgBack = null;
    target.mRbCalendarMode = null;
    target.mRbListMode = null;
    target.mRlWhiteTitle = null;
    target.mIvFinish = null;
    target.mRlBuleTitle = null;
    target.mViewPager = null;
    target.mLlSelectTitle = null;
    target.mRlPb = null;
    target.mRlCourseBar = null;
    target.mTvExpendCourse = null;
    target.mLlExpendCourse = null;
    target.mTvCourseName = null;
    target.mTvRemainingHours = null;
    target.mLlCourseData = null;
    target.mLlPunchInCard = null;
    target.mFlAttendanceRecord = null;
    target.mLlSortByCreateTime = null;
    target.mTvSortByNewTime = null;
    target.mTvSortByOldTime = null;

    // Setting the listener to null drops the anonymous listener that captured target, so these
    // views no longer hold a path back to the activity. Nulling the field afterwards releases the
    // view itself.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvCalendarModeView.setOnClickListener(null);
    tvCalendarModeView = null;
    tvListModeView.setOnClickListener(null);
    tvListModeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rbCalendarModeView.setOnClickListener(null);
    rbCalendarModeView = null;
    rbListModeView.setOnClickListener(null);
    rbListModeView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    llExpendCourseView.setOnClickListener(null);
    llExpendCourseView = null;
    llPunchCardView.setOnClickListener(null);
    llPunchCardView = null;
    tvSortByNewTimeView.setOnClickListener(null);
    tvSortByNewTimeView = null;
    tvSortByOldTimeView.setOnClickListener(null);
    // Each listener is removed before its field is nulled. Reversing the pair would call
    // setOnClickListener on null.
    tvSortByOldTimeView = null;
  }
}
