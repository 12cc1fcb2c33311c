/*
 * Models a response that carries one page of organization records. ConcernOrgBean holds a list of
 * DataBean entries, a PagerBean with paging numbers and two integer counters, all filled through
 * plain getters and setters. It extends ResponseData, so any shared response fields come from that
 * parent. No method computes or checks anything: each getter returns exactly what a setter or
 * deserializer last stored. A field that was never set reads as null for objects and zero for
 * numbers. DataBean has two getter/setter pairs for the same selflg field, so a write through
 * either name shows through both.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * Response wrapper for a paged list of organization records; the list and pager stay null until
 * something sets them.
 */
public class ConcernOrgBean extends ResponseData{

    /**
     * Counter stored exactly as given; it reads as 0 when the response never set it.
     */
    private int newfunscnt;
    private int orgfuncnt;

    /**
     * Entries of the current page, in the order they were stored; may be null or empty, so check
     * before iterating.
     */
    private List<DataBean> data;
    /**
     * Paging numbers for data; null when the response carried none.
     */
    private PagerBean pager;

    public List<DataBean> getData() {
        return data;
    }

    public int getNewfunscnt() {
        return newfunscnt;
    }

    public int getOrgfuncnt() {
        return orgfuncnt;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setNewfunscnt(int newfunscnt) {
        this.newfunscnt = newfunscnt;
    }

    public void setOrgfuncnt(int orgfuncnt) {
        this.orgfuncnt = orgfuncnt;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * One organization entry of the list: a mutable record with no validation, so any string field
     * may be null or empty.
     */
    public static class DataBean {
        /**
         * inflg 机构认证标示
         * selflg 是否是自己发布
         * adconcnt 资讯数量
         * createtime 创建时间
         * juli 距离
         * locationname 机构城市
         */
        private String selflg;
        private String introduction;
        /**
         * Held as an int, so a missing value reads as 0 and can't be told apart from a real zero.
         */
        private int adconcnt;
        private String inflg;
        private String logo;
        private String logosurl;
        private String gps;
        /**
         * These two start as empty strings instead of null, so reading them before any set yields
         * "", unless a setter or deserializer later stores null.
         */
        private String recomorgname ="";
        private String recomname = "";
        private String instname;
        private String address;
        private String contphone;
        private String otype;
        /**
         * int counter; 0 until set.
         */
        private int recount;
        private String myconflg;
        private String ouid;
        private String createtime;
        private String manager;
        /**
         * Fractional value kept as a double; reads 0.0 when unset.
         */
        private double remarklev;
        private String oname;
        private String stname;
        private String orgid;
        private String ostatus;
        private String sfname;
        private String zstname;
        private String zflg;
        private String tname;
        private String relation;
        /**
         * Kept as text, so this class does no unit conversion or number parsing on it.
         */
        private String juli;
        private String locationname;
        private String favflg;

        // 加密的机构ID
        private String orgflg;

        public String getOrgflg() {
            return orgflg;
        }

        public void setOrgflg(String orgflg) {
            this.orgflg = orgflg;
        }


        /**
         * getSelflg and getSelfflg read the same selflg field, so they are two names for one
         * value.
         */
        public String getSelflg() {
            return selflg;
        }

        public void setSelflg(String selflg) {
            this.selflg = selflg;
        }

        /**
         * Alias of getSelflg that returns the identical field, so either spelling sees the latest
         * write from either setter.
         */
        public String getSelfflg() {
            return selflg;
        }

        /**
         * Alias of setSelflg; a value written here is also what getSelflg returns.
         */
        public void setSelfflg(String selflg) {
            this.selflg = selflg;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getAdconcnt() {
            return adconcnt;
        }

        public String getInflg() {
            return inflg;
        }

        public String getLogo() {
            return logo;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public String getGps() {
            return gps;
        }

        public String getRecomorgname() {
            return recomorgname;
        }

        public String getRecomname() {
            return recomname;
        }

        public String getInstname() {
            return instname;
        }

        public String getAddress() {
            return address;
        }

        public String getContphone() {
            return contphone;
        }

        public String getOtype() {
            return otype;
        }

        public int getRecount() {
            return recount;
        }

        public String getMyconflg() {
            return myconflg;
        }

        public String getOuid() {
            return ouid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getManager() {
            return manager;
        }

        public double getRemarklev() {
            return remarklev;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getOstatus() {
            return ostatus;
        }

        public String getOname() {
            return oname;
        }

        public String getStname() {
            return stname;
        }

        public String getZstname() {
            return zstname;
        }

        public String getSfname() {
            return sfname;
        }

        public String getZflg() {
            return zflg;
        }

        public String getTname() {
            return tname;
        }

        public String getRelation() {
            return relation;
        }

        public String getJuli() {
            return juli;
        }

        public String getLocationname() {
            return locationname;
        }

        public String getFavflg() {
            return favflg;
        }

        public void setFavflg(String favflg) {
            this.favflg = favflg;
        }

        public void setSfname(String sfname) {
            this.sfname = sfname;
        }

        public void setZstname(String zstname) {
            this.zstname = zstname;
        }

        public void setZflg(String zflg) {
            this.zflg = zflg;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public void setLocationname(String locationname) {
            this.locationname = locationname;
        }

        /**
         * Passing null replaces the empty-string default, so later reads can return null.
         */
        public void setRecomorgname(String recomorgname) {
            this.recomorgname = recomorgname;
        }

        public void setRecomname(String recomname) {
            this.recomname = recomname;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setAdconcnt(int adconcnt) {
            this.adconcnt = adconcnt;
        }

        public void setInflg(String inflg) {
            this.inflg = inflg;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public void setInstname(String instname) {
            this.instname = instname;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContphone(String contphone) {
            this.contphone = contphone;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public void setRecount(int recount) {
            this.recount = recount;
        }

        public void setMyconflg(String myconflg) {
            this.myconflg = myconflg;
        }

        public void setOuid(String ouid) {
            this.ouid = ouid;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public void setRemarklev(double remarklev) {
            this.remarklev = remarklev;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setOstatus(String ostatus) {
            this.ostatus = ostatus;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }
    }

    /**
     * Paging numbers held as ints, each 0 until set.
     */
    public static class PagerBean {
        /**
         * Nothing here ties these five values together; each is stored and returned as given, so
         * totalRows, pageSize and totalPages agree only if whoever fills them keeps them so.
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
