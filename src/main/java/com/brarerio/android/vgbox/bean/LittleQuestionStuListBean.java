/*
 * A page of rows built on ListResponseData whose list is private behind getData and setData. Each
 * DataBean keeps its fields private, and each of its 24 fields has exactly one getter and one
 * setter that store and return the value unchanged. No accessor converts, checks or derives a
 * value, so string flags stay raw codes and the two int counters read 0 when unset.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class LittleQuestionStuListBean extends ListResponseData{



    /**
     * Private here, unlike the public data lists of LeaveApplyListBean and LittleQuestionListBean,
     * so code must go through getData and setData.
     */
    private  List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy; null if never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared Serializable, so a single row can be handed on alone; none of its accessors do
     * anything beyond a plain read or write.
     */
    public static class DataBean implements Serializable{

        private String sysid;
        private String type;
        private String id;
        private String kind;
        private String logo;
        private String logosurl;
        private String orgid;
        private String comefrom;
        private String title;
        private String content;
        private String linkurl;
        private String createuid;
        private String createtime;
        private String delflg;
        private String readflg;
        /**
         * favoriteflg, praiseflg and readflg are Strings, so a flag check must compare text, not a
         * boolean.
         */
        private String favoriteflg;
        private String praiseflg;
        /**
         * pracnt and favcnt are the only int fields, so they read 0 when absent while every String
         * field reads null.
         */
        private int pracnt;
        private int favcnt;
        private String claid;
        private String stid;
        private String isdraft;
        private String oname;
        private String editsta;




        public String getClaid() {
            return claid;
        }

        public String getComefrom() {
            return comefrom;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getEditsta() {
            return editsta;
        }

        /**
         * Returns 0 when never set, which callers cannot tell apart from a real zero count.
         */
        public int getFavcnt() {
            return favcnt;
        }

        /**
         * Returns the raw flag code; compare it with equals, since == would test references.
         */
        public String getFavoriteflg() {
            return favoriteflg;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the draft marker as a String, so a caller must compare it against the expected
         * code rather than treat it as a boolean.
         */
        public String getIsdraft() {
            return isdraft;
        }

        public String getKind() {
            return kind;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public String getLogo() {
            return logo;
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

        /**
         * Returns 0 when never set, the same as a real zero count.
         */
        public int getPracnt() {
            return pracnt;
        }

        public String getPraiseflg() {
            return praiseflg;
        }

        public String getReadflg() {
            return readflg;
        }

        public String getStid() {
            return stid;
        }

        public String getSysid() {
            return sysid;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public void setComefrom(String comefrom) {
            this.comefrom = comefrom;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setEditsta(String editsta) {
            this.editsta = editsta;
        }

        /**
         * Stores the count without a bound check, so a negative value is kept and later returned
         * by getFavcnt.
         */
        public void setFavcnt(int favcnt) {
            this.favcnt = favcnt;
        }

        public void setFavoriteflg(String favoriteflg) {
            this.favoriteflg = favoriteflg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsdraft(String isdraft) {
            this.isdraft = isdraft;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        /**
         * No check that the count stays non-negative or matches praiseflg; the value is stored as
         * given.
         */
        public void setPracnt(int pracnt) {
            this.pracnt = pracnt;
        }

        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }

        public void setReadflg(String readflg) {
            this.readflg = readflg;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setSysid(String sysid) {
            this.sysid = sysid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
