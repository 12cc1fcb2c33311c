/*
 * Wraps a list of DataBean remark records directly, without a response base class. Every field in
 * a record is private. All of them are read through getters, and only praiseflg can be changed
 * through a setter.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class SpaceAllStuRemarkBean implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so the list elements can be serialized with the outer object.
     */
    public static class DataBean implements Serializable {

        private String anonymousflg;
        private String content;
        private String createtime;
        private String createuid;
        private String myrole;
        private String napicurl;
        private String orgid;
        private String picsurl;
        private String picurl;
        /**
         * An int that defaults to 0 when never set. It has no setter, so it cannot change when
         * setPraiseflg is called.
         */
        private int pracnt;
        private String praiseflg;
        private String remarklev;
        private String rid;
        private String sfname;
        private String type;
        private String uname;

        public String getAnonymousflg() {
            return anonymousflg;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getMyrole() {
            return myrole;
        }

        public String getNapicurl() {
            return napicurl;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public String getPicurl() {
            return picurl;
        }

        public int getPracnt() {
            return pracnt;
        }

        public String getPraiseflg() {
            return praiseflg;
        }

        /**
         * The only setter in DataBean. It updates praiseflg alone, and pracnt stays whatever it
         * was.
         */
        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }

        public String getRemarklev() {
            return remarklev;
        }

        public String getRid() {
            return rid;
        }

        public String getSfname() {
            return sfname;
        }

        public String getType() {
            return type;
        }

        public String getUname() {
            return uname;
        }
    }
}
