/*
 * Connects a CreateCommentSelectTeacherActivity's view fields to views found under a source root
 * and routes taps on the finish icon to the activity's onClick. The constructor must find each id
 * with the expected type or it throws. unbind clears those fields and the one listener, and may
 * run only once.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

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

public class CreateCommentSelectTeacherActivity_ViewBinding implements Unbinder {
    private CreateCommentSelectTeacherActivity target;

    private View viewIvFinish;

    /**
     * Uses the window's decor view as the root, so the content view must already be set when this
     * is called.
     */
    @UiThread
    public CreateCommentSelectTeacherActivity_ViewBinding(CreateCommentSelectTeacherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCommentSelectTeacherActivity_ViewBinding(final CreateCommentSelectTeacherActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.mRvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'mRvTeacherList'", RecyclerView.class);
        target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        target.mEtStuNameSearch = Utils.findRequiredViewAsType(source, R.id.et_stu_name_search, "field 'mEtStuNameSearch'", EditText.class);
        target.mRlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRlSearchBar'", LinearLayout.class);
        // The finish icon has no field on the activity. viewIvFinish keeps it only so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        viewIvFinish = view;
        // A debouncing listener drops rapid repeated taps before they reach onClick, which acts
        // only on the iv_finish id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CreateCommentSelectTeacherActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvNoContent = null;
        target.mEmptyView = null;
        target.mRvTeacherList = null;
        target.mRlPb = null;
        target.mRefreshLayout = null;
        target.mTvAdd = null;
        target.mEtStuNameSearch = null;
        target.mRlSearchBar = null;

        // The listener holds target, so it is removed before the view reference is dropped.
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
    }
}
