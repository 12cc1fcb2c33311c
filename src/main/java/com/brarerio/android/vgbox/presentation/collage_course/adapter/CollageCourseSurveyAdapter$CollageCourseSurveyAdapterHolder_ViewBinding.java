/*
 * Binds the views of one survey row holder to the views of its layout, and releases them again.
 * The constructor looks up each view by id under the given root and stores it in the holder's
 * field. unbind clears the link to the holder and then every field, and may be called only once
 * per binding.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CollageCourseSurveyAdapter$CollageCourseSurveyAdapterHolder_ViewBinding implements Unbinder {
    private CollageCourseSurveyAdapter.CollageCourseSurveyAdapterHolder target;

    @UiThread
    public CollageCourseSurveyAdapter$CollageCourseSurveyAdapterHolder_ViewBinding(CollageCourseSurveyAdapter.CollageCourseSurveyAdapterHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing under source or
        // the view has another type, so a layout mismatch shows up as soon as the row is created.
        target.mTvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'mTvGroupStatus'", TextView.class);
        target.mTvResumeMember = Utils.findRequiredViewAsType(source, R.id.tv_resume_member_size, "field 'mTvResumeMember'", TextView.class);
        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLlGroupingLayout = Utils.findRequiredViewAsType(source, R.id.ll_grouping_layout, "field 'mLlGroupingLayout'", LinearLayout.class);
        target.mRvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'mRvGroupMember'", RecyclerView.class);
        target.mTvNewPayCount = Utils.findRequiredViewAsType(source, R.id.tv_new_pay_count, "field 'mTvNewPayCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollageCourseSurveyAdapter.CollageCourseSurveyAdapterHolder target = this.target;
        // The target is cleared before the fields, so a second unbind finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGroupStatus = null;
        target.mTvResumeMember = null;
        target.mTvCountDown = null;
        target.mTvTime = null;
        target.mLlGroupingLayout = null;
        target.mRvGroupMember = null;
        target.mTvNewPayCount = null;
    }
}
