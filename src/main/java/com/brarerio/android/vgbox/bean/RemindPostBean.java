/*
 * Serializable payload that pairs a class id and name with a list of student entries. StuListBean
 * is the element type and also the base class of SelectRemindStuList.DataBean, so the list can
 * carry those richer records. Every field sits behind plain getters and setters with no
 * initialiser, so each is null until set.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class RemindPostBean implements Serializable {

    private String claid;
    private String className;
    /**
     * Serializing the outer object succeeds only if the assigned List implementation is itself
     * Serializable, as ArrayList is.
     */
    private List<StuListBean> stuList;

    public String getClaid() {
        return claid;
    }

    public String getClassName() {
        return className;
    }

    public List<StuListBean> getStuList() {
        return stuList;
    }

    public void setClaid(String claid) {
        this.claid = claid;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setStuList(List<StuListBean> stuList) {
        this.stuList = stuList;
    }

    /**
     * Static nested and Serializable on its own, so elements serialize with the outer bean;
     * subclasses inherit this.
     */
    public static class StuListBean implements Serializable {

        private String claid;
        private String claname;
        private String picurl;
        /**
         * Package-private rather than private, so code in this package can read or write it
         * directly as well as through getPos and setPos.
         */
        String pos;
        private String sendphone;
        private String stid;
        private String stname;
        private String uid;

        public String getClaid() {
            return claid;
        }

        public String getClaname() {
            return claname;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPos() {
            return pos;
        }

        public String getSendphone() {
            return sendphone;
        }

        public String getStid() {
            return stid;
        }

        public String getStname() {
            return stname;
        }

        public String getUid() {
            return uid;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public void setSendphone(String sendphone) {
            this.sendphone = sendphone;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
