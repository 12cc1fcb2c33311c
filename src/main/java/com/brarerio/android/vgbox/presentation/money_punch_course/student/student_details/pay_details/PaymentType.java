/*
 * String codes for kinds of payment record, grouped under StringDef so that annotated values are
 * checked against these six constants; "02" and "04" are not among them.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details;

import android.support.annotation.StringDef;

/**
 * 缴费记录类型
 */
@StringDef({
        PaymentType.PAY,
        PaymentType.RENEWAL,
        PaymentType.REFUND,
        PaymentType.TRANSFER_PAY,
        PaymentType.TRANSFER_REFUND,
        PaymentType.TRANSFER_RECORD})
public @interface PaymentType {
    /**
     * 缴费
     */
    String PAY = "00";
    /**
     * 续费
     */
    String RENEWAL = "01";
    /**
     * 退费
     */
    String REFUND = "03";
    /**
     * 转课转入
     */
    String TRANSFER_PAY = "05";
    /**
     * 转课转出
     */
    String TRANSFER_REFUND = "06";
    /**
     * 转课记录
     */
    String TRANSFER_RECORD = "07";
}
