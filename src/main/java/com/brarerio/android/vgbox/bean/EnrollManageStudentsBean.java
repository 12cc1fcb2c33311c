/*
 * Holds one page of student rows together with the paging figures that describe it, as a subtype
 * of ResponseData. The outer object pairs one PagerBean with a list of ListBean rows. Each nested
 * type keeps its values in public fields and also offers getters and setters that read and write
 * those same fields, so a value set one way is seen the other way. No method checks, converts or
 * copies anything, so whatever a caller stores, including null, is exactly what later callers get
 * back.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class EnrollManageStudentsBean extends ResponseData {

    /**
     * Null until set, since nothing here creates a default PagerBean, so readers must check it
     * before reading page numbers.
     */
    public PagerBean pager;
    /**
     * Rows for the current page. Nothing here supplies an empty list, so this may be null as well
     * as empty, and loops over it need a null guard.
     */
    public List<ListBean> list;

    /**
     * Returns the stored reference itself, not a copy, so adding or removing items through the
     * result changes this object's rows.
     */
    public List<ListBean> getList() {
        return list;
    }

    public PagerBean getPager() {
        return pager;
    }

    /**
     * Keeps the caller's list by reference, so later edits the caller makes to that list show up
     * here too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * Plain int paging values that default to 0 when never set, so a 0 here cannot be told apart
     * from a value that was never sent.
     */
    public static class PagerBean {

        /**
         * No field is derived from another. For example, totalRows 25 with pageSize 10 yields
         * totalPages 3 here only if 3 was stored as well, because nothing computes it.
         */
        public int currentPage;
        public int pageSize;
        /**
         * Stored as given, independent of currentPage and pageSize; no setter cross-checks the
         * three.
         */
        public int startRow;
        public int totalPages;
        public int totalRows;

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

    /**
     * Declares Serializable itself, while PagerBean does not, so a single row can be passed
     * through Java serialization on its own. Every field is a String or a double, and both
     * serialize without extra handling.
     */
    public static class ListBean implements Serializable {

        /**
         * Text fields default to null, so display code must not assume that any of them is
         * present.
         */
        public String address;
        /**
         * Age values are text. Arithmetic on them needs parsing first, and that parsing fails on
         * null or non-numeric content.
         */
        public String age;
        public String agemonth;
        public String birthday;
        public String birthmsg;
        public String cilid;
        public String claname;
        public String content;
        public String createname;
        /**
         * Time values are plain strings with no parsing or format check here, so sorting or
         * comparing them depends on the text format the producer used.
         */
        public String createtime;
        /**
         * Flag values such as this one and lockflg are text rather than boolean, so checks must
         * compare exact strings.
         */
        public String delflg;
        public String delreason;
        public String ename;
        public String entrytype;
        public String estatus;
        public String fid;
        public String followmode;
        public String followname;
        public String followstatus;
        public String followtime;
        public String followuid;
        public String grade;
        public String hobby;
        public String id;
        public String lockflg;
        public String nextfollowtime;
        public String orgid;
        public String origin;
        public String phone;
        public String priority;
        public String qqnumber;
        public String remarks;
        public String rid;
        public String school;
        public String sex;
        public String signupcilid;
        public String signupclaname;
        /**
         * The only numeric field in the row. It defaults to 0.0, so a row with no amount reads as
         * zero rather than null.
         */
        public double signupmoney;
        public String signuptime;
        public String studentstatus;
        public String tips;
        public String trycilid;
        public String tryclaname;
        public String trytime;
        public String uid;
        public String updatename;
        public String updatetime;
        public String wxnumber;
        public String wxpicurl;

        /**
         * Each getter below returns its field unchanged. The fields are also public, so direct
         * access and the getter always give the same result.
         */
        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getAgemonth() {
            return agemonth;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBirthmsg() {
            return birthmsg;
        }

        public String getCilid() {
            return cilid;
        }

        public String getClaname() {
            return claname;
        }

        public String getContent() {
            return content;
        }

        public String getCreatename() {
            return createname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getDelreason() {
            return delreason;
        }

        public String getEname() {
            return ename;
        }

        public String getEntrytype() {
            return entrytype;
        }

        public String getEstatus() {
            return estatus;
        }

        public String getFid() {
            return fid;
        }

        public String getFollowmode() {
            return followmode;
        }

        public String getFollowname() {
            return followname;
        }

        public String getFollowstatus() {
            return followstatus;
        }

        public String getFollowtime() {
            return followtime;
        }

        public String getFollowuid() {
            return followuid;
        }

        public String getGrade() {
            return grade;
        }

        public String getHobby() {
            return hobby;
        }

        public String getId() {
            return id;
        }

        public String getLockflg() {
            return lockflg;
        }

        public String getNextfollowtime() {
            return nextfollowtime;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getOrigin() {
            return origin;
        }

        public String getPhone() {
            return phone;
        }

        public String getPriority() {
            return priority;
        }

        public String getQqnumber() {
            return qqnumber;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getRid() {
            return rid;
        }

        public String getSchool() {
            return school;
        }

        public String getSex() {
            return sex;
        }

        public String getSignupcilid() {
            return signupcilid;
        }

        public String getSignupclaname() {
            return signupclaname;
        }

        /**
         * Returns the primitive amount, which is 0.0 when it was never set.
         */
        public double getSignupmoney() {
            return signupmoney;
        }

        public String getSignuptime() {
            return signuptime;
        }

        public String getStudentstatus() {
            return studentstatus;
        }

        public String getTips() {
            return tips;
        }

        public String getTrycilid() {
            return trycilid;
        }

        public String getTryclaname() {
            return tryclaname;
        }

        public String getTrytime() {
            return trytime;
        }

        public String getUid() {
            return uid;
        }

        public String getUpdatename() {
            return updatename;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getWxnumber() {
            return wxnumber;
        }

        public String getWxpicurl() {
            return wxpicurl;
        }

        /**
         * Setters assign values unchanged, with no trimming, null check or validation, so an empty
         * or null string passes straight through.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAgemonth(String agemonth) {
            this.agemonth = agemonth;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBirthmsg(String birthmsg) {
            this.birthmsg = birthmsg;
        }

        public void setCilid(String cilid) {
            this.cilid = cilid;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatename(String createname) {
            this.createname = createname;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setDelreason(String delreason) {
            this.delreason = delreason;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public void setEntrytype(String entrytype) {
            this.entrytype = entrytype;
        }

        public void setEstatus(String estatus) {
            this.estatus = estatus;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFollowmode(String followmode) {
            this.followmode = followmode;
        }

        public void setFollowname(String followname) {
            this.followname = followname;
        }

        public void setFollowstatus(String followstatus) {
            this.followstatus = followstatus;
        }

        public void setFollowtime(String followtime) {
            this.followtime = followtime;
        }

        public void setFollowuid(String followuid) {
            this.followuid = followuid;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLockflg(String lockflg) {
            this.lockflg = lockflg;
        }

        public void setNextfollowtime(String nextfollowtime) {
            this.nextfollowtime = nextfollowtime;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public void setQqnumber(String qqnumber) {
            this.qqnumber = qqnumber;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignupcilid(String signupcilid) {
            this.signupcilid = signupcilid;
        }

        public void setSignupclaname(String signupclaname) {
            this.signupclaname = signupclaname;
        }

        /**
         * Accepts any double, including negative values, with no range check.
         */
        public void setSignupmoney(double signupmoney) {
            this.signupmoney = signupmoney;
        }

        public void setSignuptime(String signuptime) {
            this.signuptime = signuptime;
        }

        public void setStudentstatus(String studentstatus) {
            this.studentstatus = studentstatus;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTrycilid(String trycilid) {
            this.trycilid = trycilid;
        }

        public void setTryclaname(String tryclaname) {
            this.tryclaname = tryclaname;
        }

        public void setTrytime(String trytime) {
            this.trytime = trytime;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUpdatename(String updatename) {
            this.updatename = updatename;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setWxnumber(String wxnumber) {
            this.wxnumber = wxnumber;
        }

        public void setWxpicurl(String wxpicurl) {
            this.wxpicurl = wxpicurl;
        }
    }
}
