package com.brarerio.android.vgbox.im.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Base of the chat's input bar: tells its {@link ImChatPrimaryMenuListener} what the user does.
 */
public abstract class ImChatPrimaryMenuBase extends LinearLayout {

    protected ImChatPrimaryMenuListener listener;

    public ImChatPrimaryMenuBase(Context context) {
        super(context);
    }

    public ImChatPrimaryMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChatPrimaryMenuListener(ImChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the soft keyboard, if the bar's screen shows it.
     */
    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        View focus = getContext() instanceof Activity ? ((Activity) getContext()).getCurrentFocus() : null;
        manager.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : getWindowToken(), 0);
    }

    /**
     * Called when the extend menu below the bar is hidden.
     */
    public abstract void onExtendMenuContainerHide();

    /**
     * Puts text into the input at the cursor.
     */
    public abstract void onTextInsert(CharSequence text);

    public abstract EditText getEditText();

    public interface ImChatPrimaryMenuListener {

        void onSendBtnClicked(String content);

        void onToggleVoiceBtnClicked();

        void onToggleExtendClicked();

        void onToggleEmojiconClicked();

        void onEditTextClicked();

        /**
         * Send the photos chosen in the extend menu.
         */
        void sendSelectPhoto();

        void cancelSendSelectPhoto();

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }
}
