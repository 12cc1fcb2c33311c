/*
 * A plain holder with a getter and a setter for each of four strings. Every value is kept as
 * given, with no check or formatting, and each stays null until its setter runs.
 */
package com.brarerio.android.vgbox.activity.we_account.bill.adapter;

/**
 * One entry of the bill list: amount, title, way of payment and time.
 */
public class AccountListItem {

    /**
     * Stored as text, so any arithmetic on it needs parsing first.
     */
    private String count;
    private String paymentTitle;
    private String paymentType;
    private String time;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public void setPaymentTitle(String paymentTitle) {
        this.paymentTitle = paymentTitle;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
