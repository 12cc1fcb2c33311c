/*
 * List response of student entries that share most field names with StudentListBean.DataBean.
 * These entries are not Serializable and add type, uid and picurl.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class StudentListSendOjectBean extends ListResponseData {

    public List<DataBean> data;

    public static class DataBean {

        public String phone;
        public String sex;
        public String stname;
        public String systid;
        public String type;
        public String age;
        public String stid;
        public String uid;
        public String picurl;
        public String claflg;
        public String endtime;
        public String cilflg;
        public String closureflg;
        public String refundflg;
        public String ststatus;
        /**
         * A double, so it reads 0.0 when unset.
         */
        public double balance;
        public String clainfo;
    }
}
