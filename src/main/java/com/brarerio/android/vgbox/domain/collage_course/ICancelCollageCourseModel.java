/*
 * Declares the cancel operation on an order, with the result delivered asynchronously through a
 * typed CommonCallback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CancelCollageCourseBean;

public interface ICancelCollageCourseModel {
    void cancelCollageCourse(String orgcode, String orderid, String reamrk, final CommonCallback<CancelCollageCourseBean> callback);
}
