/*
 * Response listing entries of three strings, uname, createtime and editfrom; the getters only read
 * them, while the public fields stay assignable, and an absent list reads as null.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class EditRecordBean extends ResponseData implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String createtime;
        public String uname;
        public String editfrom;

        public String getCreatetime() {
            return createtime;
        }

        public String getUname() {
            return uname;
        }

        public String getEditfrom() {
            return editfrom;
        }
    }
}
