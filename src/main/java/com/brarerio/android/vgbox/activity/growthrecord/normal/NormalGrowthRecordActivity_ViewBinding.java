/*
 * Binds NormalGrowthRecordActivity's title, save label, refresh layout, record list and
 * empty-state text from a view tree into the activity's fields. Clicks on the back image go to the
 * activity's onViewClicked. The constructor looks each view up by id and must run before those
 * fields are read. unbind clears the fields and the back view's listener, and may run only once.
 */
package com.brarerio.android.vgbox.activity.growthrecord.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class NormalGrowthRecordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, then null; a null value is how a second unbind is detected.
     */
    private NormalGrowthRecordActivity target;

    /**
     * Kept only so unbind can detach the click listener, since the back image has no field on the
     * activity.
     */
    private View viewImgBack;

    @UiThread
    public NormalGrowthRecordActivity_ViewBinding(NormalGrowthRecordActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalGrowthRecordActivity_ViewBinding(final NormalGrowthRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is not of the given type,
        // and the quoted field name appears in the message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRvGrowthRecord = Utils.findRequiredViewAsType(source, R.id.rv_growth_record, "field 'mRvGrowthRecord'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalGrowthRecordActivity target = this.target;
        // A second unbind fails here instead of repeating the cleanup on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvSave = null;
        target.mRefreshLayout = null;
        target.mRvGrowthRecord = null;
        target.mTvEmptyView = null;

        // The listener captures the activity, so it is removed to keep the back view from holding
        // the activity reachable.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
