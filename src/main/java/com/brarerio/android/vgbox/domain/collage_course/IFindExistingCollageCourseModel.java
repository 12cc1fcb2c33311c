/*
 * Declares a lookup by orgcode and openid, where a boolean chooses the variant and a
 * CollageExistBean reaches the CommonCallback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CollageExistBean;

public interface IFindExistingCollageCourseModel {
    void findExistingCollageCourse(boolean isGrouping,String orgcode, String openid,final CommonCallback<CollageExistBean> callback);
}
