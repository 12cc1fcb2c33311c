/*
 * Response carrying a public list of entries, each an image url and a user name.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class PraiseListResponse extends ResponseData {


    public List<ListBean> list;

    public static class ListBean {

        public String picsurl;
        public String uname;
    }
}
