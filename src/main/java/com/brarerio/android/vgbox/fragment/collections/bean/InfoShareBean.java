/*
 * Carries one page of records, as a list of DataBean rows plus a PagerBean of paging counters, on
 * top of ResponseData, with the same layout as CollectOrgBean. DataBean holds many String fields
 * and a few int counters, grouped by name prefix: plain, gl, n, news, s and share. Some fields
 * (glcreateuid through gluname, type, title and videocover) are public, so they can be read and
 * written directly as well as through accessors. The accessors contain no logic, so both paths
 * reach the same storage with the same effect. No method validates, parses or derives a value.
 */
package com.brarerio.android.vgbox.fragment.collections.bean;

import com.brarerio.android.vgbox.bean.ResponseData;

import java.io.Serializable;
import java.util.List;

public class InfoShareBean extends ResponseData {

    /**
     * Stored by reference and null until setData runs. Readers must check for null before
     * iterating, and changes to the list passed in show through getData.
     */
    private List<DataBean> data;
    /**
     * Null until setPager runs; nothing creates a default PagerBean.
     */
    private PagerBean pager;

    /**
     * Returns the stored list itself, not a copy, so removing or adding rows through it changes
     * this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public PagerBean getPager() {
        return pager;
    }

    /**
     * There is no null or empty check; the argument replaces any earlier list exactly as given.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * Implements Serializable, so instances can be written with Java serialization. Every field is
     * a String or an int, both serializable, so the fields themselves never make serialization
     * fail. As a static nested class it holds no reference to an outer InfoShareBean, so
     * serializing a row does not pull in the page around it.
     */
    public static class DataBean implements Serializable {

        /**
         * Fields ending in flg are Strings, not booleans. Nothing here restricts their values, so
         * any check against them is a text comparison that must allow for null.
         */
        private String activityflg;
        private String comefrom;
        /**
         * Time fields such as createtime, lastedittime and nendtime are held as Strings that are
         * never parsed or format-checked here. Their format is whatever the filling code supplied.
         */
        private String createtime;
        private String delflg;
        private String favoid;
        private String favoriteflg;
        private String fid;
        private String ftype;
        /**
         * These gl fields are public as well as having accessors. A direct write and a setter call
         * store the same thing now, but any logic later added to a setter would be skipped by
         * direct writes.
         */
        public String glcreateuid;
        public String glid;
        public String gllinkurl;
        public String gloname;
        public String glpicjson;
        public String glpicsurl;
        public String gluname;
        private String hideflg;
        private String lasteditname;
        private String lastedittime;
        private String linkurl;
        /**
         * Held as a String, so any arithmetic needs parsing by the reader, with null and malformed
         * text handled there.
         */
        private String money;
        /**
         * Counter fields declared as int (nactivitynum, newsevacnt, npracnt, nstudentnum,
         * shareevacnt) read as 0 when never set, so a missing count cannot be told apart from a
         * real zero.
         */
        private int nactivitynum;
        private String naddress;
        private String napicsurl;
        private String napicurl;
        private String nbackground;
        private String nbscisettings;
        private String ncontentpicsurl;
        private String ncontentpicurl;
        private String ncourseintro;
        /**
         * Kept as one raw String. This class never parses its contents, so a reader needing its
         * structure must parse the text and handle null or invalid input.
         */
        private String ncourseintrojson;
        private String ncoursepicdescribes;
        /**
         * Each of these is a single String, and this class does not split it into parts. Any
         * per-item handling is left to the reader.
         */
        private String ncoursepicurls;
        private String nctphoe;
        private String nendtime;
        private String newsdelflg;
        private int newsevacnt;
        private String newspicsurl;
        private String newsuname;
        private String nlinkurl;
        private String nlogo;
        private String noname;
        private String norgintro;
        private String npicdescribe;
        private String npicurl;
        private int npracnt;
        private String nregistrationnotices;
        private String nshareurl;
        private int nstudentnum;
        private String nsubtitle;
        private String nsuitablecrowd;
        private String nsummary;
        private String nsyllabus;
        private String nteainfo;
        private String ntempletflg;
        private String ntitle;
        private String ntype;
        private String nuid;
        private String nurl;
        /**
         * orgid and sorgid are independent fields; setting one never updates the other.
         */
        private String orgid;
        private String paymethod;
        private String picurl;
        private String praiseflg;
        private String rid;
        private String scontentpicsurl;
        private String scontentpicurl;
        /**
         * URL-like fields such as this one, surl and videocover are plain Strings with no format
         * check, so a reader must be ready for null or non-URL text.
         */
        private String scontentvideourl;
        private String sharedelflg;
        private int shareevacnt;
        private String sharepicsurl;
        private String shareuname;
        private String showpeople;
        private String sorgid;
        private String spicdescribe;
        private String spicurl;
        private String ssummary;
        private String stitle;
        private String stype;
        private String surl;
        /**
         * type, title and videocover are public like the gl fields, so callers may assign them
         * directly. The getters and setters further down read and write these same fields.
         */
        public String type;
        public String title;
        public String videocover;
        private String uid;
        private String uname;

        /**
         * Each getter returns its field unchanged and never swaps a default in for null.
         */
        public String getActivityflg() {
            return activityflg;
        }

        public String getComefrom() {
            return comefrom;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDelflg() {
            return delflg;
        }

        public String getFavoid() {
            return favoid;
        }

        public String getFavoriteflg() {
            return favoriteflg;
        }

        public String getFid() {
            return fid;
        }

        public String getFtype() {
            return ftype;
        }

        public String getGlcreateuid() {
            return glcreateuid;
        }

        public String getGlid() {
            return glid;
        }

        public String getGllinkurl() {
            return gllinkurl;
        }

        public String getGloname() {
            return gloname;
        }

        public String getGlpicjson() {
            return glpicjson;
        }

        public String getGlpicsurl() {
            return glpicsurl;
        }

        public String getGluname() {
            return gluname;
        }

        public String getHideflg() {
            return hideflg;
        }

        public String getLasteditname() {
            return lasteditname;
        }

        public String getLastedittime() {
            return lastedittime;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public String getMoney() {
            return money;
        }

        /**
         * Returns the primitive value, 0 if nothing set it.
         */
        public int getNactivitynum() {
            return nactivitynum;
        }

        public String getNaddress() {
            return naddress;
        }

        public String getNapicsurl() {
            return napicsurl;
        }

        public String getNapicurl() {
            return napicurl;
        }

        public String getNbackground() {
            return nbackground;
        }

        public String getNbscisettings() {
            return nbscisettings;
        }

        public String getNcontentpicsurl() {
            return ncontentpicsurl;
        }

        public String getNcontentpicurl() {
            return ncontentpicurl;
        }

        public String getNcourseintro() {
            return ncourseintro;
        }

        public String getNcourseintrojson() {
            return ncourseintrojson;
        }

        public String getNcoursepicdescribes() {
            return ncoursepicdescribes;
        }

        public String getNcoursepicurls() {
            return ncoursepicurls;
        }

        public String getNctphoe() {
            return nctphoe;
        }

        public String getNendtime() {
            return nendtime;
        }

        public String getNewsdelflg() {
            return newsdelflg;
        }

        public int getNewsevacnt() {
            return newsevacnt;
        }

        public String getNewspicsurl() {
            return newspicsurl;
        }

        public String getNewsuname() {
            return newsuname;
        }

        public String getNlinkurl() {
            return nlinkurl;
        }

        public String getNlogo() {
            return nlogo;
        }

        public String getNoname() {
            return noname;
        }

        public String getNorgintro() {
            return norgintro;
        }

        public String getNpicdescribe() {
            return npicdescribe;
        }

        public String getNpicurl() {
            return npicurl;
        }

        public int getNpracnt() {
            return npracnt;
        }

        public String getNregistrationnotices() {
            return nregistrationnotices;
        }

        public String getNshareurl() {
            return nshareurl;
        }

        public int getNstudentnum() {
            return nstudentnum;
        }

        public String getNsubtitle() {
            return nsubtitle;
        }

        public String getNsuitablecrowd() {
            return nsuitablecrowd;
        }

        public String getNsummary() {
            return nsummary;
        }

        public String getNsyllabus() {
            return nsyllabus;
        }

        public String getNteainfo() {
            return nteainfo;
        }

        public String getNtempletflg() {
            return ntempletflg;
        }

        public String getNtitle() {
            return ntitle;
        }

        public String getNtype() {
            return ntype;
        }

        public String getNuid() {
            return nuid;
        }

        public String getNurl() {
            return nurl;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPraiseflg() {
            return praiseflg;
        }

        public String getRid() {
            return rid;
        }

        public String getScontentpicsurl() {
            return scontentpicsurl;
        }

        public String getScontentpicurl() {
            return scontentpicurl;
        }

        public String getScontentvideourl() {
            return scontentvideourl;
        }

        public String getSharedelflg() {
            return sharedelflg;
        }

        public int getShareevacnt() {
            return shareevacnt;
        }

        public String getSharepicsurl() {
            return sharepicsurl;
        }

        public String getShareuname() {
            return shareuname;
        }

        public String getShowpeople() {
            return showpeople;
        }

        public String getSorgid() {
            return sorgid;
        }

        public String getSpicdescribe() {
            return spicdescribe;
        }

        public String getSpicurl() {
            return spicurl;
        }

        public String getSsummary() {
            return ssummary;
        }

        public String getStitle() {
            return stitle;
        }

        public String getStype() {
            return stype;
        }

        public String getSurl() {
            return surl;
        }

        /**
         * Reads the public field, so a value assigned directly to title is what this returns; the
         * same holds for getType and getVideocover.
         */
        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getVideocover() {
            return videocover;
        }

        /**
         * Each setter stores its argument as given, with no trimming, checks or side effects, so
         * the order of setter calls never changes the result.
         */
        public void setActivityflg(String activityflg) {
            this.activityflg = activityflg;
        }

        public void setComefrom(String comefrom) {
            this.comefrom = comefrom;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDelflg(String delflg) {
            this.delflg = delflg;
        }

        public void setFavoid(String favoid) {
            this.favoid = favoid;
        }

        public void setFavoriteflg(String favoriteflg) {
            this.favoriteflg = favoriteflg;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public void setGlcreateuid(String glcreateuid) {
            this.glcreateuid = glcreateuid;
        }

        public void setGlid(String glid) {
            this.glid = glid;
        }

        public void setGllinkurl(String gllinkurl) {
            this.gllinkurl = gllinkurl;
        }

        public void setGloname(String gloname) {
            this.gloname = gloname;
        }

        public void setGlpicjson(String glpicjson) {
            this.glpicjson = glpicjson;
        }

        public void setGlpicsurl(String glpicsurl) {
            this.glpicsurl = glpicsurl;
        }

        public void setGluname(String gluname) {
            this.gluname = gluname;
        }

        public void setHideflg(String hideflg) {
            this.hideflg = hideflg;
        }

        public void setLasteditname(String lasteditname) {
            this.lasteditname = lasteditname;
        }

        public void setLastedittime(String lastedittime) {
            this.lastedittime = lastedittime;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Any int is accepted, including negative values; no count is range-checked.
         */
        public void setNactivitynum(int nactivitynum) {
            this.nactivitynum = nactivitynum;
        }

        public void setNaddress(String naddress) {
            this.naddress = naddress;
        }

        public void setNapicsurl(String napicsurl) {
            this.napicsurl = napicsurl;
        }

        public void setNapicurl(String napicurl) {
            this.napicurl = napicurl;
        }

        public void setNbackground(String nbackground) {
            this.nbackground = nbackground;
        }

        public void setNbscisettings(String nbscisettings) {
            this.nbscisettings = nbscisettings;
        }

        public void setNcontentpicsurl(String ncontentpicsurl) {
            this.ncontentpicsurl = ncontentpicsurl;
        }

        public void setNcontentpicurl(String ncontentpicurl) {
            this.ncontentpicurl = ncontentpicurl;
        }

        public void setNcourseintro(String ncourseintro) {
            this.ncourseintro = ncourseintro;
        }

        public void setNcourseintrojson(String ncourseintrojson) {
            this.ncourseintrojson = ncourseintrojson;
        }

        public void setNcoursepicdescribes(String ncoursepicdescribes) {
            this.ncoursepicdescribes = ncoursepicdescribes;
        }

        public void setNcoursepicurls(String ncoursepicurls) {
            this.ncoursepicurls = ncoursepicurls;
        }

        public void setNctphoe(String nctphoe) {
            this.nctphoe = nctphoe;
        }

        public void setNendtime(String nendtime) {
            this.nendtime = nendtime;
        }

        public void setNewsdelflg(String newsdelflg) {
            this.newsdelflg = newsdelflg;
        }

        public void setNewsevacnt(int newsevacnt) {
            this.newsevacnt = newsevacnt;
        }

        public void setNewspicsurl(String newspicsurl) {
            this.newspicsurl = newspicsurl;
        }

        public void setNewsuname(String newsuname) {
            this.newsuname = newsuname;
        }

        public void setNlinkurl(String nlinkurl) {
            this.nlinkurl = nlinkurl;
        }

        public void setNlogo(String nlogo) {
            this.nlogo = nlogo;
        }

        public void setNoname(String noname) {
            this.noname = noname;
        }

        public void setNorgintro(String norgintro) {
            this.norgintro = norgintro;
        }

        public void setNpicdescribe(String npicdescribe) {
            this.npicdescribe = npicdescribe;
        }

        public void setNpicurl(String npicurl) {
            this.npicurl = npicurl;
        }

        public void setNpracnt(int npracnt) {
            this.npracnt = npracnt;
        }

        public void setNregistrationnotices(String nregistrationnotices) {
            this.nregistrationnotices = nregistrationnotices;
        }

        public void setNshareurl(String nshareurl) {
            this.nshareurl = nshareurl;
        }

        public void setNstudentnum(int nstudentnum) {
            this.nstudentnum = nstudentnum;
        }

        public void setNsubtitle(String nsubtitle) {
            this.nsubtitle = nsubtitle;
        }

        public void setNsuitablecrowd(String nsuitablecrowd) {
            this.nsuitablecrowd = nsuitablecrowd;
        }

        public void setNsummary(String nsummary) {
            this.nsummary = nsummary;
        }

        public void setNsyllabus(String nsyllabus) {
            this.nsyllabus = nsyllabus;
        }

        public void setNteainfo(String nteainfo) {
            this.nteainfo = nteainfo;
        }

        public void setNtempletflg(String ntempletflg) {
            this.ntempletflg = ntempletflg;
        }

        public void setNtitle(String ntitle) {
            this.ntitle = ntitle;
        }

        public void setNtype(String ntype) {
            this.ntype = ntype;
        }

        public void setNuid(String nuid) {
            this.nuid = nuid;
        }

        public void setNurl(String nurl) {
            this.nurl = nurl;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setPraiseflg(String praiseflg) {
            this.praiseflg = praiseflg;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public void setScontentpicsurl(String scontentpicsurl) {
            this.scontentpicsurl = scontentpicsurl;
        }

        public void setScontentpicurl(String scontentpicurl) {
            this.scontentpicurl = scontentpicurl;
        }

        public void setScontentvideourl(String scontentvideourl) {
            this.scontentvideourl = scontentvideourl;
        }

        public void setSharedelflg(String sharedelflg) {
            this.sharedelflg = sharedelflg;
        }

        public void setShareevacnt(int shareevacnt) {
            this.shareevacnt = shareevacnt;
        }

        public void setSharepicsurl(String sharepicsurl) {
            this.sharepicsurl = sharepicsurl;
        }

        public void setShareuname(String shareuname) {
            this.shareuname = shareuname;
        }

        public void setShowpeople(String showpeople) {
            this.showpeople = showpeople;
        }

        public void setSorgid(String sorgid) {
            this.sorgid = sorgid;
        }

        public void setSpicdescribe(String spicdescribe) {
            this.spicdescribe = spicdescribe;
        }

        public void setSpicurl(String spicurl) {
            this.spicurl = spicurl;
        }

        public void setSsummary(String ssummary) {
            this.ssummary = ssummary;
        }

        public void setStitle(String stitle) {
            this.stitle = stitle;
        }

        public void setStype(String stype) {
            this.stype = stype;
        }

        public void setSurl(String surl) {
            this.surl = surl;
        }

        /**
         * Writes the public title field, which callers may also assign directly. Whichever write
         * comes last decides the value, and the same goes for setType and setVideocover.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setVideocover(String videocover) {
            this.videocover = videocover;
        }
    }

    /**
     * Paging counters for the list, a separate type from CollectOrgBean.PagerBean despite
     * identical fields. Unlike DataBean it does not implement Serializable, so Java serialization
     * of a PagerBean throws NotSerializableException.
     */
    public static class PagerBean {

        /**
         * No counter is computed from another. With totalRows set to 25 and pageSize to 10,
         * totalPages stays 0 until setTotalPages is called, and startRow likewise holds only what
         * was set.
         */
        private int currentPage;
        private int pageSize;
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

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        /**
         * No range check: zero or negative values are stored as given, and currentPage may exceed
         * totalPages.
         */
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
}
