/*
 * Wires the sync-org screen's title, confirm button, list and loading layout to the activity's
 * fields. Taps on the confirm and back buttons go to onViewClicked, which switches on the view id.
 * The confirm button is both a field and a click target, so its view is found once and reused for
 * both. unbind clears the fields and both listeners and throws if called a second time.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom.set_sync_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetSyncOrgActivity_ViewBinding implements Unbinder {
    private SetSyncOrgActivity target;

    private View view2131296436;
    private View view2131296435;

    @UiThread
    public SetSyncOrgActivity_ViewBinding(SetSyncOrgActivity target) {
        // Lookups search from the window's root view, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetSyncOrgActivity_ViewBinding(final SetSyncOrgActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
        // Found once as a plain View so that the same object becomes the type-checked field and
        // also receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
        target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
        view2131296435 = view;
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
        SetSyncOrgActivity target = this.target;
        // The null check makes a repeated unbind fail loudly instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mBtnTopBarRight = null;
        target.mRecyclerView = null;
        target.mLlRefresh = null;

        // Detaching the listeners stops the views from holding the activity after unbind.
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
    }
}
