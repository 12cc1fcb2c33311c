/*
 * Holds a list of account detail entries and exposes it to ListResponseData callers through
 * getList.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class StuAccountListResponse extends ListResponseData {

    List<StuAccountDetailBean> data;

    /**
     * Returns the data field itself as a raw List, which is null until it is assigned.
     */
    @Override
    public List getList() {
        return data;
    }

    public static class StuAccountDetailBean {
        public String name;
        public String hour;
        public String backup;
        public String handletime;
        public String createtime;
        public String typesign;
        public Double account;
        public String claname;
        public String type;
        public String price;
    }
}
