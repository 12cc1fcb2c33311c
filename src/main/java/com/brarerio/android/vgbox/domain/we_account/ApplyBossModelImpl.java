/*
 * Submits an apply-boss form. The six string values go into a parameter map, and any value that
 * StringUtils reports as empty is left out. The map is then sent through
 * AccountSurveyApi.appApplyBoss. The response or error string passes straight to the caller's
 * callback, and nothing is kept between calls.
 */
package com.brarerio.android.vgbox.domain.we_account;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.AccountSurveyApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ApplyBossModelImpl implements IApplyBossModel {
    @Override
    public void doApplyBoss(String etWxName,
                            String etIdCard,
                            String url, String identity,
                            String contactJob,
                            String listJson,
                            final CommonCallback<ResponseData> callback) {
        AccountSurveyApi accountSurveyApi = RequestUtils.createService(AccountSurveyApi.class);
        // Uses the appApplyBoss prefix plus the user's cache key suffix, the same task name
        // GetOrgApplyBossStatusModelImpl builds for its status query.
        String taskName = "appApplyBoss" +
                UserRepository.getInstance().getCacheKeySuffix();

        // Each argument maps to a server key, for example etIdCard becomes did and url becomes
        // didpicurl. An empty argument is omitted rather than sent blank, so if all six are empty
        // the request carries an empty map.
        Map<String, String> map = new HashMap<>();

        if (!StringUtils.isEmptyString(etWxName)) {
            map.put("name", etWxName);
        }
        if (!StringUtils.isEmptyString(etIdCard)) {
            map.put("did", etIdCard);
        }
        if (!StringUtils.isEmptyString(url)) {
            map.put("didpicurl", url);
        }
        if (!StringUtils.isEmptyString(identity)) {
            map.put("ridtype", identity);
        }
        if (!StringUtils.isEmptyString(contactJob)) {
            map.put("duty", contactJob);
        }
        if (!StringUtils.isEmptyString(listJson)) {
            map.put("imgJson", listJson);
        }

        // Results go to the callback unchanged; onFinish adds nothing on completion.
        RxUtils.addSubscription(accountSurveyApi.appApplyBoss(map), new BaseSubscriber<ResponseData>(taskName) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
