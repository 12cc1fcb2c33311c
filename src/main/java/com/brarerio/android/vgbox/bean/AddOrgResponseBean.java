/*
 * Response to adding an organization: the assigned identifiers, a summary of the organization and
 * a private sales-status code that userisHasSaleIndenty checks.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import brarerio.android.alivideo.base.BaseResponseBean;

public class AddOrgResponseBean extends BaseResponseBean {
    public String authId;
    public String minsurance;
    public OrganizationBean organization;
    public String orgid;
    public int rbiid;
    private String salesta;

    /**
     * True only when salesta equals "01"; TextUtils.equals compares null-safely, so a null or any
     * other code gives false.
     */
    public boolean userisHasSaleIndenty() {
        return TextUtils.equals("01", salesta);
    }

    public static class OrganizationBean {
        /**
         * address : null
         * juli : 10000.0
         * oname : 东城机构001
         * orgid : 002103052381383151107
         * rbiid : 0
         * saleuid : null
         */

        public String address;
        public double juli;
        public String oname;
        public String orgid;
        public int rbiid;
        public String saleuid;
    }
}
