/*
 * Wraps the AccountSurveyApi service for account requests: cipher check and set, account number
 * set and delete, account info lookup, deposit withdrawal, phone code send and check, Alipay user
 * info and the WeChat token exchange. The service is created once in the constructor and shared by
 * every method. Each method builds the request from the caller's map or strings. It then hands the
 * resulting observable and the caller's subscriber to RxUtils.addSubscription, so results and
 * errors reach the caller only through that subscriber and nothing is returned.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.AccountSurveyApi;
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.AliAcountBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.WechatAuthTokenResponse;
import com.brarerio.android.vgbox.bean.WithDrawDepositBean;
import com.brarerio.android.vgbox.bean.WithDrawResponse;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

import rx.Subscriber;

public class AccountSurveyDataSource {

    /**
     * Service proxy from RequestUtils; it is set only in the constructor, so an instance sends all
     * its requests through the same proxy.
     */
    AccountSurveyApi accountSurveyApi;

    public AccountSurveyDataSource(){
        accountSurveyApi = RequestUtils.createService(AccountSurveyApi.class);
    }

    public void appCheckAccountCipher(Map map, Subscriber<ResponseData> subscriber){
        // Forwards to appChackAccountCipher with the map passed unchanged, so the caller must put
        // every request field into it.
        RxUtils.addSubscription(accountSurveyApi.appChackAccountCipher(map),subscriber);
    }

    public void appDelAccountNumber(Map map, Subscriber<ResponseData> subscriber){
        RxUtils.addSubscription(accountSurveyApi.appDelAccountNumber(map),subscriber);
    }

    public void appFindAccountInfo(Map map,Subscriber<AccountInfo> subscriber){
        RxUtils.addSubscription(accountSurveyApi.appFindAccountInfo(map),subscriber);
    }

    public void appSetAccountCipher(Map map,Subscriber<ResponseData> subscriber){
        RxUtils.addSubscription(accountSurveyApi.appSetAccountCipher(map),subscriber);
    }

    public void appSetAccountNumber(Map map,Subscriber<WithDrawResponse> subscriber){
        RxUtils.addSubscription(accountSurveyApi.appSetAccountNumber(map),subscriber);
    }

    public void appWithdrewDeposit(Map map, Subscriber<WithDrawDepositBean> subscriber){
        RxUtils.addSubscription(accountSurveyApi.appWithdrewDeposit(map),subscriber);
    }

    public void checkCode(String phone,String code,Subscriber<StringResponseData> subscriber){
        RxUtils.addSubscription(accountSurveyApi.checkCode(phone,code),subscriber);
    }

    public void sendCode(String phone,Subscriber<StringResponseData> subscriber){
        RxUtils.addSubscription(accountSurveyApi.sendCode(phone),subscriber);
    }

    /**
     * Forwards the caller's code to getAliUserinfo; the subscriber receives the parsed
     * AliAcountBean.
     */
    public void getAliAccountInfo(String code, Subscriber<AliAcountBean> subscriber){
        RxUtils.addSubscription(accountSurveyApi.getAliUserinfo(code),subscriber);
    }

    public void getWechatAuthToken(String code, Subscriber<WechatAuthTokenResponse> subscriber){

        // Sends the caller's code with fixed app id and secret strings and the OAuth grant type
        // "authorization_code", so the response carries the token issued for that code.
        RxUtils.addSubscription(accountSurveyApi.getWechatAccessToken("YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET", code,"authorization_code"),subscriber);
    }
}
