/*
 * List response whose data holds one entry per person in a circle: names, identifiers,
 * organisation and class names, several flag strings, contact details, age and sex, and a
 * last-login time.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class CircleListBean extends ListResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is a string with a getter and no setter; only picurl is private, and the rest
     * are also public.
     */
    public static class DataBean implements Serializable {
        public String invflg;
        /**
         * picsurl and the picurl field below are separate, each with its own getter; reading one
         * never returns the other.
         */
        public String picsurl;
        public String teaflg;
        public String uname;
        public String relation;
        public String label;
        public String oname;
        public String orgid;
        public String claname;
        public String sfstatus;
        public String lastlogintime;
        public String uid;
        public String stdflg;
        public String phone;
        public String sex;
        public String age;
        public String reconame;
        public String favflg;

        public String getInvflg() {
            return invflg;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public String getTeaflg() {
            return teaflg;
        }

        public String getUname() {
            return uname;
        }

        public String getRelation() {
            return relation;
        }

        public String getLabel() {
            return label;
        }

        public String getOname() {
            return oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getClaname() {
            return claname;
        }

        public String getSfstatus() {
            return sfstatus;
        }

        public String getLastlogintime() {
            return lastlogintime;
        }

        public String getUid() {
            return uid;
        }

        public String getStdflg() {
            return stdflg;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getReconame() {
            return reconame;
        }

        public String getFavflg() {
            return favflg;
        }

        /**
         * Private, so code outside the class cannot assign it, and only getPicurl exposes it.
         */
        private String picurl;

        public String getPicurl() {
            return picurl;
        }
    }
}
