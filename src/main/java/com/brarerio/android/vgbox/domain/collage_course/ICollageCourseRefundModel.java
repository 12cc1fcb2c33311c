/*
 * Declares a refund operation taking four Strings, with a StringResponseData delivered through a
 * CommonCallback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

public interface ICollageCourseRefundModel {
    void collageCourseRefund(String orgcode, String remark, String orderid, String type, final CommonCallback<StringResponseData> callback);
}
