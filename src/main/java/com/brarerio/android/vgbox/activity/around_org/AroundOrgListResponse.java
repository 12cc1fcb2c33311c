/*
 * Holds one page of the nearby-organisation response. getList exposes the data field to the shared
 * list handling of ListResponseData, and each OrgListBean carries the fields a row reads, along
 * with a nested list of teachers.
 */
package com.brarerio.android.vgbox.activity.around_org;

import com.brarerio.android.vgbox.bean.ListResponseData;

import java.util.List;

public class AroundOrgListResponse extends ListResponseData{
    public List<OrgListBean> data;
    @Override
    public List getList() {
        return data;
    }

    public static class OrgListBean{

        public String oname;
        public String otype;
        public String tag;
        public String gps;
        public String contphone;
        public String introduction;
        public String createuid;
        public String locationname;
        public String createtime;
        public String ostatus;
        public String orgid;
        public String logo;
        public String address;
        public String logosurl;
        /**
         * A string holding the distance in metres; the adapter parses it as a number.
         */
        public String juli;
        /**
         * The counts and levels are Integer rather than int, so a missing value stays null.
         */
        public Integer adconcnt;
        public Integer remarklev;

        public String favflg;
        public Integer stdcnt;
        public Integer teacnt;
        public Integer usecnt;
        public Integer recount;

        public List<TeaListBean> teaList;

        public static class TeaListBean{

            public String picurl;
            public String uid;
            public String tname;
            public Integer pracnt;
            public String praisestate;
        }
    }
}
