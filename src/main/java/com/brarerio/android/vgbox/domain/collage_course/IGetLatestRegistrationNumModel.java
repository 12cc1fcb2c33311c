/*
 * Declares a request that sends a parameter map built by the caller and returns a plain
 * ResponseData through the callback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

public interface IGetLatestRegistrationNumModel {
    void getLatestRegistrationNum(Map<String,String> params, CommonCallback<ResponseData> callback);
}
