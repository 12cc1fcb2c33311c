/*
 * Response whose data carries a cancellation's outcome as strings: amount, status, transaction
 * date, refund number, and the person's sex, name, age and phone.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class CancelCollageCourseBean extends ResponseData implements Serializable {
    /**
     * The qualified type name refers to the nested DataBean below, the same as the unqualified
     * name would.
     */
    public CancelCollageCourseBean.DataBean data;

    public CancelCollageCourseBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * amount and age are text as well, so they need parsing before arithmetic.
         */
        public String amount;
        public String status;
        public String transactiondate;
        public String refundno;
        public String sex;
        public String name;
        public String age;
        public String phone;

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        public String getRefundno() {
            return refundno;
        }

        public String getSex() {
            return sex;
        }

        public String getName() {
            return name;
        }

        public String getAge() {
            return age;
        }

        public String getPhone() {
            return phone;
        }
    }
}
