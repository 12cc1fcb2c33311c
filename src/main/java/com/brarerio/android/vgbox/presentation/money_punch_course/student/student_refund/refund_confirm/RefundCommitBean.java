/*
 * Holds the values of one student refund request, which the confirm screen fills in before it
 * submits them.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund.refund_confirm;

public class RefundCommitBean {
    public String stdid;
    public String refundMoney;
    public String refundMethod;
    public String handlePersonName;
    public String handlePersonId;
    public String handleDate;
    public String backup;
}
