/*
 * Edit text that routes keyboard input through a TInputConnection wrapper and reports cursor moves
 * to an optional listener. The wrapper is made once in init and reused. Each
 * onCreateInputConnection call points it at the connection the superclass has just built, so a
 * backspace listener set once keeps working after the keyboard reconnects.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.t_edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class TEditText extends AppCompatEditText {

    private TInputConnection inputConnection;

    private EditTextSelectChangeListener editTextSelectChangeListener;

    public TEditText(Context context) {
        super(context);
        init();
    }

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inputConnection = new TInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The null check is needed because selection changes are reported whether or not a
        // listener has been set.
        if(editTextSelectChangeListener!=null)
            editTextSelectChangeListener.change(selStart, selEnd);
    }

    /**
     * The listener is stored in the shared wrapper, so it can be set before or after the first
     * input connection is made.
     */
    public void setBackSpaceLisetener(TInputConnection.BackspaceListener listener) {
        inputConnection.setBackspaceListener(listener);
    }

    public void setEditTextSelectChange(EditTextSelectChangeListener editTextSelectChange) {
        this.editTextSelectChangeListener = editTextSelectChange;
    }

    public interface EditTextSelectChangeListener {
        void change(int selectStart, int selectEnd);
    }


}
