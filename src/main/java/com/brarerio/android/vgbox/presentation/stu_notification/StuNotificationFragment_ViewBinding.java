/*
 * Connects StuNotificationFragment's annotated view fields and its onClick method to the views of
 * an inflated layout. The constructor looks up each view by id, assigns it to the fragment, and
 * attaches a click listener that forwards to onClick on the header bar, the cancel button and the
 * dimmed area. Those three views are also kept in fields so unbind can detach their listeners.
 * unbind nulls every field and may run only once.
 */
package com.brarerio.android.vgbox.presentation.stu_notification;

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

public class StuNotificationFragment_ViewBinding implements Unbinder {
    private StuNotificationFragment target;

    /**
     * These hold the three clickable views so unbind can remove their listeners; the field names
     * are used as they stand.
     */
    private View view2131299805;
    private View view2131300875;
    private View view2131303442;

    @UiThread
    public StuNotificationFragment_ViewBinding(final StuNotificationFragment target, View source) {
        this.target = target;

        View view;
        // Throws if a view with this id is absent or is not of the given type, so the layout must
        // contain every bound id.
        target.mTvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'mTvSelectTitle'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        // This view is both a bound field and a click source, so it is looked up untyped first and
        // then cast with a type check.
        view = Utils.findRequiredView(source, R.id.rl_org_name_bar, "field 'mRlOrgNameBar' and method 'onClick'");
        target.mRlOrgNameBar = Utils.castView(view, R.id.rl_org_name_bar, "field 'mRlOrgNameBar'", RelativeLayout.class);
        view2131299805 = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the current one, so a double tap does not toggle the filter twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_recycler_view, "field 'mSelectRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        view2131300875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlSelectOrgLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_org_layout, "field 'mLlSelectOrgLayout'", LinearLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_40_percent, "field 'mView40Percent' and method 'onClick'");
        // The field is a plain View, so no cast is needed.
        target.mView40Percent = view;
        view2131303442 = view;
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
        StuNotificationFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled, so any use after unbind sees null.
        target.mTvSelectTitle = null;
        target.mTvCount = null;
        target.mRlOrgNameBar = null;
        target.mRv = null;
        target.mTvEmptyView = null;
        target.mSmartRefreshLayout = null;
        target.mSelectRecyclerView = null;
        target.mTvCancel = null;
        target.mLlSelectOrgLayout = null;
        target.mLlRefresh = null;
        target.mView40Percent = null;

        // Listeners are removed so the views stop forwarding clicks to the fragment.
        view2131299805.setOnClickListener(null);
        view2131299805 = null;
        view2131300875.setOnClickListener(null);
        view2131300875 = null;
        view2131303442.setOnClickListener(null);
        view2131303442 = null;

    }
}
