/*
 * Looks up each of the activity's bound views under a root view, casts each one to its declared
 * type and hooks the confirm and close buttons to onViewClicked. unbind reverses this: it nulls
 * every field, detaches both click listeners and forgets the target, so a second call throws.
 * Every lookup is required, so the binding must be made after the layout is set.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.change_out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class ChangeCourseOutActivity_ViewBinding implements Unbinder {
    private ChangeCourseOutActivity target;

    private View viewTvSure;
    private View viewIvFinish;

    @UiThread
    public ChangeCourseOutActivity_ViewBinding(ChangeCourseOutActivity target) {
        // Uses the window's decor view as the search root, which holds the content only after
        // setContentView; the activity binds right after calling it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeCourseOutActivity_ViewBinding(final ChangeCourseOutActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails when an id is missing or the view has another type, and the quoted text
        // names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvRemainCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_remain_course_hint, "field 'mTvRemainCourseHint'", TextView.class);
        target.mTvRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_remain_course, "field 'mTvRemainCourse'", TextView.class);
        target.mTvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'", TextView.class);
        target.mRlCourseCard = Utils.findRequiredViewAsType(source, R.id.rl_course_card, "field 'mRlCourseCard'", RelativeLayout.class);
        target.mTvPayRecordsHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_records_hint, "field 'mTvPayRecordsHint'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mTvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'mTvSubtotal'", TextView.class);
        // tv_sure is both a field and a click target, so it is found first, then cast, and kept in
        // viewTvSure for unbind.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        viewTvSure = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive before the main
        // thread's next pass, so a fast double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        // iv_finish has no field; only its view is kept, so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        viewIvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeCourseOutActivity target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of writing
        // to fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCourseType = null;
        target.mTvCourseName = null;
        target.mTvRemainCourseHint = null;
        target.mTvRemainCourse = null;
        target.mTvCurrentBalance = null;
        target.mRlCourseCard = null;
        target.mTvPayRecordsHint = null;
        target.mRecyclerView = null;
        target.mTvEmptyView = null;
        target.mSmartRefreshLayout = null;
        target.mTvSubtotal = null;
        target.mTvSure = null;
        target.mRlBottomBar = null;
        target.mLlRefresh = null;

        // Removing the listeners drops their references to the old activity.
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
    }
}
