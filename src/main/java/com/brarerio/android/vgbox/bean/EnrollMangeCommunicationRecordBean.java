/*
 * Carries a list of follow-up records as a ResponseData subtype. Each record is a ListBean whose
 * fields are private and reachable only through getters and setters. Those accessors store and
 * return values unchanged, with no validation or copying. As a result, unset text fields read as
 * null and the single numeric amount reads as 0.0.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class EnrollMangeCommunicationRecordBean extends ResponseData  {

    /**
     * Private, unlike the list in the student bean, so it is reached only through getList and
     * setList; it is null until set.
     */
    private List<ListBean> list;

    /**
     * Returns the stored reference itself, so changes made through the result affect this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Does not implement Serializable, so writing an instance to an ObjectOutputStream as it
     * stands throws NotSerializableException.
     */
    public static class ListBean {

        private String belonguid;
        private String content;
        private String createname;
        private String createtime;
        /**
         * Flags are held as text, so checks must compare exact strings.
         */
        private String delflg;
        private String enrstuid;
        private String followmode;
        private String followname;
        private String followstatus;
        /**
         * Time values are plain strings; no parsing or format check happens here.
         */
        private String followtime;
        private String followuid;
        private String id;
        private String nextfollowtime;
        private String orgid;
        private String priority;
        private String signupcilid;
        private String signupclaname;
        /**
         * The only numeric field; it stays 0.0 until set.
         */
        private double signupmoney;
        private String signuptime;
        private String studentstatus;
        private String tips;
        private String trycilid;
        private String tryclaname;
        private String trytime;

        /**
         * Getters return fields as stored, so any null the producer left remains null here.
         */
        public String getBelonguid() {
            return belonguid;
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

        public String getEnrstuid() {
            return enrstuid;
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

        public String getId() {
            return id;
        }

        public String getNextfollowtime() {
            return nextfollowtime;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getPriority() {
            return priority;
        }

        public String getSignupcilid() {
            return signupcilid;
        }

        public String getSignupclaname() {
            return signupclaname;
        }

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

        /**
         * Setters assign without checks, so null, empty or malformed text is kept as given.
         */
        public void setBelonguid(String belonguid) {
            this.belonguid = belonguid;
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

        public void setEnrstuid(String enrstuid) {
            this.enrstuid = enrstuid;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setNextfollowtime(String nextfollowtime) {
            this.nextfollowtime = nextfollowtime;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public void setSignupcilid(String signupcilid) {
            this.signupcilid = signupcilid;
        }

        public void setSignupclaname(String signupclaname) {
            this.signupclaname = signupclaname;
        }

        /**
         * The int argument widens exactly into the double field, so 150 is stored as 150.0.
         */
        public void setSignupmoney(int signupmoney) {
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
    }
}
