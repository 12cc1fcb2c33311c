/*
 * Holds one DataBean on top of ResponseData, made of a list of detail rows, an int total and an
 * EasmapBean of two int sums.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class IntegralInfoBean extends ResponseData implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public static class DetailsBean implements Serializable {
            public String msgtype;
            public String uname;
            public String createtime;
            public String type;
            /**
             * Kept as a String, unlike the int totals, so summing rows needs Integer.parseInt,
             * which throws NumberFormatException on null or non-numeric text.
             */
            public String integralcnt;

            public String getMsgtype() {
                return msgtype;
            }

            public String getUname() {
                return uname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getType() {
                return type;
            }

            public String getIntegralcnt() {
                return integralcnt;
            }
        }

        public static class EasmapBean implements Serializable {
            /**
             * Primitive ints, so an unset earn or spend reads as 0 rather than null.
             */
            public int earn;
            public int spend;

            public int getEarn() {
                return earn;
            }

            public int getSpend() {
                return spend;
            }
        }

        /**
         * The three fields below are private with getters only; nothing shown assigns them, so
         * they take values only through deserialization or reflection, and totalcnt stays 0 until
         * then.
         */
        private List<DetailsBean> details;
        private int totalcnt;
        private EasmapBean easmap;

        public List<DetailsBean> getDetails() {
            return details;
        }

        public int getTotalcnt() {
            return totalcnt;
        }

        public EasmapBean getEasmap() {
            return easmap;
        }
    }
}
