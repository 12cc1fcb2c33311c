/*
 * Paged list response of organization entries. A PagerBean holds the paging counters, and each
 * DataBean row holds one organization's address, names, contact, location, counts and flags. Both
 * nested types implement Serializable, while the outer class extends ResponseData and declares its
 * own pager and data fields. All access goes through plain getters and setters with no validation.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class AttendListBean extends ResponseData {

    /**
     * status : 000
     * msg : 操作成功
     * opcode : 102
     * errmsg : 操作成功
     * pager : {"totalRows":8,"startRow":0,"currentPage":1,"pageSize":30,"totalPages":1}
     * data : [{"address":"西黄村","reconame":"fewfesfs","tag":"组织作息训练","orgid":"16031914440771841578805958441","stname":"2016级五年级第1班","createtime":"2016-03-19 20:25:12","logo":"WAV00011906.wav","locationname":"凉城","ostatus":"01","cmtcnt":3,"favflg":"01","concerncnt":0,"juli":"495.90","gps":"34.150103,106.132963","otype":"03","introduction":"","oname":"北京八中","remarklev":3,"ouid":"U516111423532949821583637037","creflg":"01","recomorgname":"呵呵呵"}]
     */
    private PagerBean pager;
    /**
     * pager and data have no initializers, so getPager and getData return null until set.
     */
    private List<DataBean> data;

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Counters are stored exactly as received, and nothing here recomputes totalPages from
     * totalRows and pageSize. The sample's 8 rows at pageSize 30 arrive with totalPages 1 already
     * filled in.
     */
    public static class PagerBean implements Serializable{
        /**
         * totalRows : 8
         * startRow : 0
         * currentPage : 1
         * pageSize : 30
         * totalPages : 1
         */

        private int currentPage;
        private int pageSize;
        /**
         * startRow is kept apart from currentPage; the sample pairs page 1 with startRow 0, and no
         * conversion between them happens here.
         */
        private int startRow;
        private int totalPages;
        private int totalRows;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }

    /**
     * Holds one organization row. Besides the sample keys, it also has contphone and logosurl
     * fields, which stay null when not supplied.
     */
    public static class DataBean implements Serializable{
        /**
         * address : 西黄村
         * reconame : fewfesfs
         * tag : 组织作息训练
         * orgid : 16031914440771841578805958441
         * stname : 2016级五年级第1班
         * createtime : 2016-03-19 20:25:12
         * logo : WAV00011906.wav
         * locationname : 凉城
         * ostatus : 01
         * cmtcnt : 3
         * favflg : 01
         * concerncnt : 0
         * juli : 495.90
         * gps : 34.150103,106.132963
         * otype : 03
         * introduction :
         * oname : 北京八中
         * remarklev : 3
         * ouid : U516111423532949821583637037
         * creflg : 01
         * recomorgname : 呵呵呵
         */

        private String address;
        /**
         * recomname backs both accessor pairs, getReconame/setReconame and
         * getRecomname/setRecomname, so writing through either pair changes what both getters
         * return.
         */
        private String recomname;
        private String tag;
        private String orgid;
        private String stname;
        private String createtime;
        private String logo;
        private String contphone;
        private String logosurl;
        private String locationname;
        /**
         * ostatus, favflg, otype and creflg hold short codes as strings, such as "01" in the
         * sample; nothing here interprets them.
         */
        private String ostatus;
        /**
         * cmtcnt, concerncnt and remarklev are ints and read as 0 when unset.
         */
        private int cmtcnt;
        private String favflg;
        private int concerncnt;
        /**
         * juli is kept as a String, such as "495.90"; callers must parse it themselves if they
         * need a number.
         */
        private String juli;
        /**
         * gps holds two comma-separated numbers in one string; nothing here splits or parses them.
         */
        private String gps;
        private String otype;
        private String introduction;
        private String oname;
        private int remarklev;
        private String ouid;
        private String creflg;
        private String recomorgname;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Reads recomname, so it always matches getRecomname.
         */
        public String getReconame() {
            return recomname;
        }

        /**
         * Writes recomname, replacing anything stored through setRecomname.
         */
        public void setReconame(String recomname) {
            this.recomname = recomname;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getStname() {
            return stname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getContphone() {
            return contphone;
        }

        public void setContphone(String contphone) {
            this.contphone = contphone;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public String getLocationname() {
            return locationname;
        }

        public void setLocationname(String locationname) {
            this.locationname = locationname;
        }

        public String getOstatus() {
            return ostatus;
        }

        public void setOstatus(String ostatus) {
            this.ostatus = ostatus;
        }

        public int getCmtcnt() {
            return cmtcnt;
        }

        public void setCmtcnt(int cmtcnt) {
            this.cmtcnt = cmtcnt;
        }

        public String getFavflg() {
            return favflg;
        }

        public void setFavflg(String favflg) {
            this.favflg = favflg;
        }

        public int getConcerncnt() {
            return concerncnt;
        }

        public void setConcerncnt(int concerncnt) {
            this.concerncnt = concerncnt;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getGps() {
            return gps;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public String getOtype() {
            return otype;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public int getRemarklev() {
            return remarklev;
        }

        public void setRemarklev(int remarklev) {
            this.remarklev = remarklev;
        }

        public String getOuid() {
            return ouid;
        }

        public void setOuid(String ouid) {
            this.ouid = ouid;
        }

        public String getCreflg() {
            return creflg;
        }

        public void setCreflg(String creflg) {
            this.creflg = creflg;
        }

        public String getRecomorgname() {
            return recomorgname;
        }

        public void setRecomorgname(String recomorgname) {
            this.recomorgname = recomorgname;
        }

        /**
         * Reads the same recomname field as getReconame.
         */
        public String getRecomname() {
            return recomname;
        }

        /**
         * Writes the same field as setReconame, so whichever setter runs last wins.
         */
        public void setRecomname(String recomname) {
            this.recomname = recomname;
        }
    }
}
