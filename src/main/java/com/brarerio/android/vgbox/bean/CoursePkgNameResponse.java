/*
 * Returns a list of pairs, each an aliasname and a paymentid string that cannot be changed from
 * outside once the pair is built.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class CoursePkgNameResponse extends ResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String aliasname;
        private String paymentid;

        public DataBean() {
        }

        /**
         * The fields are private and have no setters, so a pair keeps the values given here; the
         * empty constructor leaves both null.
         */
        public DataBean(String aliasname, String paymentid) {
            this.aliasname = aliasname;
            this.paymentid = paymentid;
        }

        public String getAliasname() {
            return aliasname;
        }

        public String getPaymentid() {
            return paymentid;
        }
    }
}
