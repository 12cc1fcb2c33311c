/*
 * Word-string names for two app payment methods, kept apart from the two-digit codes in PayType.
 */
package com.brarerio.android.vgbox.constant;

public @interface PaymentType {

    String WECHAT_PAY = "appWxPay";
    String ALI_PAY = "appAliPay";

}
