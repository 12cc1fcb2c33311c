/*
 * Holds a page of class entries for the class list. ListBean carries one class;
 * ClassListViewHolder reads its name, logourl, introduction, picviddesc, difficulty and duration.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean;

import com.brarerio.android.vgbox.bean.BaseListBean;

import java.util.List;

public class ClassListBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {

        ////id
        public String cid;
        ////等级
        public String difficulty;
        ////时长
        public String duration;
        ////介绍
        public String introduction;
        public String logosurl;
        public String logourl;
        public String name;
        ////orgid
        public String orgid;
        public String price;
        /**
         * The int fields hold 0 when not set.
         */
        public int rbiid;
        public int sort;
        public String video;

        public String picurl;

        public List<String> mImageList;
        public String highImagePath;
        public String lowImagePath;
        public List<String> lowList;
        public List<String> highList;

        public String createtime;
        public String createuid;
        public String delflg;
        public String picsurl;
        /**
         * Text that ClassListViewHolder parses as a JSON array of strings. The first element is
         * used as the fallback for the detail line.
         */
        public String picviddesc;

    }

}
