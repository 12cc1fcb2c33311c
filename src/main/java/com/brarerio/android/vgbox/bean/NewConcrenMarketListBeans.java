/*
 * Holds a list of ListBean rows and one MapBean of int counts, as public fields with no accessors.
 * ListBean carries one check, hasLastVisit, based on rviscnt. MapBean holds only plain int counts.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;


public class NewConcrenMarketListBeans extends BaseListBean {

    public List<NewConcrenMarketListBeans.ListBean> list;
    public NewConcrenMarketListBeans.MapBean map;

    public static class ListBean {
        public String identificationtype;
        public int newviscnt;
        public int hbfanscnt;
        public int worcnt;
        public int allfans;
        public int newscomcnt;
        public int rviscnt;
        /**
         * distance is the only double; remarklev is an int here, so a fractional value doesn't fit
         * it.
         */
        public double distance;
        /**
         * A plain boolean field that defaults to false.
         */
        public boolean isNoNeedGrayLine;
        public int likcnt;
        public int newslikcnt;
        public int comcnt;
        public int creditnum;
        public int remarklev;
        public int rbiid;
        public String rbioname;
        public int orgviscnt;
        public String rbilogo;
        public String rbilogosurl;
        public String rbiaddress;
        public String rbicontphone;
        public String rbidistrict;
        public String rbigps;
        public String orgid;
        public int callnum;
        public int tocreditnum;
        public String uname;
        public int rescnt;
        public int concerncnt;
        public int allfanscnt = concerncnt + hbfanscnt;

        /**
         * True while rviscnt is below 30: 29 gives true, 30 gives false, and an unset 0 gives
         * true.
         */
        public boolean hasLastVisit() {
            return rviscnt < 30;
        }
    }


    public static class MapBean {
        public int likcnt;
        public int callcnt;
        public int orgviscnt;
        public int tomycrecnt;
        public int allfanscnt;
        public int rescnt;
        public int newviscnt;
        public int hbfanscnt;
        public int worcnt;
        public int comcnt;
        public int newscomcnt;
        public int newslikcnt;
        public int mycrecnt;
    }
}
