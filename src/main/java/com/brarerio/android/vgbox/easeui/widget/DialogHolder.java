/*
 * Wraps a bottom-anchored, full-width dialog with save and cancel buttons for a chat image. The
 * holder itself is the click listener for both buttons. Cancel dismisses the dialog, while save
 * only forwards to the OnSaveClickListener set by the caller, which decides whether to dismiss.
 */
package com.brarerio.android.vgbox.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

public class DialogHolder implements View.OnClickListener {
    Dialog dialog;


    private OnSaveClickListener mOnSaveClickListener;
    TextView tvSaveImg;
    TextView tvCancel;

    public DialogHolder(Context context) {
        // The dialog and its views are built once here; show and dismiss reuse this same instance.
        dialog = new Dialog(context, R.style.transdialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_chat_img, null, false);
        tvSaveImg = (TextView) view.findViewById(R.id.tv_save);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvSaveImg.setOnClickListener(this);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog sit as a
        // sheet along the bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        mOnSaveClickListener = onSaveClickListener;

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_save:
                // Pressing save with no listener set does nothing and leaves the dialog open.
                if (mOnSaveClickListener!=null){

                    mOnSaveClickListener.saveImg();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnSaveClickListener {
        void saveImg();
    }
}
