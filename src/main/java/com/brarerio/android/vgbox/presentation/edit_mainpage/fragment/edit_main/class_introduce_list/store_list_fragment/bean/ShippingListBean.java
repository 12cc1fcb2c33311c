/*
 * Data holder for a list response: it adds to BaseListBean a list of entries, and each entry is a
 * flat set of public fields with no behaviour.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean;

import com.brarerio.android.vgbox.bean.BaseListBean;

import java.util.List;

public class ShippingListBean extends BaseListBean{

    public List<ListBean> list;

    public static class  ListBean {
        public String applytargets;
        public String highImagePath;
        public List<String> highList;
        public String intro;
        public String logosurl;
        public String logourl;
        public String lowImagePath;
        public List<String> lowList;
        public List<String> mImageList;
        public String name;
        public String orgid;
        public String picsurl;
        public String picurl;
        public String picviddesc;
        public String price;
        public String productstandard;
        public String rbicdid;
        /**
         * rbiid is the only int field. Price and sort arrive as text, so any arithmetic or numeric
         * ordering on them needs parsing first.
         */
        public int rbiid;
        public String sort;
        public String video;
    }
}
