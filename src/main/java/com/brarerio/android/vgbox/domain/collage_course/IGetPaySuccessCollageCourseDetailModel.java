/*
 * Declares a detail lookup keyed by orgid, classid and authid that yields a
 * PaySuccessCollageCourseDetailBean through a callback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.PaySuccessCollageCourseDetailBean;

public interface IGetPaySuccessCollageCourseDetailModel {
    void getCollageCourseDetail(String orgid, String classid, String authid, CommonCallback<PaySuccessCollageCourseDetailBean> callback);
}
