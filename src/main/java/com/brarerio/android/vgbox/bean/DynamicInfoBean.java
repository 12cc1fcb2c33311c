/*
 * Holds one item's details from a response: a DataBean with its author, title, summary, image and
 * link URLs, flags and counters. The bean is pure data. Each field has one getter and one setter
 * that read or write it unchanged, with no validation or derived values. Both the outer class and
 * DataBean implement Serializable. DataBean's fields are only String and int, so DataBean
 * serializes without extra work.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class DynamicInfoBean extends ResponseData implements Serializable {


    /**
     * Null until setData assigns it. Callers chaining getData().getX() must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flags such as delflg, favoriteflg, praiseflg and ontop are kept as raw strings. No helper
     * here interprets them, so callers compare exact values themselves.
     */
    public static class DataBean implements Serializable {

        private String uname;
        /**
         * Counters are ints. One that is never set stays 0, which cannot be told apart from a real
         * zero count.
         */
        private int countcomment;
        private String delflg;
        private int evacnt;
        private int repcnt;
        private String title;
        private String summary;
        private int pracnt;
        private int hitcnt;
        private String orgid;
        private String sid;
        private String ntype;
        private int favcnt;
        private String favoriteflg;
        /**
         * createtime is an unparsed string, so any date handling happens outside this bean.
         */
        private String createtime;
        /**
         * url, linkurl and the picture fields are separate strings. No getter falls back from one
         * to another, so an empty contentpicurl stays empty even when contentpicsurl is set.
         */
        private String url;
        private String praiseflg;
        private String contentpicurl;
        private String napicurl;
        private String contentpicsurl;
        private String linkurl;
        private String ontop;
        private String createuid;
        private String picdescribe;

        /**
         * Getters return the stored values directly. Strings are immutable, so handing them out
         * cannot change this bean.
         */
        public String getUname() {
            return uname;
        }

        public int getCountcomment() {
            return countcomment;
        }

        public String getDelflg() {
            return delflg;
        }

        public int getEvacnt() {
            return evacnt;
        }

        public int getRepcnt() {
            return repcnt;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public int getPracnt() {
            return pracnt;
        }

        public int getHitcnt() {
            return hitcnt;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getSid() {
            return sid;
        }

        public String getNtype() {
            return ntype;
        }

        public int getFavcnt() {
            return favcnt;
        }

        public String getFavoriteflg() {
            return favoriteflg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getUrl() {
            return url;
        }

        public String getPraiseflg() {
            return praiseflg;
        }

        public String getContentpicurl() {
            return contentpicurl;
        }

        public String getNapicurl() {
            return napicurl;
        }

        public String getContentpicsurl() {
            return contentpicsurl;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public String getOntop() {
            return ontop;
        }

        public String getCreateuid() {
            return createuid;
        }

        public String getPicdescribe() {
            return picdescribe;
        }

        /**
         * Setters overwrite without checks and store null or empty strings as given.
         */
        public void setUname(String uname) {
            this.uname = uname;
        }

        /**
         * countcomment and repcnt are independent fields. Setting one never updates the other.
         */
        public void setCountcomment(int countcomment) {
            this.countcomment = countcomment;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setEvacnt(int evacnt) {
            this.evacnt = evacnt;
        }

        public void setRepcnt(int repcnt) {
            this.repcnt = repcnt;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setPracnt(int pracnt) {
            this.pracnt = pracnt;
        }

        public void setHitcnt(int hitcnt) {
            this.hitcnt = hitcnt;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setNtype(String ntype) {
            this.ntype = ntype;
        }

        public void setFavcnt(int favcnt) {
            this.favcnt = favcnt;
        }

        public void setFavoriteflg(String favoriteflg) {
            this.favoriteflg = favoriteflg;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }

        public void setContentpicurl(String contentpicurl) {
            this.contentpicurl = contentpicurl;
        }

        public void setNapicurl(String napicurl) {
            this.napicurl = napicurl;
        }

        public void setContentpicsurl(String contentpicsurl) {
            this.contentpicsurl = contentpicsurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public void setOntop(String ontop) {
            this.ontop = ontop;
        }

        public void setCreateuid(String createuid) {
            this.createuid = createuid;
        }

        public void setPicdescribe(String picdescribe) {
            this.picdescribe = picdescribe;
        }
    }
}
