/*
 * Models a post response: the post itself in map, its comments in list with nested replies, a
 * dyncnt counter and fivePics media entries. Two helpers turn raw fields into display facts.
 * isDelete reads the post's delflg, and MapBean.getTag picks one line of text to show for the
 * post. The outer class and every nested bean implement Serializable, and their fields are
 * Strings, ints, lists or other nested beans.
 */
package com.brarerio.android.vgbox.bean;

import android.text.TextUtils;

import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class DynamicCommentBean extends BaseListBean implements Serializable{

    /**
     * Marker compared against map.delflg. Only an exact "01" counts as deleted.
     */
    private static final String DELETE_FLG = "01";

    public List<ListBean> list;
    public MapBean map;
    public int dyncnt;
    public List<FivePicsBean> fivePics;

    /**
     * Needs map to be set, or it throws NullPointerException. TextUtils.equals returns false for a
     * null delflg, so an absent flag means not deleted.
     */
    public boolean isDelete() {
        return TextUtils.equals(map.delflg, DELETE_FLG);
    }

    public static class ListBean implements Serializable {

        public String cid;
        public String coid;
        public String content;
        public String createtime;
        public String delType;
        public String dyid;
        public int likcnt;
        public String liksta;
        public String orgsta;
        public String picsurl;
        public String picurl;
        public int repcnt;
        public String uid;
        public String uname;
        /**
         * Replies nested under this comment. repcnt is a separate counter and is not derived from
         * the size of this list.
         */
        public List<RepListBean> repList;

        public static class RepListBean implements Serializable{

            public String cid;
            public String coid;
            public String content;
            public String createtime;
            public String dyid;
            public String orgsta;
            public String repeduname;
            public String repuid;
            public String repuname;

        }
    }

    public static class FivePicsBean implements Serializable{

        public String dyid;
        public String picurl;
        public String type;

    }

    public static class MapBean implements Serializable{

        public ComMapBean comMap;
        public int comcnt;
        public int concerncnt;
        public String content;
        public String createname;
        public String createpicsurl;
        public String createtime;
        public String createuid;
        public String delflg;
        public String dyid;
        public String favsta;
        public String identificationtype;
        public String inentity;
        public String intro;
        public String lid;
        public int likcnt;
        public String liksta;
        public String mysta;
        public String orgid;

        public String uid;
        public String uname;
        public String upicsurl;

        public String type;
        //照片或者视频
        public String picurl;
        //标识
        public String vflg;
        //视频标签
        public String vlabel;
        //视频描述
        public String viddesc;
        //视频url
        public String video;
        //视频封面
        public String videocover;
        //描述
        public String vinformations;
        //大图
        public String sizeurl;
        //视频标识
        public String picdesc;
        //小图
        public String picsurl;

        public int rbiid;
        //机构logo
        public String rbilogo;
        //机构logo sizeurl
        public String rbilogosurl;

        public String rbioname;

        public static class ComMapBean implements Serializable{

            public String comcontent;
            public String comuname;

        }

        /**
         * Chooses the first usable text: vinformations when it is non-empty and CommonUtil.isHasV
         * accepts vflg; else intro; else names built from lid; else the fixed "暂无个性签名" text.
         */
        public String getTag() {
            if (!TextUtils.isEmpty(vinformations) && CommonUtil.isHasV(vflg)) {
                return vinformations;
            } else if (!TextUtils.isEmpty(intro)) {
                return intro;
            } else if (!TextUtils.isEmpty(lid)) {
                // lid is split on commas. Each id goes through CategoryUtil.getCategoryName, and
                // the names are joined with "、" placed only between entries.
                List<String> labelList = Arrays.asList(lid.split(","));
                String labelName = "";
                for (int i=0; i<labelList.size(); i++) {
                    if (!TextUtils.isEmpty(labelName)) {
                        labelName = labelName.concat("、");
                    }
                    labelName = labelName.concat(CategoryUtil.getCategoryName(labelList.get(i)));
                    // Breaks after appending the name at i = 2, so at most three names are joined.
                    if (i >= 2) {
                        break;
                    }
                }
                // Adds "..." only when lid held more than three ids. For lid "a,b,c,d" the loop
                // joins names for a, b and c and then appends "...". For "a,b" it gives two names
                // and no suffix.
                return labelList.size() > 3 ? labelName.concat("...") : labelName;
            }else {
                return "暂无个性签名";
            }
        }
    }

}
