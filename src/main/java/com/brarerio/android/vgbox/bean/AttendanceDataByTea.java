/*
 * List response whose data holds one record per person: name, uid, picture URL, label, two counts
 * and a creation time.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceDataByTea extends ListResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String name;
        public String uid;
        public String userpicurl;
        public String label;
        public String stdNum;
        /**
         * The counts are strings here, while AttendanceDataByTeaDetail stores recordNum as an int,
         * so callers must parse these values before comparing or adding them.
         */
        public String recordNum;
        public String createtime;

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }

        public String getUserpicurl() {
            return userpicurl;
        }

        public String getLabel() {
            return label;
        }

        public String getStdNum() {
            return stdNum;
        }

        public String getRecordNum() {
            return recordNum;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
