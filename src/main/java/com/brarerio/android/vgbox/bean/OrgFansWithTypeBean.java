/*
 * Holds a page of entries on top of BaseListBean; each entry keeps rbiid and age as ints that read
 * 0 when unset, and everything else as strings.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class OrgFansWithTypeBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String createtime;
        public String rbioname;
        public String funtype;
        public int rbiid;
        public String cuid;
        public String funsta;
        public String sex;
        public String uname;
        public String picsurl;
        public String picurl;
        public int age;
    }
}
