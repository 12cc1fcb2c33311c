/*
 * Declares submitting a string map of fields, with the ResponseData delivered through a
 * CommonCallback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

public interface ICreateCollageCourseModel {
    void commitCollageCourse(Map<String,String> map,final CommonCallback<ResponseData> callback);
}
