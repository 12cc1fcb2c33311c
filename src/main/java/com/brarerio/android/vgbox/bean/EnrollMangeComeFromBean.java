/*
 * Response whose list sits in a field named list rather than data, each item holding id,
 * description and type strings.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class EnrollMangeComeFromBean extends ResponseData implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * Private with no setters, so only deserialization or reflection fills these fields.
         */
        private String description;
        private String id;
        private String type;

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }
}
