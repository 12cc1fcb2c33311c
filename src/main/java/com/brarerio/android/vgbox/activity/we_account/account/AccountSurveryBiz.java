/*
 * Loads the account summary in two stages. First, a cached AccountInfoBean stored under the user's
 * IM user name is delivered if present. Then a network request fetches fresh data, delivers it and
 * overwrites the cache. The callback can therefore get getAccountInfo twice, once from the cache
 * and once from the server, and a failed request after a cache hit still calls
 * getAccountInfoFailed.
 */
package com.brarerio.android.vgbox.activity.we_account.account;

import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.data.datasource.AccountSurveyDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * 账户概要业务
 **/
public class AccountSurveryBiz implements AccountSurveyContact.IAccountSurveyBiz{

    private static final String TAG = "AccountSurveryBiz";
    private AccountSurveyDataSource accountSurveyDataSource;
    /**
     * Fixed at construction, so the cache key belongs to the user who was logged in when this
     * object was made.
     */
    private String accountCacheKey;


    public AccountSurveryBiz() {
        this.accountSurveyDataSource=new AccountSurveyDataSource();
        this.accountCacheKey = UserRepository.getInstance().getIMUserName();
    }


    @Override
    public void getAccountInfo(Map map,final AccountSurveyContact.accountSurveyCallBack callBack) {

        // A stored null is skipped, so only a non-null cached bean reaches the callback.
        if (PreferenceUtil.contains(accountCacheKey)) {
            AccountInfo.AccountInfoBean accountInfoBean = (AccountInfo.AccountInfoBean) PreferenceUtil.get(accountCacheKey,null);
            if (accountInfoBean != null) {
                callBack.getAccountInfo(accountInfoBean);
            }
        }

        accountSurveyDataSource.appFindAccountInfo(map, new Subscriber<AccountInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.getAccountInfoFailed(CommonUtil.getNetErrorMessage(TAG,e,"appFindAccountInfo"));
            }

            @Override
            public void onNext(AccountInfo accountInfo) {
                if(accountInfo.isSucceed()){
                    // The callback gets the fresh bean before the cache is written; a response
                    // that is not succeeded leaves the old cache as it was.
                    callBack.getAccountInfo(accountInfo.getAccountInfo());
                    // cache the bean, matching the type read back above
                    PreferenceUtil.put(accountCacheKey, accountInfo.getAccountInfo());
                }else {
                    callBack.getAccountInfoFailed(accountInfo.errmsg);
                }
            }
        });
    }
}
