/*
 * Loads the account overview for the current user and hands results to the view. doGetAccountInfo
 * asks the business layer for fresh data, saves each successful result as JSON in preferences and
 * passes it on; loadAccountInfo reads that saved JSON back so an earlier result can be shown
 * without a request. doGetApplyBossStatus separately fetches an application status and reports
 * success or failure to the view.
 */
package com.brarerio.android.vgbox.activity.we_account.account;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.OrgApplyBossStatusBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.we_account.GetOrgApplyBossStatusModelImpl;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户总览
 */
public class AccountSurveyPresenter implements AccountSurveyContact.IAccountSurveyPresenter {

    private AccountSurveyContact.IAccountSurveyView iAccountSurveyView;
    private AccountSurveyContact.IAccountSurveyBiz iAccountSurveyBiz;
    /**
     * One map reused by every account request; it is cleared and refilled on each call.
     */
    private Map params;
    /**
     * authId and cacheKey are read once in the constructor, so later requests and cache reads use
     * the user known at that moment.
     */
    private String authId;
    private String cacheKey;

    public AccountSurveyPresenter(AccountSurveyContact.IAccountSurveyView view){
        this.iAccountSurveyView = view;
        this.iAccountSurveyBiz = new AccountSurveyBiz();
        params = new HashMap();
        this.authId = UserRepository.getInstance().getAuthId();
        // The user-specific suffix keeps the cached account info of different users under
        // different keys.
        cacheKey = "appFindAccountInfo" + UserRepository.getInstance().getCacheKeySuffix();
    }

    @Override
    public void doGetAccountInfo() {
        params.clear();
        params.put("authId",authId);
        // Both callback paths below dismiss the progress shown here, on success and on failure.
        iAccountSurveyView.onProgressShow();
        iAccountSurveyBiz.getAccountInfo(params, new AccountSurveyContact.accountSurveyCallBack() {
            @Override
            public void getAccountInfo(AccountInfo.AccountInfoBean accountInfo) {
                //缓存账号信息
                PreferenceUtil.put(cacheKey, new Gson().toJson(accountInfo));

                iAccountSurveyView.onProgressDismiss();
                iAccountSurveyView.getAccountInfo(accountInfo);
            }

            @Override
            public void getAccountInfoFailed(String msg) {
                iAccountSurveyView.onProgressDismiss();
                iAccountSurveyView.getAccountInfoFailed(msg);
            }
        });
    }

    @Override
    public void doGetApplyBossStatus() {
        // No progress indicator is shown for this request, unlike doGetAccountInfo.
        new GetOrgApplyBossStatusModelImpl().getCountInfo(new CommonCallback<OrgApplyBossStatusBean>() {
            @Override
            public void onError(String text) {
                //获取认证状态失败
                iAccountSurveyView.getApplyBossStatusFail(text);
            }

            @Override
            public void onSuccess(OrgApplyBossStatusBean data) {
                // A reply that arrives but is not marked succeeded is reported as a failure with
                // the server's errmsg.
                if(data.isSucceed()){
                    iAccountSurveyView.getApplyBossStatusSuccess(data);
                }else{
                    iAccountSurveyView.getApplyBossStatusFail(data.errmsg);
                }
            }
        });
    }

    public void loadAccountInfo(){
        // With no saved entry the empty default comes back, so nothing is delivered before the
        // first successful fetch.
        String cache = (String) PreferenceUtil.get(cacheKey, "");
        if( !StringUtils.isEmptyString(cache)){
            //缓存是否可用
            AccountInfo.AccountInfoBean info = new Gson().fromJson(cache, new TypeToken<AccountInfo.AccountInfoBean>() {}.getType());
            // Only a non-null parsed bean is delivered; the view gets no failure call when the
            // cache is empty or unusable.
            if(info != null){
                iAccountSurveyView.getAccountInfo(info);
            }
        }
    }
}
