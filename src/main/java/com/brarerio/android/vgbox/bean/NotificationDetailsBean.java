/*
 * Holds the details of a single notification: one DataBean with its text, time, sender and
 * recipient fields, all kept as strings. Unlike NotificationBean, data is one record rather than a
 * list, there is no pager or unread count, and the record has no alter-prefixed fields. Every
 * field is private, behind plain getters and setters that store and return values unchanged.
 */
package com.brarerio.android.vgbox.bean;

public class NotificationDetailsBean extends ResponseData{

    /**
     * Null until setData runs. getData then returns that same object, so field changes made
     * through it alter this response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Does not implement Serializable, unlike NotificationBean.DataBean, so writing it with
     * ObjectOutputStream throws NotSerializableException.
     */
    public static class DataBean {

        private String stdName;
        /**
         * stids and sendstids are two separate strings; the bean keeps them apart and never copies
         * one into the other.
         */
        private String stids;
        private String sdcid;
        private String updatetime;
        private String createtime;
        private String title;
        private String alias;
        private String id;
        private String msgsync;
        private String starttime;
        private String endtime;
        private String orgid;
        private String delflg;
        private String type;
        private String content;
        private String createuid;
        private String updateuid;
        private String sendtime;
        /**
         * sendstatus and sdcid have no counterpart in NotificationBean.DataBean.
         */
        private String sendstatus;
        private String tid;
        private String claname;
        private String ctid;
        private String oname;
        private String sendtimetype;
        private String discountexplain;//优惠说明
        private String sendstnames;//通知的学员
        private String sendclanames; //通知的班级
        private String renewreason; //原因
        private String cname; //课程
        private String sendphones; //手机号 (逗号分开)
        private String classroom; //教室
        private String logosurl; //教室logo
        private String tname; //课程老师
        private String sendobject; //通知教室 (逗号分开)
        private String sendclaids;//通知的班级
        private String sendobjinfo;//通知的老师
        private String sendstids;//通知的学员
        private String cilid;//班级上课时间表id

        /**
         * claname and sendclanames are separate fields; reading one never falls back to the other.
         */
        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public String getCtid() {
            return ctid;
        }

        public void setCtid(String ctid) {
            this.ctid = ctid;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getSendtimetype() {
            return sendtimetype;
        }

        public void setSendtimetype(String sendtimetype) {
            this.sendtimetype = sendtimetype;
        }

        public String getDiscountexplain() {
            return discountexplain;
        }

        public void setDiscountexplain(String discountexplain) {
            this.discountexplain = discountexplain;
        }

        public String getSendstnames() {
            return sendstnames;
        }

        public void setSendstnames(String sendstnames) {
            this.sendstnames = sendstnames;
        }

        public String getSendclanames() {
            return sendclanames;
        }

        public void setSendclanames(String sendclanames) {
            this.sendclanames = sendclanames;
        }

        public String getRenewreason() {
            return renewreason;
        }

        public void setRenewreason(String renewreason) {
            this.renewreason = renewreason;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        /**
         * Returns the comma-joined string exactly as stored; splitting it into single numbers, and
         * handling null, is left to the caller.
         */
        public String getSendphones() {
            return sendphones;
        }

        public void setSendphones(String sendphones) {
            this.sendphones = sendphones;
        }

        public String getClassroom() {
            return classroom;
        }

        public void setClassroom(String classroom) {
            this.classroom = classroom;
        }

        /**
         * Returns the stored string as is; nothing checks that it forms a usable address.
         */
        public String getLogosurl() {
            return logosurl;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        /**
         * Like sendphones, this comes back as one whole string that callers must split themselves.
         */
        public String getSendobject() {
            return sendobject;
        }

        public void setSendobject(String sendobject) {
            this.sendobject = sendobject;
        }

        public String getSendclaids() {
            return sendclaids;
        }

        public void setSendclaids(String sendclaids) {
            this.sendclaids = sendclaids;
        }

        public String getSendobjinfo() {
            return sendobjinfo;
        }

        public void setSendobjinfo(String sendobjinfo) {
            this.sendobjinfo = sendobjinfo;
        }

        /**
         * Separate from getStids; each getter returns only its own field.
         */
        public String getSendstids() {
            return sendstids;
        }

        public void setSendstids(String sendstids) {
            this.sendstids = sendstids;
        }

        public String getCilid() {
            return cilid;
        }

        public void setCilid(String cilid) {
            this.cilid = cilid;
        }

        public String getStdName() {
            return stdName;
        }

        public void setStdName(String stdName) {
            this.stdName = stdName;
        }

        public String getStids() {
            return stids;
        }

        public void setStids(String stids) {
            this.stids = stids;
        }

        public String getSdcid() {
            return sdcid;
        }

        public void setSdcid(String sdcid) {
            this.sdcid = sdcid;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        /**
         * Any string, including null, replaces the stored id, and no format check is made.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getMsgsync() {
            return msgsync;
        }

        public void setMsgsync(String msgsync) {
            this.msgsync = msgsync;
        }

        /**
         * Times come back as the stored strings, with no parsing, so a malformed value reaches the
         * caller unchanged.
         */
        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        /**
         * No check ties endtime to starttime, so an end before the start is stored as given.
         */
        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getDelflg() {
            return delflg;
        }

        /**
         * Any string is accepted, and nothing in this bean reads the flag.
         */
        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getUpdateuid() {
            return updateuid;
        }

        public void setUpdateuid(String updateuid) {
            this.updateuid = updateuid;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        /**
         * Returns the raw status string; no mapping to named states happens here.
         */
        public String getSendstatus() {
            return sendstatus;
        }

        public void setSendstatus(String sendstatus) {
            this.sendstatus = sendstatus;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
