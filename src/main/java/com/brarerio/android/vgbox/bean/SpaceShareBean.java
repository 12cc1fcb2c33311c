/*
 * Wraps a list of UserShareBean records on top of ResponseData. The list sits in a field named
 * data but is reached only through getUserShare and setUserShare. Tools that map by field name
 * therefore see data, while tools that use the accessors see userShare. Each UserShareBean is a
 * flat Serializable record of Strings and ints with plain accessors and no logic.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class SpaceShareBean extends ResponseData implements Serializable {

    /**
     * The list is held by reference: setUserShare does not copy it, so later changes to the
     * caller's list show up here. getUserShare returns null, not an empty list, until the list is
     * set, so callers should check before iterating. Serializing this object works only if the
     * concrete list class is Serializable, as ArrayList is.
     */
    private List<UserShareBean> data;

    public List<UserShareBean> getUserShare() {
        return data;
    }

    public void setUserShare(List<UserShareBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it holds no reference to an outer instance and can be serialized alone.
     * All fields are Strings or ints, which read as null and 0 until set.
     */
    public static class UserShareBean implements Serializable {
        private String delflg;
        private String createuid;
        /**
         * favcnt, evacnt, pracnt, repcnt and hitcnt are primitive ints, so a missing count and a
         * count of zero both read as 0.
         */
        private int favcnt;
        private int evacnt;
        private String ntype;
        private String orgid;
        private String contentpicsurl;
        private String contentpicurl;
        private int pracnt;
        private String linkurl;
        private String sid;
        private int repcnt;
        private String title;
        private String summary;
        private int hitcnt;
        private String url;
        private String picurl;
        private String picdescribe;
        private String ontop;
        /**
         * createtime is a raw String, so ordering shares by it works only if every value uses the
         * same fixed-width format.
         */
        private String createtime;

        public String getDelflg() {
            return delflg;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public String getCreateuid() {
            return createuid;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public int getFavcnt() {
            return favcnt;
        }

        public void setFavcnt(int favcnt) {
            this.favcnt = favcnt;
        }

        public int getEvacnt() {
            return evacnt;
        }

        public void setEvacnt(int evacnt) {
            this.evacnt = evacnt;
        }

        public String getNtype() {
            return ntype;
        }

        public void setNtype(String ntype) {
            this.ntype = ntype;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getContentpicsurl() {
            return contentpicsurl;
        }

        public void setContentpicsurl(String contentpicsurl) {
            this.contentpicsurl = contentpicsurl;
        }

        public String getContentpicurl() {
            return contentpicurl;
        }

        public void setContentpicurl(String contentpicurl) {
            this.contentpicurl = contentpicurl;
        }

        public int getPracnt() {
            return pracnt;
        }

        public void setPracnt(int pracnt) {
            this.pracnt = pracnt;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public int getRepcnt() {
            return repcnt;
        }

        public void setRepcnt(int repcnt) {
            this.repcnt = repcnt;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getHitcnt() {
            return hitcnt;
        }

        public void setHitcnt(int hitcnt) {
            this.hitcnt = hitcnt;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getPicdescribe() {
            return picdescribe;
        }

        public void setPicdescribe(String picdescribe) {
            this.picdescribe = picdescribe;
        }

        public String getOntop() {
            return ontop;
        }

        public void setOntop(String ontop) {
            this.ontop = ontop;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }

}
