/*
 * Holds a three-level tree: a top entry with a list of CityBean entries, each of which has a list
 * of SiteBean entries. Every level carries the same sid, sname, la and lo fields. sname is the
 * only field with a setter at each level, so code can rename an entry in place but cannot change
 * its sid or coordinates.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class LocationBean implements Serializable {
    public String sid;
    public String sname;
    public List<LocationBean.CityBean> city;
    /**
     * Boxed Double, so null when unset; unboxing it, as in double v = getLa(), throws
     * NullPointerException.
     */
    public Double la;
    public Double lo;

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public List<LocationBean.CityBean> getCity() {
        return city;
    }

    public Double getLa() {
        return la;
    }

    public Double getLo() {
        return lo;
    }

    public static class CityBean implements Serializable {
        public String sid;
        public String sname;
        /**
         * Null when unset, so code walking from the top entry down to a site must check each list
         * before iterating.
         */
        public List<LocationBean.CityBean.SiteBean> site;
        public Double la;
        public Double lo;

        public String getSid() {
            return sid;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public List<LocationBean.CityBean.SiteBean> getSite() {
            return site;
        }

        public Double getLa() {
            return la;
        }

        public Double getLo() {
            return lo;
        }

        public static class SiteBean implements Serializable {
            public String sid;
            public String sname;
            public Double la;
            public Double lo;

            public String getSid() {
                return sid;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public Double getLa() {
                return la;
            }

            public Double getLo() {
                return lo;
            }
        }
    }
}
