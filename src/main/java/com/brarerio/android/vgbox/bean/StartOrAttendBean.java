/*
 * Adds one ActivityregistrationBean to ResponseData. That bean holds five strings (arid, nid,
 * name, phone, gid) read through getters.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class StartOrAttendBean extends ResponseData implements Serializable {
    public ActivityregistrationBean activityregistration;

    public ActivityregistrationBean getActivityregistration() {
        return activityregistration;
    }

    /**
     * Serializable so it can be serialized as part of the outer bean.
     */
    public static class ActivityregistrationBean implements Serializable {
        public String arid;
        public String nid;
        public String name;
        public String phone;
        public String gid;

        public String getArid() {
            return arid;
        }

        public String getNid() {
            return nid;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getGid() {
            return gid;
        }
    }
}
