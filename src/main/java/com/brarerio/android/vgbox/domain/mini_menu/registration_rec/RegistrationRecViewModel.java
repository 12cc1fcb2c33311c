/*
 * Fetches registration records from the server, one method per grouping, and relays the outcome to
 * a CommonCallback. Each method passes the matching ApiStores request to RxUtils.addSubscription
 * together with a BaseSubscriber. The subscriber's onFailure and onSuccess forward to the
 * callback's onError and onSuccess, and its onFinish does nothing. Each subscriber is built with
 * the same per-user key string that the matching presenter uses for its file cache.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.RegistrationRecLinkBean;
import com.brarerio.android.vgbox.bean.StuRegistrationRec;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class RegistrationRecViewModel implements RegistrationRecContact.RegistrationRecViewModel {
    /**
     * Created with each view model, and the presenters create a new view model for every request.
     */
    private ApiStores apiStores= RequestUtils.createService(ApiStores.class);

    @Override
    public void getRegistrationRecByStu(Map<String, String> map, CommonCallback<StuRegistrationRec> commonCallback) {
        // Built from the same prefix and user suffix as the cache key in
        // RegistrationRecByStuPresenter.
        final String apiManageKey= "appAllActivityDetailsByPerson"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.queryRegistrationRecByStu(map),
                new BaseSubscriber<StuRegistrationRec>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        commonCallback.onError(msg);
                    }

                    @Override
                    public void onSuccess(StuRegistrationRec bean) {
                        // The bean is passed on as received, and the presenter checks isSucceed
                        // itself.
                        commonCallback.onSuccess(bean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getRegistrationRecByLink(Map map, CommonCallback<RegistrationRecLinkBean> commonCallback) {
        // Built from the same prefix and user suffix as the cache key in
        // RegistrationRecByLinkPresenter.
        final String apiManageKey= "appAllActivityDetailsByLink"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.queryRegistrationRecByLink(map),
                new BaseSubscriber<RegistrationRecLinkBean>(apiManageKey){
                    @Override
                    public void onFailure(String msg) {
                        commonCallback.onError(msg);
                    }

                    @Override
                    public void onSuccess(RegistrationRecLinkBean bean) {
                        commonCallback.onSuccess(bean);

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
