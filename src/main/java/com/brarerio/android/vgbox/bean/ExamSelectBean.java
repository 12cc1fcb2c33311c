/*
 * Response listing items of orgid, oname and an int count.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class ExamSelectBean extends ResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String orgid;
        public int count;
        public String oname;

        /**
         * This is the only constructor, so there is no no-argument one and every item is built
         * with all three values; count holds 0 only if 0 is passed.
         */
        public DataBean(String orgid, int count, String oname) {
            this.orgid = orgid;
            this.count = count;
            this.oname = oname;
        }

        public String getOrgid() {
            return orgid;
        }

        public int getCount() {
            return count;
        }

        public String getOname() {
            return oname;
        }
    }
}
