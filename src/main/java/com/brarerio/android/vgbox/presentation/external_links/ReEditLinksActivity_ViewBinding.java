/*
 * Wires the re-edit links activity to its layout: finds each view by id inside a root view, stores
 * it in the activity's fields, and sends clicks on three of them to the activity's onClick. The
 * one-argument constructor uses the window's decor view as that root. The three clickable views
 * are also kept in private fields so that unbind can detach their listeners after the activity's
 * fields have been nulled. unbind is allowed once: it clears the target first and throws on any
 * later call.
 */
package com.brarerio.android.vgbox.presentation.external_links;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBarMap;

/**
 * 草稿链接重新编辑
 */
public class ReEditLinksActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bindings are active; unbind sets it to null and uses that to reject a second
     * call.
     */
    private ReEditLinksActivity target;

    @UiThread
    public ReEditLinksActivity_ViewBinding(ReEditLinksActivity target) {
        // The decor view is the top of the window, so any view in the activity's content can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReEditLinksActivity_ViewBinding(final ReEditLinksActivity activity, View source) {
        this.target = activity;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type; the quoted text names the field in that error.
        activity.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        activity.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
        activity.tvNoLink = Utils.findRequiredViewAsType(source, R.id.tv_no_link, "field 'tvNoLink'", TextView.class);
        activity.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        activity.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        // Looked up as a plain View and cast separately because the uncast reference is also
        // needed for the listener and for later cleanup.
        View rlDraft = Utils.findRequiredView(source, R.id.rl_draft, "field 'rlDraft' and method 'onClick'");
        activity.rlDraft = Utils.castView(rlDraft, R.id.rl_draft, "field 'rlDraft'", RelativeLayout.class);
        // Kept here so unbind can still reach the view after activity.rlDraft has been set to
        // null.
        rlDraftView = rlDraft;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to doClick.
        rlDraft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same onClick, so the activity has to tell
                // them apart by the view passed in.
                activity.onClick(p0);
            }
        });
        View rlReview = Utils.findRequiredView(source, R.id.rl_review, "field 'rlReview' and method 'onClick'");
        activity.rlReview = Utils.castView(rlReview, R.id.rl_review, "field 'rlReview'", RelativeLayout.class);
        rlReviewView = rlReview;
        rlReview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        View tvNext = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        activity.tvNext = Utils.castView(tvNext, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = tvNext;
        tvNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarMap.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReEditLinksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call fails at the check above rather than
        // partway through.
        this.target = null;

        target.etTitle = null;
        target.tvLink = null;
        target.tvNoLink = null;
        target.webView = null;
        target.layoutBottom = null;
        target.rlDraft = null;
        target.rlReview = null;
        target.tvNext = null;
        target.topBar = null;

        // The anonymous listeners hold the activity, so removing them stops the views from keeping
        // it reachable.
        rlDraftView.setOnClickListener(null);
        rlDraftView = null;
        rlReviewView.setOnClickListener(null);
        rlReviewView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }

    private View rlDraftView;
    private View rlReviewView;
    private View tvNextView;
}
