/*
 * Carries a student's orgid, stid and list of ClaidBean entries, each holding a class id, class
 * name, student id and status. Both this class and ClaidBean implement Serializable, so the object
 * can travel as an Intent extra and be read back with getSerializableExtra. For that to work, the
 * list instance itself must also be serializable.
 */
package com.brarerio.android.vgbox.presentation.class_image;

import java.io.Serializable;
import java.util.List;

public class StudentBean implements Serializable {

    private String orgid;
    private String stid;
    private List<ClaidBean> claid;

    public String getOrgid() {
        return orgid;
    }

    public String getStid() {
        return stid;
    }

    public List<ClaidBean> getClaid() {
        return claid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public void setClaid(List<ClaidBean> claid) {
        this.claid = claid;
    }

    /**
     * The class is static, so it serializes without an outer StudentBean instance. Each entry's
     * stid is the value ClassListAdapter compares to pick the highlighted row.
     */
    public static class ClaidBean  implements Serializable {

        private String claid;
        private String claname;
        private String stid;
        private String ststatus;

        public String getClaid() {
            return claid;
        }

        public String getClaname() {
            return claname;
        }

        public String getStid() {
            return stid;
        }

        public String getStstatus() {
            return ststatus;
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

        public void setStstatus(String ststatus) {
            this.ststatus = ststatus;
        }
    }
}
