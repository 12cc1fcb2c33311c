/*
 * Course detail row that holds no data of its own, only the inherited view type.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item;

public class WhiteColorItem extends CourseDetailBaseItem {
    public WhiteColorItem(){
        super();
    }
}
