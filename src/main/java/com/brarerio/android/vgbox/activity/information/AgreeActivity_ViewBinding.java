/*
 * Binds AgreeActivity's android.webkit WebView, progress bar, finish image and title text from a
 * view tree into the activity's fields. The finish image also forwards debounced clicks to
 * onViewClicked. unbind may run only once and clears the fields and the finish image's listener.
 */
package com.brarerio.android.vgbox.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AgreeActivity_ViewBinding implements Unbinder {
    private AgreeActivity target;

    private View viewIvFinish;

    @UiThread
    public AgreeActivity_ViewBinding(AgreeActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreeActivity_ViewBinding(final AgreeActivity target, View source) {
        this.target = target;

        View view;
        target.cmWebView = Utils.findRequiredViewAsType(source, R.id.cmwebView, "field 'cmWebView'", WebView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        // The finish image is both the imgback field and the click source, so it is fetched once
        // and reused for the cast and the listener.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'imgback' and method 'onViewClicked'");
        target.imgback = Utils.castView(view, R.id.iv_finish, "field 'imgback'", ImageView.class);
        viewIvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreeActivity target = this.target;
        // Fails fast if unbind has already run, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cmWebView = null;
        target.pb = null;
        target.imgback = null;
        target.tvtitle = null;

        // The listener captured the activity, so it is removed before the reference is dropped.
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
    }
}
