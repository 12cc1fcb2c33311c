/*
 * Sends a withdrawal request map to the account data source and turns the RxJava subscription
 * result into calls on withdrewDepositCallBack. A transport error and a response not marked
 * succeed both go to withdrewDepositFailed. A successful response passes its account list to
 * withdrewDepositSucess.
 */
package com.brarerio.android.vgbox.activity.we_account.transfer;

import com.brarerio.android.vgbox.bean.WithDrawDepositBean;
import com.brarerio.android.vgbox.data.datasource.AccountSurveyDataSource;

import java.util.Map;

import rx.Subscriber;

public class AccountTransferBiz implements AccountTransferContact.IAccountTransferBiz {

    private AccountSurveyDataSource accountSurveyDataSource = new AccountSurveyDataSource();

    @Override
    public void doWithdrewDeposit(Map map, AccountTransferContact.withdrewDepositCallBack callBack) {
        accountSurveyDataSource.appWithdrewDeposit(map, new Subscriber<WithDrawDepositBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.withdrewDepositFailed(e.getMessage());
            }

            @Override
            public void onNext(WithDrawDepositBean withDrawDepositBean) {
                // A response that arrives but is not marked succeed still counts as a failure, and
                // its errmsg field supplies the message.
                if (withDrawDepositBean.isSucceed()) {
                    callBack.withdrewDepositSucess(withDrawDepositBean.getAccountList());
                } else {
                    callBack.withdrewDepositFailed(withDrawDepositBean.errmsg);
                }
            }
        });
    }

}
