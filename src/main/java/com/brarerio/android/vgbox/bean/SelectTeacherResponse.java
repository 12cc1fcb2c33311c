/*
 * Response listing teacher records, each a static nested set of eleven public String fields with
 * no initialisers, so every field is null until assigned; list handling comes from
 * ListResponseData.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class SelectTeacherResponse extends ListResponseData{

    public List<DataBean> data;

    public static class DataBean {
        public String delflg;
        public String name;
        public String label;
        public String invitestatus;
        public String tecphone;
        public String oname;
        public String roleid;
        public String picurl;
        public String orgid;
        public String tid;
        public String ridchildren;
    }
}
