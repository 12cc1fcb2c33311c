/*
 * Response listing organizations, each with its id and name, a student id string, an unread-news
 * count and its class list. The outer object and each DataBean implement Serializable, so the
 * whole result can be written with Java serialization provided the class-list element type is
 * Serializable too. Data is reached through getData and the DataBean getters; nothing here
 * filters, sorts or checks it.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class AllOrgClassInfo extends ResponseData implements Serializable{


    /**
     * data : [{"classList":[{"classid":"li002107032341819151241","classids":"li002107032341819151241","classname":"meila基础课","orgid":"002107032341819151131"},{"classid":"li002107031004038151116","classids":"li002107031004038151116","classname":"2016级五年级第1班","orgid":"002107031004038151116"},{"classid":"li002107142246563151434","classids":"li002107142246563151434","classname":"1232","orgid":"002107031004038151116"}],"orgName":"test替换名称","orgid":"002107031004038151116","stids":"st002107132207363151106","unReadNews":-1},{"classList":[{"classid":"li002107031004038151116","classids":"li002107031004038151116,","classname":"2016级五年级第1班","orgid":"002107031004038151116"},{"classid":"li002107142246563151434","classids":"li002107142246563151434,","classname":"1232","orgid":"002107031004038151116"},{"classid":"li002108241755176151906","classids":"li002108241755176151906","classname":"12345","orgid":"002108241449473151092"}],"orgName":"test替换名称","orgid":"002108241449473151092","stids":"st002107132207363151106","unReadNews":0},{"classList":[{"classid":"li002107031004038151116","classids":"li002107031004038151116","classname":"2016级五年级第1班","orgid":"002107031004038151116"},{"classid":"li002107142246563151434","classids":"li002107142246563151434","classname":"1232","orgid":"002107031004038151116"},{"classid":"li002108241700040151486","classids":"li002108241700040151486","classname":"1223","orgid":"002108241444451151014"},{"classid":"li002108241702533151187","classids":"li002108241702533151187","classname":"123456","orgid":"002108241444451151014"},{"classid":"li002108241456080152098","classids":"li002108241456080152098","classname":"testday","orgid":"002108241444451151014"}],"orgName":"test替换名称","orgid":"002108241444451151014","stids":"st002107132207363151106","unReadNews":0},{"classList":[{"classid":"li002107031004038151116","classids":"li002107031004038151116,li002109081337380151093","classname":"2016级五年级第1班","orgid":"002107031004038151116"},{"classid":"li002107142246563151434","classids":"li002107142246563151434,li002109081337380151093","classname":"1232","orgid":"002107031004038151116"},{"classid":"li002109131031033152038","classids":"li002109131031033152038,li002109081337380151093","classname":"yxc","orgid":"002107031004038151116"},{"classid":"li002109101129518151812","classids":"li002109101129518151812,li002109081337380151093","classname":"136535","orgid":"002107031004038151116"},{"classid":"li002108241700040151486","classids":"li002108241700040151486,li002109081337380151093","classname":"1223","orgid":"002108241444451151014"},{"classid":"li002108241702533151187","classids":"li002108241702533151187,li002109081337380151093","classname":"123456","orgid":"002108241444451151014"},{"classid":"li002108241456080152098","classids":"li002108241456080152098,li002109081337380151093","classname":"testday","orgid":"002108241444451151014"},{"classid":"li002108241755176151906","classids":"li002108241755176151906,li002109081337380151093","classname":"12345","orgid":"002108241449473151092"}],"orgName":"test替换名称","orgid":"002109081337380151093","stids":"st002107132207363151106","unReadNews":1},{"classList":[{"classid":"li002107031004038151116","classids":"li002107031004038151116,li002109171542396151048","classname":"2016级五年级第1班","orgid":"002107031004038151116"},{"classid":"li002107142246563151434","classids":"li002107142246563151434,li002109171542396151048","classname":"1232","orgid":"002107031004038151116"},{"classid":"li002109131031033152038","classids":"li002109131031033152038,li002109171542396151048","classname":"yxc","orgid":"002107031004038151116"},{"classid":"li002109101129518151812","classids":"li002109101129518151812,li002109171542396151048","classname":"136535","orgid":"002107031004038151116"},{"classid":"li002110120930486152125","classids":"li002110120930486152125,li002109171542396151048","classname":"同步机构测试","orgid":"002107031004038151116"},{"classid":"li002110130859340151136","classids":"li002110130859340151136,li002109171542396151048","classname":"哈哈哈","orgid":"002107031004038151116"},{"classid":"li002108241700040151486","classids":"li002108241700040151486,li002109171542396151048","classname":"1223","orgid":"002108241444451151014"},{"classid":"li002108241702533151187","classids":"li002108241702533151187,li002109171542396151048","classname":"123456","orgid":"002108241444451151014"},{"classid":"li002109171554255151426","classids":"li002109171554255151426,li002109171542396151048","classname":"12345","orgid":"002108241444451151014"},{"classid":"li002108241456080152098","classids":"li002108241456080152098,li002109171542396151048","classname":"testday","orgid":"002108241444451151014"},{"classid":"li002108241755176151906","classids":"li002108241755176151906,li002109171542396151048","classname":"12345","orgid":"002108241449473151092"}],"orgName":"test替换名称","orgid":"002109171542396151048","stids":"st002107132207363151106","unReadNews":0},{"classList":[{"classid":"li002107031004038151116","classids":"li002107031004038151116,li002110121024186152004","classname":"2016级五年级第1班","orgid":"002107031004038151116"},{"classid":"li002107142246563151434","classids":"li002107142246563151434,li002110121024186152004","classname":"1232","orgid":"002107031004038151116"},{"classid":"li002109131031033152038","classids":"li002109131031033152038,li002110121024186152004","classname":"yxc","orgid":"002107031004038151116"},{"classid":"li002109101129518151812","classids":"li002109101129518151812,li002110121024186152004","classname":"136535","orgid":"002107031004038151116"},{"classid":"li002110120930486152125","classids":"li002110120930486152125,li002110121024186152004","classname":"同步机构测试","orgid":"002107031004038151116"},{"classid":"li002110130859340151136","classids":"li002110130859340151136,li002110121024186152004","classname":"哈哈哈","orgid":"002107031004038151116"},{"classid":"li002108241700040151486","classids":"li002108241700040151486,li002110121024186152004","classname":"1223","orgid":"002108241444451151014"},{"classid":"li002108241702533151187","classids":"li002108241702533151187,li002110121024186152004","classname":"123456","orgid":"002108241444451151014"},{"classid":"li002109171554255151426","classids":"li002109171554255151426,li002110121024186152004","classname":"12345","orgid":"002108241444451151014"},{"classid":"li002108241456080152098","classids":"li002108241456080152098,li002110121024186152004","classname":"testday","orgid":"002108241444451151014"},{"classid":"li002108241755176151906","classids":"li002108241755176151906,li002110121024186152004","classname":"12345","orgid":"002108241449473151092"}],"orgName":"test替换名称","orgid":"002110121024186152004","stids":"st002107132207363151106","unReadNews":0}]
     * status : 000
     * msg : 操作成功
     * opcode : 000
     * errmsg : 操作成功
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself, which is null until assigned; callers need a null check
     * before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference without copying, so later changes to that list show through this
     * object.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializing a DataBean also serializes every element of classList, so that element type
     * decides whether serialization succeeds.
     */
    public static class DataBean implements Serializable{
        /**
         * classList : [{"classid":"li002107032341819151241","classids":"li002107032341819151241","classname":"meila基础课","orgid":"002107032341819151131"},{"classid":"li002107031004038151116","classids":"li002107031004038151116","classname":"2016级五年级第1班","orgid":"002107031004038151116"},{"classid":"li002107142246563151434","classids":"li002107142246563151434","classname":"1232","orgid":"002107031004038151116"}]
         * orgName : test替换名称
         * orgid : 002107031004038151116
         * stids : st002107132207363151106
         * unReadNews : -1
         */

        private String orgName;
        private String orgid;
        /**
         * stids is kept as one raw String; nothing here splits or validates it.
         */
        private String stids;
        /**
         * An int, so a missing value reads as 0. The sample carries -1, 0 and 1, so 0 alone does
         * not show whether a count was sent.
         */
        private int unReadNews;
        /**
         * Reuses AttendanceRecStuInfo.DataBean.ClassesListBean rather than a type of its own, so
         * changes to that class change what this response can hold.
         */
        private List<AttendanceRecStuInfo.DataBean.ClassesListBean> classList;


        /**
         * Returns the live list, which is null until set; edits through it change this DataBean.
         */
        public List<AttendanceRecStuInfo.DataBean.ClassesListBean> getClassList() {
            return classList;
        }

        /**
         * Stores the reference as given, with no copy and no null check.
         */
        public void setClassList(List<AttendanceRecStuInfo.DataBean.ClassesListBean> classList) {
            this.classList = classList;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getStids() {
            return stids;
        }

        public void setStids(String stids) {
            this.stids = stids;
        }

        /**
         * Returns the raw count, negative values included.
         */
        public int getUnReadNews() {
            return unReadNews;
        }

        public void setUnReadNews(int unReadNews) {
            this.unReadNews = unReadNews;
        }

    }
}
