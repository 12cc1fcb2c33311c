/*
 * Course data for the info row of the course detail list, serializable so it can be passed in an
 * Intent or Bundle. Most fields are strings, so prices, durations and times stay exactly as the
 * server sent them.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item;

import java.io.Serializable;

public class CourseInfoItem extends CourseDetailBaseItem implements Serializable {
    public String cid;
    /**
     * Cover image.
     */
    public String picurl;            //封面图
    public String picsurl;
    public String picviddesc;        //描述
    public String name;              //课程名称
    public String duration;
    /**
     * Suitable class level.
     */
    public String difficulty;        //适合班级
    public String price;             //价格
    public String orgid;
    public String introduction;
    public String createtime;
    public String video;             //课程视频
    public String logourl;
    public String logosurl;
    public String delflg;
    public String createuid;
    public int sort;
    public int rbiid;
}
