/*
 * A page of leave-application rows extending ListResponseData. Each public DataBean row is
 * declared Serializable, so it can be handed on alone.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class LeaveApplyListBean extends ListResponseData{


    public List<DataBean> data;

    public static class DataBean implements Serializable{
        public String status;//00 待审批 02 拒绝 03同意
        public String starttime;
        public String endtime;
        public String ciltext;
        public String sex;
        public String lid;
        public String picurl;
        public String content;
        public String ctid;
        public String phone;
        public String typesign;//00事假01病假02其他
        public String stid;
        public String createtime;
        public String stname;
        public String classroom;
        public String exactdate;
        /**
         * Stored apart from status, and nothing keeps the two codes in step.
         */
        public String flg;//03通过
        /**
         * Held as a String, so numeric comparison needs parsing first.
         */
        public String age;
        public String className;
        public String classtext;
        public String studentText;
        public String uText;

    }
}
