/*
 * Adds billno, billid and a nested RespBean to ResponseData. RespBean holds five strings:
 * partnerid, prepayid, noncestr, timestamp and sign. All fields are public and read through
 * getters.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class WeChatInfoBean extends ResponseData implements Serializable {
    public RespBean resp;
    public String billno;
    public String billid;

    public RespBean getResp() {
        return resp;
    }

    public String getBillno() {
        return billno;
    }

    public String getBillid() {
        return billid;
    }

    /**
     * timestamp is kept as a String like the other four fields. Nothing here converts or validates
     * it.
     */
    public static class RespBean implements Serializable {
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
