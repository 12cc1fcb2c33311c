/*
 * Holds up to six entered characters in a StringBuilder and mirrors them in six equal-width
 * TextView boxes, one dot per filled box. add, remove and clear keep the buffer length and the
 * dotted boxes in step, so the last dotted box is the one at index length minus one. When add
 * brings the buffer to exactly six, the registered listener receives the whole text.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-box payment password field fed by a key pad: add appends a digit (shown as a dot), remove
 * deletes the last one, clear empties it; when the sixth digit is in, the listener gets the text.
 */
public class PayEditText extends LinearLayout {

    /**
     * Sizes the box array and sets the count at which input counts as finished.
     */
    private static final int LENGTH = 6;

    private final TextView[] boxes = new TextView[LENGTH];
    private final StringBuilder text = new StringBuilder();
    private OnInputFinishedListener onInputFinishedListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, Color.parseColor("#CCCCCC"));
        setBackground(border);
        // 44dp turned into pixels for the box height; for example, density 2 gives 88px.
        int height = (int) (44 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            boxes[i] = box;
            // Width 0 with weight 1 splits the row evenly among the six boxes.
            addView(box, new LayoutParams(0, height, 1));
        }
    }

    public void add(String value) {
        // A full buffer ignores further input, so the listener fires only on the step that reaches
        // six.
        if (text.length() >= LENGTH) {
            return;
        }
        text.append(value);
        // The dotted box is found from the new length, so single-character values fill boxes left
        // to right; the third digit makes the length 3 and dots boxes[2].
        boxes[text.length() - 1].setText("●");
        if (text.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(text.toString());
        }
    }

    public void remove() {
        if (text.length() > 0) {
            // The box is blanked before the character is deleted because its index comes from the
            // current length; an empty buffer is left as it is.
            boxes[text.length() - 1].setText("");
            text.deleteCharAt(text.length() - 1);
        }
    }

    public void clear() {
        text.setLength(0);
        for (TextView box : boxes) {
            box.setText("");
        }
    }

    public String getText() {
        return text.toString();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String text);
    }
}
