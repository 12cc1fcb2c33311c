/*
 * Response carrying a list of entries, each holding the strings claid and claname, readable
 * through the public fields or the accessors. All three types are Serializable.
 */
package com.brarerio.android.vgbox.activity.growthrecord.model;

import com.brarerio.android.vgbox.bean.ResponseData;
import java.io.Serializable;
import java.util.List;

public class ClassInfoBean extends ResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String claid;
        public String claname;

        public String getClaid() {
            return claid;
        }

        public String getClaname() {
            return claname;
        }

        public void setClaid(String claid) {
            this.claid = claid;
        }

        public void setClaname(String claname) {
            this.claname = claname;
        }
    }

    /**
     * Declares no members.
     */
    public static class ConsultCallBean implements Serializable {
    }
}
