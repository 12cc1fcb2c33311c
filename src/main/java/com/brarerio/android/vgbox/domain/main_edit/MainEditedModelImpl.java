/*
 * Loads a MainEditedBean for one stid through a Retrofit call queued in the background, sending
 * the current user's auth id with it. Transport failures and responses with no body both reach
 * callback.onError with the same fixed message. A parsed bean goes to onSucceed when isSucceed()
 * is true, otherwise its errmsg goes to onError.
 */
package com.brarerio.android.vgbox.domain.main_edit;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.EditMainApi;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.MainEditedBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainEditedModelImpl implements MainEditedModel {
    /**
     * Built once per instance, so every request from this model reuses the same service.
     */
    private EditMainApi service = RequestUtils.createService(EditMainApi.class);

    @Override
    public void getMianEditedBean(String stid, final BaseCallback<MainEditedBean> callback) {
        // The auth id is read from the UserRepository singleton at call time, so each request
        // carries whoever is signed in when it is made.
        Call<MainEditedBean> call = service.getMainEditedBean(UserRepository.getInstance().getAuthId(), stid);
        call.enqueue(new Callback<MainEditedBean>() {
            @Override
            public void onFailure(Call<MainEditedBean> call, Throwable t) {
                callback.onError("当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<MainEditedBean> call, Response<MainEditedBean> response) {
                MainEditedBean bean = response.body();
                // Retrofit also gives a null body for non-2xx responses, so a server error status
                // reaches this branch and shows the network message, not an errmsg.
                if (bean == null) {
                    callback.onError("当前网络不可用，请检查网络设置");
                    return;
                }
                // A body can still describe a failure, so isSucceed() decides between onSucceed
                // and onError.
                if (bean.isSucceed()) {
                    callback.onSucceed(bean);
                } else {
                    callback.onError(bean.errmsg);
                }
            }
        });
    }
}
