/*
 * Holds one page of records: a list of DataBean rows and a PagerBean of paging counters, added to
 * whatever ResponseData carries. The outer class and both nested classes only store values and
 * hand them back. No method validates, converts or derives anything, so every rule about what a
 * field may hold is up to the code that fills or reads it. Until the setters run, String and List
 * fields are null, int fields are 0 and the double field is 0.0.
 */
package com.brarerio.android.vgbox.fragment.collections.bean;

import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.List;

public class CollectOrgBean extends ResponseData {

    /**
     * The list is kept by reference, so later changes to the list passed to setData show through
     * getData. It is null until set, so a caller that loops over it must check for null first.
     */
    private List<DataBean> data;
    /**
     * Stays null until setPager runs. A response without paging leaves getPager returning null,
     * not an empty counter object.
     */
    private PagerBean pager;

    /**
     * Returns the stored reference, not a copy, so a caller that adds or removes rows changes this
     * object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public PagerBean getPager() {
        return pager;
    }

    /**
     * There is no null or empty check: null or an empty list is stored as it is and replaces any
     * earlier list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * One row of the list. It is a static nested class, so it can be created without an outer
     * CollectOrgBean. Only recount and remarklev are numeric. Every other field is a String, so
     * values such as juli or gps reach callers as text, and any numeric use means parsing that
     * must handle null or malformed input.
     */
    public static class DataBean {

        private String address;
        private String contphone;
        private String createtime;
        /**
         * The fields ending in flg are plain Strings, not booleans. Nothing here limits them to a
         * fixed set of values, so checks against them are text comparisons that must allow for
         * null.
         */
        private String delflg;
        private String favoid;
        private String fid;
        private String ftype;
        private String gps;
        private String inflg;
        private String instname;
        private String juli;
        private String locationname;
        private String logo;
        private String logosurl;
        private String myconflg;
        private String nuid;
        private String oname;
        private String orgid;
        private String ostatus;
        private String otype;
        private String ouid;
        /**
         * Primitive fields read as 0 and 0.0 when never set, not null, so a reader cannot tell a
         * missing value from a real zero.
         */
        private int recount;
        private double remarklev;
        private String stname;
        private String tag;
        private String uid;
        private String zflg;
        private String zstname;

        /**
         * Each getter returns its field unchanged and never substitutes a default for null.
         */
        public String getAddress() {
            return address;
        }

        public String getContphone() {
            return contphone;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getFavoid() {
            return favoid;
        }

        public String getFid() {
            return fid;
        }

        public String getFtype() {
            return ftype;
        }

        public String getGps() {
            return gps;
        }

        public String getInflg() {
            return inflg;
        }

        public String getInstname() {
            return instname;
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

        public String getNuid() {
            return nuid;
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

        public double getRemarklev() {
            return remarklev;
        }

        public String getStname() {
            return stname;
        }

        public String getTag() {
            return tag;
        }

        public String getUid() {
            return uid;
        }

        public String getZflg() {
            return zflg;
        }

        public String getZstname() {
            return zstname;
        }

        /**
         * Each setter stores its argument exactly as given, with no trimming, checks or side
         * effects. The order in which setters are called therefore never changes the result.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setContphone(String contphone) {
            this.contphone = contphone;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setFavoid(String favoid) {
            this.favoid = favoid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public void setInflg(String inflg) {
            this.inflg = inflg;
        }

        public void setInstname(String instname) {
            this.instname = instname;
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

        public void setNuid(String nuid) {
            this.nuid = nuid;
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

        /**
         * Any int is accepted, including negative values; no range is enforced.
         */
        public void setRecount(int recount) {
            this.recount = recount;
        }

        /**
         * Any double is accepted, including negative values and NaN.
         */
        public void setRemarklev(double remarklev) {
            this.remarklev = remarklev;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setZflg(String zflg) {
            this.zflg = zflg;
        }

        public void setZstname(String zstname) {
            this.zstname = zstname;
        }
    }

    /**
     * Paging counters for the list. This type is separate from InfoShareBean.PagerBean even though
     * the fields are the same, so one cannot be assigned to the other.
     */
    public static class PagerBean {

        /**
         * No counter is derived from another. Setting totalRows to 25 and pageSize to 10 leaves
         * totalPages at 0 until setTotalPages is called, so readers get exactly what was set.
         */
        private int currentPage;
        private int pageSize;
        private int startRow;
        private int totalPages;
        private int totalRows;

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

        public int getTotalRows() {
            return totalRows;
        }

        /**
         * No range check: zero or negative page numbers and sizes are stored as they are.
         */
        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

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
