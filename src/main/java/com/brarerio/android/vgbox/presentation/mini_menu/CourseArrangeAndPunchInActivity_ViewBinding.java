/*
 * Fills the annotated view fields of CourseArrangeAndPunchInActivity by looking up ids in a source
 * view, by default the window's decor view. It also attaches click listeners to the close button
 * and to both tab headers, and each listener forwards the clicked view to target.onClick. The
 * required-view lookups throw when an id is missing or its view is of the wrong type, and the
 * quoted field name is used in the message. unbind reverses all of this: it clears every field,
 * detaches the three listeners, and throws if it is called a second time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CourseArrangeAndPunchInActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which also marks the bindings as already cleared.
     */
    private CourseArrangeAndPunchInActivity target;

    /**
     * The three clickable views are kept here so unbind can detach their listeners after the
     * target's fields are cleared.
     */
    private View view2131297751;
    private View view2131299594;
    private View view2131299484;

    @UiThread
    public CourseArrangeAndPunchInActivity_ViewBinding(CourseArrangeAndPunchInActivity target) {
        // Without an explicit source view, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseArrangeAndPunchInActivity_ViewBinding(final CourseArrangeAndPunchInActivity target, View source) {
        this.target = target;

        View view;
        target.mIvFinish = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'"), R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        view2131297751 = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so a double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlClickHint = Utils.findRequiredViewAsType(source, R.id.ll_click_hint, "field 'mLlClickHint'", LinearLayout.class);
        // mIvSetting and mLlClickHint are bound only as fields and get no click listener here.
        target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        target.mRlCourseArrangePlan = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_course_arrange_plan, "field 'mRlCourseArrangePlan' and method 'onClick'"), R.id.rl_course_arrange_plan, "field 'mRlCourseArrangePlan'", RelativeLayout.class);
        view2131299594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvCourseArrangePlanNum = Utils.findRequiredViewAsType(source, R.id.tv_course_arrange_plan_num, "field 'mTvCourseArrangePlanNum'", TextView.class);
        target.mRlAttendConfirm = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_attend_confirm, "field 'mRlAttendConfirm' and method 'onClick'"), R.id.rl_attend_confirm, "field 'mRlAttendConfirm'", RelativeLayout.class);
        view2131299484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvAttendConfirmRedNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_confirm_red_num, "field 'mTvAttendConfirmRedNum'", TextView.class);
        target.mTvAttendConfirmNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_confirm_num, "field 'mTvAttendConfirmNum'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseArrangeAndPunchInActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mLlClickHint = null;
        target.mIvSetting = null;
        target.mRlCourseArrangePlan = null;
        target.mTvCourseArrangePlanNum = null;
        target.mRlAttendConfirm = null;
        target.mTvAttendConfirmRedNum = null;
        target.mTvAttendConfirmNum = null;
        target.mViewPager = null;

        view2131297751.setOnClickListener(null);
        view2131297751 = null;
        view2131299594.setOnClickListener(null);
        view2131299594 = null;
        view2131299484.setOnClickListener(null);
        view2131299484 = null;
    }
}
