/*
 * Carries two lists of row beans and a pager on top of ResponseData: data of DataBean and mydate
 * of MydateBean, with a PagerBean alongside. The three are independent fields, so nothing ties the
 * length of either list to the pager values. Each nested bean only stores and returns what it is
 * given, and every object field stays null until set.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class OrginizeBean extends ResponseData {
    /**
     * Null until setData runs; the getter returns this same list, not a copy.
     */
    private List<DataBean> data;

    /**
     * mydate rows use MydateBean, a separate type from DataBean, so code handling both lists
     * cannot treat the rows interchangeably even where field names match.
     */
    private List<MydateBean> mydate;

    /**
     * The pager values are stored as given; this class never compares them with the row lists.
     */
    private PagerBean pager;

    public List<DataBean> getData() {
        return data;
    }

    public List<MydateBean> getMydate() {
        return mydate;
    }


    public PagerBean getPager() {
        return pager;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMydate(List<MydateBean> mydate) {
        this.mydate = mydate;
    }


    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * Has fourteen fields: twelve Strings, plus juli as a double and recount as an int. The
     * numeric fields start at zero and the Strings at null.
     */
    public static class DataBean {

        /**
         * gps is one String; nothing here splits it into separate coordinates.
         */
        private String gps;
        /**
         * juli is a double that defaults to 0.0, so a row whose juli was never set reads the same
         * as a real 0.0.
         */
        private double juli;
        private String locationname;
        private String orgid;
        private String otype;
        private String createtime;
        private String oname;
        private String address;
        private String ostatus;
        private String logosurl;
        /**
         * recount is an int, unlike remarklev beside it, which is a String, so the two need
         * different handling when shown or compared.
         */
        private int recount;
        private String remarklev;
        private String myconflg;
        private String stname;

        public String getAddress() {
            return address;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getGps() {
            return gps;
        }

        public double getJuli() {
            return juli;
        }

        public String getLocationname() {
            return locationname;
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

        public int getRecount() {
            return recount;
        }

        public String getRemarklev() {
            return remarklev;
        }

        public String getStname() {
            return stname;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public void setJuli(double juli) {
            this.juli = juli;
        }

        public void setLocationname(String locationname) {
            this.locationname = locationname;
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

        public void setRecount(int recount) {
            this.recount = recount;
        }

        public void setRemarklev(String remarklev) {
            this.remarklev = remarklev;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }
    }

    /**
     * Shares eleven fields with DataBean but lacks juli, myconflg and stname, and adds three int
     * counts. There is no common supertype, so converting between the two means copying field by
     * field.
     */
    public static class MydateBean {

        private String gps;
        private String locationname;
        private String orgid;
        private String otype;
        private String createtime;
        private String oname;
        private String address;
        private String ostatus;
        private String logosurl;
        private int recount;
        private String remarklev;
        /**
         * teccount, famcount and stucount each start at 0 and are stored as given. No total is
         * computed from them here, so a sum such as 3 + 10 + 25 = 38 has to be built by the
         * caller.
         */
        private int teccount;
        private int famcount;
        private int stucount;

        public String getAddress() {
            return address;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getFamcount() {
            return famcount;
        }

        public String getGps() {
            return gps;
        }

        public String getLocationname() {
            return locationname;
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

        public int getRecount() {
            return recount;
        }

        public String getRemarklev() {
            return remarklev;
        }

        public int getStucount() {
            return stucount;
        }

        public int getTeccount() {
            return teccount;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setFamcount(int famcount) {
            this.famcount = famcount;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public void setLocationname(String locationname) {
            this.locationname = locationname;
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

        public void setRecount(int recount) {
            this.recount = recount;
        }

        public void setRemarklev(String remarklev) {
            this.remarklev = remarklev;
        }

        public void setStucount(int stucount) {
            this.stucount = stucount;
        }

        public void setTeccount(int teccount) {
            this.teccount = teccount;
        }
    }

    /**
     * Holds five int fields, each stored and returned unchanged. totalPages is not derived from
     * totalRows and pageSize here, so the values agree only if they arrived that way, for example
     * 45 rows at 10 per page giving 5 pages.
     */
    public static class PagerBean {

        private int currentPage;
        private int totalPages;
        private int pageSize;
        private int startRow;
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
         * Accepts any int, including zero or negatives; no range check against totalPages is made.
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
