/*
 * Full-screen confirmation dialog whose message is picked from the Type constants passed to the
 * constructor. initView inflates the layout and wires its buttons. The view has a toggleable "send
 * message" option whose state is handed to the listener on confirm. Tapping the outer frame or the
 * left button only dismisses; the right button dismisses and then calls onConfirm.
 */
package com.brarerio.android.vgbox.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

public class CollageCourseConfirmDialog extends Dialog {

    private Context context;

    LinearLayout leftButton, rightButton;
    TextView titleView, contentView, selectSendView;
    private String message;
    private boolean selectSend;

    private OnClickListener listener;

    /**
     * Any type other than the two constants leaves message null, so the content text is set to
     * null.
     */
    public CollageCourseConfirmDialog(@NonNull Context context, @Type int type, OnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        switch (type) {
            case Type.TYPE_REFUND:
                message = "退款金额将退还至对应付款账户，您确认要发起退款吗？";
                break;
            case Type.TYPE_RATES:
                message = "给予拼团价待遇将视为该用户以拼团价获得课程，确定操作？";
                break;
        }
        // initView must run after message is chosen, because it copies message into the content
        // view.
        initView();
    }

    private void initView() {
        ViewUtils.setDialogFullScreen(this);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_collage_course, null, false);

        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        // The local variable here is the inflated root, which shadows the field of the same name;
        // "this." is needed to assign the field.
        this.contentView = (TextView) contentView.findViewById(R.id.tv_content);
        selectSendView = (TextView) contentView.findViewById(R.id.tv_select_send_msg);
        leftButton = (LinearLayout) contentView.findViewById(R.id.ll_left);
        rightButton = (LinearLayout) contentView.findViewById(R.id.ll_right);
        // 点击关闭
        ((FrameLayout) contentView.findViewById(R.id.fl_parent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        this.contentView.setText(message);
        selectSendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and mirrors it in the view's selected state, which
                // starts false.
                selectSend = !selectSend;
                selectSendView.setSelected(selectSend);
            }
        });
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm(selectSend);
                }
            }
        });
        setContentView(contentView);
    }

    /**
     * Serves only as a holder for the int constants used by the constructor's switch.
     */
    public @interface Type {
        int TYPE_REFUND = 0;
        int TYPE_RATES = 1;
    }

    public interface OnClickListener {
        void onConfirm(boolean select);
    }

}
