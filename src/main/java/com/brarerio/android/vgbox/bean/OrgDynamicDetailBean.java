/*
 * Holds a page of organization dynamic posts (list) plus a MapBean of one organization's counters,
 * on top of BaseListBean paging data. Every class declared here implements Serializable and
 * exposes only public fields, and their fields are Strings, primitives, or lists and nested types
 * that also implement Serializable. Posts nest their own comment and like lists, so a page holds
 * three levels: page, post, then comment or like.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class OrgDynamicDetailBean extends BaseListBean implements Serializable {
    /**
     * accid : 1AABE8EE91D4414FB6011192D975FC30
     * createname : XXX
     * type : 00
     * createtime : 2017-05-11 09:31:50
     */

    public List<ListBean> list;
    /**
     * consta : 00
     * dyncnt : 64
     * orgid : 372E66B66BCE473EA40D60AF379953B9
     * rbiid : 20
     * identificationtype : 00
     * piccnt : 6
     * mysta : 00
     * concerncnt : 1
     * vidcnt : 31
     * rbioname : 南海大道
     */

    public MapBean map;


    /**
     * dyncnt, piccnt, vidcnt and concerncnt are ints that read 0 when unset; the consta and mysta
     * codes are kept as raw strings, with no predicate methods to interpret them here.
     */
    public static class MapBean implements Serializable {
        public String consta;
        public int dyncnt;
        public String orgid;
        public int rbiid;
        public String identificationtype;
        public int piccnt;
        public String mysta;
        public int concerncnt;
        public int vidcnt;
        public String rbioname;
        public String rbilogo;
        public String rbilogosurl;
        public String type;
        public String rbiotype;
    }

    /**
     * Adds per-post fields to BaseDynamicBean. Several names (consta, dyncnt, piccnt, vidcnt,
     * concerncnt, mysta, rbiid) repeat MapBean's, but they are separate fields, and nothing here
     * keeps the two copies in sync.
     */
    public static class ListBean extends BaseDynamicBean implements Serializable {
        /**
         * consta : 01   是否关注此机构 00是 01否
         * dyncnt : 7
         * orgid : 255D354D46A741B5B9DC7076998CC747
         * rbiid : 1
         * rbioname : 临港智力宫
         * identificationtype : 01
         * favsta : 01
         */

        public String caluname;
        /**
         * isUploading and localDataFlag start false on every instance built with new, and stay
         * false until code sets them.
         */
        public boolean isUploading = false;
        public boolean localDataFlag = false;
        public String csphoto; //添加私有动态的用户名
        public String uniqueCreateTime;
        public String uname;
        public String consta;
        public int dyncnt;
        public String orgid;
        public int rbiid;
        public String rbioname;
        public String rbilogo;
        public String rbilogosurl;
        public String rbiotype;
        public String type;
        public String identificationtype;
        public String favsta;
        public String accid;
        public String dyid;
        public String createname;
        public String createpicurl;
        public String createpicsurl;
        public String createtime;
        public String mysta;
        public int vidcnt;
        public int piccnt;
        public int concerncnt;
        public int likcnt;
        public String liksta;
        public int comcnt;
        public String createuid;
        /**
         * comlist and likeList stay null until assigned, so callers must check them before
         * iterating.
         */
        public List<CommentBean> comlist;
        public List<LikeBean> likeList;
        public int position;
        public String content;
        public String inentity;
        public String tid;
        public boolean clickFlg;
        public String descrip;
        public String picurl;
        public String picsurl;
        public ComMapBean comMap;
        public float percent;
        public String cphoto;
        public String cid;
        public String picdesc;
        public String video;
        public String videocover;
        public String sizeurl;
        public String upicurl;
        public String upicsurl;
        public String viddesc;
        public boolean showComplete;//是否显示全文
        /**
         * CommentBean and ComMapBean hold the same two fields but are distinct types; a value of
         * one cannot be used where the other is expected without copying its fields.
         */
        public static class CommentBean implements Serializable {

            /**
             * comcontent : 验证
             */
            public String comuname;
            public String comcontent;
        }

        public static class ComMapBean implements Serializable{
            public String comuname;
            public String comcontent;
        }

        public static class LikeBean implements Serializable {
            public String uname;
            public String picurl;
            public String createtime;
            public String type;
        }
    }
}
