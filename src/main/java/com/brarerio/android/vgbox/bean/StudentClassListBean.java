/*
 * Adds a list of DataBean records to ResponseData, not ListResponseData. Each record has a public
 * claname and five private fields: two int counters and three strings.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class StudentClassListBean extends ResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String claname;

        public String getClaname() {
            return claname;
        }

        /**
         * Private fields have getters but no setters, so outside code can only read them. count
         * and countpr default to 0 when never written.
         */
        private String claid;
        private int count;
        private int countpr;
        private String stid;
        private String stname;

        public String getClaid() {
            return claid;
        }

        public int getCount() {
            return count;
        }

        public int getCountpr() {
            return countpr;
        }

        public String getStid() {
            return stid;
        }

        public String getStname() {
            return stname;
        }
    }
}
