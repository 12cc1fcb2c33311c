/*
 * Holds a list of records, each a flat set of string fields such as orgid, oname, logo, contact
 * details, counts, juli and relation. The type extends ListResponseData and adds only the data
 * list. Every field is public and has a getter, and one field also has a setter, so a record can
 * be changed after it is loaded.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class FansOrgsBean extends ListResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String orgid;
        public String oname;
        public String logo;
        public String ostatus;
        public String uname;
        public String contphone;
        /**
         * recount, famcnt, stdcnt and juli are strings, so numeric sorting needs parsing first;
         * compared as text, "10" sorts before "9".
         */
        public String recount;
        public String locationname;
        public String juli;
        public String famcnt;
        public String stdcnt;
        /**
         * relation is the only field with a setter, defined at the end of the class; the other
         * fields change only through their public declarations.
         */
        public String relation;
        public String mutexflg;
        public String remarklev;
        public String otype;

        public String getOrgid() {
            return orgid;
        }

        public String getOname() {
            return oname;
        }

        public String getLogo() {
            return logo;
        }

        public String getOstatus() {
            return ostatus;
        }

        public String getUname() {
            return uname;
        }

        public String getContphone() {
            return contphone;
        }

        public String getRecount() {
            return recount;
        }

        public String getLocationname() {
            return locationname;
        }

        public String getJuli() {
            return juli;
        }

        public String getFamcnt() {
            return famcnt;
        }

        public String getStdcnt() {
            return stdcnt;
        }

        public String getRelation() {
            return relation;
        }

        public String getMutexflg() {
            return mutexflg;
        }

        public String getRemarklev() {
            return remarklev;
        }

        public String getOtype() {
            return otype;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }
    }
}
