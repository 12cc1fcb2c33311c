/*
 * Holds a list of ListBean rows, each a set of public fields plus one threshold check on
 * tocreditnum.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class MyOrgCanCreditInsurBean extends ListResponseData {
    public List<ListBean> list;

    public static class ListBean {

        public String rbiotype;
        public int rbiid;
        public String rbioname;
        public String rbilogosurl;
        public String rbigps;
        public int tocreditnum;
        public String uname;
        public String rbicontphone;
        /**
         * selectflg is the only boolean field and defaults to false.
         */
        public boolean selectflg;
        public String orgid;
        public String rbiaddress;
        public String rbiprovince;
        public String rbidistrict;
        public String phone;
        public String rbilogo;
        public String ciflg;
        public String rbicity;
        public String testorg;

        /**
         * True once tocreditnum reaches 10: 9 gives false, while 10 and 11 give true.
         */
        public boolean isHasOfferMaxCredit() {
            return tocreditnum >= 10;
        }
    }
}
