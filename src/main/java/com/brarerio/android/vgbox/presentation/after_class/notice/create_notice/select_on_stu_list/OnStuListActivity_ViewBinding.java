/*
 * Binds the student-list screen's views and click handlers, and releases them again. The
 * constructor looks up each required view by id, casts it and stores it in the activity's fields.
 * It sends clicks on the close, select-all and save views to onViewClicked through debounced
 * listeners. The three clickable views are also kept here so unbind can take their listeners off.
 * unbind clears every field and listener, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list;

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

public class OnStuListActivity_ViewBinding implements Unbinder {
    private OnStuListActivity target;

    /**
     * Held only so unbind can detach their listeners; the close button has no field on the
     * activity.
     */
    private View viewIvFinish;
    private View viewLlSelectAll;
    private View viewTvSave;

    @UiThread
    public OnStuListActivity_ViewBinding(OnStuListActivity target) {
        // With no explicit root, views are searched from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnStuListActivity_ViewBinding(final OnStuListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type; the message names the field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvSelectResult = Utils.findRequiredViewAsType(source, R.id.rv_select_result, "field 'mRvSelectResult'", RecyclerView.class);
        target.mLlSelectResult = Utils.findRequiredViewAsType(source, R.id.ll_select_result, "field 'mLlSelectResult'", LinearLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRlSearchBar'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
        // Views that are both a field and a click target are found once, then cast, so the same
        // instance gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mLlSelectAll' and method 'onViewClicked'");
        target.mLlSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
        viewLlSelectAll = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
        // thread, so a quick double tap on save runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        // Bound for the click only; nothing is stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        viewIvFinish = view;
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
        OnStuListActivity target = this.target;
        // Calling unbind twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvSelectResult = null;
        target.mLlSelectResult = null;
        target.mEtSearch = null;
        target.mRlSearchBar = null;
        target.mRecyclerView = null;
        target.mTvEmptyView = null;
        target.mSmartRefreshLayout = null;
        target.mRlBottomBar = null;
        target.mLlSelectAll = null;
        target.mTvSelectNum = null;
        target.mTvSave = null;
        target.mLlRefresh = null;

        // Each listener captures target, so removing it stops the views from keeping the activity
        // reachable after unbind.
        viewLlSelectAll.setOnClickListener(null);
        viewLlSelectAll = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
    }
}
