/*
 * Wires InsertLinkActivity's views to its fields and its click handling. The one-argument
 * constructor searches the activity's window decor view, so it must run after the content view is
 * set. The two-argument constructor looks up each required view by id, stores it on the activity,
 * and routes clicks on the save and finish views to onViewClicked. unbind reverses this once: it
 * clears the fields and detaches both listeners.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.create_homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class InsertLinkActivity_ViewBinding implements Unbinder {
    private InsertLinkActivity target;

    /**
     * Views that received click listeners, held so unbind can remove them; the finish view has no
     * activity field, so this is its only reference here.
     */
    private View viewTvSave;
    private View viewIvFinish;

    @UiThread
    public InsertLinkActivity_ViewBinding(InsertLinkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsertLinkActivity_ViewBinding(final InsertLinkActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The save view is both a field and a click source, so it is found once as a plain View,
        // cast for the field, and kept for unbinding; a missing or wrongly typed view fails here
        // at bind time.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        viewTvSave = view;
        // Both click views call the same onViewClicked, which has to tell them apart by the view
        // passed in; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mTvNoLinkTip = Utils.findRequiredViewAsType(source, R.id.tv_no_link_tip, "field 'mTvNoLinkTip'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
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
        InsertLinkActivity target = this.target;
        // The target reference doubles as the bound flag, so a second unbind call throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvSave = null;
        target.mEtTitle = null;
        target.mTvNoLinkTip = null;
        target.mWebView = null;

        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
    }
}
