/*
 * Builds the chat input bar in code as two stacked rows and reports each action to the listener
 * inherited from ImChatPrimaryMenuBase. The upper row holds cancel and send buttons for chosen
 * photos. It is hidden until "+" is pressed and hidden again by hideSendImgLayout or
 * onExtendMenuContainerHide. Its send button stays disabled until setSendImgButtonStatus enables
 * it. The lower row holds the voice/keyboard switch, the text field and press-to-speak button
 * sharing one slot, "+", and send. Every handler checks the listener for null, so without one,
 * taps change only what the bar itself shows.
 */
package com.brarerio.android.vgbox.im.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The chat's input bar: a voice/keyboard switch, the text input or the press-to-speak button, the
 * "+" button of the extend menu and the send button; above them, the send and cancel buttons of
 * the photos chosen in the extend menu.
 */
public class ImChatPrimaryMenu extends ImChatPrimaryMenuBase {

    private EditText editText;
    private Button voiceButton;
    private Button speakButton;
    private Button sendButton;
    private LinearLayout sendImgLayout;
    private Button sendImgButton;

    public ImChatPrimaryMenu(Context context) {
        super(context);
        init(context);
    }

    public ImChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this after super, so every field is set before the bar is used.
     */
    private void init(Context context) {
        // Vertical, so the photo row added first sits above the input row.
        setOrientation(VERTICAL);

        sendImgLayout = new LinearLayout(context);
        // Stays hidden until "+" is pressed.
        sendImgLayout.setVisibility(GONE);
        Button cancelImgButton = new Button(context);
        cancelImgButton.setText("取消");
        sendImgButton = new Button(context);
        sendImgButton.setText("发送");
        // Disabled until setSendImgButtonStatus(true) is called.
        sendImgButton.setEnabled(false);
        sendImgLayout.addView(cancelImgButton);
        sendImgLayout.addView(sendImgButton);
        addView(sendImgLayout);

        LinearLayout inputRow = new LinearLayout(context);
        voiceButton = new Button(context);
        voiceButton.setText("语音");
        editText = new EditText(context);
        speakButton = new Button(context);
        speakButton.setText("按住说话");
        speakButton.setVisibility(GONE);
        Button moreButton = new Button(context);
        moreButton.setText("+");
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputRow.addView(voiceButton);
        // The text field and the speak button both get width 0 and weight 1. Only one of them is
        // visible at a time, so that one fills the space between the buttons.
        inputRow.addView(editText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(speakButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(moreButton);
        inputRow.addView(sendButton);
        addView(inputRow);

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is read and the field cleared before the listener is called. Empty
                    // text is passed on unchecked. With no listener, the text stays in the field.
                    String content = editText.getText().toString();
                    editText.setText("");
                    listener.onSendBtnClicked(content);
                }
            }
        });
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is taken from the speak button's visibility. At the start it is GONE,
                // so the first tap switches to voice: the speak button shows, the field hides and
                // the label changes. The next tap switches back.
                boolean toVoice = speakButton.getVisibility() != VISIBLE;
                speakButton.setVisibility(toVoice ? VISIBLE : GONE);
                editText.setVisibility(toVoice ? GONE : VISIBLE);
                voiceButton.setText(toVoice ? "键盘" : "语音");
                if (toVoice) {
                    // The field is hidden in voice mode, so its keyboard is hidden too.
                    hideKeyboard();
                }
                if (listener != null) {
                    listener.onToggleVoiceBtnClicked();
                }
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // "+" only shows the photo row; pressing it again does not hide it.
                sendImgLayout.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onToggleExtendClicked();
                }
            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditTextClicked();
                }
            }
        });
        speakButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is consumed only when a listener exists and handles it; otherwise
                // false is returned.
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
        sendImgButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sendSelectPhoto();
                }
            }
        });
        cancelImgButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelSendSelectPhoto();
                }
            }
        });
    }

    /**
     * Enables the send button of the chosen photos when there are some.
     */
    public void setSendImgButtonStatus(boolean enabled) {
        sendImgButton.setEnabled(enabled);
    }

    public void hideSendImgLayout() {
        sendImgLayout.setVisibility(GONE);
    }

    @Override
    public void onExtendMenuContainerHide() {
        sendImgLayout.setVisibility(GONE);
    }

    @Override
    public void onTextInsert(CharSequence text) {
        // getSelectionStart returns -1 when the field has no cursor; the clamp then inserts at the
        // start.
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getEditableText().insert(start, text);
    }

    @Override
    public EditText getEditText() {
        return editText;
    }
}
