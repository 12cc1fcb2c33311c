/*
 * Wraps one nested object of text fields in a ResponseData subtype, with no methods.
 */
package com.brarerio.android.vgbox.bean;

public class EnrollPermissionBean  extends ResponseData {

    /**
     * Null until assigned; every nested field is a String.
     */
    public TeaJurisdictionBean teaJurisdiction;

    public static class TeaJurisdictionBean {

        public String administrators;
        public String boss;
        public String clateacher;
        public String delflg;
        public String id;
        public String orgid;
        public String shopowner;
        public String teacher;
    }
}
