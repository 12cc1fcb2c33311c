/*
 * Holds a serializable list of class entries on top of ResponseData; each entry has an id, name,
 * text, a student count and a list of SelectRemindStuList.DataBean students.
 */
package com.brarerio.android.vgbox.bean.share;

import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrgClassSimpleData extends ResponseData implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        private String claid;
        private String claname;
        private String classtext;
        /**
         * Read and written through getSize and setSize. It is stored separately, so getSize
         * returns whatever was set, not data.size(): setSize(30) with an empty list still returns
         * 30.
         */
        private int stdNum;
        /**
         * Package-private with no modifier; Java serialization of this object throws
         * NotSerializableException if an element in the list is of a class that is not
         * Serializable.
         */
        ArrayList<SelectRemindStuList.DataBean> data;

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

        public String getClasstext() {
            return classtext;
        }

        public void setClasstext(String classtext) {
            this.classtext = classtext;
        }

        public ArrayList<SelectRemindStuList.DataBean> getData() {
            return data;
        }

        public void setData(ArrayList<SelectRemindStuList.DataBean> data) {
            this.data = data;
        }

        public int getSize() {
            return stdNum;
        }

        public void setSize(int stdNum) {
            this.stdNum = stdNum;
        }
    }
}
