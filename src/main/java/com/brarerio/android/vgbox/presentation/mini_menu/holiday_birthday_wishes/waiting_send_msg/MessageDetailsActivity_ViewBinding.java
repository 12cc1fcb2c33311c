/*
 * Connects MessageDetailsActivity's annotated fields and click handler to views with ButterKnife.
 * The one-argument constructor binds against the activity's decor view. The two-argument one looks
 * up each required view by id, which fails if a view is missing from source, and routes clicks on
 * the back and more buttons to onViewClicked. unbind clears the fields and listeners once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.waiting_send_msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MessageDetailsActivity target;

    /**
     * Kept so unbind can remove the click listeners that were installed on these views.
     */
    private View imgBackView;
    private View ivMoreView;

    @UiThread
    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        target.tvReceiverNum = Utils.findRequiredViewAsType(source, R.id.tv_receiver_num, "field 'tvReceiverNum'", TextView.class);
        target.tvMsgTemplate = Utils.findRequiredViewAsType(source, R.id.tv_msg_template, "field 'tvMsgTemplate'", TextView.class);
        target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        target.tvMsgStatus = Utils.findRequiredViewAsType(source, R.id.tv_msg_status, "field 'tvMsgStatus'", TextView.class);
        imgBackView = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ivMoreView = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        ivMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailsActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvReceiver = null;
        target.tvReceiverNum = null;
        target.tvMsgTemplate = null;
        target.tvMsgContent = null;
        target.tvSendTime = null;
        target.tvMsgStatus = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
    }
}
