/*
 * Holds a single record, not a list, with scalar string fields, an unread count and two nested
 * lists, one of class entries and one of cost entries. The class entries are Serializable and can
 * be passed on alone; the outer record and the cost entries are not. Several status flags in both
 * entry types are public fields with no accessors, so they are read and written directly, while
 * the other fields go through getters and setters. Nothing here checks or copies values.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceRecStuInfo extends ResponseData {

    /**
     * A single object rather than a List, unlike the paged beans; null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String age;
        private String picurl;
        private String sex;
        private String stname;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int unReadNews;
        /**
         * Both lists are stored as the references passed in; either may be null, so code iterating
         * them needs a null check.
         */
        private List<ClassesListBean> classesList;
        private List<CostListBean> costList;

        public String getAge() {
            return age;
        }

        public List<ClassesListBean> getClassesList() {
            return classesList;
        }

        public List<CostListBean> getCostList() {
            return costList;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getSex() {
            return sex;
        }

        public String getStname() {
            return stname;
        }

        public int getUnReadNews() {
            return unReadNews;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setClassesList(List<ClassesListBean> classesList) {
            this.classesList = classesList;
        }

        public void setCostList(List<CostListBean> costList) {
            this.costList = costList;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public void setUnReadNews(int unReadNews) {
            this.unReadNews = unReadNews;
        }

        /**
         * Serializable with no explicit serialVersionUID, so its serialized form depends on the
         * class shape; the four public flag strings are part of that form as well.
         */
        public static class ClassesListBean implements Serializable {

            private String claid;
            private String claname;
            private String stid;
            /**
             * Public and without getters or setters, so code reads and writes these flags
             * directly; nothing restricts their values.
             */
            public String closureflg;
            public String refundflg;
            public String transferflg;
            public String stopflg;

            public String getClaid() {
                return claid;
            }

            public String getClaname() {
                return claname;
            }

            public String getStid() {
                return stid;
            }

            public void setClaid(String claid) {
                this.claid = claid;
            }

            public void setClaname(String claname) {
                this.claname = claname;
            }

            public void setStid(String stid) {
                this.stid = stid;
            }
        }

        /**
         * Not Serializable, unlike ClassesListBean, so a cost entry cannot go through Java
         * serialization.
         */
        public static class CostListBean {

            private String aliasname;
            private String attendstatus;
            private String endtime;
            /**
             * lasthour and remhour are independent doubles; no code here keeps one within the
             * bounds of the other.
             */
            private double lasthour;
            private double remhour;
            private String stdid;
            private String typesign;
            private String usestatus;
            /**
             * Shares the transferflg, stopflg and closureflg names with ClassesListBean but has no
             * refundflg; these are also public, so they bypass accessors.
             */
            public String transferflg;
            public String stopflg;
            public String closureflg;

            public String getAliasname() {
                return aliasname;
            }

            public String getAttendstatus() {
                return attendstatus;
            }

            public String getEndtime() {
                return endtime;
            }

            public double getLasthour() {
                return lasthour;
            }

            public double getRemhour() {
                return remhour;
            }

            public String getStdid() {
                return stdid;
            }

            public String getTypesign() {
                return typesign;
            }

            public String getUsestatus() {
                return usestatus;
            }

            public void setAliasname(String aliasname) {
                this.aliasname = aliasname;
            }

            public void setAttendstatus(String attendstatus) {
                this.attendstatus = attendstatus;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setLasthour(double lasthour) {
                this.lasthour = lasthour;
            }

            public void setRemhour(double remhour) {
                this.remhour = remhour;
            }

            public void setStdid(String stdid) {
                this.stdid = stdid;
            }

            public void setTypesign(String typesign) {
                this.typesign = typesign;
            }

            public void setUsestatus(String usestatus) {
                this.usestatus = usestatus;
            }
        }
    }
}
