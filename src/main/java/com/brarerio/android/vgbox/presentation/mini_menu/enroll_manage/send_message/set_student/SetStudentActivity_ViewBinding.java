/*
 * Binds SetStudentActivity's fields to views found by id in its layout and routes clicks on the
 * select-all row, the save button and the finish icon to onViewClicked. ButterKnife.bind creates
 * an instance in the activity's onCreate. unbind reverses the binding by nulling every bound field
 * and detaching the three click listeners, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.send_message.set_student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class SetStudentActivity_ViewBinding implements Unbinder {
    private SetStudentActivity target;

    /**
     * Views that carry a click listener are kept so unbind can detach them.
     */
    private View view2131298747;
    private View view2131302570;
    private View view2131297751;

    @UiThread
    public SetStudentActivity_ViewBinding(SetStudentActivity target) {
        // This form binds against the activity window's decor view, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetStudentActivity_ViewBinding(final SetStudentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, quoting the field name, if the id is absent or the view
        // has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRlSearchBar'", RelativeLayout.class);
        target.mRvStudent = Utils.findRequiredViewAsType(source, R.id.rv_stu, "field 'mRvStudent'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // For a view that is both a field and a click target, the view is found once, cast for the
        // field, stored, and then given its listener.
        view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mLlSelectAll' and method 'onViewClicked'");
        target.mLlSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
        view2131298747 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        view2131302570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        // The finish icon has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view2131297751 = view;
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
        SetStudentActivity target = this.target;
        // A second unbind throws instead of silently returning; clearing target on the next line
        // is what arms this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtSearch = null;
        target.mRlSearchBar = null;
        target.mRvStudent = null;
        target.mTvEmptyView = null;
        target.mSmartRefreshLayout = null;
        target.mLlSelectAll = null;
        target.mTvSelectNum = null;
        target.mTvSave = null;
        target.mRlBottomBar = null;
        target.mLlRefresh = null;

        // Removing the listeners releases the anonymous listeners that capture the activity
        // through target.
        view2131298747.setOnClickListener(null);
        view2131298747 = null;
        view2131302570.setOnClickListener(null);
        view2131302570 = null;
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
    }
}
