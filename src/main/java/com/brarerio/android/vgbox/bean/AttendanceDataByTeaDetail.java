/*
 * List response whose data holds dated entries, each a createtime string with two integer counts,
 * recordNum and stidNum.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceDataByTeaDetail extends ListResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String createtime;
        /**
         * Primitive ints, so they read 0 when unset, never null.
         */
        public int recordNum;
        public int stidNum;

        public String getCreatetime() {
            return createtime;
        }

        public int getRecordNum() {
            return recordNum;
        }

        public int getStidNum() {
            return stidNum;
        }
    }
}
