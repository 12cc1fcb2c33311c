/*
 * Connects the custom keyboard to the PayEditText. Digit keys append to the field, the backspace
 * key removes a character, and the done key reports the current text through onComplete. When the
 * field reports that it is full, its text is reported through onPassWord. A listener must be
 * registered with setOnPassWordInputCallBack before any input, because neither path checks for
 * null.
 */
package com.brarerio.android.vgbox.activity.we_account.password;

import android.content.Context;

import com.brarerio.android.vgbox.widget.MyKeyboard;
import com.brarerio.android.vgbox.widget.PayEditText;

public class InputPwdHelpler {
    /**
     * Key order fixes the positions used below: 0 to 8 are digits 1 to 9, 9 is backspace, 10 is 0
     * and 11 is done.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8",
            "9", "<<", "0", "完成"};

    private Context context;
    private PayEditText payEditText;
    private MyKeyboard keyboard;
    private onPassWordCompleteLitener onPassWordCompleteLitener;

    public InputPwdHelpler(Context context, PayEditText payEditText, MyKeyboard keyboard) {
        this.context = context;
        this.payEditText = payEditText;
        this.keyboard = keyboard;
        setSubView();
    }

    private void setSubView() {
        keyboard.setKeyboardKeys(KEY);
        initEvent();
    }

    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new MyKeyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Position 10 passes this test, so "0" is appended, while 9 and 11 fall through to
                // the else branch.
                if (position < 11 && position != 9) {// 点击0~9按钮
                    payEditText.add(value);
                } else {
                    if (position == 9) {// 点击退格键
                        payEditText.remove();
                    }

                    if (position == 11) {// 点击完成键
                        onPassWordCompleteLitener.onComplete(payEditText.getText());
                    }
                }
            }

        });

        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String text) {
                // Reports the field's text as read again here, not the callback's text argument.
                onPassWordCompleteLitener.onPassWord(payEditText.getText());
            }
        });
    }

    public void setOnPassWordInputCallBack(onPassWordCompleteLitener onPassWordCompleteLitener){
        this.onPassWordCompleteLitener = onPassWordCompleteLitener;
    }

    /**
     * onComplete fires on the done key with whatever has been typed; onPassWord fires when the
     * field reports its input finished.
     */
    public interface onPassWordCompleteLitener{
        void onComplete(String text);

        void onPassWord(String text);
    }
}
