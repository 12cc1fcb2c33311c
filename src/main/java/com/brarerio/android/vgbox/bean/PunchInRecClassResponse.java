/*
 * List response whose rows extend the student record row with a name and four int counts. Each row
 * therefore also carries every inherited student and flag field.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class PunchInRecClassResponse extends ListResponseData {

    public List<DataBean> data;

    public static class DataBean extends PunchInRecStuResponse.DataBean implements Serializable {

        public String name;
        public int attendCnt;
        public int unAttendCnt;
        public int absenceCnt;
        public int stdCnt;
    }
}
