/*
 * Carries a pair of top-level values and a list of DetailsListBean rows on top of ResponseData.
 * The outer alllasthour and endtime are Strings, while each row's alllasthour, lasthour and
 * largess are doubles, so the same name has two types depending on level. Nothing here computes
 * the outer value from the rows.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class PaymentPkgDetailResponse extends ResponseData {

    /**
     * A String here, so comparing it with a row's double alllasthour needs parsing, and
     * Double.parseDouble fails on null.
     */
    private String alllasthour;
    private String endtime;

    /**
     * Null until setDetailsList runs; the getter returns that same list object.
     */
    private List<DetailsListBean> detailsList;

    public String getAlllasthour() {
        return alllasthour;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setAlllasthour(String alllasthour) {
        this.alllasthour = alllasthour;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public List<DetailsListBean> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(List<DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public static class DetailsListBean {
        /**
         * lasthour, largess and alllasthour default to 0.0, so an unset value cannot be told from
         * a real zero.
         */
        private double lasthour;
        private String starttime;
        private String typesign;
        private double largess;
        private double alllasthour;
        private String backupCode;
        private String endtime;
        /**
         * useflg and typesign are Strings kept as given; nothing here checks them against a set of
         * allowed values.
         */
        private String useflg;

        public double getAlllasthour() {
            return alllasthour;
        }

        public String getBackupCode() {
            return backupCode;
        }

        public String getEndtime() {
            return endtime;
        }

        public double getLargess() {
            return largess;
        }

        public double getLasthour() {
            return lasthour;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getTypesign() {
            return typesign;
        }

        public String getUseflg() {
            return useflg;
        }

        public void setAlllasthour(double alllasthour) {
            this.alllasthour = alllasthour;
        }

        public void setBackupCode(String backupCode) {
            this.backupCode = backupCode;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setLargess(double largess) {
            this.largess = largess;
        }

        public void setLasthour(double lasthour) {
            this.lasthour = lasthour;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setTypesign(String typesign) {
            this.typesign = typesign;
        }

        public void setUseflg(String useflg) {
            this.useflg = useflg;
        }
    }
}
