/*
 * Holds one page of growth-record entries together with the paging numbers that came with them.
 * The outer bean carries a list of GrowthRecordBean entries and a PagerBean. Each entry is a flat
 * set of text and count fields plus an optional nested CommentmapBean. Because each entry
 * implements Visitable, code holding a mixed list can ask a TypeFactory for an integer per entry,
 * and the entry answers by handing its own type string to that factory. Nothing here computes or
 * checks values; the beans only store what a setter or a deserializer puts in them.
 */
package com.brarerio.android.vgbox.activity.growthrecord.model;

import com.brarerio.android.vgbox.activity.growthrecord.type.TypeFactory;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * Anything beyond the record list and the pager comes from ResponseData.
 */
public class NorGrowthRecordListBean extends ResponseData {

    /**
     * Stays null until set, so a reader must handle a response that carried no list.
     */
    private List<GrowthRecordBean> data;
    private PagerBean pager;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<GrowthRecordBean> getData() {
        return data;
    }

    public PagerBean getPager() {
        return pager;
    }

    /**
     * Replaces the list reference outright; an earlier page is not merged with the new one, so
     * building a longer list across pages has to happen outside this bean.
     */
    public void setData(List<GrowthRecordBean> data) {
        this.data = data;
    }

    /**
     * Replaces the paging data as a whole; null clears it.
     */
    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * One record entry. It is static, so it can be created without an outer list bean. It is
     * Serializable both directly and through Visitable, so it and its nested comment can go
     * through Java serialization.
     */
    public static class GrowthRecordBean implements Visitable, Serializable {

        /**
         * Nested comment data; null when no comment was set for this record.
         */
        private CommentmapBean commentmap;
        /**
         * This and the other int fields read 0 when never set, so a 0 does not tell an absent
         * value apart from a real zero.
         */
        private int allcnt;
        private int allnewcnt;
        /**
         * This and the other String fields stay null when never set, and their getters return that
         * null unchanged; callers must check before calling string methods on them.
         */
        private String cilid;
        private String cilname;
        private String claid;
        private String claname;
        private String content;
        private String contentpicurl;
        private int counts;
        private String createtime;
        private String createuid;
        private String delflg;
        private String lasttime;
        private String lid;
        private String linkurl;
        private String logosurl;
        private String name;
        private int newcnt;
        private int newcomcnt;
        private String oname;
        private String orgid;
        private String otype;
        private String ouid;
        private String picurl;
        private String readflg;
        private String recid;
        private String recoedid;
        private String showtime;
        private String stid;
        private String stname;
        private String taskcontent;
        /**
         * The value that type() hands to TypeFactory; a null here is passed on as null.
         */
        private String type;
        private String updatetime;
        private String contentpicsurl;

        public int getAllcnt() {
            return allcnt;
        }

        public int getAllnewcnt() {
            return allnewcnt;
        }

        public String getCilid() {
            return cilid;
        }

        public String getCilname() {
            return cilname;
        }

        public String getClaid() {
            return claid;
        }

        public String getClaname() {
            return claname;
        }

        public CommentmapBean getCommentmap() {
            return commentmap;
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

        public int getCounts() {
            return counts;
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

        public String getLasttime() {
            return lasttime;
        }

        public String getLid() {
            return lid;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public String getName() {
            return name;
        }

        public int getNewcnt() {
            return newcnt;
        }

        public int getNewcomcnt() {
            return newcomcnt;
        }

        public String getOname() {
            return oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getOtype() {
            return otype;
        }

        public String getOuid() {
            return ouid;
        }

        public String getPicurl() {
            return picurl;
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

        public String getShowtime() {
            return showtime;
        }

        public String getStid() {
            return stid;
        }

        public String getStname() {
            return stname;
        }

        public String getTaskcontent() {
            return taskcontent;
        }

        public String getType() {
            return type;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setAllcnt(int allcnt) {
            this.allcnt = allcnt;
        }

        public void setAllnewcnt(int allnewcnt) {
            this.allnewcnt = allnewcnt;
        }

        public void setCilid(String cilid) {
            this.cilid = cilid;
        }

        public void setCilname(String cilname) {
            this.cilname = cilname;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setCommentmap(CommentmapBean commentmap) {
            this.commentmap = commentmap;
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

        public void setCounts(int counts) {
            this.counts = counts;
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

        public void setLasttime(String lasttime) {
            this.lasttime = lasttime;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewcnt(int newcnt) {
            this.newcnt = newcnt;
        }

        public void setNewcomcnt(int newcomcnt) {
            this.newcomcnt = newcomcnt;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public void setOuid(String ouid) {
            this.ouid = ouid;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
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

        public void setShowtime(String showtime) {
            this.showtime = showtime;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setTaskcontent(String taskcontent) {
            this.taskcontent = taskcontent;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        /**
         * The entry does not pick its own number but asks the given factory, passing its type
         * field. For example, two entries that both hold the same type string get the same number
         * as long as the factory maps that string the same way. A change in how records are told
         * apart therefore belongs in TypeFactory, not in this bean.
         */
        @Override
        public int type(TypeFactory typeFactory) {
            return typeFactory.type(type);
        }

        /**
         * A non-static inner class: each instance holds a hidden reference to the GrowthRecordBean
         * that created it. Creating one with new needs an outer GrowthRecordBean, and serializing
         * it also writes out that outer record.
         */
        public class CommentmapBean implements Serializable {
            /**
             * All six comment fields stay null when not set; no field is required by this class.
             */
            private String comment;
            private String createtime;
            private String picsurl;
            private String toname;
            private String topicsurl;
            private String uname;

            public String getComment() {
                return comment;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getPicsurl() {
                return picsurl;
            }

            public String getToname() {
                return toname;
            }

            public String getTopicsurl() {
                return topicsurl;
            }

            public String getUname() {
                return uname;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setPicsurl(String picsurl) {
                this.picsurl = picsurl;
            }

            public void setToname(String toname) {
                this.toname = toname;
            }

            public void setTopicsurl(String topicsurl) {
                this.topicsurl = topicsurl;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }
        }
    }

    /**
     * Paging numbers are kept exactly as received. No method derives one from another, so
     * totalPages and startRow are never checked against totalRows and pageSize here.
     */
    public static class PagerBean {

        /**
         * All five paging values default to 0 when not set, so an unset pager reads as page 0 of 0
         * pages.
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
         * Stores the value as given; no range check against totalPages is made.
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
