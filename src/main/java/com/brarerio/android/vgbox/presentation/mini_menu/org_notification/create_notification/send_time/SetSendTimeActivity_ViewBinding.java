/*
 * Connects SetSendTimeActivity to its layout. The constructor looks up views by id inside a source
 * view and stores those the activity declares as fields. It also attaches a listener that forwards
 * clicks on six views to onViewClicked. The one-argument constructor uses the window's decor view
 * as the source, so setContentView must run first. unbind reverses this once, dropping the field
 * references and listeners.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.send_time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetSendTimeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private SetSendTimeActivity target;

    /**
     * Clickable views kept here so unbind can remove their listeners, including img_back, for
     * which the activity has no field.
     */
    private View viewTvSave;
    private View viewRlImmediatelySend;
    private View viewTvRegularlySendTimeYMD;
    private View viewTvRegularlySendTimeHM;
    private View viewRlRegularlySend;
    private View viewImgBack;

    @UiThread
    public SetSendTimeActivity_ViewBinding(SetSendTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetSendTimeActivity_ViewBinding(final SetSendTimeActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the layout lacks the id, and the quoted description names
        // the field or method in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        // DebouncingOnClickListener drops repeated quick taps instead of passing each one on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_immediately_send, "field 'rlImmediatelySend' and method 'onViewClicked'");
        target.rlImmediatelySend = Utils.castView(view, R.id.rl_immediately_send, "field 'rlImmediatelySend'", RelativeLayout.class);
        viewRlImmediatelySend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regularly_send_time_YMD, "field 'tvRegularlySendTimeYMD' and method 'onViewClicked'");
        target.tvRegularlySendTimeYMD = Utils.castView(view, R.id.tv_regularly_send_time_YMD, "field 'tvRegularlySendTimeYMD'", TextView.class);
        viewTvRegularlySendTimeYMD = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regularly_send_time_HM, "field 'tvRegularlySendTimeHM' and method 'onViewClicked'");
        target.tvRegularlySendTimeHM = Utils.castView(view, R.id.tv_regularly_send_time_HM, "field 'tvRegularlySendTimeHM'", TextView.class);
        viewTvRegularlySendTimeHM = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRegularlySendTime = Utils.findRequiredViewAsType(source, R.id.ll_regularly_send_time, "field 'llRegularlySendTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_regularly_send, "field 'rlRegularlySend' and method 'onViewClicked'");
        target.rlRegularlySend = Utils.castView(view, R.id.rl_regularly_send, "field 'rlRegularlySend'", RelativeLayout.class);
        viewRlRegularlySend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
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
        SetSendTimeActivity target = this.target;
        // A second call throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity let go of its bound views.
        target.title = null;
        target.tvSave = null;
        target.rlImmediatelySend = null;
        target.tvRegularlySendTimeYMD = null;
        target.tvRegularlySendTimeHM = null;
        target.llRegularlySendTime = null;
        target.rlRegularlySend = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewRlImmediatelySend.setOnClickListener(null);
        viewRlImmediatelySend = null;
        viewTvRegularlySendTimeYMD.setOnClickListener(null);
        viewTvRegularlySendTimeYMD = null;
        viewTvRegularlySendTimeHM.setOnClickListener(null);
        viewTvRegularlySendTimeHM = null;
        viewRlRegularlySend.setOnClickListener(null);
        viewRlRegularlySend = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
