/*
 * Wraps a list of DataBean records directly, without extending ResponseData or ListResponseData.
 * Each record holds strings only. Some are public, and three are private and readable only through
 * getters.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class SendSummaryBean implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String title;
        public String name;
        public String namel;
        public String createtime;
        public String text;

        public String getTitle() {
            return title;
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
         * picurl, sumid and uid are private and have no setters, so code outside DataBean can only
         * read them. They stay null unless something writes the fields directly.
         */
        private String picurl;
        private String sumid;
        private String uid;

        public String getPicurl() {
            return picurl;
        }

        public String getSumid() {
            return sumid;
        }

        public String getUid() {
            return uid;
        }
    }
}
