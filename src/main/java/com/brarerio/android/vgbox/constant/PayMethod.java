/*
 * Four payment status codes "01" to "04", each paired by name with a display text, such as
 * SIGN_PAY with SIGN_PAY_HINT.
 */
package com.brarerio.android.vgbox.constant;

/**
 *  支付状态码
 */
public @interface PayMethod {
    String SIGN_PAY = "01";
    String SIGN_ONLY = "02";
    String WAIT_TO_PAY = "03";
    String CANCEL_PAY = "04";

    String SIGN_PAY_HINT = "成功支付";
    String CANCEL_PAY_HINT = "支付已取消";
    String SIGN_ONLY_HINT = "仅报名";
    String WAIT_TO_PAY_HINT = "待支付";

    String CANCEL_PAY_HINT_SIMPLE = "取消支付";
}
