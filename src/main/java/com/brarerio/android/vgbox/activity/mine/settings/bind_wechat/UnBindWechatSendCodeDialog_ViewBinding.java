/*
 * Connects the dialog's annotated fields to views from its layout and routes clicks on the resend
 * text and the close icon to onViewClicked. The constructor must run before any field is used.
 * unbind reverses it: it clears every field it set and removes both click listeners, after which
 * the instance cannot be used again.
 */
package com.brarerio.android.vgbox.activity.mine.settings.bind_wechat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class UnBindWechatSendCodeDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind sees null and throws.
     */
    private UnBindWechatSendCodeDialog target;

    /**
     * Kept so unbind can remove the click listeners; img_close has no field in the dialog.
     */
    private View viewTvBottom;
    private View viewImgClose;

    @UiThread
    public UnBindWechatSendCodeDialog_ViewBinding(UnBindWechatSendCodeDialog target) {
        // Without an explicit source view, lookups search the dialog window's decor view, so the
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnBindWechatSendCodeDialog_ViewBinding(final UnBindWechatSendCodeDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is missing or the view has
        // the wrong type, so a layout change fails here rather than as a later null.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
        target.mTvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code_1, "field 'mTvCode1'", TextView.class);
        target.mTvCodeLine1 = Utils.findRequiredView(source, R.id.tv_code_line_1, "field 'mTvCodeLine1'");
        target.mTvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code_2, "field 'mTvCode2'", TextView.class);
        target.mTvCodeLine2 = Utils.findRequiredView(source, R.id.tv_code_line_2, "field 'mTvCodeLine2'");
        target.mTvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code_3, "field 'mTvCode3'", TextView.class);
        target.mTvCodeLine3 = Utils.findRequiredView(source, R.id.tv_code_line_3, "field 'mTvCodeLine3'");
        target.mTvCode4 = Utils.findRequiredViewAsType(source, R.id.tv_code_4, "field 'mTvCode4'", TextView.class);
        target.mTvCodeLine4 = Utils.findRequiredView(source, R.id.tv_code_line_4, "field 'mTvCodeLine4'");
        target.mTvCode5 = Utils.findRequiredViewAsType(source, R.id.tv_code_5, "field 'mTvCode5'", TextView.class);
        target.mTvCodeLine5 = Utils.findRequiredView(source, R.id.tv_code_line_5, "field 'mTvCodeLine5'");
        target.mTvCode6 = Utils.findRequiredViewAsType(source, R.id.tv_code_6, "field 'mTvCode6'", TextView.class);
        target.mTvCodeLine6 = Utils.findRequiredView(source, R.id.tv_code_line_6, "field 'mTvCodeLine6'");
        target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
        // tv_bottom is both a field and a click target, so one lookup serves both: the view is
        // cast into mTvBottom and also given the listener.
        view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'mTvBottom' and method 'onViewClicked'");
        target.mTvBottom = Utils.castView(view, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
        viewTvBottom = view;
        // The debouncing listener drops clicks that follow the first one too closely, so a rapid
        // double tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        viewImgClose = view;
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
        UnBindWechatSendCodeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhone = null;
        target.mTvCode1 = null;
        target.mTvCodeLine1 = null;
        target.mTvCode2 = null;
        target.mTvCodeLine2 = null;
        target.mTvCode3 = null;
        target.mTvCodeLine3 = null;
        target.mTvCode4 = null;
        target.mTvCodeLine4 = null;
        target.mTvCode5 = null;
        target.mTvCodeLine5 = null;
        target.mTvCode6 = null;
        target.mTvCodeLine6 = null;
        target.mEt = null;
        target.mTvBottom = null;

        // Removing the listeners releases the references they hold to the dialog.
        viewTvBottom.setOnClickListener(null);
        viewTvBottom = null;
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
    }
}
