/*
 * The outer type declares no fields, not even a list of DataBean, and extends nothing, so only the
 * nested DataBean carries values. Each DataBean is a flat set of string fields, among them creflg,
 * credittime, recomorgname, remarklev and juli, with one getter per field and no setters.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class GuranteeBean implements Serializable {

    /**
     * Being static, a DataBean can be created without an outer instance, and its public fields are
     * the only way to assign values.
     */
    public static class DataBean implements Serializable {
        public String oname;
        public String creflg;
        public String credittime;
        public String recomorgname;
        public String recomname;
        public String phone;
        public String remarklev;
        public String concerncnt;
        /**
         * remarklev, concerncnt and juli are strings, so numeric use needs parsing, and the reader
         * must handle null or empty values.
         */
        public String otype;
        public String locationname;
        public String juli;
        public String address;
        public String logosurl;
        public String orgid;

        public String getOname() {
            return oname;
        }

        public String getCreflg() {
            return creflg;
        }

        public String getCredittime() {
            return credittime;
        }

        public String getRecomorgname() {
            return recomorgname;
        }

        public String getRecomname() {
            return recomname;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemarklev() {
            return remarklev;
        }

        public String getConcerncnt() {
            return concerncnt;
        }

        public String getOtype() {
            return otype;
        }

        public String getLocationname() {
            return locationname;
        }

        public String getJuli() {
            return juli;
        }

        public String getAddress() {
            return address;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public String getOrgid() {
            return orgid;
        }
    }
}
