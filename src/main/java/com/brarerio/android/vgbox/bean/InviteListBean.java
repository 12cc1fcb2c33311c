/*
 * Holds one page of invite records as plain data: a PagerBean with five paging counters and a list
 * of DataBean rows. Each field is reached through a getter and setter pair, and the class extends
 * ResponseData, so it carries whatever that base type adds. No member validates, converts or
 * derives anything, so each getter returns exactly what was last stored in its field. DataBean
 * declares Serializable itself, so a single row can be passed on without the pager.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class InviteListBean extends ResponseData {

    /**
     * Paging counters for this response; null until setPager is called or the field is filled in
     * some other way, so getPager can return null.
     */
    private PagerBean pager;
    /**
     * Rows of this page; setData keeps the caller's list by reference, so later changes to that
     * list show through getData.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes rows
     * changes this object; null if never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public PagerBean getPager() {
        return pager;
    }

    /**
     * Accepts null, which getData then returns as it is.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * Five int paging values, each 0 until set; nothing checks that they agree, for instance that
     * totalPages matches totalRows divided by pageSize.
     */
    public static class PagerBean {

        private int currentPage;
        private int pageSize;
        private int startRow;
        private int totalPages;
        private int totalRows;

        /**
         * Returns 0 when no value was stored, which a caller cannot tell apart from a real page
         * value of 0.
         */
        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        /**
         * Returns the stored count as is, with no ceiling division from totalRows and pageSize; it
         * is 0 if never set.
         */
        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        /**
         * Stores the value without a range check, so negative or out-of-range page numbers are
         * kept.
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

    /**
     * One invite row; every field is a String kept exactly as set, so status codes and times are
     * never parsed here.
     */
    public static class DataBean implements Serializable{
        private String hid;
        private String delflg; //00-待处理，01-已处理（仅对于出入园老师来说有用）
        private String oclaname;
        private String tophone;
        private String ologo;
        private String oname;
        private String htime;
        private String rid;
        private String jpicurl;
        private String jname;
        private String hphone;
        private String claid;
        private String totype;
        private String type;
        private String roleid;
        private String oneforone;
        private String relation;
        private String uname;
        private String toname;
        private String roleidchildren;
        private String cilname;
        private String invitestatus; //0：待接受  1：同意  2：拒绝
        /** 家长的信息 -- 一般用于老师列表显示 */
        private String stids;
        /**
         * Kept beside stids with no code tying the three together; any pairing of ids, phones and
         * names is left to the code that fills and reads them.
         */
        private String stphones;
        private String stnames;
        private String groupid; //根据这个属性进行归组,对应家长列表
        private String orgid;

        public String getCilname() {
            return cilname;
        }

        public String getClaid() {
            return claid;
        }

        /**
         * Returns the raw code string, so compare it as text, e.g. "01".equals(getDelflg()),
         * because nothing here turns it into a number.
         */
        public String getDelflg() {
            return delflg;
        }

        /**
         * Returns the raw grouping key; a row with null groupid has no key to group on, and null
         * is returned as it is.
         */
        public String getGroupid() {
            return groupid;
        }

        public String getHid() {
            return hid;
        }

        public String getHphone() {
            return hphone;
        }

        /**
         * Returned as an unparsed String, so any date handling is up to the caller.
         */
        public String getHtime() {
            return htime;
        }

        /**
         * The status is a String, so a check against the codes in the field's comment must use
         * string equality, e.g. "1".equals(getInvitestatus()) for an accepted invite; comparing
         * with == would test references.
         */
        public String getInvitestatus() {
            return invitestatus;
        }

        public String getJname() {
            return jname;
        }

        public String getJpicurl() {
            return jpicurl;
        }

        public String getOclaname() {
            return oclaname;
        }

        public String getOlogo() {
            return ologo;
        }

        public String getOname() {
            return oname;
        }

        public String getOneforone() {
            return oneforone;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getRelation() {
            return relation;
        }

        public String getRid() {
            return rid;
        }

        public String getRoleid() {
            return roleid;
        }

        public String getRoleidchildren() {
            return roleidchildren;
        }

        public String getStids() {
            return stids;
        }

        public String getStnames() {
            return stnames;
        }

        public String getStphones() {
            return stphones;
        }

        public String getToname() {
            return toname;
        }

        public String getTophone() {
            return tophone;
        }

        public String getTotype() {
            return totype;
        }

        public String getType() {
            return type;
        }

        public String getUname() {
            return uname;
        }

        public void setCilname(String cilname) {
            this.cilname = cilname;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        /**
         * Stores the code as given; values outside those listed in the field comment, or null, are
         * kept without complaint.
         */
        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public void setHid(String hid) {
            this.hid = hid;
        }

        public void setHphone(String hphone) {
            this.hphone = hphone;
        }

        public void setHtime(String htime) {
            this.htime = htime;
        }

        /**
         * No check against the listed codes, so any string, including null, is stored and later
         * returned by getInvitestatus.
         */
        public void setInvitestatus(String invitestatus) {
            this.invitestatus = invitestatus;
        }

        public void setJname(String jname) {
            this.jname = jname;
        }

        public void setJpicurl(String jpicurl) {
            this.jpicurl = jpicurl;
        }

        public void setOclaname(String oclaname) {
            this.oclaname = oclaname;
        }

        public void setOlogo(String ologo) {
            this.ologo = ologo;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public void setOneforone(String oneforone) {
            this.oneforone = oneforone;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

        public void setRoleidchildren(String roleidchildren) {
            this.roleidchildren = roleidchildren;
        }

        public void setStids(String stids) {
            this.stids = stids;
        }

        public void setStnames(String stnames) {
            this.stnames = stnames;
        }

        public void setStphones(String stphones) {
            this.stphones = stphones;
        }

        public void setToname(String toname) {
            this.toname = toname;
        }

        public void setTophone(String tophone) {
            this.tophone = tophone;
        }

        public void setTotype(String totype) {
            this.totype = totype;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }
    }
}
