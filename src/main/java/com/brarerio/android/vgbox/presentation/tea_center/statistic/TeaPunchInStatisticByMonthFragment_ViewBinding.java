/*
 * Binds the fragment's view fields and its click handler to views found in the inflated layout,
 * and releases all of them in unbind.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class TeaPunchInStatisticByMonthFragment_ViewBinding implements Unbinder {
    private TeaPunchInStatisticByMonthFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131302772;
    private View view2131297107;

    @UiThread
    public TeaPunchInStatisticByMonthFragment_ViewBinding(final TeaPunchInStatisticByMonthFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this message when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
        target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
        view2131302772 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession. Both
        // views route to the fragment's onClick, which chooses what to do by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_type, "field 'mFlType' and method 'onClick'");
        target.mFlType = Utils.castView(view, R.id.fl_type, "field 'mFlType'", FrameLayout.class);
        view2131297107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
        target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
        target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        TeaPunchInStatisticByMonthFragment target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null, which is why the fragment checks getView() and null
        // before using views after a late callback.
        target.mTvSort = null;
        target.mFlType = null;
        target.mRv = null;
        target.mRefreshLayout = null;
        target.mImgNoContent = null;
        target.mTvNoContent = null;
        target.mEmptyView = null;
        target.mPb = null;
        target.mRlPb = null;

        // Listeners are removed so the views no longer call back into the fragment.
        view2131302772.setOnClickListener(null);
        view2131302772 = null;
        view2131297107.setOnClickListener(null);
        view2131297107 = null;
    }
}
