/*
 * Modal confirm dialog built from the dialog_ios_style layout, with a message, an optional title,
 * a confirm button and a cancel button. Each constructor only stores its arguments and then builds
 * the view, so every field the view reads must be set before that call. The six-argument form
 * builds through initRedTexView, which differs from initView only by painting the cancel text red.
 * Back presses and outside touches are turned off, so the dialog closes itself only through a
 * button click. Each click runs its listener, if one is set, and then dismisses.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.ViewUtils;

public class IOSStyleDialog extends Dialog {

    /**
     * Used to inflate the layout; the same context is passed to Dialog.
     */
    private Context context;
    private String title;
    private String message;
    private String rightText;
    private String leftText;
    private DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnClickListener cancelListener;

    /**
     * Title, button texts and cancel listener stay null, so the layout's own title state and
     * labels are used and cancel only dismisses.
     */
    public IOSStyleDialog(@NonNull Context context, String message, DialogInterface.OnClickListener confirmListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.confirmListener = confirmListener;
        initView();
    }

    public IOSStyleDialog(@NonNull Context context, String title, String message, DialogInterface.OnClickListener confirmListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.title = title;
        this.confirmListener = confirmListener;
        initView();
    }

    public IOSStyleDialog(@NonNull Context context, String title, String message, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.title = title;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        initView();
    }

    /***
     * 标题、内容及两个按钮的文字均可自定义
     *
     * @param context
     * @param title 标题
     * @param message 内容
     * @param rightText 确认按钮文字，为空时使用默认
     * @param leftText 取消按钮文字，为空时使用默认
     * @param confirmListener 确认点击监听
     * @param cancelListener 取消点击监听
     * */
    public IOSStyleDialog(@NonNull Context context, String title, String message, String rightText, String leftText, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.title=title;
        this.leftText=leftText;
        this.rightText=rightText;
        initView();
    }


    /***
     * 取消按钮文字显示为红色，标题、内容及两个按钮的文字均可自定义
     *
     * @param context
     * @param title 标题
     * @param message 内容
     * @param rightText 确认按钮文字，为空时使用默认
     * @param leftText 取消按钮文字，为空时使用默认
     * @param cancelListener 取消点击监听
     *
     * */
    public IOSStyleDialog(@NonNull Context context, String title,String message, String rightText,String leftText, DialogInterface.OnClickListener cancelListener) {
        // No confirm listener can be given here, so the confirm button only dismisses.
        super(context);
        this.context = context;
        this.message = message;
        this.cancelListener = cancelListener;
        this.title=title;
        this.leftText=leftText;
        this.rightText=rightText;
        initRedTexView();

    }
    private void initRedTexView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ViewUtils.setDialogFullScreen(this);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios_style, null, false);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Painting the cancel text red is the only step that differs from initView.
        tvCancel.setTextColor(getContext().getResources().getColor(R.color.txt_red_color));
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvTitle=view.findViewById(R.id.tv_title);
        // Empty or null texts keep the layout's default labels; the title is made visible only
        // when it has text, otherwise it keeps the visibility the layout gives it.
        if(!TextUtils.isEmpty(rightText)){
            tvConfirm.setText(rightText);
        }
        if(!TextUtils.isEmpty(leftText)){
            tvCancel.setText(leftText);
        }
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener!=null){
                    // Both buttons pass which = 1, so this argument does not tell a shared
                    // listener which button was pressed.
                    confirmListener.onClick(IOSStyleDialog.this, 1);
                }
                // The listener runs before dismiss, so it sees the dialog still showing.
                IOSStyleDialog.this.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener!=null){
                    cancelListener.onClick(IOSStyleDialog.this, 1);
                }
                IOSStyleDialog.this.dismiss();

            }
        });
        // Set with no emptiness check, so a null message leaves the text view empty.
        tvMessage.setText(message);

        // Attached last, after all texts and listeners are in place.
        setContentView(view);
    }
    /**
     * Same steps as initRedTexView, but the cancel text keeps the layout's colour.
     */
    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ViewUtils.setDialogFullScreen(this);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios_style, null, false);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvTitle=view.findViewById(R.id.tv_title);

        if(!TextUtils.isEmpty(rightText)){
            tvConfirm.setText(rightText);
        }
        if(!TextUtils.isEmpty(leftText)){
            tvCancel.setText(leftText);
        }
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener!=null){
                    confirmListener.onClick(IOSStyleDialog.this, 1);
                }
                IOSStyleDialog.this.dismiss();
            }
        });

        // The cancel listener is null for the three- and four-argument constructors, so there
        // cancel just closes the dialog.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener!=null){
                    cancelListener.onClick(IOSStyleDialog.this, 1);
                }
                IOSStyleDialog.this.dismiss();

            }
        });
        tvMessage.setText(message);

        setContentView(view);
    }
}
