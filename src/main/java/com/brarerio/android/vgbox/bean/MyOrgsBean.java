/*
 * Holds a list of DataBean rows, each a Serializable set of private fields with getters and
 * setters, plus a public teaList of TeaListBean entries. Both the outer bean and DataBean
 * implement Serializable. No accessor derives anything; each one only returns or stores its field.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrgsBean extends ResponseData implements Serializable {



    /**
     * Stays null until setData is called.
     */
    private List<DataBean> data;




    /**
     * Returns this same list rather than a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list as is, so later changes to the caller's list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The counts adconcnt, recount, teacnt, stdcnt and usecnt are ints that default to 0, and
     * remarklev is a double that defaults to 0.0, so an unset value looks the same as a zero.
     */
    public static class DataBean implements Serializable{
        private int adconcnt;
        private String address;
        private String contphone;
        private String createtime;
        private String favflg;
        private String gps;
        /**
         * juli, gps and the id fields are Strings, so any numeric use needs parsing by the caller.
         */
        private String juli;
        private String locationname;
        private String logo;
        private String logosurl;
        private String oname;
        private String orgid;
        private String ostatus;
        private String otype;
        private String ouid;
        private int recount;
        private double remarklev;
        private String rid;
        private String stname;
        private int teacnt;
        private int stdcnt;
        private String tname;
        private int usecnt;

        /**
         * selected defaults to false and is read through isSelected rather than a get-prefixed
         * getter.
         */
        private boolean selected;

        /**
         * teaList is public with no accessors, unlike the private fields around it, and stays null
         * until assigned.
         */
        public List<TeaListBean> teaList;

        public int getAdconcnt() {
            return adconcnt;
        }

        public String getAddress() {
            return address;
        }

        public String getContphone() {
            return contphone;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getFavflg() {
            return favflg;
        }

        public String getGps() {
            return gps;
        }

        public String getJuli() {
            return juli;
        }

        public String getLocationname() {
            return locationname;
        }

        public String getLogo() {
            return logo;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public String getOname() {
            return oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getOstatus() {
            return ostatus;
        }

        public String getOtype() {
            return otype;
        }

        public String getOuid() {
            return ouid;
        }

        public int getRecount() {
            return recount;
        }

        /**
         * Returns the raw double with no rounding, so 4.5 stays 4.5.
         */
        public double getRemarklev() {
            return remarklev;
        }

        public String getRid() {
            return rid;
        }

        public int getStdcnt() {
            return stdcnt;
        }

        public String getStname() {
            return stname;
        }

        public int getTeacnt() {
            return teacnt;
        }

        public String getTname() {
            return tname;
        }

        public int getUsecnt() {
            return usecnt;
        }

        /**
         * The is prefix follows the JavaBeans convention for boolean getters, so bean-style
         * tooling sees this as the selected property.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setAdconcnt(int adconcnt) {
            this.adconcnt = adconcnt;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContphone(String contphone) {
            this.contphone = contphone;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setFavflg(String favflg) {
            this.favflg = favflg;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public void setLocationname(String locationname) {
            this.locationname = locationname;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setOstatus(String ostatus) {
            this.ostatus = ostatus;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public void setOuid(String ouid) {
            this.ouid = ouid;
        }

        public void setRecount(int recount) {
            this.recount = recount;
        }

        public void setRemarklev(double remarklev) {
            this.remarklev = remarklev;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        /**
         * Changes only this instance; other rows in the list keep their own flag.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setStdcnt(int stdcnt) {
            this.stdcnt = stdcnt;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setTeacnt(int teacnt) {
            this.teacnt = teacnt;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setUsecnt(int usecnt) {
            this.usecnt = usecnt;
        }

        /**
         * Entry with public fields only; pracnt is its one int and defaults to 0.
         */
        public static class TeaListBean {
            public String picurl;
            public int pracnt;
            public String praisestate;
            public String tname;
            public String uid;
        }
    }
}
