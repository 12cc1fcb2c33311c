/*
 * Binds the activity's annotated view fields and the close button's click handler to views found
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root. Every lookup is required and type-checked, so a missing id or
 * a wrong view class fails during binding rather than later. unbind may run only once; a second
 * call throws IllegalStateException because target is already null.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.drafts_question_bank;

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

public class QuestionBankDraftsActivity_ViewBinding implements Unbinder {
    private QuestionBankDraftsActivity target;

    /**
     * Kept so that unbind can detach the click listener from the close button.
     */
    private View view2131297751;

    @UiThread
    public QuestionBankDraftsActivity_ViewBinding(QuestionBankDraftsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionBankDraftsActivity_ViewBinding(final QuestionBankDraftsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view2131297751 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionBankDraftsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mTvEmptyView = null;
        target.mSmartRefreshLayout = null;
        target.mLlRefresh = null;

        // The anonymous listener captures the activity, so removing it drops that reference from
        // the button.
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
    }
}
