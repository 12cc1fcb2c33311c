/*
 * Builds a dialog in code with two stacked text fields and confirm and cancel buttons, and passes
 * the trimmed texts to the listener on confirm. The confirm handler is attached only once the
 * dialog is shown, replacing the button's built-in click handling.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for a link's text and address; the listener hears the confirm with both, or the cancel.
 */
public class LinkDialog extends BaseDialogFragment {

    /**
     * May be null, and each button checks for that before calling it.
     */
    private OnDialogClickListener listener;

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        final EditText etLabel = new EditText(getActivity());
        etLabel.setHint("链接文字");
        final EditText etLink = new EditText(getActivity());
        etLink.setHint("链接地址");
        content.addView(etLabel);
        content.addView(etLink);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(content)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Cancel keeps AlertDialog's normal handling, so the dialog closes after
                        // this callback.
                        if (listener != null) {
                            listener.onCancelButtonClick();
                        }
                    }
                })
                .create();
        // getButton has no button until the dialog is shown, hence attaching here. Replacing
        // AlertDialog's own click handling means a confirm does not dismiss the dialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                    if (listener != null) {
                        // Both texts are trimmed, and empty strings reach the listener as they
                        // are.
                        listener.onConfirmButtonClick(etLabel.getText().toString().trim(), etLink.getText().toString().trim());
                    }
                });
            }
        });
        return dialog;
    }

    public interface OnDialogClickListener {
        void onConfirmButtonClick(String label, String link);

        void onCancelButtonClick();
    }
}
