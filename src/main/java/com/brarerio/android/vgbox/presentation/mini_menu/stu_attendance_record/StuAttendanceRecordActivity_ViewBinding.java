/*
 * Connects a StuAttendanceRecordActivity to the views of its layout. The constructor looks up each
 * required view by id inside a source view, casts it to the field's type and stores it on the
 * activity. For eleven clickable views it also installs a debouncing click listener that forwards
 * to the activity's single onClick method. At the end it resolves two colors from the source's
 * context into blueColor and grayColor. unbind reverses this: it clears the stored target, nulls
 * every view field on the activity and detaches the eleven listeners, and calling it a second time
 * throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class StuAttendanceRecordActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets it to null, and that null is what
     * marks the binding as already released.
     */
    private StuAttendanceRecordActivity target;

    /**
     * Each *Ref field keeps a view that was given a click listener, so unbind can detach it later.
     * backRef and finishRef have no matching field on the activity, so these references are the
     * only handle unbind has on those two views.
     */
    private View rbCalendarModeRef;
    private View rbListModeRef;
    private View tvCalendarModeRef;
    private View tvListModeRef;
    private View llSelectRef;
    private View ivMoreArrowRef;
    private View llExpendCourseRef;
    private View tvSortByNewTimeRef;
    private View tvSortByOldTimeRef;
    private View backRef;
    private View finishRef;

    @UiThread
    public StuAttendanceRecordActivity_ViewBinding(final StuAttendanceRecordActivity target) {
        // Binds against the window's decor view, so any id in the activity's content can be found.
        // The layout must already be set on the activity, otherwise every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StuAttendanceRecordActivity_ViewBinding(final StuAttendanceRecordActivity target, final View source) {
        // The target is stored before any lookup, so unbind can later tell a live binding from a
        // released one.
        this.target = target;

        // Scratch variable reused for every view that needs both a typed field and a click
        // listener.
        View view;
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        // Uses a separate lookup and cast instead of findRequiredViewAsType because the untyped
        // view is still needed for the listener and the Ref field. A missing id makes the lookup
        // throw, and the message names the field given in the description string.
        view = Utils.findRequiredView(source, R.id.rb_calendar_mode, "field 'mRbCalendarMode' and method 'onClick'");
        target.mRbCalendarMode = Utils.castView(view, R.id.rb_calendar_mode, "field 'mRbCalendarMode'", RadioButton.class);
        rbCalendarModeRef = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                // Every listener forwards the clicked view to the same onClick, so the activity
                // has to tell the buttons apart by the view's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_list_mode, "field 'mRbListMode' and method 'onClick'");
        target.mRbListMode = Utils.castView(view, R.id.rb_list_mode, "field 'mRbListMode'", RadioButton.class);
        rbListModeRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views bound with findRequiredViewAsType have no listener, so they need no Ref field and
        // unbind only nulls them on the activity.
        target.mRlWhiteTitle = Utils.findRequiredViewAsType(source, R.id.rl_white_title, "field 'mRlWhiteTitle'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
        target.mLlSelectTitle = Utils.findRequiredViewAsType(source, R.id.ll_select_title, "field 'mLlSelectTitle'", LinearLayout.class);
        target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_calendar_mode, "field 'mTvCalendarMode' and method 'onClick'");
        target.mTvCalendarMode = Utils.castView(view, R.id.tv_calendar_mode, "field 'mTvCalendarMode'", TextView.class);
        tvCalendarModeRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_list_mode, "field 'mTvListMode' and method 'onClick'");
        target.mTvListMode = Utils.castView(view, R.id.tv_list_mode, "field 'mTvListMode'", TextView.class);
        tvListModeRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvClassList = Utils.findRequiredViewAsType(source, R.id.tv_class_list, "field 'mTvClassList'", TextView.class);
        target.mRvClassesList = Utils.findRequiredViewAsType(source, R.id.rv_classes_list, "field 'mRvClassesList'", RecyclerView.class);
        target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'mLlSelect' and method 'onClick'");
        target.mLlSelect = Utils.castView(view, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
        llSelectRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mLlCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'mLlCard'", LinearLayout.class);
        target.mRlStuIds = Utils.findRequiredViewAsType(source, R.id.rl_stu_identity, "field 'mRlStuIds'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_more_arrow, "field 'mIvMoreArrow' and method 'onClick'");
        // This view is stored without a cast, so the activity field holds a plain View.
        target.mIvMoreArrow = view;
        ivMoreArrowRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRvStuIdentity = Utils.findRequiredViewAsType(source, R.id.rv_stu_identity, "field 'mRvStuIdentity'", RecyclerView.class);
        target.mRlCourseBar = Utils.findRequiredViewAsType(source, R.id.rl_course_bar, "field 'mRlCourseBar'", RelativeLayout.class);
        target.mTvExpendCourse = Utils.findRequiredViewAsType(source, R.id.tv_expend_course, "field 'mTvExpendCourse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_expend_course, "field 'mLlExpendCourse' and method 'onClick'");
        target.mLlExpendCourse = Utils.castView(view, R.id.ll_expend_course, "field 'mLlExpendCourse'", LinearLayout.class);
        llExpendCourseRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mLlCourseData = Utils.findRequiredViewAsType(source, R.id.ll_course_data, "field 'mLlCourseData'", LinearLayout.class);
        target.mFlAttendanceRecord = Utils.findRequiredViewAsType(source, R.id.fl_attendance_record, "field 'mFlAttendanceRecord'", FrameLayout.class);
        target.mLlSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sort_by_new_time, "field 'mTvSortByNewTime' and method 'onClick'");
        target.mTvSortByNewTime = Utils.castView(view, R.id.tv_sort_by_new_time, "field 'mTvSortByNewTime'", TextView.class);
        tvSortByNewTimeRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_by_old_time, "field 'mTvSortByOldTime' and method 'onClick'");
        target.mTvSortByOldTime = Utils.castView(view, R.id.tv_sort_by_old_time, "field 'mTvSortByOldTime'", TextView.class);
        tvSortByOldTimeRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Back and finish get a listener but no field on the activity; the description string
        // mentions only the method for that reason.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        backRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        finishRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Colors are read from the source view's context once, during binding.
        // ContextCompat.getColor resolves them the same way on every supported API level.
        final Context context = source.getContext();
        target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
        target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a repeated unbind
        // hits the IllegalStateException instead of touching views again.
        final StuAttendanceRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound view field on the activity is null, so activity code that
        // runs after unbind must not use them. blueColor and grayColor are ints and are left as
        // they are.
        target.mAppBarLayout = null;
        target.mRbCalendarMode = null;
        target.mRbListMode = null;
        target.mRlWhiteTitle = null;
        target.mViewPager = null;
        target.mLlSelectTitle = null;
        target.mRlPb = null;
        target.mTvCalendarMode = null;
        target.mTvListMode = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvAge = null;
        target.mTvOrgName = null;
        target.mTvClassList = null;
        target.mRvClassesList = null;
        target.mTvSelect = null;
        target.mLlSelect = null;
        target.mLlCard = null;
        target.mRlStuIds = null;
        target.mIvMoreArrow = null;
        target.mRvStuIdentity = null;
        target.mRlCourseBar = null;
        target.mTvExpendCourse = null;
        target.mLlExpendCourse = null;
        target.mTvCourseName = null;
        target.mLlCourseData = null;
        target.mFlAttendanceRecord = null;
        target.mLlSortByCreateTime = null;
        target.mTvSortByNewTime = null;
        target.mTvSortByOldTime = null;

        // Each anonymous listener captures the target, so removing the listeners and clearing the
        // Refs stops the views from keeping the activity reachable after unbind.
        rbCalendarModeRef.setOnClickListener(null);
        rbCalendarModeRef = null;
        rbListModeRef.setOnClickListener(null);
        rbListModeRef = null;
        tvCalendarModeRef.setOnClickListener(null);
        tvCalendarModeRef = null;
        tvListModeRef.setOnClickListener(null);
        tvListModeRef = null;
        llSelectRef.setOnClickListener(null);
        llSelectRef = null;
        ivMoreArrowRef.setOnClickListener(null);
        ivMoreArrowRef = null;
        llExpendCourseRef.setOnClickListener(null);
        llExpendCourseRef = null;
        tvSortByNewTimeRef.setOnClickListener(null);
        tvSortByNewTimeRef = null;
        tvSortByOldTimeRef.setOnClickListener(null);
        tvSortByOldTimeRef = null;
        backRef.setOnClickListener(null);
        backRef = null;
        finishRef.setOnClickListener(null);
        finishRef = null;
    }
}
