/*
 * Carries one page of feed entries for a class. A page has a pager with paging counters, a top
 * block with a class name and two counts, and a list of groups. Each group holds a week flag, a
 * month date, a month flag and its own list of entries. Each entry bundles identifiers, text,
 * picture and video references, read and delete flags, and timestamps, all kept as Strings except
 * remarklev and showAllTextFlag. No member computes anything, and the public growthnum field is
 * read and written directly without accessors.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class ClassImageListModuleBean extends ResponseData {
    /**
     * Public int with no getter or setter, so callers touch it directly; it reads 0 until
     * assigned.
     */
    public int growthnum;

    /**
     * pager, top and data are null on a new instance until their setters run, so a reader must
     * check them before dereferencing.
     */
    private PagerBean pager;
    private TopBean top;
    /**
     * Each element is one group of entries, not one entry; the entries sit one level deeper, in
     * DataBean.list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public PagerBean getPager() {
        return pager;
    }

    public TopBean getTop() {
        return top;
    }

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
     * Same five-field shape as the pager beans in the sibling list classes, but a separate type;
     * every counter defaults to 0 when unset.
     */
    public static class PagerBean {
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
     * Header block for the whole page rather than for each entry. remarks and sendteacher are ints
     * that default to 0, and claname defaults to null.
     */
    public static class TopBean {
        private int remarks;
        private int sendteacher;
        private String claname;

        public int getRemarks() {
            return remarks;
        }

        public int getSendteacher() {
            return sendteacher;
        }

        public String getClaname() {
            return claname;
        }

        public void setRemarks(int remarks) {
            this.remarks = remarks;
        }

        public void setSendteacher(int sendteacher) {
            this.sendteacher = sendteacher;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }
    }

    /**
     * Group of entries. weekflag, monthdate and monthflag are kept as raw Strings with no parsing
     * or checking, so any format passed to the setters is returned unchanged.
     */
    public static class DataBean {
        private String weekflag;
        private String monthdate;
        private String monthflag;
        /**
         * Null until setList is called, so an absent list and an empty list are two different
         * states for a caller to handle.
         */
        private List<ListBean> list;

        public String getWeekflag() {
            return weekflag;
        }

        public String getMonthdate() {
            return monthdate;
        }

        public String getMonthflag() {
            return monthflag;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setWeekflag(String weekflag) {
            this.weekflag = weekflag;
        }

        public void setMonthdate(String monthdate) {
            this.monthdate = monthdate;
        }

        public void setMonthflag(String monthflag) {
            this.monthflag = monthflag;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Single entry. Its field declarations are spread through the class body, some after the
         * accessors that use them. Java resolves fields anywhere in the class, so moving a
         * declaration does not change behavior.
         */
        public static class ListBean {
            private String batchid;
            private String recid;
            private String type;
            private String title;
            private String content;
            /**
             * contentpicurl, picurl, picsurl and contentpicsurl are four independent String
             * fields; no method derives one from another, so each must be set on its own.
             */
            private String contentpicurl;
            private String picurl;
            private String picsurl;
            private String picdescribe;
            /**
             * contentvideo is a plain String like the picture fields, and nothing here checks or
             * converts it.
             */
            private String contentvideo;
            private String contentpicsurl;

            /**
             * Each accessor below reads or writes one field with no validation, so a null passed
             * to a setter is stored and later returned as null.
             */
            public String getBatchid() {
                return batchid;
            }

            public void setBatchid(String batchid) {
                this.batchid = batchid;
            }

            public String getRecid() {
                return recid;
            }

            public void setRecid(String recid) {
                this.recid = recid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContentpicurl() {
                return contentpicurl;
            }

            public void setContentpicurl(String contentpicurl) {
                this.contentpicurl = contentpicurl;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getPicsurl() {
                return picsurl;
            }

            public void setPicsurl(String picsurl) {
                this.picsurl = picsurl;
            }

            public String getPicdescribe() {
                return picdescribe;
            }

            public void setPicdescribe(String picdescribe) {
                this.picdescribe = picdescribe;
            }

            public String getContentvideo() {
                return contentvideo;
            }

            public void setContentvideo(String contentvideo) {
                this.contentvideo = contentvideo;
            }

            public String getContentpicsurl() {
                return contentpicsurl;
            }

            public void setContentpicsurl(String contentpicsurl) {
                this.contentpicsurl = contentpicsurl;
            }
            private String recoedid;
            private String oneforone;
            private String rid;
            private String pubdate;
            private String realname;

            private String stid;
            private String createuid;
            private String updatetime;
            private String stnames;

            private String claid;
            private String remarkid;
            private String remarkedid;
            private String orgid;

            /**
             * adminreadflg, readflg and delflg are Strings, not booleans, so a caller compares
             * their text itself and must allow for null when a flag was never set.
             */
            private String adminreadflg;
            private String readflg;
            /**
             * voicelength is also held as text; a caller that needs a number must parse it and
             * handle null or non-numeric values.
             */
            private String voicelength;
            private String singletype;
            private String linkurl;
            private String delflg;
            private String comefrom;

            /**
             * rid sits beside recid, recoedid, remarkid and remarkedid as a separate String
             * identifier; no method here relates or compares them.
             */
            public String getRid() {
                return rid;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public String getPubdate() {
                return pubdate;
            }

            public void setPubdate(String pubdate) {
                this.pubdate = pubdate;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getAdminreadflg() {
                return adminreadflg;
            }

            public void setAdminreadflg(String adminreadflg) {
                this.adminreadflg = adminreadflg;
            }

            public String getReadflg() {
                return readflg;
            }

            public void setReadflg(String readflg) {
                this.readflg = readflg;
            }

            public String getVoicelength() {
                return voicelength;
            }

            public void setVoicelength(String voicelength) {
                this.voicelength = voicelength;
            }

            /**
             * Reads remarklev, which is declared further down. As an int it returns 0 when never
             * set, unlike the neighbouring String getters, which return null.
             */
            public int getRemarklev() {
                return remarklev;
            }

            public void setRemarklev(int remarklev) {
                this.remarklev = remarklev;
            }

            public String getSingletype() {
                return singletype;
            }

            public void setSingletype(String singletype) {
                this.singletype = singletype;
            }

            public String getStid() {
                return stid;
            }

            public void setStid(String stid) {
                this.stid = stid;
            }

            public String getStnames() {
                return stnames;
            }

            public void setStnames(String stnames) {
                this.stnames = stnames;
            }

            public String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }

            public String getDelflg() {
                return delflg;
            }

            public void setDelflg(String delflg) {
                this.delflg = delflg;
            }

            public String getComefrom() {
                return comefrom;
            }

            public void setComefrom(String comefrom) {
                this.comefrom = comefrom;
            }

            /**
             * Declared after its accessors, which still compile because a field's scope is the
             * whole class body.
             */
            private int remarklev;

            /**
             * Primitive boolean, so each new entry starts with false. It is the only boolean in
             * the entry and uses the is-prefixed getter that the JavaBeans convention expects for
             * booleans.
             */
            private boolean showAllTextFlag;

            public boolean isShowAllTextFlag() {
                return showAllTextFlag;
            }

            /**
             * Writing this flag changes only this entry object; other entries in the same list
             * keep their own values.
             */
            public void setShowAllTextFlag(boolean showAllTextFlag) {
                this.showAllTextFlag = showAllTextFlag;
            }

            public String getCreateuid() {
                return createuid;
            }

            public void setCreateuid(String createuid) {
                this.createuid = createuid;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getClaid() {
                return claid;
            }

            public void setClaid(String claid) {
                this.claid = claid;
            }


            /**
             * Single-line accessors that behave the same as the multi-line accessors around them.
             */
            public String getOneforone() { return oneforone; }

            public void setOneforone(String oneforone) { this.oneforone = oneforone; }

            public String getRemarkedid() {
                return remarkedid;
            }

            public void setRemarkedid(String remarkedid) {
                this.remarkedid = remarkedid;
            }

            public String getOrgid() {
                return orgid;
            }

            public void setOrgid(String orgid) {
                this.orgid = orgid;
            }

            /**
             * Returns createtime, whose declaration comes further down; it is null when never set.
             */
            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getRecoedid() {
                return recoedid;
            }

            public void setRecoedid(String recoedid) {
                this.recoedid = recoedid;
            }

            public String getRemarkid() {
                return remarkid;
            }

            public void setRemarkid(String remarkid) {
                this.remarkid = remarkid;
            }
            /**
             * createtime, claname, name and cname close the field list. This claname belongs to
             * each entry and is separate from the claname in TopBean.
             */
            private String createtime;
            private String claname;
            private String name;
            private String cname;

            public String getClaname() {
                return claname;
            }

            public void setClaname(String claname) {
                this.claname = claname;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

        }
    }
}
