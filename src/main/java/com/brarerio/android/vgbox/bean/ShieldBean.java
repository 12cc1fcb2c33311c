/*
 * Adds a list of DataBean entries to ListResponseData. Each entry has logo, oname and orgid
 * strings, exposed as public fields with matching getters.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class ShieldBean extends ListResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so the data list can be serialized with its outer object.
     */
    public static class DataBean implements Serializable {
        public String logo;
        public String oname;
        public String orgid;

        public String getLogo() {
            return logo;
        }

        public String getOname() {
            return oname;
        }

        public String getOrgid() {
            return orgid;
        }
    }
}
