/*
 * Carries a list of people records on a ResponseData subtype. Both the outer list and every record
 * field are private. They are reached only through plain getters and setters that store and return
 * values unchanged.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class FollowPeopleBean extends ResponseData {

    /**
     * Null until set. getList hands back this same reference, so callers must check for null, and
     * any edits they make change this object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each record is seven String fields, and any field left unset stays null.
     */
    public static class ListBean {

        private String name;
        private String orgid;
        private String picurl;
        private String rid;
        private String ridchildren;
        private String tecphone;
        private String uid;

        /**
         * Getters return fields as stored, so a missing picture or phone value is null, not an
         * empty string.
         */
        public String getName() {
            return name;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getRid() {
            return rid;
        }

        public String getRidchildren() {
            return ridchildren;
        }

        public String getTecphone() {
            return tecphone;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Setters apply no trimming or validation, so empty strings are kept as they are.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public void setRidchildren(String ridchildren) {
            this.ridchildren = ridchildren;
        }

        public void setTecphone(String tecphone) {
            this.tecphone = tecphone;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
