/*
 * Plain data holder for a status string, an error message and a nested record of four string
 * fields. Each is reached only through its getter and setter, with no checks.
 */
package com.brarerio.android.im.bean;

public class UserInfo {

    private String status;
    /**
     * Stays null until it is set, so callers of getIMTeamUserInfo should check it before reading
     * its fields.
     */
    private IMTeamUserInfoBean IMTeamUserInfo;
    private String errmsg;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public IMTeamUserInfoBean getIMTeamUserInfo() {
        return IMTeamUserInfo;
    }

    public void setIMTeamUserInfo(IMTeamUserInfoBean IMTeamUserInfo) {
        this.IMTeamUserInfo = IMTeamUserInfo;
    }

    /**
     * Static, so it can be built and filled on its own without an outer UserInfo instance.
     */
    public static class IMTeamUserInfoBean {

        private String claid;
        private String orgid;
        private String teamname;
        private String uid;

        public String getClaid() {
            return claid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getTeamname() {
            return teamname;
        }

        public void setTeamname(String teamname) {
            this.teamname = teamname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
