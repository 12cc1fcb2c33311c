/*
 * Holds four lists of package rows on top of ResponseData, one per letter prefix C, H, S and T,
 * and each list has its own getter and setter pair. All four lists use PackageDetailsBean as their
 * element type. A second nested type, TPackageDetailsBean, carries the same eight Strings plus
 * startdate. Every list starts as null and stays null until it is set. Every package value,
 * including price and hour, is kept as a String, and nothing here parses or validates it.
 */
package com.brarerio.android.vgbox.bean;

import java.util.ArrayList;

public class OrgPkgResponse extends ResponseData {


    /**
     * Each list field is null until its setter runs, so callers see an empty reply list and an
     * absent one differently: empty versus null.
     */
    private ArrayList<PackageDetailsBean> CPackageDetails;



    private ArrayList<PackageDetailsBean> HPackageDetails;



    private ArrayList<PackageDetailsBean> SPackageDetails;


    private ArrayList<PackageDetailsBean> TPackageDetails;

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this response.
     */
    public ArrayList<PackageDetailsBean> getCPackageDetails() {
        return CPackageDetails;
    }

    public ArrayList<PackageDetailsBean> getHPackageDetails() {
        return HPackageDetails;
    }

    public ArrayList<PackageDetailsBean> getSPackageDetails() {
        return SPackageDetails;
    }

    public ArrayList<PackageDetailsBean> getTPackageDetails() {
        return TPackageDetails;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show through the getter.
     */
    public void setCPackageDetails(ArrayList<PackageDetailsBean> CPackageDetails) {
        this.CPackageDetails = CPackageDetails;
    }

    public void setHPackageDetails(ArrayList<PackageDetailsBean> HPackageDetails) {
        this.HPackageDetails = HPackageDetails;
    }

    public void setSPackageDetails(ArrayList<PackageDetailsBean> SPackageDetails) {
        this.SPackageDetails = SPackageDetails;
    }

    public void setTPackageDetails(ArrayList<PackageDetailsBean> TPackageDetails) {
        this.TPackageDetails = TPackageDetails;
    }

    /**
     * One package row in which all eight values are Strings. Price and hour need parsing before
     * any arithmetic, and Double.parseDouble throws on null or non-numeric text.
     */
    public static class PackageDetailsBean {

        private String optiontype;
        private String price;
        private String cilid;
        private String cilname;
        private String unittime;
        private String chargetype;
        private String hour;
        private String orgid;

        public String getChargetype() {
            return chargetype;
        }

        public String getCilid() {
            return cilid;
        }

        public String getCilname() {
            return cilname;
        }

        public String getHour() {
            return hour;
        }

        public String getOptiontype() {
            return optiontype;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getPrice() {
            return price;
        }

        public String getUnittime() {
            return unittime;
        }

        public void setChargetype(String chargetype) {
            this.chargetype = chargetype;
        }

        public void setCilid(String cilid) {
            this.cilid = cilid;
        }

        public void setCilname(String cilname) {
            this.cilname = cilname;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public void setOptiontype(String optiontype) {
            this.optiontype = optiontype;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setUnittime(String unittime) {
            this.unittime = unittime;
        }
    }

    /**
     * Has the same eight String fields as PackageDetailsBean plus startdate. The two types share
     * no supertype, so a row of one cannot be passed where the other is expected.
     */
    public static class TPackageDetailsBean {

        private String optiontype;
        private String price;
        private String cilid;
        private String cilname;
        private String unittime;
        private String chargetype;
        private String hour;
        private String startdate;
        private String orgid;

        public String getChargetype() {
            return chargetype;
        }

        public String getCilid() {
            return cilid;
        }

        public String getCilname() {
            return cilname;
        }

        public String getHour() {
            return hour;
        }

        public String getOptiontype() {
            return optiontype;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getPrice() {
            return price;
        }

        /**
         * startdate is the one value this type holds beyond PackageDetailsBean; like the others it
         * is a raw String, with no date parsing.
         */
        public String getStartdate() {
            return startdate;
        }

        public String getUnittime() {
            return unittime;
        }

        public void setChargetype(String chargetype) {
            this.chargetype = chargetype;
        }

        public void setCilid(String cilid) {
            this.cilid = cilid;
        }

        public void setCilname(String cilname) {
            this.cilname = cilname;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public void setOptiontype(String optiontype) {
            this.optiontype = optiontype;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public void setUnittime(String unittime) {
            this.unittime = unittime;
        }
    }



}
