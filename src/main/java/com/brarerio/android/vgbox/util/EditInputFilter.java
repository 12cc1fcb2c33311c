/*
 * Checks each edit of a numeric field before it lands. filter rebuilds the text the edit would
 * produce and refuses it unless that text is digits with at most one point, at most pointLength
 * decimals and a value no more than maxValue. DecimalInputTextWatcher runs after a change and
 * strips extra leading zeros.
 */
package com.brarerio.android.vgbox.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Lets a field take only a non-negative number up to maxValue with at most pointLength decimals.
 */
public class EditInputFilter implements InputFilter {

    private final double maxValue;
    private final int pointLength;

    public EditInputFilter(double maxValue, int pointLength) {
        this.maxValue = maxValue;
        this.pointLength = pointLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.length() == 0) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d*)?")) {
            return "";
        }
        int point = result.indexOf('.');
        // With pointLength 2, "1.234" has point 1, so 5 - 1 - 1 = 3 decimals and is refused, while
        // "1.23" passes.
        if (point >= 0 && result.length() - point - 1 > pointLength) {
            return "";
        }
        try {
            // The "0" prefix lets a bare "." or "5." parse, as 0.0 and 5.0. Returning "" drops the
            // whole edit.
            if (Double.parseDouble("0" + result) > maxValue) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        // A leading "." is taken as "0.".
        return point == 0 ? "0" + source.subSequence(start, end) : null;
    }

    /**
     * Keeps a field to a decimal number: a leading zero is not followed by another digit (the
     * filter has already made a leading "." "0.").
     */
    public static class DecimalInputTextWatcher implements TextWatcher {

        private final EditText editText;

        public DecimalInputTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            String fixed = text;
            // Example: "007" becomes "7", while "0" and "0.5" stay as they are.
            while (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
                fixed = fixed.substring(1);
            }
            if (!fixed.equals(text)) {
                // setText runs this watcher again, but the fixed text needs no change, so it stops
                // there. The cursor then goes to the end.
                editText.setText(fixed);
                editText.setSelection(fixed.length());
            }
        }
    }
}
