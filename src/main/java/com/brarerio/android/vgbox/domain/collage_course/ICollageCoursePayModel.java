/*
 * Declares one operation that takes a string-keyed map and reports a ResponseData through a
 * CommonCallback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

public interface ICollageCoursePayModel {
    void collageCoursePay(Map<String,String> map,final CommonCallback<ResponseData> callback);
}
