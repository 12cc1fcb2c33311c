/*
 * Holds one page of DataBean rows together with a PagerBean of paging figures, all in private
 * fields behind plain getters and setters. DataBean shares many fields with MyOrgsBean.DataBean
 * but adds district, inflg, myconflg, sfname, tag and zflg. It lacks rid, tname, teacnt, stdcnt,
 * usecnt, selected and teaList. No method computes anything.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class NearbyOrgsBean extends ResponseData {

    /**
     * Both fields stay null until set; check them before iterating rows or reading pager values.
     */
    private List<DataBean> data;
    private PagerBean pager;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public PagerBean getPager() {
        return pager;
    }

    /**
     * Stores the caller's list as is, so later edits to that list appear through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * adconcnt and recount are ints and remarklev is a double; they default to 0 and 0.0, so an
     * unset value reads as zero.
     */
    public static class DataBean {
        private int adconcnt;
        private String address;
        private String contphone;
        private String createtime;
        private String district;
        /**
         * The flag fields favflg, inflg, myconflg and zflg are Strings rather than booleans, so
         * they are compared as text and default to null.
         */
        private String favflg;
        private String gps;
        private String inflg;
        /**
         * juli and gps are Strings and are returned unparsed, so any numeric use needs parsing
         * first.
         */
        private String juli;
        private String locationname;
        private String logo;
        private String logosurl;
        private String myconflg;
        private String oname;
        private String orgid;
        private String ostatus;
        private String otype;
        private String ouid;
        private int recount;
        private double remarklev;
        private String sfname;
        private String stname;
        private String tag;
        private String zflg;

        /**
         * Returns adconcnt, which is 0 when never set.
         */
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

        public String getDistrict() {
            return district;
        }

        public String getFavflg() {
            return favflg;
        }

        public String getGps() {
            return gps;
        }

        /**
         * Returns inflg as a String, so a check against it compares text.
         */
        public String getInflg() {
            return inflg;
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

        public String getMyconflg() {
            return myconflg;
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
         * Returns remarklev as stored, with no rounding, so 4.5 stays 4.5.
         */
        public double getRemarklev() {
            return remarklev;
        }

        public String getSfname() {
            return sfname;
        }

        public String getStname() {
            return stname;
        }

        public String getTag() {
            return tag;
        }

        public String getZflg() {
            return zflg;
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

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setFavflg(String favflg) {
            this.favflg = favflg;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public void setInflg(String inflg) {
            this.inflg = inflg;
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

        public void setMyconflg(String myconflg) {
            this.myconflg = myconflg;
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

        public void setSfname(String sfname) {
            this.sfname = sfname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setZflg(String zflg) {
            this.zflg = zflg;
        }
    }

    /**
     * Stores paging figures as given, and none is derived from another: totalRows 45 with pageSize
     * 10 gives totalPages 5 only if 5 was set.
     */
    public static class PagerBean {
        private int currentPage;
        private int pageSize;
        private int startRow;
        private int totalPages;
        /**
         * The explicit 0 equals the int default, so a pager that was never written reports zero
         * rows, like the other four fields.
         */
        private int totalRows = 0;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotalPages() {
            return totalPages;
        }

        /**
         * Reads the stored total, which is 0 for a fresh pager.
         */
        public int getTotalRows() {
            return totalRows;
        }

        /**
         * No range check is made, so 0 or negative values are stored as given.
         */
        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * pageSize 0 is stored too, so any division by it must guard against zero.
         */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }
}
