/*
 * Requests one page of 30 class records for a teacher id through the TeaCenterApi service from
 * RequestUtils. The Retrofit call is enqueued, so the callback runs later and not inside this
 * method.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.TeaCenterApi;
import com.brarerio.android.vgbox.bean.TeaCourseConsumeRecResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeaRecModel {
    TeaCenterApi api;

    public TeaRecModel() {
        api = RequestUtils.createService(TeaCenterApi.class);
    }

    public void getTeaRecList(String tid, int pageNo, final CommonCallback<TeaCourseConsumeRecResponse> callback){
        // An empty tid returns at once, and the callback is never called in that case.
        if(TextUtils.isEmpty(tid))return;
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "30");
        map.put("pageNo", pageNo+"");
        map.put("tid", tid);

        api.getTeacherClassRecord(map).enqueue(new Callback<TeaCourseConsumeRecResponse>() {
            @Override
            public void onResponse(Call<TeaCourseConsumeRecResponse> call, Response<TeaCourseConsumeRecResponse> response) {
                // Retrofit calls onResponse for any HTTP response. For a non-2xx status body() is
                // null, so callers receive null and must check it.
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<TeaCourseConsumeRecResponse> call, Throwable t) {
                // Only the throwable's message is forwarded, and it can be null.
                callback.onError(t.getMessage());
            }
        });
    }
}
