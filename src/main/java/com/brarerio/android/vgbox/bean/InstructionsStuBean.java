/*
 * Holds a list of student rows on top of ResponseData. Each row has name, phone, picture and
 * invite status strings, plus a nested list of family entries that carry one phone each.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class InstructionsStuBean extends ResponseData implements Serializable {
    public List<InstructionsStuBean.DataBean> data;

    public List<InstructionsStuBean.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String invitestatus;
        public String stname;
        public String stphone;
        public String picurl;
        /**
         * Null when never set, so check it before iterating; each entry holds only a phone string.
         */
        public List<InstructionsStuBean.DataBean.StudentFamilyListBean> studentFamilyList;

        public String getInvitestatus() {
            return invitestatus;
        }

        public String getStname() {
            return stname;
        }

        public String getStphone() {
            return stphone;
        }

        public String getPicurl() {
            return picurl;
        }

        public List<InstructionsStuBean.DataBean.StudentFamilyListBean> getStudentFamilyList() {
            return studentFamilyList;
        }

        /**
         * Serializable because serializing a student row also writes every entry in its
         * studentFamilyList.
         */
        public static class StudentFamilyListBean implements Serializable {
            public String phone;

            public String getPhone() {
                return phone;
            }
        }
    }
}
