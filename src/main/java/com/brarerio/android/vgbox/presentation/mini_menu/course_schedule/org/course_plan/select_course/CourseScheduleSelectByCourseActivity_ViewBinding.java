/*
 * Binds the course filter screen's views in the style of ButterKnife. The constructor looks up
 * each required view by id, stores it in the activity's field and attaches debounced click
 * listeners to three of them, all of which forward to the activity's onClick. unbind reverses this
 * by clearing the fields and removing the listeners. Once cleared, the binding cannot be used
 * again, and a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CourseScheduleSelectByCourseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CourseScheduleSelectByCourseActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View viewSelectAll;
    private View viewConfirm;
    private View viewFinish;

    @UiThread
    public CourseScheduleSelectByCourseActivity_ViewBinding(CourseScheduleSelectByCourseActivity target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseScheduleSelectByCourseActivity_ViewBinding(final CourseScheduleSelectByCourseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is missing from the layout or the view has another
        // type.
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.mRvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'mRvTeacherList'", RecyclerView.class);
        // The view is found and cast in two steps because the untyped view is also needed to
        // attach the click listener.
        view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'mIvSelectAll' and method 'onClick'");
        target.mIvSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
        viewSelectAll = view;
        // A debounced listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The finish button only gets a listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        viewFinish = view;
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
        CourseScheduleSelectByCourseActivity target = this.target;
        // Prevents a double unbind, which would otherwise fail later on the nulled view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHint = null;
        target.mTvTitle = null;
        target.mTvNoContent = null;
        target.mEmptyView = null;
        target.mRvTeacherList = null;
        target.mIvSelectAll = null;
        target.mTvSelectNum = null;
        target.mTvConfirm = null;
        target.mRlPb = null;
        target.mRefreshLayout = null;

        // Removing the listeners stops the views from keeping the activity alive through the
        // anonymous click handlers.
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
