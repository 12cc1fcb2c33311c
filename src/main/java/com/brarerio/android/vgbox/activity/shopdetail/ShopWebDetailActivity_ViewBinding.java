/*
 * Connects ShopWebDetailActivity to its layout. Each required view is looked up by id under the
 * given root, cast to the field's type and stored on the activity. Clickable ones get a debouncing
 * listener that forwards the clicked view to the activity's single onClick. Each view given a
 * listener is also kept in a click-view field so that unbind can detach it. The constructors run
 * on the UI thread once the layout is set, and unbind may be called only once; afterward the
 * activity's bound fields are null.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ShopWebDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null here is how a second unbind call
     * is detected.
     */
    private ShopWebDetailActivity target;

    /**
     * These fields are kept only so that unbind can remove listeners. collectClickView,
     * askClickView and chatClickView are the only references to views that have no activity field.
     */
    private View commentClickView;
    private View shopClickView;
    private View infoClickView;
    private View shareClickView;
    private View editClickView;
    private View backClickView;
    private View commentLtClickView;
    private View orderClickView;
    private View messageClickView;
    private View attendClickView;
    private View finishClickView;
    private View collectClickView;
    private View askClickView;
    private View chatClickView;

    @UiThread
    public ShopWebDetailActivity_ViewBinding(ShopWebDetailActivity target) {
        // Searches from the window's decor view, so any id in the content view is found; the
        // activity's layout must already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopWebDetailActivity_ViewBinding(final ShopWebDetailActivity target, View source) {
        this.target = target;

        // A missing id throws IllegalStateException carrying the quoted description, so the layout
        // must contain every id bound here.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        View view;
        // One lookup serves both the field and the listener. castView checks the type and throws
        // if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        commentClickView = view;
        // DebouncingOnClickListener ignores further clicks until the main looper re-enables it, so
        // a fast double tap reaches onClick once. Every listener passes the clicked view, so one
        // handler serves all controls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Divider views are bound as plain View, so no type cast is checked.
        target.lineComment = Utils.findRequiredView(source, R.id.line_comment, "field 'lineComment'");
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
        target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
        shopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lineShop = Utils.findRequiredView(source, R.id.line_shop, "field 'lineShop'");
        view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
        target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
        infoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lineInfo = Utils.findRequiredView(source, R.id.line_info, "field 'lineInfo'");
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        // Bound as ImageView, not TextView; the layout widget and the activity field must both
        // stay ImageView for this cast to pass.
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", ImageView.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgedit' and method 'onClick'");
        target.imgedit = Utils.castView(view, R.id.img_edit, "field 'imgedit'", ImageView.class);
        editClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The collect icon and label have no listener of their own; taps are handled by the
        // rl_collect container bound below.
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_comment, "field 'ltComment' and method 'onClick'");
        target.ltComment = Utils.castView(view, R.id.lt_comment, "field 'ltComment'", LinearLayout.class);
        commentLtClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lt_order, "field 'ltOrder' and method 'onClick'");
        target.ltOrder = Utils.castView(view, R.id.lt_order, "field 'ltOrder'", LinearLayout.class);
        orderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        messageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attend, "field 'tvAttend' and method 'onClick'");
        target.tvAttend = Utils.castView(view, R.id.tv_attend, "field 'tvAttend'", TextView.class);
        attendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llAttend = Utils.findRequiredViewAsType(source, R.id.ll_attend, "field 'llAttend'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_finsh, "field 'imgFinsh' and method 'onClick'");
        target.imgFinsh = Utils.castView(view, R.id.img_finsh, "field 'imgFinsh'", ImageView.class);
        finishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound only for its listener: no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
        collectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ask, "method 'onClick'");
        askClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_chat, "method 'onClick'");
        chatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reads target into a local, then nulls the field before clearing. A repeated call therefore
     * fails on the check below instead of dereferencing click views that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopWebDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views.
        target.webview = null;
        target.tvComment = null;
        target.lineComment = null;
        target.tvShop = null;
        target.lineShop = null;
        target.tvInfo = null;
        target.lineInfo = null;
        target.tvShare = null;
        target.imgedit = null;
        target.imgBack = null;
        target.imgCollect = null;
        target.tvCollect = null;
        target.ltComment = null;
        target.ltOrder = null;
        target.tvMessage = null;
        target.tvAttend = null;
        target.llAttend = null;
        target.imgFinsh = null;

        // Each listener is an anonymous class that captures target, so removing it stops the view
        // from reaching the activity; the field is nulled afterward.
        commentClickView.setOnClickListener(null);
        commentClickView = null;
        shopClickView.setOnClickListener(null);
        shopClickView = null;
        infoClickView.setOnClickListener(null);
        infoClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        editClickView.setOnClickListener(null);
        editClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        commentLtClickView.setOnClickListener(null);
        commentLtClickView = null;
        orderClickView.setOnClickListener(null);
        orderClickView = null;
        messageClickView.setOnClickListener(null);
        messageClickView = null;
        attendClickView.setOnClickListener(null);
        attendClickView = null;
        finishClickView.setOnClickListener(null);
        finishClickView = null;
        collectClickView.setOnClickListener(null);
        collectClickView = null;
        askClickView.setOnClickListener(null);
        askClickView = null;
        chatClickView.setOnClickListener(null);
        chatClickView = null;
    }
}
