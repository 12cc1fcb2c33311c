/*
 * Runs the keyword search as a Retrofit call on a GetCopyListApi service built in the constructor,
 * sending the current auth id with the keywords. The enqueued callback passes on a successful body
 * whole, the errmsg of an unsuccessful one, and a transport failure as a fixed message.
 */
package com.brarerio.android.vgbox.domain.copylistall;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.GetCopyListApi;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.MarkerListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOrgCopyListModelImpl implements GetOrgCopyListModel {
    private GetCopyListApi service;

    public GetOrgCopyListModelImpl() {
        service = RequestUtils.createService(GetCopyListApi.class);
    }

    @Override
    public void getOrgCopyListData(String keywords, final BaseCallback<MarkerListBean> callback) {
        // keywords are passed on unchanged, with no check for null or empty text.
        Call<MarkerListBean> call = service.getCopyList(UserRepository.getInstance().getAuthId(), keywords);
        call.enqueue(new Callback<MarkerListBean>() {
            @Override
            public void onFailure(Call<MarkerListBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                MarkerListBean resultBean = response.body();
                // A null body, as on a non-2xx response, is reported through onError.
                if (resultBean == null) {
                    // Unlike the transport-failure path, this message carries the HTTP status, so
                    // a 500 response reports the prefix followed by 500.
                    callback.onError("请求失败：" + response.code());
                    return;
                }
                if (resultBean.isSucceed()) {
                    callback.onSucceed(resultBean);
                } else {
                    callback.onError(resultBean.errmsg);
                }
            }
        });
    }
}
