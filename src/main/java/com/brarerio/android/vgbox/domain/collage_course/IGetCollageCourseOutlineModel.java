/*
 * Declares the contract for fetching a course outline by orgid and classid, with the
 * CollageCourseOutlineBean delivered through a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CollageCourseOutlineBean;

public interface IGetCollageCourseOutlineModel {
    void getCollageCourseOutline(String orgid, String classid, CommonCallback<CollageCourseOutlineBean> callback);
}
