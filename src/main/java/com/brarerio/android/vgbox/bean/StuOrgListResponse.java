/*
 * Carries its entries under orgList rather than a data field; each OrgListBean has an id, a name,
 * an address and the logosurl and logo strings.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class StuOrgListResponse extends ResponseData {

    public List<OrgListBean> orgList;


    public static class OrgListBean {
        /**
         * rbiid : 132
         * oname : dfvfdvfd
         * address : hghhghghgh
         * orgid : b01bd8bd-a0f3-923c-e24d-0dd98650e041
         */

        public Integer rbiid;
        public String oname;
        public String address;
        public String logosurl;
        public String orgid;
        public String logo;

    }
}
