/*
 * A page of question-bank rows built on ListResponseData. Each row is a public DataBean of string
 * fields plus two int counters.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class LittleQuestionBankStuListBean extends ListResponseData{


    public List<DataBean> data;

    public static class DataBean {
        public String qbid;
        public String title;
        public String logo;
        public String comefrom;
        public String orgid;
        public String logosurl;
        public String linkurl;
        public String isdraft;
        public String readflg;
        public String updatetime;
        public String updateuid;
        public String createtime;
        public String createuid;
        public String delflg;
        /**
         * evacnt and hitcnt are ints, so an absent count reads 0 rather than null, unlike the
         * string fields.
         */
        public int evacnt;
        public int hitcnt;
        public String oname;

    }
}
