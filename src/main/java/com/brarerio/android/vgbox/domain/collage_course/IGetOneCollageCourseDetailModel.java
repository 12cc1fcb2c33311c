/*
 * Declares a lookup of one course's detail keyed by orgid, classid and authid, answered
 * asynchronously through a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OneCollageCourseDetailBean;

public interface IGetOneCollageCourseDetailModel {
    void getOneCollageCourseDetail(String orgid, String classid, String authid, CommonCallback<OneCollageCourseDetailBean> callback);
}
