/*
 * Holds a list of entries, each a name, a uid and a picurl; unlike most types here it does not
 * extend ResponseData.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class DailyContactsBean implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String name;
        public String uid;

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }

        /**
         * picurl is private and has no setter, so only deserialization or reflection sets it.
         */
        private String picurl;

        public String getPicurl() {
            return picurl;
        }
    }
}
