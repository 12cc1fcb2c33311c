/*
 * Implements binding and unbinding through BindThirdPartyApi, while the unbind code request goes
 * through RegisterDataSource instead. Each method writes a key into the shared apiManagekey field
 * and builds a BaseSubscriber with it. The subscriber relays failure to callback.onError and
 * success to callback.onSuccess; onFinish does nothing.
 */
package com.brarerio.android.vgbox.domain.bind_third_party;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.BindThirdPartyApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class BindThirdPartyModelImpl implements BindThirdPartyModel {

    private BindThirdPartyApi api;
    /**
     * Overwritten by every call. Each subscriber receives the value as it was at construction, so
     * a later call does not change the key of a request already started.
     */
    private String apiManagekey;
    public BindThirdPartyModelImpl() {
        api = RequestUtils.createService(BindThirdPartyApi.class);
    }

    @Override
    public void bindThirdId(Map<String,String> map, final CommonCallback<ResponseData> callback) {
        apiManagekey="static/appBindingThirdId"+UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.bindingThirdId(map), new BaseSubscriber<ResponseData>(apiManagekey) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void unbindSendCode(final String methodname, final CommonCallback<ResponseData> callback) {
        apiManagekey="static/appSendRemoveBindingThirdIdcode"+UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(new RegisterDataSource().getCodeBySign(methodname), new BaseSubscriber<StringResponseData>(apiManagekey) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {

            }

            // The reply is typed StringResponseData but reaches callers through the
            // ResponseData-typed callback.
            @Override
            public void onSuccess(StringResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void unbindThirdId(Map<String,String> map, final CommonCallback<ResponseData> callback) {
        apiManagekey="static/appRemoveBindingThirdIdSendcode"+UserRepository.getInstance().getCacheKeySuffix();

        // The map is sent to unbindThirdId unchanged, exactly as the caller built it.
        RxUtils.addSubscription(api.unbindThirdId(map), new BaseSubscriber<ResponseData>(apiManagekey) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

}
