/*
 * Nests course data three levels deep. Each DataBean groups PayListBean entries under an oname,
 * and each PayListBean lists its ClassListBean entries. All fields are public, with no accessors
 * or logic.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class MyCourseBean extends ResponseData {

    public List<DataBean> data;

    public static class DataBean {

        public String oname;
        public List<PayListBean> payList;

        public static class PayListBean {
            public String claids;
            public String claname;
            public List<ClassListBean> classList;
            public String endtime;
            public String oname;
            public String orgid;
            public String starttime;
            public String stids;
            public String stname;
            public String type;
            public String typesign;
            public String paymentid;
            public String usestatus;
            /**
             * These amounts are doubles, so fractional values such as 1.5 fit, and each defaults
             * to 0.0 when unset.
             */
            public double actualmoney;
            public double allhour;
            public double alllargess;
            public double buyDay;
            public double surplus;

            public static class ClassListBean {
                public String adjustflg;
                public String clabackname;
                public String claid;
                public String className;
                public String closureflg;
                public String tname;
            }
        }
    }
}
