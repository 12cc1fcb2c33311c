/*
 * Exposes statistics as public fields on a ListResponseData: a list of DataBean rows plus an
 * overall percentage. Each row carries its own percentage and int counts, which start at 0.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class OrgStatisticsResponse extends ListResponseData{

    public List<DataBean> data;
    public double percentage;


    public static class DataBean {

        public double percentage;
        public String type;
        public String claid;
        public String className;
        public int stdCnt;
        public int classtableCnt;
        public int attendclassCnt;

        public int teaCnt;

        public String stname;
        public String stid;
        public String cilname;
        public String ststatus;
        public String teaName;
        public String nextClaTime;
    }
}
