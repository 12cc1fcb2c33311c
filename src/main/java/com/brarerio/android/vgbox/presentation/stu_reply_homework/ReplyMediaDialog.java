/*
 * Shows a reply dialog anchored to the bottom of the screen, with a text field, a commit button
 * and buttons to pick an image or record voice. Each action reports the trimmed text to a
 * listener. Listeners are read only when showReplyDialog builds the dialog, so they must be set
 * before that call; setting one later does not affect a dialog that is already showing. Each
 * showReplyDialog call creates a new Dialog and overwrites the dialog field, so dismiss() closes
 * only the most recent one. While the dialog is open, a global layout listener is attached to the
 * activity's decor view, and it is removed when the dialog is dismissed.
 */
package com.brarerio.android.vgbox.presentation.stu_reply_homework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.brarerio.android.vgbox.R;

public class ReplyMediaDialog {
    /**
     * An Activity is needed, not just a Context, because its window's decor view is observed for
     * layout changes. It also serves as the dialog's context.
     */
    private Activity mContext;
    /**
     * Holds the most recently shown dialog. It is null until the first showReplyDialog call, and
     * dismiss() checks for that.
     */
    Dialog dialog;
    private OnCommitClickListener mCommitClickListener;
    private OnSelectImageClickListener mSelectImageClickListener;
    private OnRecordVoiceClickListener mRecordVoiceClickListener;

    public ReplyMediaDialog(Activity context){
        this.mContext = context;
    }

    public void dismiss(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public void setCommitClickListener(OnCommitClickListener commitClickListener) {
        mCommitClickListener = commitClickListener;
    }

    public void setRecordVoiceClickListener(OnRecordVoiceClickListener recordVoiceClickListener) {
        mRecordVoiceClickListener = recordVoiceClickListener;
    }

    public void setSelectImageClickListener(OnSelectImageClickListener selectImageClickListener) {
        mSelectImageClickListener = selectImageClickListener;
    }

    /**
     * The lint suppression covers removeOnGlobalLayoutListener, which needs API 16.
     */
    @SuppressLint("NewApi")
    public void showReplyDialog(View targetView){
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View contentView = layoutInflater.inflate(R.layout.dialog_reply_media_content, null);
        // The final local copy lets the click and dismiss listeners close this exact dialog, even
        // if a later call replaces the dialog field.
        final Dialog shownDialog = new Dialog(mContext, R.style.dialog_comment);
        dialog = shownDialog;

        dialog.setContentView(contentView);
        WindowManager.LayoutParams dialogparams = dialog.getWindow().getAttributes();
        // MATCH_PARENT width, together with the BOTTOM gravity set below, makes the dialog span
        // the full screen width along the bottom edge.
        dialogparams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(dialogparams);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = wm.getDefaultDisplay().getHeight();

        int[] location = new int[2];

        targetView.getLocationOnScreen(location);
        int y = location[1];
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    private boolean waitingForKeyboard = true;
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();

                        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        int screenHeight = mContext.getWindow().getDecorView().getRootView().getHeight();
                        // The keyboard height is the part of the root view that lies below the
                        // visible frame. For example, a root of 1920 with a visible bottom of 1200
                        // gives 720, and with no keyboard the result is 0.
                        int keyboardHeight = screenHeight - r.bottom;
                        // when the keyboard is lifted
                        if (waitingForKeyboard && keyboardHeight != 0) {
                            // The flag changes only once, on the first layout where a non-zero
                            // keyboard height is seen, and it stays false after that.
                            waitingForKeyboard = false; // keyboard is lifted
                        }
                    }
                };
        mContext.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        shownDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The listener is removed on dismiss so that repeated dialogs do not pile up
                // listeners on the activity's decor view.
                mContext.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
        // ADJUST_PAN shifts the window so the input stays visible above the keyboard.
        // STATE_VISIBLE asks for the keyboard to open as soon as the dialog shows.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // These lookups work after show() because contentView was already inflated and set on the
        // dialog.
        final EditText editContent = (EditText)contentView.findViewById(R.id.et_content);

        final Button commitButton = (Button) contentView.findViewById(R.id.btn_commit);
        ImageView selectImageView = (ImageView) contentView.findViewById(R.id.iv_select_image);
        ImageView recordVoiceView = (ImageView) contentView.findViewById(R.id.iv_record_voice);
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when the trimmed text is non-empty, so input of only
                // spaces keeps it disabled. The watcher runs only after an edit, so the button's
                // starting state comes from the layout.
                if(editContent.getText().toString().trim().isEmpty()){
                    commitButton.setEnabled(false);
                }else{
                    commitButton.setEnabled(true);
                }
            }
        });
        if(mCommitClickListener != null) {
            commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The emptiness check is repeated because the button may start enabled before
                    // any edit. Commit closes the dialog either way, and the listener runs only
                    // when there is non-blank text.
                    if(!editContent.getText().toString().trim().isEmpty()){
                        mCommitClickListener.onCommitClick(editContent.getText().toString().trim());
                    }
                    shownDialog.dismiss();
                }
            });
        }
        if(mSelectImageClickListener != null) {
            selectImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image and voice buttons pass the current trimmed text, which may be
                    // empty, and leave the dialog open.
                    mSelectImageClickListener.onSelectImage(editContent.getText().toString().trim());
                }
            });
        }
        if(mRecordVoiceClickListener != null) {
            recordVoiceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecordVoiceClickListener.onRecordVoice(editContent.getText().toString().trim());
                }
            });
        }
    }

    public interface OnCommitClickListener {
        void onCommitClick(String text);
    }

    public interface OnSelectImageClickListener {
        void onSelectImage(String text);
    }

    public interface OnRecordVoiceClickListener {
        void onRecordVoice(String text);
    }
}
