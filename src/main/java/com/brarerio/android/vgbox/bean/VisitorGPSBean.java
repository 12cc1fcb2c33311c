/*
 * Wraps a list of ListBean entries. Each entry holds one private gps string, readable only through
 * getGps.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class VisitorGPSBean implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable so entries can be serialized with the list.
     */
    public static class ListBean implements Serializable {

        private String gps;

        public String getGps() {
            return gps;
        }
    }
}
