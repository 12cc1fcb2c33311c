/*
 * Fetches the account overview through the data source and turns its reply into one of two
 * callbacks: the account details on success, or an error message when the request fails or the
 * server marks the reply as not succeeded.
 */
package com.brarerio.android.vgbox.activity.we_account.account;

import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.data.datasource.AccountSurveyDataSource;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * 账户总览
 */
public class AccountSurveyBiz implements AccountSurveyContact.IAccountSurveyBiz{

    private static final String TAG = "AccountSurveyBiz";

    private AccountSurveyDataSource accountSurveyDataSource = new AccountSurveyDataSource();

    @Override
    public void getAccountInfo(Map params, final AccountSurveyContact.accountSurveyCallBack accontSurvey) {

        accountSurveyDataSource.appFindAccountInfo(params, new Subscriber<AccountInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Request or parsing failures arrive here; the tag and request name are passed
                // along with the exception to build the failure message.
                accontSurvey.getAccountInfoFailed(CommonUtil.getNetErrorMessage(TAG,e,"appFindAccountInfo"));
            }

            @Override
            public void onNext(AccountInfo accountInfo) {
                // A reply can arrive without an error and still be a failure, so isSucceed decides
                // whether the nested account bean or the server's errmsg is passed on.
                if(accountInfo.isSucceed()) {
                    accontSurvey.getAccountInfo(accountInfo.getAccountInfo());
                }else {
                    accontSurvey.getAccountInfoFailed(accountInfo.errmsg);
                }
            }
        });
    }
}
