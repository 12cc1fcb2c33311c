/*
 * onCreate sizes the window and wires the input, count and buttons once. onStart refills the input
 * from des each time the dialog is shown, so calling setDes before show changes the starting text.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.SizeUtil;

/**
 * Edits the description of one picture or video: an input of at most maxLength characters with
 * its count, and cancel and confirm; confirm hands the text to the callback.
 */
public class InputDescDialog extends Dialog {

    private final int maxLength;
    /**
     * Starting text; confirm does not update it, so a later show starts from it again unless
     * setDes is called.
     */
    private String des;
    private EditText etDesc;
    private TextView tvNum;
    private OnConfirmCallback callback;

    public interface OnConfirmCallback {
        void onConfirm(String description);
    }

    public InputDescDialog(Context context, String des, int maxLength) {
        super(context, R.style.transdialog);
        this.des = des;
        this.maxLength = maxLength;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_desc);
        // As DialogUtil's dialogs: dlg_w_new, or the screen less a gap each side where that is wider.
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
        int screen = SizeUtil.getPhoneWidth(getContext());
        // E.g. a dlg_w_new of 900px on a 1080px screen keeps 900. At 1200px it is wider than the
        // screen, and the width becomes 1080 less two listview_inner_gap.
        getWindow().setLayout(width > screen ? screen - 2 * getContext().getResources().getDimensionPixelSize(R.dimen.listview_inner_gap) : width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        etDesc = (EditText) findViewById(R.id.et_desc);
        tvNum = (TextView) findViewById(R.id.tv_num);
        // Cuts typed or pasted text, and a longer starting text set in onStart, to maxLength
        // characters.
        etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Attached in onCreate, which runs before the first onStart, so the count already covers
        // the refilled text.
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(s.length() + "/" + maxLength);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, confirm only closes the dialog; the text is trimmed before
                // it is handed over.
                if (callback != null) {
                    callback.onConfirm(etDesc.getText().toString().trim());
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A null starting text shows an empty input; edits left from a cancelled show are replaced
        // here.
        etDesc.setText(des == null ? "" : des);
        etDesc.setSelection(etDesc.getText().length());
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setCallback(OnConfirmCallback callback) {
        this.callback = callback;
    }
}
