/*
 * Binds the notice screen's title, list, empty view, refresh layout and loading layout from the
 * activity's view tree into its fields. Clicks on the iv_finish icon are routed to onViewClicked.
 * unbind clears those fields and the single listener, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.class_image_notice;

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

public class ClassImageNoticeActivity_ViewBinding implements Unbinder {
    private ClassImageNoticeActivity target;

    /**
     * Kept only so unbind can remove the listener, because the activity has no field for this
     * icon.
     */
    private View viewFinish;

    @UiThread
    public ClassImageNoticeActivity_ViewBinding(ClassImageNoticeActivity target) {
        // Uses the decor view as the root, so the whole activity layout is searched; the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassImageNoticeActivity_ViewBinding(final ClassImageNoticeActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        // Found only for its click; a missing iv_finish in the layout fails here at bind time.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        viewFinish = view;
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onViewClicked(); }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassImageNoticeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call throw instead of clearing fields twice.
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mTvEmptyView = null;
        target.mSmartRefreshLayout = null;
        target.mLlRefresh = null;


        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        viewFinish.setOnClickListener(null);
        viewFinish = null;

    }
}
