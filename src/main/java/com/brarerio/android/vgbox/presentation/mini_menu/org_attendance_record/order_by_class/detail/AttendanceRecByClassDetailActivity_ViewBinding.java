/*
 * Wires AttendanceRecByClassDetailActivity's annotated view fields and click handler to its
 * layout, and undoes that wiring on unbind. The constructor looks up each id under the given root
 * and fails at once if a view is missing or of the wrong type. Clicks on the back icon and on the
 * punch-card bar are routed to the activity's onClick. The binding keeps those two views so that
 * unbind can detach their listeners, and unbind also nulls every view field on the activity.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_class.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AttendanceRecByClassDetailActivity_ViewBinding implements Unbinder {
    private AttendanceRecByClassDetailActivity target;

    private View mIvFinish;
    private View mLlPunchCard;

    @UiThread
    public AttendanceRecByClassDetailActivity_ViewBinding(AttendanceRecByClassDetailActivity activity) {
        // With only an activity given, the window's decor view is the root searched for ids.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AttendanceRecByClassDetailActivity_ViewBinding(AttendanceRecByClassDetailActivity activity, View source) {
        this.target = activity;

        View view;
        activity.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        activity.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
        activity.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        mIvFinish = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_punch_card, "field 'mLlPunchCard' and method 'onClick'");
        activity.mLlPunchCard = Utils.castView(view, R.id.ll_punch_card, "field 'mLlPunchCard'", LinearLayout.class);
        mLlPunchCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendanceRecByClassDetailActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mRefreshLayout = null;
        target.mEmptyView = null;
        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mLlPunchCard = null;
        target.mRlPb = null;

        // Listeners are removed through the views saved here, because the activity's own fields
        // were just cleared.
        mIvFinish.setOnClickListener(null);
        mIvFinish = null;
        mLlPunchCard.setOnClickListener(null);
        mLlPunchCard = null;
    }
}
