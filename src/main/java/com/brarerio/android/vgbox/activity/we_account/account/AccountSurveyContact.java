/*
 * Groups the interfaces of the account overview screen: the presenter's two requests, the view's
 * results, and the callback and business layer used to fetch account info. The callback repeats
 * the view's two account methods, so the presenter can relay each result to the view one for one.
 */
package com.brarerio.android.vgbox.activity.we_account.account;

import com.brarerio.android.vgbox.activity.base.IProgressView;
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.OrgApplyBossStatusBean;

import java.util.Map;

/**
 * 账户总览
 */
public class AccountSurveyContact {

    public interface IAccountSurveyPresenter{
        void doGetAccountInfo();
        void doGetApplyBossStatus();
    }

    public interface IAccountSurveyView extends IProgressView{
        void getAccountInfo(AccountInfo.AccountInfoBean accountInfo);
        void getAccountInfoFailed(String msg);
        void getApplyBossStatusSuccess(OrgApplyBossStatusBean applyBossStatusBean);
        void getApplyBossStatusFail(String msg);
    }

    public interface accountSurveyCallBack{
        void getAccountInfo(AccountInfo.AccountInfoBean accountInfo);
        void getAccountInfoFailed(String msg);
    }

    public interface IAccountSurveyBiz{
        void getAccountInfo(Map params, accountSurveyCallBack accontSurvey);
    }

}
