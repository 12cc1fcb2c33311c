/*
 * Holds a public list of DataBean records whose fields are all strings, including ids, times and
 * closuretime. data is null until assigned, and nothing here checks or orders the entries.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * describe：在读班级
 */
public class OnReadingClassBean extends ResponseData {


    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String claid;
        public String stdid;
        public String paymentid;
        public String delflg;
        public String stid;
        public String createtime;
        public String createuid;
        public String className;
        public String closuretime;
    }
}
