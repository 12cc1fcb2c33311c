/*
 * Adds a list of DataBean user entries to ListResponseData. Each entry has picsurl, uname and uid
 * strings. The fields are public, and the getters are the only methods.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class ShielUserBean extends ListResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so entries survive serialization of the outer list.
     */
    public static class DataBean implements Serializable {
        public String picsurl;
        public String uname;
        public String uid;

        public String getPicsurl() {
            return picsurl;
        }

        public String getUname() {
            return uname;
        }

        public String getUid() {
            return uid;
        }
    }

    public static class PagerBean implements Serializable {
    }
}
