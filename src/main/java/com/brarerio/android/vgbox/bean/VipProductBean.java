/*
 * VIP product response: two lists of Data packages, linkagePaySetmealList and paySetmealList, plus
 * a long timestamp. Only getters exist, so nothing in this class writes the fields.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class VipProductBean extends ResponseData {

    private long timestamp;
    private List<Data> linkagePaySetmealList;
    private List<Data> paySetmealList;

    public List<Data> getLinkagePaySetmealList() {
        return linkagePaySetmealList;
    }

    public List<Data> getPaySetmealList() {
        return paySetmealList;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class Data {

        private String averageprice;
        /**
         * endtime is typed Object, so callers must check its runtime type before using it.
         */
        private Object endtime;
        private String year;
        private String pricestr;
        private int expirationdate;
        private String psid;
        /**
         * price is a double while averageprice and pricestr are strings; no conversion between
         * them happens here, and pricestr is exposed as getPriceStr.
         */
        private double price;

        public String getAverageprice() {
            return averageprice;
        }

        public Object getEndtime() {
            return endtime;
        }

        public String getYear() {
            return year;
        }

        public String getPriceStr() {
            return pricestr;
        }

        public int getExpirationdate() {
            return expirationdate;
        }

        public String getPsid() {
            return psid;
        }

        public double getPrice() {
            return price;
        }
    }
}
