/*
 * Wraps a Retrofit service made by RequestUtils and turns each presenter request into an
 * asynchronous enqueue whose result reaches the caller's callback.
 */
package com.brarerio.android.vgbox.presentation.person_call;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.PersonalCallApi;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

import retrofit2.Callback;

public class PersonalCallDataSource {
    /**
     * Built once per instance when the field is initialized and shared by both methods.
     */
    private PersonalCallApi service = RequestUtils.createService(PersonalCallApi.class);

    public void findIsCall(Map<String, String> params, Callback<ResponseData> callback) {
        // enqueue returns at once, and the callback later receives either a response or a failure.
        service.findIsCall(params).enqueue(callback);
    }

    public void personalcall(Map<String, String> params, Callback<ResponseData> callback) {
        service.personalcall(params).enqueue(callback);
    }


}
