/*
 * Binds the views of CommitQuestionActivity's layout to the activity's fields, and sends clicks on
 * four of those views to the activity's onViewClicked. The constructor finds each view by resource
 * id and assigns it to the target. For each clickable view it also keeps a private reference, so
 * that unbind can detach the listener later. unbind may run only once: it nulls the target, clears
 * the bound fields, then removes every click listener and drops the kept references.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CommitQuestionActivity_ViewBinding implements Unbinder {
    private CommitQuestionActivity target;

    private View tvSaveView;
    private View llSaveInDraftView;
    private View tvPreviewAndPublishView;
    /**
     * These four references exist only so unbind can remove listeners; img_back has no field on
     * the activity, so this is its only handle.
     */
    private View imgBackView;

    @UiThread
    public CommitQuestionActivity_ViewBinding(CommitQuestionActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window and the content view must already be set, since every lookup here is required.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitQuestionActivity_ViewBinding(final CommitQuestionActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        View view;
        // One lookup serves both the field and the click listener; the description string is what
        // the failure message names if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvDraft' and method 'onViewClicked'");
        target.mTvDraft = Utils.castView(view, R.id.tv_save, "field 'mTvDraft'", TextView.class);
        tvSaveView = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.ll_save_in_draft, "field 'mLlSaveInDraft' and method 'onViewClicked'");
        target.mLlSaveInDraft = Utils.castView(view, R.id.ll_save_in_draft, "field 'mLlSaveInDraft'", LinearLayout.class);
        llSaveInDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_preview_and_publish, "field 'mTvPreviewAndPublish' and method 'onViewClicked'");
        target.mTvPreviewAndPublish = Utils.castView(view, R.id.tv_preview_and_publish, "field 'mTvPreviewAndPublish'", TextView.class);
        tvPreviewAndPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // img_back only gets a listener and is never assigned to the activity, so it is reachable
        // solely through imgBackView.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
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
        CommitQuestionActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the other fields marks the binding as spent even if a later line
        // fails.
        this.target = null;

        target.mTitle = null;
        target.mTvDraft = null;
        target.mNestedScrollView = null;
        target.mEtTitle = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mLlSaveInDraft = null;
        target.mTvPreviewAndPublish = null;

        // Removing each listener releases the anonymous class that captured the activity, so these
        // views no longer keep it reachable.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;

        llSaveInDraftView.setOnClickListener(null);
        llSaveInDraftView = null;

        tvPreviewAndPublishView.setOnClickListener(null);
        tvPreviewAndPublishView = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
