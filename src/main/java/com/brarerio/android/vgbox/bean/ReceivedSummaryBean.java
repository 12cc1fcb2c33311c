/*
 * Holds a list of DataBean rows without extending ResponseData, so data is its only field.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class ReceivedSummaryBean implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because serializing the outer bean writes every row in data.
     */
    public static class DataBean implements Serializable {
        public String read;
        public String name;
        public String namel;
        public String createtime;
        public String text;

        public String getRead() {
            return read;
        }

        public String getName() {
            return name;
        }

        public String getNamel() {
            return namel;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getText() {
            return text;
        }

        /**
         * These five are private with getters only, unlike the public fields above; nothing shown
         * assigns them, so they stay null unless filled by deserialization or reflection.
         */
        private String orgid;
        private String picurl;
        private String sumid;
        private String title;
        private String uid;

        public String getOrgid() {
            return orgid;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getSumid() {
            return sumid;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }
    }
}
