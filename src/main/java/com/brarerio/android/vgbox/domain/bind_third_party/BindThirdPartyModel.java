/*
 * Declares binding and unbinding of a third-party identity and requesting the code used for
 * unbinding. Each reports a ResponseData through a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.bind_third_party;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

public interface BindThirdPartyModel {
    void bindThirdId(Map<String,String> map, CommonCallback<ResponseData> callback);

    void unbindThirdId(Map<String,String> map, CommonCallback<ResponseData> callback);

    void unbindSendCode(String sign, CommonCallback<ResponseData> callback);

}
