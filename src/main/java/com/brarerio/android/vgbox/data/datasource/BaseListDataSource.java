/*
 * Fetches list data from a caller-given url through BaseListApi and keeps the latest call so it
 * can be cancelled.
 */
package com.brarerio.android.vgbox.data.datasource;

import android.support.annotation.Nullable;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.BaseListApi;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class BaseListDataSource {

    private BaseListApi service;

    /**
     * Holds only the most recent call, so cancelRequest cannot reach earlier ones.
     */
    private Call<ResponseBody> call;

    public BaseListDataSource() {
        this.service = RequestUtils.createService(BaseListApi.class);
    }

    public void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }

    public void getListData(String url, Map<String, String> options, Callback callback) {
        // Replaces the stored call without cancelling the previous one, so an older request still
        // finishes and invokes its own callback.
        call = service.getListData(url, options);
        call.enqueue(callback);
    }

    /**
     * Holder with a nullable error message and a nullable JSON string.
     */
    public static class BaseListResp {
        @Nullable
        public String errmsg;
        @Nullable
        public String json;
    }
}
