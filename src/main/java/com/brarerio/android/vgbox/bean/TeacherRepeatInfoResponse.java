/*
 * Response carrying a list of DataBean records, each a set of public string fields about one
 * teacher entry, read and written directly with no logic.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherRepeatInfoResponse extends ResponseData {

    public List<DataBean> data;

    public static class DataBean implements Serializable{
        public String label;
        public String name;
        public String ridchildren;
        public String notesname;
        public String uid;
        public String picurl;
        public String tecphone;
    }
}
