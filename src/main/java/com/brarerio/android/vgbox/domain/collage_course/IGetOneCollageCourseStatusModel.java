/*
 * Declares two lookups that take the same gid, status, authid and people arguments but return
 * different beans. The first yields a OneCollageCourseStatusBean and the second a
 * PersonCollageCourseStatusBean, so the caller chooses the response shape by the method it calls.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OneCollageCourseStatusBean;
import com.brarerio.android.vgbox.bean.PersonCollageCourseStatusBean;

public interface IGetOneCollageCourseStatusModel {
    void getOneCollageCourseStatus(String gid, String status, String authid, String people, CommonCallback<OneCollageCourseStatusBean> callback);
    void getPersonCollageCourseStatus(String gid, String status, String authid, String people, CommonCallback<PersonCollageCourseStatusBean> callback);
}
