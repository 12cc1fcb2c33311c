/*
 * Fills the activity's annotated view fields from a root view and routes clicks on the finish
 * button to onClick. Each lookup is required, so a missing or mistyped id in the layout fails as
 * soon as binding runs. unbind clears the view fields and removes the click listener, and it may
 * run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.attend_confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class OneDayAttendConfirmActivity_ViewBinding implements Unbinder {
    private OneDayAttendConfirmActivity target;

    private View ivFinishView;

    @UiThread
    public OneDayAttendConfirmActivity_ViewBinding(OneDayAttendConfirmActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneDayAttendConfirmActivity_ViewBinding(OneDayAttendConfirmActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvOneDayAttendConfirm = Utils.findRequiredViewAsType(source, R.id.rv_one_day_attend_confirm, "field 'mRvOneDayAttendConfirm'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        // Kept so unbind can detach the listener it sets below.
        ivFinishView = view;
        // The debouncing listener filters rapid repeat clicks, so a fast double tap does not call
        // onClick twice.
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
        OneDayAttendConfirmActivity target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvOneDayAttendConfirm = null;
        target.mTvEmptyView = null;
        target.mRefreshLayout = null;
        target.mLlRefresh = null;

        // Removing the listener drops the view's reference back to the activity through this
        // binding.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
    }
}
