/*
 * Looks up the views of a CourseScheduleSelectByAddressActivity layout by id and stores them in
 * the activity's fields. Clicks on four of those views go to the activity's single onClick method
 * through debouncing listeners. The constructor does all the binding in one pass, and unbind
 * clears the activity's view fields and detaches the listeners. An instance can be unbound only
 * once, because a second call finds target cleared and throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class_room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CourseScheduleSelectByAddressActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    private CourseScheduleSelectByAddressActivity target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener later; iv_finish is
     * kept here even though the activity has no field for it.
     */
    private View viewIvFinish;
    private View viewIvSelectAll;
    private View viewTvAdd;
    private View viewTvConfirm;

    @UiThread
    public CourseScheduleSelectByAddressActivity_ViewBinding(CourseScheduleSelectByAddressActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up in the whole
        // activity view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseScheduleSelectByAddressActivity_ViewBinding(final CourseScheduleSelectByAddressActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener, holding it between
        // the lookup, the cast and the listener registration.
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The description string goes into the exception if the id is missing or the cast fails,
        // so a layout mismatch fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        viewTvAdd = view;
        // DebouncingOnClickListener drops rapid repeat clicks. All four clickable views share
        // target.onClick, so that method has to tell them apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.mRvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'mRvAddressList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'mIvSelectAll' and method 'onClick'");
        target.mIvSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
        viewIvSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Bound for its click only; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        viewIvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseScheduleSelectByAddressActivity target = this.target;
        // Rejects a second unbind; target is cleared before any field, so the guard holds even if
        // a later step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvAdd = null;
        target.mTvHint = null;
        target.mTvNoContent = null;
        target.mEmptyView = null;
        target.mRvAddressList = null;
        target.mIvSelectAll = null;
        target.mTvSelectNum = null;
        target.mTvConfirm = null;
        target.mRlPb = null;
        target.mRefreshLayout = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so a
        // view that outlives the activity does not keep it reachable.
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewIvSelectAll.setOnClickListener(null);
        viewIvSelectAll = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
    }
}
