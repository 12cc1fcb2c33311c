/*
 * A paged response for an image and record feed. PagerBean carries paging numbers, TopBean carries
 * header names, and each DataBean in data is one entry with text, media addresses, counters and
 * flags. DataBean implements InfoDetailBean and Serializable, so one entry can be held as that
 * interface type or serialized by itself; the outer bean, PagerBean and TopBean are not
 * Serializable. favoriteflg and praiseflg start as "00"; every other String starts null and every
 * int starts 0. Comment items in listcomment reuse GrowthRecDetailListBean.ListcommentBean.
 */
package com.brarerio.android.vgbox.bean;

import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.info_detail.bean.InfoDetailBean;

import java.io.Serializable;
import java.util.List;

public class ClassImageBigImageModuleBean extends ResponseData {

    /**
     * pager, data and top all start null, so getData() returns null, not an empty list, when
     * nothing was set.
     */
    private PagerBean pager;
    private List<DataBean> data;
    private TopBean top;

    public List<DataBean> getData() {
        return data;
    }

    public PagerBean getPager() {
        return pager;
    }

    public TopBean getTop() {
        return top;
    }

    /**
     * Stores the given list reference directly; later edits to that list show through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public void setTop(TopBean top) {
        this.top = top;
    }

    /**
     * Holds paging numbers only. Nothing computes one from another, so totalPages is whatever was
     * set, not totalRows divided by pageSize rounded up.
     */
    public static class PagerBean {

        private int currentPage;
        private int pageSize;
        /**
         * Stored, not derived. For page 3 with size 10, a zero-based start would be 20, but the
         * bean never checks that startRow matches.
         */
        private int startRow;
        private int totalPages;
        private int totalRows;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        /**
         * Returns 0 if never set, so a test like currentPage < totalPages on an unset pager gives
         * 0 < 0, which is false.
         */
        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }

    /**
     * One feed entry. Being an InfoDetailBean lets code typed on that interface hold it. Java
     * serialization also writes listcomment and its items, so they must be serializable for an
     * entry to serialize.
     */
    public static class DataBean implements InfoDetailBean, Serializable {

        private String adminreadflg;
        private String callstatus;
        private String claid;
        /**
         * claid and claids are separate Strings, as are stid and stids and stname and stnames;
         * setting one never updates its partner.
         */
        private String claids;
        private String claname;
        private String comefrom;
        /**
         * comments, favcnt, hitcnt, sharecnt, pracnt and stuCnt are ints that start at 0. None
         * changes when a matching flag changes; for example, setPraiseflg leaves pracnt as it was.
         */
        private int comments;
        private String content;
        /**
         * contentpicsurl and contentpicurl differ by one letter but are distinct fields, each with
         * its own getter and setter, and neither copies into the other.
         */
        private String contentpicsurl;
        private String contentpicurl;
        private String contentvideo;
        /**
         * createtime, pubdate and updatetime are unparsed Strings; nothing orders them or keeps
         * them consistent.
         */
        private String createtime;
        private String createuid;
        private String delflg;
        private int favcnt;
        /**
         * Starts at "00" instead of null, so a new entry reads as the 00 code until a setter or
         * incoming data replaces it.
         */
        private String favoriteflg="00";
        /**
         * Same default as favoriteflg: "00" until replaced.
         */
        private String praiseflg="00";
        private int hitcnt;
        private String linkurl;
        private String name;
        private String orgid;
        private String ouid;
        private String pubdate;
        private String readflg;
        /**
         * recid, recoedid, remarkid and rid are four independent id strings; none is derived from
         * another.
         */
        private String recid;
        private String recoedid;
        private String remarkid;
        private String rid;
        private int sharecnt;
        private String singletype;
        private String stid;
        /**
         * The only int id in this entry, so an unset value reads 0 rather than null, unlike the
         * String ids.
         */
        private int rbiid;

        public int getRbiid() {
            return rbiid;
        }

        public void setRbiid(int rbiid) {
            this.rbiid = rbiid;
        }

        /**
         * Java does not care about declaration order; stids and the fields below belong to this
         * DataBean even though they follow rbiid's accessors.
         */
        private String stids;
        private String stname;
        private String stnames;
        private int pracnt;
        private int stuCnt;
        private String template;
        private String title;
        private String type;
        private String updatetime;
        private String picurl;//图片地址
        private String oname;
        private String picdescribe;//图片描述
        /**
         * Starts false and changes only through setShowAllTextFlag. Because it is not transient,
         * it is serialized along with the entry's data.
         */
        private boolean showAllTextFlag;

        /**
         * Null until set. The reference is stored and returned as is, so adding to the list from
         * getListcomment() changes this entry's own list.
         */
        private List<GrowthRecDetailListBean.ListcommentBean> listcomment;

        public List<GrowthRecDetailListBean.ListcommentBean> getListcomment() {
            return listcomment;
        }

        public void setListcomment(List<GrowthRecDetailListBean.ListcommentBean> listcomment) {
            this.listcomment = listcomment;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public boolean isShowAllTextFlag() {
            return showAllTextFlag;
        }

        public void setShowAllTextFlag(boolean showAllTextFlag) {
            this.showAllTextFlag = showAllTextFlag;
        }

        public String getPicdescribe() {
            return picdescribe;
        }

        public void setPicdescribe(String picdescribe) {
            this.picdescribe = picdescribe;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getVoicelength() {
            return voicelength;
        }

        public void setVoicelength(String voicelength) {
            this.voicelength = voicelength;
        }

        /**
         * Declared after its accessors. As a String, a length such as "12" must be parsed before
         * being used as a number.
         */
        private String voicelength;//语音长度

        public String getAdminreadflg() {
            return adminreadflg;
        }

        public String getCallstatus() {
            return callstatus;
        }

        public String getClaid() {
            return claid;
        }

        public String getClaids() {
            return claids;
        }

        public String getClaname() {
            return claname;
        }

        public String getComefrom() {
            return comefrom;
        }

        public int getComments() {
            return comments;
        }

        public String getContent() {
            return content;
        }

        public String getContentpicsurl() {
            return contentpicsurl;
        }

        public String getContentpicurl() {
            return contentpicurl;
        }

        public String getContentvideo() {
            return contentvideo;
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

        public int getFavcnt() {
            return favcnt;
        }

        public String getFavoriteflg() {
            return favoriteflg;
        }

        public int getHitcnt() {
            return hitcnt;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public String getName() {
            return name;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getOuid() {
            return ouid;
        }

        public String getPubdate() {
            return pubdate;
        }

        public String getReadflg() {
            return readflg;
        }

        public String getRecid() {
            return recid;
        }

        public String getRecoedid() {
            return recoedid;
        }

        public String getRemarkid() {
            return remarkid;
        }

        public String getRid() {
            return rid;
        }

        public int getSharecnt() {
            return sharecnt;
        }

        public String getSingletype() {
            return singletype;
        }

        public String getStid() {
            return stid;
        }

        public String getStids() {
            return stids;
        }

        public String getStname() {
            return stname;
        }

        public String getStnames() {
            return stnames;
        }

        public int getStuCnt() {
            return stuCnt;
        }

        public String getTemplate() {
            return template;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setAdminreadflg(String adminreadflg) {
            this.adminreadflg = adminreadflg;
        }

        public void setCallstatus(String callstatus) {
            this.callstatus = callstatus;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public void setClaids(String claids) {
            this.claids = claids;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setComefrom(String comefrom) {
            this.comefrom = comefrom;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentpicsurl(String contentpicsurl) {
            this.contentpicsurl = contentpicsurl;
        }

        public void setContentpicurl(String contentpicurl) {
            this.contentpicurl = contentpicurl;
        }

        public void setContentvideo(String contentvideo) {
            this.contentvideo = contentvideo;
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

        /**
         * Stores the count exactly as given; a negative value is kept, and favoriteflg is not
         * touched.
         */
        public void setFavcnt(int favcnt) {
            this.favcnt = favcnt;
        }

        /**
         * Accepts any string, including null, which replaces the "00" default, so getFavoriteflg()
         * can then return null.
         */
        public void setFavoriteflg(String favoriteflg) {
            this.favoriteflg = favoriteflg;
        }

        public void setHitcnt(int hitcnt) {
            this.hitcnt = hitcnt;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setOuid(String ouid) {
            this.ouid = ouid;
        }

        public void setPubdate(String pubdate) {
            this.pubdate = pubdate;
        }

        public void setReadflg(String readflg) {
            this.readflg = readflg;
        }

        public void setRecid(String recid) {
            this.recid = recid;
        }

        public void setRecoedid(String recoedid) {
            this.recoedid = recoedid;
        }

        public void setRemarkid(String remarkid) {
            this.remarkid = remarkid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public void setSharecnt(int sharecnt) {
            this.sharecnt = sharecnt;
        }

        public void setSingletype(String singletype) {
            this.singletype = singletype;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setStids(String stids) {
            this.stids = stids;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setStnames(String stnames) {
            this.stnames = stnames;
        }

        public void setStuCnt(int stuCnt) {
            this.stuCnt = stuCnt;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public int getPracnt() {
            return pracnt;
        }

        public void setPracnt(int pracnt) {
            this.pracnt = pracnt;
        }

        public String getPraiseflg() {
            return praiseflg;
        }

        /**
         * Replaces the "00" default with the given value, null included, and does not adjust
         * pracnt.
         */
        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }
    }

    /**
     * A plain holder of clanames, oname and stname. Its oname and stname are separate from the
     * same-named DataBean fields and are never filled from the entries in data.
     */
    public static class TopBean {

        private String clanames;
        private String oname;
        private String stname;

        public String getClanames() {
            return clanames;
        }

        public String getOname() {
            return oname;
        }

        public String getStname() {
            return stname;
        }

        public void setClanames(String clanames) {
            this.clanames = clanames;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }
    }
}
