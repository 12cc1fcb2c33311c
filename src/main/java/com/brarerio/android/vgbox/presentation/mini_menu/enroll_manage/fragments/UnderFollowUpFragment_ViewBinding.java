/*
 * Binds the fragment's view fields to views in the inflated layout and sends clicks on the sort,
 * priority and follow-up notice areas to onViewClicked. The constructor fills the fields and
 * attaches the click listeners. unbind undoes both by clearing the fields, removing the listeners
 * and dropping the stored views, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class UnderFollowUpFragment_ViewBinding implements Unbinder {
    private UnderFollowUpFragment target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131298669;
    private View view2131298823;
    private View view2131298435;

    @UiThread
    public UnderFollowUpFragment_ViewBinding(final UnderFollowUpFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // missing or the view has another type. A layout lacking any of these ids therefore fails
        // at bind time.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSortByTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_time, "field 'tvSortByTime'", TextView.class);
        target.ivSortByTime = Utils.findRequiredViewAsType(source, R.id.iv_sort_by_time, "field 'ivSortByTime'", ImageView.class);
        target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_priority, "field 'llPriority' and method 'onViewClicked'");
        target.llPriority = Utils.castView(view, R.id.ll_priority, "field 'llPriority'", LinearLayout.class);
        view2131298669 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tvNoticeNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_follow_up_notice, "field 'llFollowUpNotice' and method 'onViewClicked'");
        target.llFollowUpNotice = Utils.castView(view, R.id.ll_follow_up_notice, "field 'llFollowUpNotice'", LinearLayout.class);
        view2131298435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_under_follow_up, "field 'recyclerView'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
        // The sort area is bound only for its click. The stored reference is the only handle to
        // it, since the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_sort_by_time, "method 'onViewClicked'");
        view2131298823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnderFollowUpFragment target = this.target;
        // A second unbind throws. target is cleared before the fields so that any later unbind is
        // refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSortByTime = null;
        target.ivSortByTime = null;
        target.tvPriority = null;
        target.llPriority = null;
        target.tvNoticeNum = null;
        target.llFollowUpNotice = null;
        target.recyclerView = null;
        target.mTvEmptyView = null;
        target.smartRefreshLayout = null;
        target.llRefresh = null;

        // Removing the listeners stops the views from holding the anonymous listeners that
        // reference the fragment.
        view2131298669.setOnClickListener(null);
        view2131298669 = null;
        view2131298823.setOnClickListener(null);
        view2131298823 = null;
        view2131298435.setOnClickListener(null);
        view2131298435 = null;
    }
}
