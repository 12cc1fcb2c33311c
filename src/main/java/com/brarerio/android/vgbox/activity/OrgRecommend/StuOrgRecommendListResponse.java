/*
 * Response for one page of recommended organisations: data holds the rows and the inherited pager
 * tells PageStatusLiveData whether more pages exist.
 */
package com.brarerio.android.vgbox.activity.OrgRecommend;

import com.brarerio.android.vgbox.bean.ListResponseData;

import java.util.List;

public class StuOrgRecommendListResponse extends ListResponseData {
    public List<DataBean> data;
    public static class DataBean {
        public String creflg;
        public String flg;
        public String oname;
        public String orgid;
        public String sfname;
        public String logo;
        public String logosurl;
        public String locationname;
        public String gps;
        public int adconcnt;
        /**
         * Comma-separated names; the adapter shows at most two of them plus the total count.
         */
        public String stname;
        public double remarklev;
        public String creOrgName;
        public String orgflg;
        public String otype;
        // 距离
        public String juli;
    }
}
