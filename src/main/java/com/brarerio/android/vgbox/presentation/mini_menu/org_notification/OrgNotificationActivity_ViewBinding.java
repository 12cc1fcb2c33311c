/*
 * Connects OrgNotificationActivity's bound fields and its click handler to views in the activity's
 * window. The constructor finds each required view by id and assigns it to the target's field. For
 * the seven clickable views it also installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and keeps the view in a private field. unbind later uses those fields to
 * clear the listeners, and it nulls every target field. ButterKnife.bind(this) in the activity
 * creates this binding and returns it as the activity's unbinder.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgNotificationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private OrgNotificationActivity target;

    /**
     * These hold the seven clickable views only so unbind can remove their listeners.
     */
    private View view2131297751;
    private View view2131299477;
    private View view2131299629;
    private View view2131300063;
    private View view2131300104;
    private View view2131301216;
    private View view2131301919;

    /**
     * Uses the decor view as the search root, so lookups cover the whole window.
     */
    @UiThread
    public OrgNotificationActivity_ViewBinding(OrgNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrgNotificationActivity_ViewBinding(final OrgNotificationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_msg_center, "field 'tvMsgCenter' and method 'onViewClicked'");
        // castView checks the view's type before assignment. tv_msg_center is both a field and a
        // click source, so it needs the lookup, the cast and the listener.
        target.tvMsgCenter = Utils.castView(view, R.id.tv_msg_center, "field 'tvMsgCenter'", TextView.class);
        view2131301919 = view;
        // The debouncing listener ignores clicks until the current one has been handled and
        // re-enabled on the main thread. A fast double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that only need a field use the combined lookup-and-cast call and get no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTemplateLibraryNum = Utils.findRequiredViewAsType(source, R.id.tv_template_library_num, "field 'tvTemplateLibraryNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_template_library, "field 'rlTemplateLibrary' and method 'onViewClicked'");
        target.rlTemplateLibrary = Utils.castView(view, R.id.rl_template_library, "field 'rlTemplateLibrary'", RelativeLayout.class);
        view2131300063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDraftsNum = Utils.findRequiredViewAsType(source, R.id.tv_drafts_num, "field 'tvDraftsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_drafts, "field 'rlDrafts' and method 'onViewClicked'");
        target.rlDrafts = Utils.castView(view, R.id.rl_drafts, "field 'rlDrafts'", RelativeLayout.class);
        view2131299629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitingSendNum = Utils.findRequiredViewAsType(source, R.id.tv_waiting_send_num, "field 'tvWaitingSendNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_waiting_send, "field 'rlWaitingSend' and method 'onViewClicked'");
        target.rlWaitingSend = Utils.castView(view, R.id.rl_waiting_send, "field 'rlWaitingSend'", RelativeLayout.class);
        view2131300104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAlreadySentNum = Utils.findRequiredViewAsType(source, R.id.tv_already_sent_num, "field 'tvAlreadySentNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_already_sent, "field 'rlAlreadySent' and method 'onViewClicked'");
        target.rlAlreadySent = Utils.castView(view, R.id.rl_already_sent, "field 'rlAlreadySent'", RelativeLayout.class);
        view2131299477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // The activity has no field for iv_finish or tv_create_notification. These views are kept
        // only here, so their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view2131297751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_notification, "method 'onViewClicked'");
        view2131301216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears every target field and detaches all seven listeners, so the views stop holding the
     * activity through the anonymous listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrgNotificationActivity target = this.target;
        // Bindings can be cleared only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsgCenter = null;
        target.tvTitle = null;
        target.tvTemplateLibraryNum = null;
        target.rlTemplateLibrary = null;
        target.tvDraftsNum = null;
        target.rlDrafts = null;
        target.tvWaitingSendNum = null;
        target.rlWaitingSend = null;
        target.tvAlreadySentNum = null;
        target.rlAlreadySent = null;
        target.viewPager = null;

        view2131301919.setOnClickListener(null);
        view2131301919 = null;
        view2131300063.setOnClickListener(null);
        view2131300063 = null;
        view2131299629.setOnClickListener(null);
        view2131299629 = null;
        view2131300104.setOnClickListener(null);
        view2131300104 = null;
        view2131299477.setOnClickListener(null);
        view2131299477 = null;
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
        view2131301216.setOnClickListener(null);
        view2131301216 = null;
    }
}
