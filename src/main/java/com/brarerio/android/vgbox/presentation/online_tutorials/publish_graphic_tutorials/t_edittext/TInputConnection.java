package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.t_edittext;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * IME connection wrapper that offers each backspace to a listener first; a listener returning
 * true consumes it.
 */
public class TInputConnection extends InputConnectionWrapper {

    private BackspaceListener backspaceListener;

    public TInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setBackspaceListener(BackspaceListener backspaceListener) {
        this.backspaceListener = backspaceListener;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && backspaceListener != null && backspaceListener.onBackspace()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Some keyboards delete the character before the cursor instead of sending the key.
        if (beforeLength == 1 && afterLength == 0 && backspaceListener != null && backspaceListener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    public interface BackspaceListener {
        /**
         * @return true when the backspace was handled and must not delete
         */
        boolean onBackspace();
    }
}
