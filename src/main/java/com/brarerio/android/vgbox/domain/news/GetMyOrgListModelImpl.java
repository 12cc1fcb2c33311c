/*
 * Fetches the signed-in user's organization list and reports the outcome through a CommonCallback.
 * getMyOrgList builds a NewsApi service and sends the user's auth id. It registers the request
 * with RxUtils under a BaseSubscriber whose key joins a fixed prefix with UserRepository's cache
 * key suffix.
 */
package com.brarerio.android.vgbox.domain.news;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.NewsApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetMyOrgListModelImpl implements IGetMyOrgListModel {
    @Override
    public void getMyOrgList(final CommonCallback<MyOrgsBean> callback) {
        NewsApi newsApi = RequestUtils.createService(NewsApi.class);
        String keySuffix = UserRepository.getInstance().getCacheKeySuffix();
        String key = "appfindSelfOrganizationList" + keySuffix;
        RxUtils.addSubscription(newsApi.appGetMyOrgList(UserRepository.getInstance().getAuthId()),
                new BaseSubscriber<MyOrgsBean>(key) {
                    @Override
                    public void onFailure(String e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(MyOrgsBean o) {
                        // A response that arrives but whose isSucceed is false becomes an error
                        // carrying its errmsg, so the callback's onSuccess only sees responses
                        // that report success.
                        if (o.isSucceed()) {
                            callback.onSuccess(o);
                        } else {
                            callback.onError(o.errmsg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
