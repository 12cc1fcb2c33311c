/*
 * Wires AppointAndAdjustCourseActivity to its layout. It looks up each view its fields expect,
 * casts it to the field's type and assigns it, then routes clicks on the close button and both
 * header rows to the activity's onClick. unbind reverses all of this once: it clears the fields,
 * detaches the three click listeners and then refuses a second call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AppointAndAdjustCourseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what detects a repeated unbind.
     */
    private AppointAndAdjustCourseActivity target;

    /**
     * These keep the three clickable views so unbind can remove their listeners after the
     * activity's fields have been cleared.
     */
    private View view2131297751;
    private View view2131299741;
    private View view2131299479;

    @UiThread
    public AppointAndAdjustCourseActivity_ViewBinding(AppointAndAdjustCourseActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointAndAdjustCourseActivity_ViewBinding(final AppointAndAdjustCourseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        view2131297751 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_leave_adjust, "field 'mRlLeaveAdjust' and method 'onClick'");
        target.mRlLeaveAdjust = Utils.castView(view, R.id.rl_leave_adjust, "field 'mRlLeaveAdjust'", RelativeLayout.class);
        view2131299741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvLeaveAdjustRedNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_adjust_red_num, "field 'mTvLeaveAdjustRedNum'", TextView.class);
        target.mTvLeaveAdjustNum = Utils.findRequiredViewAsType(source, R.id.tv_leave_adjust_num, "field 'mTvLeaveAdjustNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_appointed_course_record, "field 'mRlAppointedCourseRecord' and method 'onClick'");
        target.mRlAppointedCourseRecord = Utils.castView(view, R.id.rl_appointed_course_record, "field 'mRlAppointedCourseRecord'", RelativeLayout.class);
        view2131299479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvAppointedCourseRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_appointed_course_record_num, "field 'mTvAppointedCourseRecordNum'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointAndAdjustCourseActivity target = this.target;
        // A second unbind throws instead of clearing already-cleared bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mRlLeaveAdjust = null;
        target.mTvLeaveAdjustRedNum = null;
        target.mTvLeaveAdjustNum = null;
        target.mRlAppointedCourseRecord = null;
        target.mTvAppointedCourseRecordNum = null;
        target.mViewPager = null;

        // Removing the listeners drops the references the views held to the activity through the
        // anonymous click handlers.
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
        view2131299741.setOnClickListener(null);
        view2131299741 = null;
        view2131299479.setOnClickListener(null);
        view2131299479 = null;
    }
}
