/*
 * Fragment shell that supplies its layout and view binding to the base fragment and offers a
 * static factory. On attach it keeps the host as a course-schedule data-change callback when the
 * host implements that interface.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.FragmentBase;

public class AppointedCourseRecordFragment extends FragmentBase {

    private CourseScheduleDataChangeCallback mDataChangeCallback;

    public static AppointedCourseRecordFragment newInstance() {
        AppointedCourseRecordFragment fragment = new AppointedCourseRecordFragment();
        // An empty argument bundle is set so getArguments returns a bundle rather than null.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointed_course_record;
    }

    @Override
    protected void initData() {

    }

    public void refreshData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the callback leaves mDataChangeCallback null.
        if (context != null && context instanceof CourseScheduleDataChangeCallback) {
            mDataChangeCallback = (CourseScheduleDataChangeCallback) context;
        }
    }
}
