/*
 * Text-only comment input shown as a full-width dialog at the bottom of the screen. The
 * constructor inflates the layout, binds the views, applies the hint, installs CommonUtil's
 * max-input filter with 5000 and sets the window attributes. After each edit, a text watcher
 * enables and selects the send button exactly when the trimmed text is non-empty. Showing the
 * dialog opens the soft keyboard after a short delay, and dismissing it closes the keyboard. Send
 * hands the trimmed text to the callback with a null image list and does not dismiss the dialog.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.comment_dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;

import java.util.List;

public class TextCommentDialog extends Dialog {
    private static final String TAG = "TextCommentDialog";
    private Context context;
    @BindView(R.id.et_input)
    EditText mEtContent;
    @BindView(R.id.tv_send)
    TextView mTvSend;


    public interface OnCommentDialogCallback {
        void onCommit(String content, List<String> filePath);
    }

    OnCommentDialogCallback callback;

    public TextCommentDialog(@NonNull Context context, String hint) {
        super(context, R.style.transdialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text_comment, null, false);
        // Binding must come before setHint and initListener, because both dereference the bound
        // EditText.
        ButterKnife.bind(this, view);
        mEtContent.setHint(hint);
        initListener();
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Removing the decor view padding lets the MATCH_PARENT width span the window without an
        // inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }

    private void checkSave() {
        // Whitespace-only input counts as empty: for example "  " trims to "", which disables and
        // deselects send.
        mTvSend.setSelected(!TextUtils.isEmpty(mEtContent.getText().toString().trim()));
        mTvSend.setEnabled(!TextUtils.isEmpty(mEtContent.getText().toString().trim()));
    }

    private void initListener() {
        CommonUtil.setMaxInputFilter(context, mEtContent, 5000, "不能超过5000字");
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSave();
            }
        });
    }

    @Override
    public void dismiss() {
        // The keyboard is closed before super.dismiss(), while the EditText is still attached to
        // the dialog window.
        KeyBoardUtils.closeKeybord(mEtContent, context);
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The keyboard request is posted to run 100 ms after super.show() returns, so it runs once
        // the dialog window is showing rather than during show().
        mEtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtContent, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                if (callback != null) {
                    // The callback receives trimmed text and null for the path list, and the
                    // dialog stays open, so the callback must dismiss it if needed.
                    callback.onCommit(mEtContent.getText().toString().trim(), null);
                }
                break;
        }
    }

    public void setDialogCallback(OnCommentDialogCallback callback) {
        this.callback = callback;
    }
}
