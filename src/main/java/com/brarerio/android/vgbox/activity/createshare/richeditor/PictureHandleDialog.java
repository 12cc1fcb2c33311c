/*
 * A list dialog whose rows come from setItems and which is bound to one picture id carried in the
 * fragment arguments. Tapping a row reports that id to the listener, as either a delete or a
 * reload.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

/**
 * The choices for a picture of the editor, given by setItems: the first deletes it, the second
 * uploads it again. The listener hears which, with the picture's id.
 */
public class PictureHandleDialog extends BaseDialogFragment {

    /**
     * The id lives in the arguments Bundle, which the fragment framework keeps across re-creation;
     * items and listener are plain fields.
     */
    private static final String ARG_ID = "arg_picture_id";

    private CharSequence[] items;
    private OnDialogClickListener listener;

    /**
     * onCreateDialog reads ARG_ID from the arguments set here, so create the dialog through this
     * method.
     */
    public static PictureHandleDialog createDeleteDialog(long id) {
        PictureHandleDialog dialog = new PictureHandleDialog();
        Bundle args = new Bundle();
        args.putLong(ARG_ID, id);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Call this before the dialog is shown, because onCreateDialog hands items to the builder.
     */
    public void setItems(CharSequence[] items) {
        this.items = items;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final long id = getArguments().getLong(ARG_ID);
        return new AlertDialog.Builder(getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Every row other than index 0 counts as a reload; for example, which
                            // 2 also calls onReloadButtonClick.
                            if (which == 0) {
                                listener.onDeleteButtonClick(id);
                            } else {
                                listener.onReloadButtonClick(id);
                            }
                        }
                    }
                })
                .create();
    }

    public interface OnDialogClickListener {
        void onDeleteButtonClick(Long id);

        void onReloadButtonClick(Long id);
    }
}
