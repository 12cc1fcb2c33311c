/*
 * Holds the student list data parsed from server replies: a list of entries, one single entry in
 * map, and a list of comment items, on top of what BaseListBean provides. ListBean also serves as
 * the request payload. StudentListModelImpl reads its fields to add or update a student, and first
 * writes the uploaded image URLs back into it. DetailBean carries one entry whose counters and
 * sort value are ints.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailAllReviewsItem;
import com.brarerio.android.vgbox.bean.BaseListBean;

import java.util.List;

public class StudentListBean extends BaseListBean {
    public List<ListBean> list;
    public ListBean map;


    /**
     * 学员圈评论列表
     */

    public List<StudentDetailAllReviewsItem> rbistucommentList;



    public static class ListBean {
        public String sid;
        public String orgid;
        public String name;
        public String sex;
        public String birthday;
        public String logourl;
        public String logosurl;
        public String duration;
        public String introduction;
        public String picurl;
        public String picsurl;
        public String createuid;
        public String createtime;
        public String sort;
        public String likeflg;
        public int rbiid;
        public String lowImagePath;
        public String highImagePath;
        public String imageIntroduce;
        /**
         * highList and lowList are overwritten slot by slot with uploaded URLs, so they must
         * already be as long as the image list they mirror; picurl and picsurl are rebuilt from
         * them before a save.
         */
        public List<String> highList;
        public List<String> lowList;
        public boolean isDefault;
        public String defaultName;
        public List<String> mImageList;
        public String video;
        public String deflg;
        public int likenum;
        public int comnum;
        public String picviddesc;
    }


    /**
     * 单条学员圈信息
     */
    public static class DetailBean {
       public String sid;
       public String name;
       public String logourl;
       public String logosurl;
       public String sex;
       public String birthday;
       public String duration;
       public String introduction;
       public String delflg;
       public String createuid;
       public String createtime;
       public int likenum;
       public int comnum;
       public int sort;
       public int rbiid;
   }
}
