/*
 * Response holding a list of items, each with two parallel groups of strings: marketuname,
 * marketpicsurl and marketphone, and the same three fields prefixed with sale instead.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class CustmServiceBean extends ResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The two groups are separate fields, so one group may be null while the other is filled.
     */
    public static class DataBean implements Serializable {
        public String marketuname;
        public String marketpicsurl;
        public String marketphone;
        public String saleuname;
        public String salepicsurl;
        public String salephone;

        public String getMarketuname() {
            return marketuname;
        }

        public String getMarketpicsurl() {
            return marketpicsurl;
        }

        public String getMarketphone() {
            return marketphone;
        }

        public String getSaleuname() {
            return saleuname;
        }

        public String getSalepicsurl() {
            return salepicsurl;
        }

        public String getSalephone() {
            return salephone;
        }
    }
}
