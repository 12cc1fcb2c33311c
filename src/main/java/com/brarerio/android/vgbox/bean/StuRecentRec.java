/*
 * Wraps a private list of DataBean records, each holding a class name, a lesson type and a lesson
 * date string, all reached only through getter and setter pairs.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class StuRecentRec extends ResponseData {

    private List<DataBean> data;

    /**
     * Returns the stored list reference, not a copy, so changes made through it are seen by every
     * holder of this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * claname : 无班级
         * type : 正课
         * lesdate : 2018-01-18 15:20
         */

        private String claname;
        private String type;
        /**
         * lesdate is formatted text like the sample, not a number. Sorting it as text matches time
         * order only while every value keeps that fixed-width pattern.
         */
        private String lesdate;

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLesdate() {
            return lesdate;
        }

        public void setLesdate(String lesdate) {
            this.lesdate = lesdate;
        }
    }
}
