/*
 * Declares the contracts for the withdrawal-account screens as nested interfaces: views,
 * presenters, a business layer (IWithDrawBiz) and the result callbacks that connect them. A
 * presenter passes user input to an IWithDrawBiz method together with a callback. The biz reports
 * back through setAccountCallBack, IAliAccountInfoCallBack or IWeChatAccountInfoCallBack.
 * IWithDrawSettingView extends all three of these, so a settings view can itself be passed as the
 * callback.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw;

import android.app.Activity;

import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.umeng.socialize.UMAuthListener;
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.AliBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.bean.WithDrawDepositBean;
import com.brarerio.android.vgbox.constant.PayType;

import java.util.List;
import java.util.Map;

public class WithDrawContact {
    public interface IWithDrawSettingView extends setAccountCallBack, IAliAccountInfoCallBack, IWeChatAccountInfoCallBack {
        void showProgress();

        void dismissProgress();
        /**
         * The presenter's getAliAccountInfo takes no arguments, while the biz version needs an
         * authCode; getAuthCode is the view method that can supply it.
         */
        String getAuthCode();
    }

    public interface IWithDrawSettingPresenter {
        void doSetAccount(String account, String name,@PayType String accountType, String authId,String experience);

        void getAliAccountInfo();

        void getWechatAccountInfo(Activity context);
    }

    public interface IWeChatAccountInfoCallBack {
        void getWeChatInfoSuccess(WeChatUserInfo wxInfo);

        void getWeChatInfoFailed(String errMsg);
    }

    public interface IAliAccountInfoCallBack {
        void getInfoSuccess(AliBean aliBean);

        void getInfoFailed(String errMsg);
    }

    public interface setAccountCallBack {
        void setAccountSucess(List<AccountInfo.AccountInfoBean.AccountListBean> info);

        void setAccountFailed(String failMsg);
    }

    public interface IWithDrawBiz {
        /**
         * 发送新的账号
         * @param map
         * @param callBack
         */
        void doSetAccount(Map map, setAccountCallBack callBack);

        /**
         * 设置提现账号方式
         * @param account
         * @param bankName
         * @param resultListener
         */
        void doSetLargeCashAccount(String account, String bankName, CommonCallback<ResponseData> resultListener);

        /**
         * Takes an account number, an ID number and three ID-image strings. The result comes back
         * as ResponseData through the CommonCallback rather than through one of the nested
         * callback interfaces.
         */
        void doSetIDAuthInfo(String accountNumber, String idNumber,String frontidcord,String backidcord,String person_with_idcord,CommonCallback<ResponseData> resultListener);

        /**
         * 申请大额套现
         * @param type
         * @param moneyId
         * @param resultListener
         */
        void applyLargeCashWithDrawal(String type, String moneyId, CommonCallback<WithDrawDepositBean> resultListener);

        void getAliAccountInfo(String authCode, IAliAccountInfoCallBack callBack);
        /**
         * The two getWechatAccountInfo overloads report differently: this one through umeng's
         * UMAuthListener, the URL-based one through IWeChatAccountInfoCallBack.
         */
        void getWechatAccountInfo(Activity context,UMAuthListener listener);

        void getWechatAccountInfo(String url, IWeChatAccountInfoCallBack callBack);
    }

    /**
     * Unlike IWithDrawSettingView, this view only redeclares the callback methods without
     * extending the callback interfaces, so it cannot be passed directly where IWithDrawBiz
     * expects a callback.
     */
    public interface WithDrawalView extends BaseView<WithDrawalPresenter> {

        String getAuthCode();

        void setAccountSucess(List<AccountInfo.AccountInfoBean.AccountListBean> info);

        void getInfoSuccess(AliBean info);

        void getWeChatInfoSuccess(WeChatUserInfo info);

        void setAccountFailed(String failMsg);

        void getInfoFailed(String failMsg);

        void getWeChatInfoFailed(String failMsg);

        /**
         * 设置大额提现账户成功
         *
         * @param accountType  账号类型
         * @param account 账号
         */
        void onSetLargeCashWithdrawalAccountSuccess(@PayType String accountType, String account);

        /**
         * 设置大额提现账户失败
         *
         * @param errMsg 错误信息
         */
        void onSetLargeCashWithdrawalAccountFailed(String errMsg);
    }

    public interface WithDrawalPresenter {

        void getAliAccountInfo();

        void getWechatAccountInfo(Activity context);

        void setLargeWithDrawalAccount(String account, String bankName);


        void doSetAccount(String account, String name, @PayType String accountType, String authId, String experience);
    }
}
