/*
 * Holds a list of ListBean rows on top of ResponseData; this getList is the class's own and
 * returns the field, unlike the null one in ListResponseData.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class NewsVisitorNewsBean extends ResponseData implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * Private with getters only; count reads 0 when unset.
         */
        private int count;
        private String nid;
        private String title;

        public int getCount() {
            return count;
        }

        public String getNid() {
            return nid;
        }

        public String getTitle() {
            return title;
        }
    }
}
