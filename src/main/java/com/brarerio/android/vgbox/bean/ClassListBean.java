/*
 * Holds a paged class-list response: a list of DataBean entries, a lastsort string and a
 * PagerBean, with getStatus and setStatus reaching the status field inherited from ResponseData.
 * Each DataBean carries one class's identifiers, member counts and its latest course and recipe
 * items as AllNoticeListBean, plus two item lists and a StdPayBean. Every accessor only reads or
 * writes a single field, so nothing is validated, derived or copied and values come back exactly
 * as they were assigned. The outer class and all nested beans implement Serializable, and none
 * declares serialVersionUID, so the JVM computes one from each class's shape and changing fields
 * changes it.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 班群列表bean，用于展示各个班群最新的通知和任务
 */

public class ClassListBean extends ResponseData implements Serializable{

    /**
     * Stored and returned unchanged; nothing here parses or compares it, so its format is whatever
     * the sender uses.
     */
    private String lastsort;
    /**
     * Entries keep the order they were given in; the field is null until setData runs or something
     * else assigns it.
     */
    private List<DataBean> data;
    /**
     * Like DataBean and its nested types, PagerBean implements Serializable.
     */
    private PagerBean pager;

    /**
     * Returns the stored list reference, not a copy, so edits made through it change this bean's
     * contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getLastsort() {
        return lastsort;
    }

    /**
     * Null until setPager runs or something else assigns pager, so callers check it before reading
     * the counters.
     */
    public PagerBean getPager() {
        return pager;
    }

    /**
     * status is not declared in this class; it is the field inherited from ResponseData, and this
     * getter and setStatus read and write that inherited field.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setLastsort(String lastsort) {
        this.lastsort = lastsort;
    }

    /**
     * Replaces the whole PagerBean reference; there is no field-by-field merge with the previous
     * one.
     */
    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * One class entry, with fields named after the keys in the sample above; logosurl, oname,
     * phone and stname have no sample key and stay null unless set.
     */
    public static class DataBean implements Serializable{
        /**
         * age : 7
         * allNoticeList : []
         * clabackname :
         * claforname :
         * claid : 4ce906bcdf1e43e686dc08ace8b91fdc
         * claname : 测试
         * clastatus : 0
         * countfam : 2
         * countstu : 2
         * counttec : 1
         * course : {"claid":"4ce906bcdf1e43e686dc08ace8b91fdc","content":"哈哈哈哈哈哈哈","createtime":"2017-01-03","createuid":"0f2a539ce6694bd38d0c55b069cb3c4c","delflg":"00","islooked":"00","nid":"20170103437","picurl":"","title":"这是课表通知","visible":"0"}
         * createtime : 2017-01-04 09:21:37.0
         * createuid : 0f2a539ce6694bd38d0c55b069cb3c4c
         * delflg : 00
         * groupid : 20ce8930126f4244b155fbf4437517ca
         * hasvisible :
         * lable :
         * lid :
         * newCourse : 20170103437
         * newNoticeList : []
         * newRecipe :
         * orgid : 0f2a539ce6694bd38d0c55b069cb3c4c
         * picurl :
         * recipe : {"claid":"4ce906bcdf1e43e686dc08ace8b91fdc","content":"111","createtime":"2017-01-03","createuid":"0f2a539ce6694bd38d0c55b069cb3c4c","delflg":"00","islooked":"00","nid":"20170103574","picurl":"","title":"这是食谱","visible":"0"}
         * sex : 0
         * size : 0
         * stdPay : {"classflg":"00","endtime":"0","lasthour":"","typesign":"","warnline":""}
         * stid : 1fa4af3607be4d48aa8c60c1eeb3af14
         * ststatus : 0
         * tid : 37cbd462dc784a57bc0e6750429130aa
         * visible : 0
         */

        private String age;
        private String clabackname;
        private String claforname;
        /**
         * claid also appears inside course and recipe in the sample; the code keeps each copy
         * separately and never checks that they match.
         */
        private String claid;
        private String claname;
        private String clastatus;
        /**
         * The three counts are int, so an unset value reads as 0, while every other scalar here is
         * a String, including numeric-looking ones such as age, sex and size.
         */
        private int countfam;
        private int countstu;
        private int counttec;
        /**
         * course and recipe reuse AllNoticeListBean, the same shape as the list entries, rather
         * than a type of their own.
         */
        private AllNoticeListBean course;
        /**
         * createtime is a plain String; the sample value has a date, a time and a trailing
         * fraction, and nothing here parses it.
         */
        private String createtime;
        private String createuid;
        /**
         * delflg, clastatus, ststatus, visible and hasvisible are strings in the sample, not
         * booleans or enums; this class neither checks nor converts their values.
         */
        private String delflg;
        private String groupid;
        private String hasvisible;
        private String lable;
        private String lid;
        private String logosurl;
        /**
         * In the sample, newCourse equals the nid inside course, while newRecipe is empty even
         * though recipe is filled; the code never links these fields.
         */
        private String newCourse;
        private String newRecipe;
        private String oname;
        private String orgid;
        private String phone;
        private String picurl;
        private AllNoticeListBean recipe;
        private String sex;
        /**
         * size is a String even though the sample value is a number, so compare it as text or
         * parse it first.
         */
        private String size;
        private StdPayBean stdPay;
        private String stid;
        private String stname;
        private String ststatus;
        private String tid;
        private String visible;
        /**
         * Both lists are empty arrays in the sample, but each field is null until set, so callers
         * handle null as well as empty.
         */
        private List<AllNoticeListBean> allNoticeList;
        /**
         * newNoticeList and allNoticeList are separate references; nothing keeps one a subset of
         * the other.
         */
        private List<AllNoticeListBean> newNoticeList;

        public String getAge() {
            return age;
        }

        public List<AllNoticeListBean> getAllNoticeList() {
            return allNoticeList;
        }

        public String getClabackname() {
            return clabackname;
        }

        public String getClaforname() {
            return claforname;
        }

        public String getClaid() {
            return claid;
        }

        public String getClaname() {
            return claname;
        }

        public String getClastatus() {
            return clastatus;
        }

        public int getCountfam() {
            return countfam;
        }

        public int getCountstu() {
            return countstu;
        }

        public int getCounttec() {
            return counttec;
        }

        public AllNoticeListBean getCourse() {
            return course;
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

        public String getGroupid() {
            return groupid;
        }

        public String getHasvisible() {
            return hasvisible;
        }

        public String getLable() {
            return lable;
        }

        public String getLid() {
            return lid;
        }

        public String getLogosurl() {
            return logosurl;
        }

        public String getNewCourse() {
            return newCourse;
        }

        public List<AllNoticeListBean> getNewNoticeList() {
            return newNoticeList;
        }

        public String getNewRecipe() {
            return newRecipe;
        }

        public String getOname() {
            return oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getPhone() {
            return phone;
        }

        public String getPicurl() {
            return picurl;
        }

        public AllNoticeListBean getRecipe() {
            return recipe;
        }

        public String getSex() {
            return sex;
        }

        public String getSize() {
            return size;
        }

        /**
         * Null until setStdPay runs or something else assigns it; every field inside StdPayBean is
         * a String.
         */
        public StdPayBean getStdPay() {
            return stdPay;
        }

        public String getStid() {
            return stid;
        }

        public String getStname() {
            return stname;
        }

        public String getStstatus() {
            return ststatus;
        }

        public String getTid() {
            return tid;
        }

        public String getVisible() {
            return visible;
        }

        /**
         * Setters store the argument as given, with no null check or trimming, so an empty string
         * and null stay distinct.
         */
        public void setAge(String age) {
            this.age = age;
        }

        /**
         * Stores the list reference, so the same list object is shared with whoever passed it in.
         */
        public void setAllNoticeList(List<AllNoticeListBean> allNoticeList) {
            this.allNoticeList = allNoticeList;
        }

        public void setClabackname(String clabackname) {
            this.clabackname = clabackname;
        }

        public void setClaforname(String claforname) {
            this.claforname = claforname;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setClastatus(String clastatus) {
            this.clastatus = clastatus;
        }

        public void setCountfam(int countfam) {
            this.countfam = countfam;
        }

        public void setCountstu(int countstu) {
            this.countstu = countstu;
        }

        public void setCounttec(int counttec) {
            this.counttec = counttec;
        }

        /**
         * Stores the object as given; passing the same instance to setRecipe would make course and
         * recipe one object.
         */
        public void setCourse(AllNoticeListBean course) {
            this.course = course;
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

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public void setHasvisible(String hasvisible) {
            this.hasvisible = hasvisible;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public void setLogosurl(String logosurl) {
            this.logosurl = logosurl;
        }

        public void setNewCourse(String newCourse) {
            this.newCourse = newCourse;
        }

        public void setNewNoticeList(List<AllNoticeListBean> newNoticeList) {
            this.newNoticeList = newNoticeList;
        }

        public void setNewRecipe(String newRecipe) {
            this.newRecipe = newRecipe;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setRecipe(AllNoticeListBean recipe) {
            this.recipe = recipe;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setStdPay(StdPayBean stdPay) {
            this.stdPay = stdPay;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setStstatus(String ststatus) {
            this.ststatus = ststatus;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }

        /**
         * Five String fields copied straight from the stdPay object; endtime is a String even
         * though the sample value is numeric, so callers parse it themselves.
         */
        public static class StdPayBean implements Serializable{
            /**
             * classflg : 00
             * endtime : 0
             * lasthour :
             * typesign :
             * warnline :
             */

            private String classflg;
            private String endtime;
            private String lasthour;
            private String typesign;
            private String warnline;

            /**
             * Returns the raw string; an empty string and null are both possible here and stay
             * distinct.
             */
            public String getClassflg() {
                return classflg;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getLasthour() {
                return lasthour;
            }

            public String getTypesign() {
                return typesign;
            }

            public String getWarnline() {
                return warnline;
            }

            public void setClassflg(String classflg) {
                this.classflg = classflg;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setLasthour(String lasthour) {
                this.lasthour = lasthour;
            }

            public void setTypesign(String typesign) {
                this.typesign = typesign;
            }

            public void setWarnline(String warnline) {
                this.warnline = warnline;
            }
        }

        /**
         * Shared shape for course, recipe, allNoticeList and newNoticeList entries; unlike the
         * other accessors, getCreatetime and setCreatetime use the time field rather than
         * createtime.
         */
        public static class AllNoticeListBean implements Serializable{
            /**
             * claid : 4ce906bcdf1e43e686dc08ace8b91fdc
             * content : 哈哈哈哈哈哈哈
             * createtime : 2017-01-03
             * createuid : 0f2a539ce6694bd38d0c55b069cb3c4c
             * delflg : 00
             * islooked : 00
             * nid : 20170103437
             * picurl :
             * title : 这是课表通知
             * visible : 0
             */

            private String claid;
            private String content;
            /**
             * Holds the raw createtime value; getCreatetime and setCreatetime use time instead, so
             * values written through those accessors never land here.
             */
            private String createtime;
            private String createuid;
            private String delflg;
            private String islooked;
            private String nid;
            private String picurl;
            private String title;
            private String visible;
            private String time;//创建时间

            public String getClaid() {
                return claid;
            }

            public String getContent() {
                return content;
            }

            /**
             * Returns time, so it yields only what setCreatetime or another assignment stored in
             * time, or null if time was never assigned.
             */
            public String getCreatetime() {
                return time;
            }

            public String getCreateuid() {
                return createuid;
            }

            public String getDelflg() {
                return delflg;
            }

            public String getIslooked() {
                return islooked;
            }

            public String getNid() {
                return nid;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getTitle() {
                return title;
            }

            public String getVisible() {
                return visible;
            }

            public void setClaid(String claid) {
                this.claid = claid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreatetime(String time) {
                this.time = time;
            }

            public void setCreateuid(String createuid) {
                this.createuid = createuid;
            }

            public void setDelflg(String delflg) {
                this.delflg = delflg;
            }

            public void setIslooked(String islooked) {
                this.islooked = islooked;
            }

            public void setNid(String nid) {
                this.nid = nid;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVisible(String visible) {
                this.visible = visible;
            }
        }
    }

    /**
     * Paging counters stored as given; nothing here derives or checks them. In the sample,
     * totalRows 4 fits in one page of pageSize 300, which matches totalPages 1 and startRow 0.
     */
    public static class PagerBean implements Serializable{
        /**
         * currentPage : 1
         * pageSize : 300
         * startRow : 0
         * totalPages : 1
         * totalRows : 4
         */

        private int currentPage;
        private int pageSize;
        private int startRow;
        private int totalPages;
        private int totalRows;

        /**
         * All five counters are int, so an unset one reads as 0 rather than null.
         */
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
}
