/*
 * Response for a space page: a flag, two ZoneListBean values named zoneList and relationmap, and a
 * praisestate string. Each ZoneListBean holds a ZoneInfoBean profile plus inflg and sname. Only
 * two values have setters, praisestate on the outer object and pracnt inside ZoneInfoBean. All
 * fields are public, so any of them can also be assigned directly.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class BaseSpaceBean extends ResponseData implements Serializable {
    public String flag;
    /**
     * zoneList and relationmap share a type but are separate references, so changing one profile
     * leaves the other alone unless both point to the same object.
     */
    public ZoneListBean zoneList;
    public ZoneListBean relationmap;
    public String praisestate;

    public String getFlag() {
        return flag;
    }

    public ZoneListBean getZoneList() {
        return zoneList;
    }

    public ZoneListBean getRelationmap() {
        return relationmap;
    }

    public String getPraisestate() {
        return praisestate;
    }

    /**
     * Stores the value as given; nothing ties it to pracnt.
     */
    public void setPraisestate(String praisestate) {
        this.praisestate = praisestate;
    }

    public static class ZoneListBean implements Serializable {
        public ZoneInfoBean zoneInfo;
        public String inflg;
        public String sname;

        public ZoneInfoBean getZoneInfo() {
            return zoneInfo;
        }

        public String getInflg() {
            return inflg;
        }

        public String getSname() {
            return sname;
        }

        /**
         * Sixteen string fields. tage and age, tsex and sex, and uname and name are held
         * independently of each other.
         */
        public static class ZoneInfoBean implements Serializable {
            public String uname;
            public String intro;
            public String description;
            public String region;
            public String seniority;
            public String tealabel;
            public String pracnt;
            public String industry;
            public String interest;
            public String idpicurl;
            public String picurl;
            public String tage;
            public String age;
            public String tsex;
            public String sex;
            public String name;

            public String getUname() {
                return uname;
            }

            public String getIntro() {
                return intro;
            }

            public String getDescription() {
                return description;
            }

            public String getRegion() {
                return region;
            }

            public String getSeniority() {
                return seniority;
            }

            public String getTealabel() {
                return tealabel;
            }

            public String getPracnt() {
                return pracnt;
            }

            /**
             * The only setter in ZoneInfoBean.
             */
            public void setPracnt(String pracnt) {
                this.pracnt = pracnt;
            }

            public String getIndustry() {
                return industry;
            }

            public String getInterest() {
                return interest;
            }

            public String getIdpicurl() {
                return idpicurl;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getTage() {
                return tage;
            }

            public String getAge() {
                return age;
            }

            public String getTsex() {
                return tsex;
            }

            public String getSex() {
                return sex;
            }

            public String getName() {
                return name;
            }
        }
    }
}
