/*
 * Reads the current apply-boss status through AccountSurveyApi.appGetApplyBossStatus, which takes
 * no parameters. It forwards the OrgApplyBossStatusBean or the error string to the caller's
 * callback and keeps no state of its own.
 */
package com.brarerio.android.vgbox.domain.we_account;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.AccountSurveyApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.OrgApplyBossStatusBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetOrgApplyBossStatusModelImpl implements IGetOrgApplyBossStatusModel {
    @Override
    public void getCountInfo(final CommonCallback<OrgApplyBossStatusBean> callback) {
        AccountSurveyApi accountSurveyApi = RequestUtils.createService(AccountSurveyApi.class);
        // Reuses the appApplyBoss task-name prefix from ApplyBossModelImpl, so for a given user
        // both requests build identical task names.
        String taskName = "appApplyBoss" +
                UserRepository.getInstance().getCacheKeySuffix();
        // Success and failure pass through unchanged; onFinish is empty.
        RxUtils.addSubscription(accountSurveyApi.appGetApplyBossStatus(), new BaseSubscriber<OrgApplyBossStatusBean>(taskName) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(OrgApplyBossStatusBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
