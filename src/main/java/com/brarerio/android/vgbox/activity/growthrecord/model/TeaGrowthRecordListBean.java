/*
 * Plain data holder for the growth-record list response: sumNewcnt, the list of DataBean entries
 * and a PagerBean, each with a getter and setter and no logic. DataBean also carries ifSelected,
 * which TeaGrowthRecSearchAdapter reads and writes so that a row's checkbox survives rebinding and
 * selectAll. That adapter fills each row from stname, claname, picurl, showtime, allcnt, newcnt
 * and newcomcnt.
 */
package com.brarerio.android.vgbox.activity.growthrecord.model;

import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the teacher's growth-record list (findOrgGrowthRecordList): one entry per student
 * with the student's details, the newest record time and the counts of all and of unread
 * records and comments; sumNewcnt is the total of unread ones.
 */
public class TeaGrowthRecordListBean extends ResponseData {

    private int sumNewcnt;
    /**
     * Null until set. getData returns this same list object, so changes made through it show here.
     */
    private List<DataBean> data;
    private PagerBean pager;

    public int getSumNewcnt() {
        return sumNewcnt;
    }

    public void setSumNewcnt(int sumNewcnt) {
        this.sumNewcnt = sumNewcnt;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * One student's entry. ifSelected is the list's own selection mark, not part of the response.
     */
    public static class DataBean implements Serializable {

        private String stid;
        /**
         * The search adapter matches the key against this case-sensitively and colours the first
         * match.
         */
        private String stname;
        private String claid;
        private String claname;
        /**
         * Loaded by the search adapter with R.mipmap.students as the default image.
         */
        private String picurl;
        /**
         * When not empty, the search adapter formats it with TimeUtil.InformationTime; an empty
         * value shows no time.
         */
        private String showtime;
        /**
         * Shown as the total only when newcnt plus newcomcnt is 0 or less; a negative value is
         * shown as 0.
         */
        private int allcnt;
        /**
         * Added to newcomcnt for the unread badge; for example, 3 and 9 give 12, which uses the
         * oval background.
         */
        private int newcnt;
        private int newcomcnt;
        private String ststatus;
        private String counttoday;
        private String age;
        private String birthday;
        private String sex;
        private String stphone;
        private String stcode;
        private String backup;
        private String editphoneflg;
        /**
         * Uses the entry type nested in ManageStudentBean, so both beans share one payment entry
         * type.
         */
        private List<ManageStudentBean.DataBean.ListpayBean> listpay;
        /**
         * Starts false. The adapter's checkbox listener and selectAll set it, and each bind copies
         * it into the adapter's map.
         */
        private boolean ifSelected;

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public String getStname() {
            return stname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public String getClaid() {
            return claid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getShowtime() {
            return showtime;
        }

        public void setShowtime(String showtime) {
            this.showtime = showtime;
        }

        public int getAllcnt() {
            return allcnt;
        }

        public void setAllcnt(int allcnt) {
            this.allcnt = allcnt;
        }

        public int getNewcnt() {
            return newcnt;
        }

        public void setNewcnt(int newcnt) {
            this.newcnt = newcnt;
        }

        public int getNewcomcnt() {
            return newcomcnt;
        }

        public void setNewcomcnt(int newcomcnt) {
            this.newcomcnt = newcomcnt;
        }

        public String getStstatus() {
            return ststatus;
        }

        public void setStstatus(String ststatus) {
            this.ststatus = ststatus;
        }

        public String getCounttoday() {
            return counttoday;
        }

        public void setCounttoday(String counttoday) {
            this.counttoday = counttoday;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStphone() {
            return stphone;
        }

        public void setStphone(String stphone) {
            this.stphone = stphone;
        }

        public String getStcode() {
            return stcode;
        }

        public void setStcode(String stcode) {
            this.stcode = stcode;
        }

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public String getEditphoneflg() {
            return editphoneflg;
        }

        public void setEditphoneflg(String editphoneflg) {
            this.editphoneflg = editphoneflg;
        }

        public List<ManageStudentBean.DataBean.ListpayBean> getListpay() {
            return listpay;
        }

        public void setListpay(List<ManageStudentBean.DataBean.ListpayBean> listpay) {
            this.listpay = listpay;
        }

        public boolean isIfSelected() {
            return ifSelected;
        }

        public void setIfSelected(boolean ifSelected) {
            this.ifSelected = ifSelected;
        }
    }

    /**
     * Both values are plain ints, stored as given with no range checks.
     */
    public static class PagerBean implements Serializable {

        private int currentPage;
        private int totalPages;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }
}
