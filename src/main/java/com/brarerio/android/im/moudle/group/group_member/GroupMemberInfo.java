/*
 * Holds a response that extends ResponseData: one district string plus two lists of DataBean
 * records, set and read through plain accessors with no checks or copying. Each DataBean is one
 * member record with seven string fields (district, name, orgid, picurl, relation, uid and uname),
 * all plain get/set with no validation.
 */
package com.brarerio.android.im.moudle.group.group_member;

import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.List;

/**
 * Data holder with two separate DataBean lists and a district string; the getters return the
 * stored lists themselves, and null until set. It is the group member list response.
 */
public class GroupMemberInfo extends ResponseData {
    private String orgdistrict;
    private List<DataBean> data;
    /**
     * Kept apart from data; nothing here merges the two lists or relates one to the other.
     */
    private List<DataBean> data1;

    public List<DataBean> getData() {
        return data;
    }

    public List<DataBean> getData1() {
        return data1;
    }

    public String getOrgdistrict() {
        return orgdistrict;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setData1(List<DataBean> data1) {
        this.data1 = data1;
    }

    public void setOrgdistrict(String orgdistrict) {
        this.orgdistrict = orgdistrict;
    }

    /**
     * Plain record; every accessor reads or writes its field directly.
     */
    public static class DataBean {

        private String district;
        private String name;
        /**
         * Starts as an empty string while the other fields start as null, so getOrgid returns ""
         * rather than null until it is set. setOrgid(null) still stores null.
         */
        private String orgid = "";
        private String picurl;
        private String relation;
        private String uid;
        private String uname;

        public String getDistrict() {
            return district;
        }

        public String getName() {
            return name;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getRelation() {
            return relation;
        }

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }
    }
}
