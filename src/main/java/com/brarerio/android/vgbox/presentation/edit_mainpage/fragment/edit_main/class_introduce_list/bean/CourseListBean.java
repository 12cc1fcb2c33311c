/*
 * Carries two lists on top of BaseListBean: rbicourselist holds ListBean entries and
 * rbiCommoditylist holds MapBean entries. Both entry types mix data fields with local ones such as
 * rvType, the image path lists and mImageList. Both types also have constructors that fill only
 * rvType and SumMax, so every other field keeps its default.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.bean;

import com.brarerio.android.vgbox.bean.BaseListBean;

import java.util.List;

public class CourseListBean extends BaseListBean {


    public List<ListBean> rbicourselist;

    public List<MapBean> rbiCommoditylist;


    public static class MapBean {
        public MapBean(){}

        /**
         * Takes SumMax first and the type second, the reverse of ListBean's two-argument
         * constructor, so switching between the bean types means reordering the arguments.
         */
        public MapBean(String sumMax, int type) {
            SumMax = sumMax;
            this.rvType = type;
        }

        public String productstandard;
        public String name;
        public String picurl;
        public int rbiid;
        public String applytargets;
        public String price;
        public String picviddesc;
        public String logosurl;
        public String orgid;
        public String rbicdid;
        public String intro;
        public String picsurl;
        public String logourl;
        public String SumMax;

        public int rvType;
        public String video;
        public List<String> lowList;
        public List<String> highList;
        public String lowImagePath;
        public String highImagePath;
        public String sort;

        /**
         * Kept apart from highList and lowList; nothing in this class keeps the three lists in
         * step.
         */
        public List<String> mImageList;
    }

    public static class ListBean {
        public ListBean(){}

        public ListBean(int type, String sumMax){
            rvType = type;
            SumMax = sumMax;
        }

        /**
         * Leaves SumMax null, unlike the two-argument form.
         */
        public ListBean(int type){
            rvType = type;
        }


        public String cid;
        public String name;
        public String picurl;
        public int rbiid;
        public String price;
        public String picviddesc;
        public String logosurl;
        public String orgid;
        public String SumMax;

        public String video;

        public String introduction;

        public String duration;

        public String difficulty;

        public int rvType;

        public String picsurl;
        public String logourl;
        public String highImagePath;
        public List<String> highList;
        public String lowImagePath;
        public List<String> lowList;
        public List<String> mImageList;
    }
}
