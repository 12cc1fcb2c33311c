/*
 * Carries a list on top of ResponseData: stdInfo holds StdInfoBean entries, each bundling fifteen
 * fields, fourteen Strings and one int count. Every accessor only stores or returns its field, so
 * nothing is checked, trimmed or converted on the way in or out.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class OrgRelationStuInfo extends ResponseData{


    /**
     * Null until setStdInfo runs; getStdInfo hands back this same list object, so every caller
     * shares it.
     */
    private List<StdInfoBean> stdInfo;

    public List<StdInfoBean> getStdInfo() {
        return stdInfo;
    }

    public void setStdInfo(List<StdInfoBean> stdInfo) {
        this.stdInfo = stdInfo;
    }

    public static class StdInfoBean {

        /**
         * age is a String, not a number, so sorting or comparing ages needs parsing first; as
         * text, "9" sorts after "10".
         */
        private String age;
        private String address;
        private String rbiid;
        private String orgid;
        private String sex;
        private String sfstatus;
        private String stname;
        /**
         * orgCnt is the only int field; it starts at 0, so an unset count cannot be told apart
         * from a real zero.
         */
        private int orgCnt;
        private String classNames;
        private String oname;
        private String picurl;
        private String logosurl;
        /**
         * claids, stids and classNames are each held as a single String; any splitting into
         * separate entries is left to the code that reads them.
         */
        private String claids;
        private String stids;
        private String systid;

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getClaids() {
            return claids;
        }

        public String getClassNames() {
            return classNames;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public String getOname() {
            return oname;
        }

        public int getOrgCnt() {
            return orgCnt;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getRbiid() {
            return rbiid;
        }

        public String getSex() {
            return sex;
        }

        public String getSfstatus() {
            return sfstatus;
        }

        public String getStids() {
            return stids;
        }

        public String getStname() {
            return stname;
        }

        public String getSystid() {
            return systid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setClaids(String claids) {
            this.claids = claids;
        }

        public void setClassNames(String classNames) {
            this.classNames = classNames;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public void setOrgCnt(int orgCnt) {
            this.orgCnt = orgCnt;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setRbiid(String rbiid) {
            this.rbiid = rbiid;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSfstatus(String sfstatus) {
            this.sfstatus = sfstatus;
        }

        public void setStids(String stids) {
            this.stids = stids;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setSystid(String systid) {
            this.systid = systid;
        }
    }
}
