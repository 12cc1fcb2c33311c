/*
 * Groups four response models for tutorial content as static nested classes with public fields and
 * no methods, so every value is read and written directly. Two list types extend ListResponseData
 * and carry a list of item beans. The two detail types extend ResponseData and carry one nested
 * object with the fields of a single video or graphic post.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class OnlineTutorialsBean {

    /**
     * Besides the item list, holds a single introduce string for the whole response.
     */
    public static class VideoRecommendBean extends ListResponseData{

        public String introduce;
        public List<ListBean> list;

        /**
         * Implements Serializable, so items can be passed through Java serialization, such as in a
         * Bundle. Every field is a String, int or long, and a new field of a non-serializable type
         * would break that. The item bean of TutorialsListBean does not implement it.
         */
        public static class ListBean implements Serializable{

            public String glid;
            public int rbiid;
            public String rbioname;
            public String title;
            public String content;
            public String linkurl;
            public String createtime;
            public String picJson;
            public String videocover;
            /**
             * A long, so a missing length reads as 0.
             */
            public long timelength;
            public String uid;
            public String uname;
            public String userLogo;
            public String type;
            public String userLogos;
        }
    }

    public static class VideoTutorialsDetailsBean extends ResponseData{

        public MapBean map;

        public static class MapBean {

            public String rbiaddress;
            public String signature;
            public String glid;
            public String type;
            public String videoCover;
            public String orgid;
            public String createuid;
            public String createuname;
            public String title;
            public String videoUrl;
            public int rbiid;
            public String likestatus;
            public int comcnt;
            public String createTime;
            public String createPicUrl;
            public String createPicsUrl;
            public String label;
            public int viewsCount;
            /**
             * An int, 0 when unset; duration and viewsCount here are numbers, while the flag
             * fields beside them are strings.
             */
            public int duration;
            public String introduce;
            public String orgName;
            public String followFlg;
            public String collectFlg;
            public int likecnt;
        }
    }

    public static class GraphicTutorialsDetailsBean extends ResponseData{

        public PostInfoBean postInfo;

        public static class PostInfoBean {
            public String praiseStatus;
            public String postCollectStatus;

            public String follerflg;
            public String orgid;
            public String rbiaddress;
            public int lookCount;
            public String glid;
            public String type;
            public String createUid;
            public String orgName;
            public String title;
            public String createTime;

            public int praiseCount;
            public int rbiid;
            public String picjson;
            public String postContentJson;
            public int replyCount;
            public String signature;
            public String userLogos;
            public String userName;
        }
    }

    public  static class TutorialsListBean extends ListResponseData{

        public List<ListBean> list;

        public static class ListBean {
            /**
             * A boolean that defaults to false; the other item fields are strings or numbers.
             */
            public boolean isExampleFlg;

            public String glid;
            public int rbiid;
            public String rbioname;
            public String title;
            public String content;
            public String introduce;
            public String video;
            public String picJson;
            public String videocover;
            public String createtime;
            public long timelength;
            public String uname;
            public String userLogo;
            public String type;
            public String uid;
            public String userLogos;
            public String linkurl;
        }
    }
}
