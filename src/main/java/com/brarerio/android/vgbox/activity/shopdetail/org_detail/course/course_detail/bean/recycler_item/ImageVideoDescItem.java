/*
 * One media row of the course detail list, pairing an image with its video and description.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item;

public class ImageVideoDescItem extends CourseDetailBaseItem {
   public String imageUrl;
   public String imageCompressUrl;
   public String video;
   public String desc;

}
