/*
 * Declares two callback-based operations on student registrations: one driven by a parameter map,
 * and one fetching details by student id.
 */
package com.brarerio.android.vgbox.domain.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.RegistrationDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

public interface IClickStudentRegistrationModel {

    void clickStudentRegistration(Map<String,String> map, CommonCallback<ResponseData> callback);

    /**
     * Takes a single id rather than a map.
     */
    void onGetRegistrationDetails(String stuId, CommonCallback<RegistrationDetailBean> callback);
}
