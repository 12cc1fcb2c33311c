/*
 * List response whose entries hold a teacher's phone, picurl, name, label and the uid, rid and
 * ridchildren strings.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class TeacherListSendObjectBean extends ListResponseData {

    public List<DataBean> data;

    public static class DataBean {

        public String tecphone;
        public String picurl;
        public String rid;
        public String name;
        public String label;
        public String ridchildren;
        public String uid;


    }
}
