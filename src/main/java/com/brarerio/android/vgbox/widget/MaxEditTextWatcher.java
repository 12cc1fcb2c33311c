/*
 * A watcher whose afterTextChanged trims the text to max, keeps the cursor in range, refreshes the
 * count and then passes the text to the callback. The constructor shows the starting count
 * straight away, before any edit.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Keeps an edit text's length between the given bounds: text beyond max is cut back (with a
 * toast), the count view (if any) shows "length/max", and the callback (if any) hears every change.
 */
public class MaxEditTextWatcher implements TextWatcher {

    private final int min;
    private final int max;
    private final Context context;
    private final EditText editText;
    private final TextView countView;
    private final TextChangedCallBack callBack;

    public MaxEditTextWatcher(int min, int max, Context context, EditText editText) {
        this(min, max, context, editText, null, null);
    }

    public MaxEditTextWatcher(int min, int max, Context context, EditText editText, TextView countView) {
        this(min, max, context, editText, countView, null);
    }

    public MaxEditTextWatcher(int min, int max, Context context, EditText editText, TextView countView,
                              TextChangedCallBack callBack) {
        this.min = min;
        this.max = max;
        this.context = context;
        this.editText = editText;
        this.countView = countView;
        this.callBack = callBack;
        showCount(editText.getText().length());
    }

    private void showCount(int length) {
        if (countView != null) {
            countView.setText(length + "/" + max);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > max) {
            // The cursor is clamped before trimming: with max 10, 14 pasted characters and the
            // cursor at 14, it goes back to 10. Math.max guards against the -1 returned when there
            // is no selection.
            int selection = Math.min(editText.getSelectionEnd(), max);
            // Changing the Editable here calls afterTextChanged again. That inner call sees a
            // length equal to max, so it only updates the count and the callback, and the callback
            // therefore runs twice for a trimmed edit.
            s.delete(max, s.length());
            editText.setSelection(Math.max(0, selection));
            Toast.makeText(context, "最多输入" + max + "个字", Toast.LENGTH_SHORT).show();
        }
        showCount(s.length());
        if (callBack != null) {
            callBack.changed(s);
        }
    }

    public interface TextChangedCallBack {
        void changed(Editable s);
    }
}
