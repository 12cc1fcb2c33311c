/*
 * Loads account detail entries by sending the caller's parameter map to
 * AccountSurveyApi.appGetWeAccountDetails. It forwards the AccountListBean or error string to the
 * callback and keeps no state between calls.
 */
package com.brarerio.android.vgbox.domain.we_account_bill;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.AccountSurveyApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.AccountListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class AccountListBiz implements IAccountListBiz{
    @Override
    public void getAccountListInfo(Map<String, String> params, final CommonCallback<AccountListBean> callback) {
        AccountSurveyApi accountSurveyApi = RequestUtils.createService(AccountSurveyApi.class);
        // The task name joins the appAccountDetails prefix with the current user's cache key
        // suffix before it is handed to BaseSubscriber.
        String taskName = "appAccountDetails" +
                UserRepository.getInstance().getCacheKeySuffix();

        // The params map goes through as is; no keys are added or checked here.
        RxUtils.addSubscription(accountSurveyApi.appGetWeAccountDetails(params), new BaseSubscriber<AccountListBean>(taskName) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(AccountListBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
