/*
 * Adds a list of DataBean visitor records, plus a top-level sumcount string, to ListResponseData.
 * Each record has a nested RelationmapBean holding sname, alongside picsurl, uname, createtime,
 * vcount, newflg and teacherflg strings. All fields are public and read through getters.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class VisitorsBean extends ListResponseData implements Serializable {
    public List<DataBean> data;
    /**
     * A String at the response level, so callers must parse it before treating it as a count.
     */
    public String sumcount;

    public List<DataBean> getData() {
        return data;
    }

    public String getSumcount() {
        return sumcount;
    }

    public static class DataBean implements Serializable {
        /**
         * May be null when never set. Reading getRelationmap().getSname() without a null check
         * then throws NullPointerException.
         */
        public VisitorsBean.DataBean.RelationmapBean relationmap;
        public String picsurl;
        public String uname;
        public String createtime;
        public String vcount;
        public String newflg;
        public String teacherflg;

        public VisitorsBean.DataBean.RelationmapBean getRelationmap() {
            return relationmap;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public String getUname() {
            return uname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getVcount() {
            return vcount;
        }

        public String getNewflg() {
            return newflg;
        }

        public String getTeacherflg() {
            return teacherflg;
        }

        /**
         * Serializable so the nested object survives serialization of the visitor record.
         */
        public static class RelationmapBean implements Serializable {
            public String sname;

            public String getSname() {
                return sname;
            }
        }
    }
}
