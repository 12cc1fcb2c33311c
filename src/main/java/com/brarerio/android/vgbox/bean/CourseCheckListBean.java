/*
 * Carries a list of per-lesson records, each a set of strings such as lesdate, expendcnt and cost.
 * Dates and numbers stay as text, so any parsing is left to the reader, and an unset list reads as
 * null rather than empty.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class CourseCheckListBean extends ResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String lesdate;
        public String className;
        public String claname;
        public String backupCode;
        public String attendtypesign;
        public String expendcnt;
        public String cost;
        public String type;

        public String getLesdate() {
            return lesdate;
        }

        public String getClassName() {
            return className;
        }

        public String getClaname() {
            return claname;
        }

        public String getBackupCode() {
            return backupCode;
        }

        public String getAttendtypesign() {
            return attendtypesign;
        }

        public String getExpendcnt() {
            return expendcnt;
        }

        public String getCost() {
            return cost;
        }

        public String getType() {
            return type;
        }

        /**
         * Unlike the public fields above, subcourse is private and has no setter, so outside this
         * class it is filled only by deserialization or reflection.
         */
        private String subcourse;

        public String getSubcourse() {
            return subcourse;
        }
    }
}
