/*
 * Fills the fragment's annotated view fields and color fields from a given root view, and clears
 * the view fields again in unbind. findRequiredViewAsType fails when an id is missing or its view
 * has another type, so the layout must contain all four views. Both colors are resolved once, from
 * the root view's context.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.attend_confirm;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AttendConfirmFragment_ViewBinding implements Unbinder {
    private AttendConfirmFragment target;

    @UiThread
    public AttendConfirmFragment_ViewBinding(AttendConfirmFragment target, View source) {
        this.target = target;

        target.mRvAttendConfirm = Utils.findRequiredViewAsType(source, R.id.rv_attend_confirm, "field 'mRvAttendConfirm'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);

        Context context = source.getContext();
        target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
        target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_002);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendConfirmFragment target = this.target;
        // unbind may run only once, and a second call throws. The color fields are plain ints and
        // stay set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvAttendConfirm = null;
        target.mTvEmptyView = null;
        target.mRefreshLayout = null;
        target.mLlRefresh = null;

    }
}
