/*
 * Carries a list of DataBean rows plus a sumfamily count on top of ResponseData. Each row holds
 * eighteen Strings and an int type. The type values are the four constants declared at the bottom
 * of the outer class, which the nested class reads by name. No method here assigns those types
 * from the data; rows keep whatever setType gave them, or the default.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class ParentListResponse extends ResponseData{

    /**
     * Null until setData runs; getData returns the same list, not a copy.
     */
    private List<DataBean> data;

    /**
     * An int, so it reads 0 until set; it is held apart from data and is never checked against the
     * number of rows.
     */
    private int sumfamily;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getSumfamily() {
        return sumfamily;
    }

    public void setSumfamily(int sumfamily) {
        this.sumfamily = sumfamily;
    }

    public static class DataBean {
        /**
         * Starts as TYPE_HEAD_SINGLE_OR_NO_PARENT, which is 0, so a row that is never given a type
         * reports the single-parent or no-parent case.
         */
        private int type = TYPE_HEAD_SINGLE_OR_NO_PARENT;

        private String stidfamily;
        private String napicurl;
        private String sfstatus;
        private String orgid;
        private String stname;
        private String uname;
        private String sfname;
        private String nameflg;
        private String groupid;
        private String stcode;
        private String picurl;
        private String nickname;
        private String claid;
        private String relation;
        private String stphone;
        private String systid;
        private String stid;
        private String phone;

        public String getClaid() {
            return claid;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getNameflg() {
            return nameflg;
        }

        public String getNapicurl() {
            return napicurl;
        }

        public String getNickname() {
            return nickname;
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

        public String getRelation() {
            return relation;
        }

        public String getSfname() {
            return sfname;
        }

        public String getSfstatus() {
            return sfstatus;
        }

        public String getStcode() {
            return stcode;
        }

        public String getStid() {
            return stid;
        }

        public String getStidfamily() {
            return stidfamily;
        }

        public String getStname() {
            return stname;
        }

        public String getStphone() {
            return stphone;
        }

        public String getSystid() {
            return systid;
        }

        public int getType() {
            return type;
        }

        public String getUname() {
            return uname;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public void setNameflg(String nameflg) {
            this.nameflg = nameflg;
        }

        public void setNapicurl(String napicurl) {
            this.napicurl = napicurl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setSfname(String sfname) {
            this.sfname = sfname;
        }

        public void setSfstatus(String sfstatus) {
            this.sfstatus = sfstatus;
        }

        public void setStcode(String stcode) {
            this.stcode = stcode;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setStidfamily(String stidfamily) {
            this.stidfamily = stidfamily;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setStphone(String stphone) {
            this.stphone = stphone;
        }

        public void setSystid(String systid) {
            this.systid = systid;
        }

        /**
         * Takes any int; values outside the four constants are stored too, with no check.
         */
        public void setType(int type) {
            this.type = type;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }
    }


    /**
     * Going by the comments on these constants, three parents of one student carry 3, 1, 2 in list
     * order, while a lone parent carries 0. The numbers do not follow that order, so code must
     * compare against the named constants rather than sort by value.
     */
    public static final int TYPE_HEAD_SINGLE_OR_NO_PARENT = 0;//仅有一个家长或者没有家长
    public static final int TYPE_FOOT_MID = 1;//有多个家长，中间
    public static final int TYPE_FOOT_END = 2;//有多个家长，最后一个
    public static final int TYPE_HEAD_MORE_PARENT = 3;//有多个家长，第一个
}
