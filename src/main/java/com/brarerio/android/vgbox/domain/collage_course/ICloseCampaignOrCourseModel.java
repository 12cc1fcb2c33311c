/*
 * Declares closing an item by id and orgcode, with a ResponseData delivered through a
 * CommonCallback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;

public interface ICloseCampaignOrCourseModel {
    void closeCampaignOrCourse(String id,String orgcode,final CommonCallback<ResponseData> callback);
}
