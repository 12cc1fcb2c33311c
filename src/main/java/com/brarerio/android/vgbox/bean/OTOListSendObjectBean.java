/*
 * Holds a public list of DataBean entries whose fields are all strings. It extends
 * ListResponseData without a type argument and, unlike the comment and praise list responses, has
 * no getList override of its own.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * describe：一对一通知，学员列表
 */
public class OTOListSendObjectBean extends ListResponseData {


    public List<DataBean> data;

    public static class DataBean {

        public String claname;
        public String stid;
        public String phone;
        public String picurl;
        public String tname;
        public String ststatus;
        public String uid;
        public String refundflg;
        public String systid;
        public String closureflg;//1:可办理结课,2:不可办结课
    }
}
