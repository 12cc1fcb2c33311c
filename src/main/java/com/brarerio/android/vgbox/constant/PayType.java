/*
 * Two-digit codes "00" to "02" for three payment channels; PaymentType names two of them with
 * words instead.
 */
package com.brarerio.android.vgbox.constant;

public @interface PayType {
    String ALI_PAY = "00";
    String WECHAT_PAY = "01";
    String UNION_PAY = "02";
}
