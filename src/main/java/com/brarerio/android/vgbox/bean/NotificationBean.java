/*
 * Holds one page of notifications: a PagerBean of paging numbers, a list of DataBean records, and
 * an UnRead count. All fields except UnRead are private, behind plain getters and setters that
 * store and return values unchanged, with no checks, copies or derived values. DataBean keeps the
 * notification text, times, class and student references as strings, apart from the stid list.
 * Several of these fields also have an alter-prefixed counterpart.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class NotificationBean extends ResponseData {

    /**
     * Null until setPager runs; the bean never creates a PagerBean itself, so callers must check
     * it before reading page numbers.
     */
    private PagerBean pager;
    /**
     * Null until setData runs, and the bean adds no default, so iterate only after a null check.
     */
    private List<DataBean> data;
    /**
     * Public and without accessors, unlike the private fields beside it. As an int it reads 0 when
     * never set, which looks the same as zero unread.
     */
    public int UnRead;

    public PagerBean getPager() {
        return pager;
    }

    /**
     * Replaces the pager reference outright; passing null is allowed and makes later getPager
     * calls return null.
     */
    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * Hands back the stored list reference itself, so adding or removing items through it changes
     * this bean's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Paging numbers are kept exactly as set. Nothing here derives one from another, so totalPages
     * need not agree with totalRows and pageSize.
     */
    public static class PagerBean {

        /**
         * All five are ints and read 0 until set, so a pager that was never filled in reports
         * currentPage 0 and totalRows 0.
         */
        private int currentPage;
        private int pageSize;
        private int startRow;
        private int totalPages;
        private int totalRows;

        public int getCurrentPage() {
            return currentPage;
        }

        /**
         * No lower bound is enforced, so 0 or a negative page number is stored as given.
         */
        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        /**
         * While this is still its default of 0, a loop such as page < getTotalPages() runs zero
         * times.
         */
        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        /**
         * totalRows is an int, so a count above 2147483647 cannot be held here.
         */
        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }

    /**
     * Implements Serializable, and every field is a String or a List<String>. The list stored in
     * stid must itself be a serializable implementation at runtime for Java serialization of the
     * record to succeed.
     */
    public static class DataBean implements Serializable {

        /**
         * Status and flag values are raw strings; the bean never parses or compares them.
         */
        private String adjuststatus;
        private String alias;
        /**
         * id, orgid, tid, ctid and cilid are kept as plain strings; nothing here checks their
         * format or whether they are set.
         */
        private String id;
        private String orgid;
        private String tid;
        private String firstClasstext;
        private String delflg;
        private String title;
        private String content;
        private String frequency;
        /**
         * Times are stored as strings, not parsed dates, so ordering and comparing them is left to
         * callers, and a malformed value passes through unchanged.
         */
        private String endtime;
        private String ciltext;
        private String createtime;
        private String sendtime;
        private String type;
        private String updateuid;
        private String ctid;
        private String cilid;
        private String classroom;
        private String sendobject;
        private String studentText;
        private String createuid;
        private String msgsync;
        private String sendobjinfo;
        private String starttime;
        private String time;
        private String oname;
        private String alterEndtime;
        /**
         * Each alter-prefixed field sits beside a field with the same base name, such as
         * alterStarttime and starttime. The two are stored separately, and neither is ever copied
         * into the other.
         */
        private String alterStarttime;
        private String exactdate;
        private String updatetime;
        private String sendstids;
        private String cname;
        private String sendphones;
        private String tname;
        private String classtext;
        private String stdName;
        /**
         * The only list-valued field in the record, while sendstids is a single string; setting
         * one does not update the other.
         */
        private List<String> stid;
        private String sendclaids;
        private String sendclanames;
        private String logosurl;
        private String discountexplain;
        private String renewreason;
        private String claname;
        private String sendstnames;
        private String sendtimetype;


        /**
         * Declared apart from the fields above but handled the same way: private strings with
         * plain accessors, null until set.
         */
        private String uText;
        private String readflg;
        private String alterCiltext;
        private String alterClasstext;
        private String alterExactdate;
        private String alterStudentText;
        private String leavestatus;

        /**
         * Returns the read flag string unchanged; there is no boolean form of it, so callers
         * compare the string themselves.
         */
        public String getReadflg() {
            return readflg;
        }

        public void setReadflg(String readflg) {
            this.readflg = readflg;
        }

        public String getAlterCiltext() {
            return alterCiltext;
        }

        public void setAlterCiltext(String alterCiltext) {
            this.alterCiltext = alterCiltext;
        }

        public String getAlterClasstext() {
            return alterClasstext;
        }

        public void setAlterClasstext(String alterClasstext) {
            this.alterClasstext = alterClasstext;
        }

        public String getAlterExactdate() {
            return alterExactdate;
        }

        public void setAlterExactdate(String alterExactdate) {
            this.alterExactdate = alterExactdate;
        }

        public String getAlterStudentText() {
            return alterStudentText;
        }

        public void setAlterStudentText(String alterStudentText) {
            this.alterStudentText = alterStudentText;
        }

        public String getLeavestatus() {
            return leavestatus;
        }

        public void setLeavestatus(String leavestatus) {
            this.leavestatus = leavestatus;
        }

        /**
         * The accessor names keep the field's lowercase u, so getuText and setuText, not getUText,
         * reach this value.
         */
        public String getuText() {
            return uText;
        }

        public void setuText(String uText) {
            this.uText = uText;
        }

        public String getAdjuststatus() {
            return adjuststatus;
        }

        public void setAdjuststatus(String adjuststatus) {
            this.adjuststatus = adjuststatus;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getFirstClasstext() {
            return firstClasstext;
        }

        public void setFirstClasstext(String firstClasstext) {
            this.firstClasstext = firstClasstext;
        }

        public String getDelflg() {
            return delflg;
        }

        /**
         * Accepts any string, and nothing in the bean acts on the value.
         */
        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getCiltext() {
            return ciltext;
        }

        public void setCiltext(String ciltext) {
            this.ciltext = ciltext;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        /**
         * Returns the type string as stored; any branching on its values happens outside this
         * bean.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        public String getCtid() {
            return ctid;
        }

        public void setCtid(String ctid) {
            this.ctid = ctid;
        }

        public String getCilid() {
            return cilid;
        }

        public void setCilid(String cilid) {
            this.cilid = cilid;
        }

        public String getClassroom() {
            return classroom;
        }

        public void setClassroom(String classroom) {
            this.classroom = classroom;
        }

        public String getSendobject() {
            return sendobject;
        }

        public void setSendobject(String sendobject) {
            this.sendobject = sendobject;
        }

        public String getStudentText() {
            return studentText;
        }

        public void setStudentText(String studentText) {
            this.studentText = studentText;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getMsgsync() {
            return msgsync;
        }

        public void setMsgsync(String msgsync) {
            this.msgsync = msgsync;
        }

        public String getSendobjinfo() {
            return sendobjinfo;
        }

        public void setSendobjinfo(String sendobjinfo) {
            this.sendobjinfo = sendobjinfo;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        /**
         * time is a field of its own, apart from starttime, endtime, createtime and sendtime, and
         * each is set independently.
         */
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getAlterEndtime() {
            return alterEndtime;
        }

        public void setAlterEndtime(String alterEndtime) {
            this.alterEndtime = alterEndtime;
        }

        public String getAlterStarttime() {
            return alterStarttime;
        }

        public void setAlterStarttime(String alterStarttime) {
            this.alterStarttime = alterStarttime;
        }

        public String getExactdate() {
            return exactdate;
        }

        public void setExactdate(String exactdate) {
            this.exactdate = exactdate;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getSendstids() {
            return sendstids;
        }

        public void setSendstids(String sendstids) {
            this.sendstids = sendstids;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        /**
         * Returns one raw string; no splitting into separate numbers happens in this bean.
         */
        public String getSendphones() {
            return sendphones;
        }

        public void setSendphones(String sendphones) {
            this.sendphones = sendphones;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getClasstext() {
            return classtext;
        }

        public void setClasstext(String classtext) {
            this.classtext = classtext;
        }

        public String getStdName() {
            return stdName;
        }

        public void setStdName(String stdName) {
            this.stdName = stdName;
        }

        /**
         * Returns the stored list itself, not a copy, and null until setStid is called.
         */
        public List<String> getStid() {
            return stid;
        }

        /**
         * Stores the given list reference; null clears it, and later edits to the caller's list
         * show up here.
         */
        public void setStid(List<String> stid) {
            this.stid = stid;
        }

        public String getSendclaids() {
            return sendclaids;
        }

        public void setSendclaids(String sendclaids) {
            this.sendclaids = sendclaids;
        }

        public String getSendclanames() {
            return sendclanames;
        }

        public void setSendclanames(String sendclanames) {
            this.sendclanames = sendclanames;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public String getDiscountexplain() {
            return discountexplain;
        }

        public void setDiscountexplain(String discountexplain) {
            this.discountexplain = discountexplain;
        }

        public String getRenewreason() {
            return renewreason;
        }

        public void setRenewreason(String renewreason) {
            this.renewreason = renewreason;
        }

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public String getSendstnames() {
            return sendstnames;
        }

        public void setSendstnames(String sendstnames) {
            this.sendstnames = sendstnames;
        }

        public String getSendtimetype() {
            return sendtimetype;
        }

        public void setSendtimetype(String sendtimetype) {
            this.sendtimetype = sendtimetype;
        }
    }
}
