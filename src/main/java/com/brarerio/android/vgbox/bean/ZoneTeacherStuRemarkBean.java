/*
 * Holds a list of remark records with a status string and a count; each record is a StuRemarkBean
 * of strings plus two ints. The outer class and the record are plain holders: setters store the
 * value given and getters return it unchanged. Nothing ties count to the list's size or checks
 * flag values. Unset ints read 0, and unset strings or the list read null.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class ZoneTeacherStuRemarkBean {

    private String status;
    /**
     * Set independently of stuRemark; a count of 5 with a two-item list is stored as is, so code
     * that pages or sums must not assume they match.
     */
    private int count;
    private List<StuRemarkBean> stuRemark;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, not a copy, so removing an entry through it changes this
     * object.
     */
    public List<StuRemarkBean> getStuRemark() {
        return stuRemark;
    }

    public void setStuRemark(List<StuRemarkBean> stuRemark) {
        this.stuRemark = stuRemark;
    }

    /**
     * One remark. Flags such as anonymousflg, praiseflg, shareflg and delflg are strings, so their
     * meaning comes from whatever values callers compare them against.
     */
    public static class StuRemarkBean {

        private String picurl;
        private String anonymousflg;
        /**
         * Identifier kept as a string; nothing here checks that it is present or unique.
         */
        private String rid;
        private String orgid;
        private String content;
        /**
         * The remark level is an int that defaults to 0 when never set, which cannot be told apart
         * from an explicit zero.
         */
        private int remarklev;
        private String type;
        /**
         * Distinct from picurl and userpic; the three image fields are stored separately and none
         * is derived from another.
         */
        private String picsurl;
        private String createtime;
        private String praiseflg;
        private String uname;
        private String shareflg;
        private String userpic;
        private String myrole;
        private String createuid;
        private String delflg;
        /**
         * Kept as an int separate from praiseflg; changing one here does not update the other.
         */
        private int pracnt;
        private String remarkedid;
        private String stname;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getAnonymousflg() {
            return anonymousflg;
        }

        public void setAnonymousflg(String anonymousflg) {
            this.anonymousflg = anonymousflg;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getRemarklev() {
            return remarklev;
        }

        public void setRemarklev(int remarklev) {
            this.remarklev = remarklev;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public void setPicsurl(String picsurl) {
            this.picsurl = picsurl;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPraiseflg() {
            return praiseflg;
        }

        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getShareflg() {
            return shareflg;
        }

        public void setShareflg(String shareflg) {
            this.shareflg = shareflg;
        }

        public String getUserpic() {
            return userpic;
        }

        public void setUserpic(String userpic) {
            this.userpic = userpic;
        }

        public String getMyrole() {
            return myrole;
        }

        public void setMyrole(String myrole) {
            this.myrole = myrole;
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

        public int getPracnt() {
            return pracnt;
        }

        public void setPracnt(int pracnt) {
            this.pracnt = pracnt;
        }

        public String getRemarkedid() {
            return remarkedid;
        }

        public void setRemarkedid(String remarkedid) {
            this.remarkedid = remarkedid;
        }

        public String getStname() {
            return stname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }
    }
}
