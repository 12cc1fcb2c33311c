/*
 * Response that wraps one RbiidItemBean holding three strings: rbiid, rbilogosurl and rbioname.
 */
package com.brarerio.android.vgbox.bean;

public class RbiidBean extends ResponseData {

    private RbiidItemBean rbiid;

    /**
     * The accessors are named getRbiidItem/setRbiidItem, not after the field rbiid.
     */
    public RbiidItemBean getRbiidItem() {
        return rbiid;
    }

    public void setRbiidItem(RbiidItemBean rbiid) {
        this.rbiid = rbiid;
    }

    public static class RbiidItemBean {

        private String rbiid;
        private String rbilogosurl;
        private String rbioname;

        public String getRbiid() {
            return rbiid;
        }

        public String getRbilogosurl() {
            return rbilogosurl;
        }

        public String getRbioname() {
            return rbioname;
        }

        public void setRbiid(String rbiid) {
            this.rbiid = rbiid;
        }

        public void setRbilogosurl(String rbilogosurl) {
            this.rbilogosurl = rbilogosurl;
        }

        public void setRbioname(String rbioname) {
            this.rbioname = rbioname;
        }
    }
}
