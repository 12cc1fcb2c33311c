/*
 * Response holding a list of course entries, each identified by cilid and claname. Entries use
 * value equality, so they can be compared, deduplicated or used as map keys.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import java.util.List;

public class CourseBean extends ResponseData{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * cilid : 25111
         * claname : 课程1
         */

        private String cilid;
        private String claname;

        public String getCilid() {
            return cilid;
        }

        public void setCilid(String cilid) {
            this.cilid = cilid;
        }

        public String getClaname() {
            return claname;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }

        /**
         * Two entries are equal when both cilid and claname match; TextUtils.equals treats two
         * nulls as equal. For any object that is not a DataBean, the fallback super.equals is
         * Object's identity check, which is already false here because this == obj failed.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;

            if (obj instanceof DataBean) {
                DataBean data = (DataBean) obj;
                if (!TextUtils.equals(this.cilid, data.cilid))
                    return false;

                return TextUtils.equals(this.claname, data.claname);
            }

            return super.equals(obj);

        }

        @Override
        public int hashCode() {
            // Combines the fields as 31 * hash(cilid) + hash(claname), counting null as 0 to stay
            // consistent with equals. For example, cilid "a" (hash 97) with claname null gives
            // 3007.
            int result = cilid == null ? 0 : cilid.hashCode();
            return 31 * result + (claname == null ? 0 : claname.hashCode());
        }
    }
}
