/*
 * Maps an organization list reply: a ResponseData subclass whose public orgList holds one
 * OrgListBean per entry, every field a plain String.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * 机构列表
 */

public class OrgListResponse extends ResponseData {


    public List<OrgListBean> orgList;


    public static class OrgListBean {

        public String oname;
        public String ridchildren;
        public String mergeorgid;
        public String address;
        public String rid;
        public String logosurl;
        public String orgid;
        public String uid;


    }
}
