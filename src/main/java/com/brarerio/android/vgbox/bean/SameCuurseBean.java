/*
 * Response whose data is a list of flat records, each with thirty String fields behind paired
 * getters and setters. It extends ResponseData, so the status fields and isSucceed come from
 * there, including the logout and redirect when errmsg reports an expired identity. Nothing here
 * parses, validates or relates fields: a value set as text comes back as the same text, and a
 * field never set returns null.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

/**
 * Inherits isSucceed, so checking success on this type can trigger the expired-session logout.
 */
public class SameCuurseBean extends ResponseData {

    /**
     * No initialiser, so getData returns null, not an empty list, until setData runs; check before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance; it does not implement
     * Serializable and has only the implicit no-arg constructor.
     */
    public static class DataBean {

        /**
         * Every field is a String with no initialiser, starting as null; any arithmetic or
         * comparison on these values needs parsing by the caller.
         */
        private String actualmoney;
        private String aliasname;
        private String allhour;
        private String alllargess;
        private String attendstatus;
        private String backup;
        private String cause;
        private String cilid;
        /**
         * Held as one String; no method here splits or joins it.
         */
        private String claids;
        private String claname;
        private String createtime;
        private String createuid;
        private String delflg;
        /**
         * Kept as text alongside starttime; no ordering between the two is checked here.
         */
        private String endtime;
        private String everycost;
        private String largess;
        private String lasthour;
        private String orgid;
        private String paymentid;
        private String paytime;
        private String pmethod;
        private String pname;
        private String starttime;
        /**
         * A separate field from stid on the next line; getStdid and getStid read different values.
         */
        private String stdid;
        private String stid;
        private String stids;
        private String ststatus;
        private String typesign;
        /**
         * Stored as raw text; setUsestatus enforces no set of allowed values.
         */
        private String usestatus;
        private String warnline;

        /**
         * Accessors come in get/set pairs in field order, and each getter returns the stored
         * reference unchanged.
         */
        public String getActualmoney() {
            return actualmoney;
        }

        public void setActualmoney(String actualmoney) {
            this.actualmoney = actualmoney;
        }

        public String getAliasname() {
            return aliasname;
        }

        public void setAliasname(String aliasname) {
            this.aliasname = aliasname;
        }

        public String getAllhour() {
            return allhour;
        }

        public void setAllhour(String allhour) {
            this.allhour = allhour;
        }

        public String getAlllargess() {
            return alllargess;
        }

        public void setAlllargess(String alllargess) {
            this.alllargess = alllargess;
        }

        public String getAttendstatus() {
            return attendstatus;
        }

        public void setAttendstatus(String attendstatus) {
            this.attendstatus = attendstatus;
        }

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getCilid() {
            return cilid;
        }

        public void setCilid(String cilid) {
            this.cilid = cilid;
        }

        public String getClaids() {
            return claids;
        }

        public void setClaids(String claids) {
            this.claids = claids;
        }

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getEverycost() {
            return everycost;
        }

        /**
         * Nothing here multiplies or sums amounts; each is stored on its own.
         */
        public void setEverycost(String everycost) {
            this.everycost = everycost;
        }

        public String getLargess() {
            return largess;
        }

        /**
         * Independent of alllargess; setting one never updates the other.
         */
        public void setLargess(String largess) {
            this.largess = largess;
        }

        public String getLasthour() {
            return lasthour;
        }

        /**
         * Independent of allhour; no method here derives one from the other.
         */
        public void setLasthour(String lasthour) {
            this.lasthour = lasthour;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getPaymentid() {
            return paymentid;
        }

        public void setPaymentid(String paymentid) {
            this.paymentid = paymentid;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getPmethod() {
            return pmethod;
        }

        public void setPmethod(String pmethod) {
            this.pmethod = pmethod;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getStdid() {
            return stdid;
        }

        public void setStdid(String stdid) {
            this.stdid = stdid;
        }

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public String getStids() {
            return stids;
        }

        public void setStids(String stids) {
            this.stids = stids;
        }

        public String getStstatus() {
            return ststatus;
        }

        public void setStstatus(String ststatus) {
            this.ststatus = ststatus;
        }

        public String getTypesign() {
            return typesign;
        }

        public void setTypesign(String typesign) {
            this.typesign = typesign;
        }

        public String getUsestatus() {
            return usestatus;
        }

        public void setUsestatus(String usestatus) {
            this.usestatus = usestatus;
        }

        public String getWarnline() {
            return warnline;
        }

        /**
         * Like every setter here, it stores the argument as given, so passing null clears a
         * previously set value.
         */
        public void setWarnline(String warnline) {
            this.warnline = warnline;
        }
    }
}
