/*
 * Connects a withdraw-setting view to a WithDrawSettingBiz. Each public method gathers its inputs,
 * either from its arguments or from the view's auth code, and passes them to the biz object along
 * with a callback. Each callback relays the outcome back to the view. The methods that show a
 * progress indicator dismiss it in every callback branch before reporting the result. The two
 * account-setting methods share one params map, so its contents always belong to the most recent
 * request. authId is read once, when the presenter is built, and every account request sends that
 * value.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw;

import android.app.Activity;

import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.AliBean;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.constant.PayType;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithDrawSettingPresenter  implements WithDrawContact.IWithDrawSettingPresenter {
    private WithDrawContact.IWithDrawSettingView iWithDrawSettingView;
    private WithDrawContact.IWithDrawBiz iWithDrawBiz;
    /**
     * The initializer runs before the constructor body, so a user change after construction is not
     * reflected in later requests.
     */
    private String authId = UserRepository.getInstance().getAuthId();
    /**
     * This is a raw Map that both doSetAccount overloads reuse; each of them clears it before
     * filling it.
     */
    private Map params;

    public WithDrawSettingPresenter(WithDrawContact.IWithDrawSettingView iWithDrawSettingView) {
        this.iWithDrawSettingView = iWithDrawSettingView;
        iWithDrawBiz = new WithDrawSettingBiz();
        params = new HashMap();
    }

    @Override
    public void doSetAccount(String account, String accountName,
                             @PayType String payType,String accountPicurl,String accountInfo) {
        params.clear();
        params.put("authId",authId);
        params.put("account",account);
        params.put("payType",payType);//账号类型
        params.put("accountName",accountName);
        params.put("accountPicurl",accountPicurl);
        params.put("accountInfo",accountInfo);
        // The indicator shown here is dismissed in both callbacks before the view learns the
        // outcome, so it never stays visible after a reply.
        iWithDrawSettingView.showProgress();
        iWithDrawBiz.doSetAccount(params, new WithDrawContact.setAccountCallBack() {
            @Override
            public void setAccountSucess(List<AccountInfo.AccountInfoBean.AccountListBean>
                                                 accountListBeans ) {
                iWithDrawSettingView.dismissProgress();
                iWithDrawSettingView.setAccountSucess(accountListBeans);
            }

            @Override
            public void setAccountFailed(String errorMessage) {
                iWithDrawSettingView.dismissProgress();
                iWithDrawSettingView.setAccountFailed(errorMessage);
            }
        });
    }

    public void doSetAccount(String account) {
        // Clearing drops accountName, accountPicurl and accountInfo left over from the
        // five-argument overload, so this request carries only authId, account and payType.
        params.clear();
        params.put("authId",authId);
        params.put("account",account);
        params.put("payType","00");//账号类型
        iWithDrawBiz.doSetAccount(params, new WithDrawContact.setAccountCallBack() {
            @Override
            public void setAccountSucess(List<AccountInfo.AccountInfoBean.AccountListBean>
                                                 accountListBeans) {
                iWithDrawSettingView.setAccountSucess(accountListBeans);
            }

            @Override
            public void setAccountFailed(String errorMessage) {
                iWithDrawSettingView.setAccountFailed(errorMessage);
            }
        });
    }

    @Override
    public void getAliAccountInfo() {
        iWithDrawSettingView.showProgress();
        // The auth code is read from the view at call time, so the view must already hold it when
        // this runs.
        iWithDrawBiz.getAliAccountInfo(iWithDrawSettingView.getAuthCode(),
                new WithDrawContact.IAliAccountInfoCallBack() {
                    @Override
                    public void getInfoSuccess(AliBean aliBean) {
                        iWithDrawSettingView.dismissProgress();
                        // A success callback with a null bean is turned into a failure with a
                        // fixed message, so the view's success handler never receives null.
                        if (aliBean!=null) {
                            iWithDrawSettingView.getInfoSuccess(aliBean);
                        }else {
                            iWithDrawSettingView.getInfoFailed("用户信息获取失败");
                        }
                    }

                    @Override
                    public void getInfoFailed(String errorStr) {
                        iWithDrawSettingView.dismissProgress();
                        // Concatenating with an empty string turns a null errorStr into the text
                        // "null" instead of passing null on.
                        iWithDrawSettingView.getInfoFailed(""+errorStr);
                    }
                });
    }

    /**
     * This screen receives the WeChat code through WechatAuthCode, so the activity is not needed.
     */
    @Override
    public void getWechatAccountInfo(Activity context) {
        // The activity argument is ignored; both overloads take the same path through the view's
        // auth code.
        getWechatAccountInfo();
    }

    public void getWechatAccountInfo() {
        iWithDrawSettingView.showProgress();
        iWithDrawBiz.getWechatAccountInfo(iWithDrawSettingView.getAuthCode(),
                new WithDrawContact.IWeChatAccountInfoCallBack() {
            @Override
            public void getWeChatInfoSuccess(WeChatUserInfo weChatUserInfo) {
                iWithDrawSettingView.dismissProgress();
                if (weChatUserInfo!=null) {
                    iWithDrawSettingView.getWeChatInfoSuccess(weChatUserInfo);
                }else {
                    // A null result is reported through getInfoFailed, while a failure callback
                    // goes to getWeChatInfoFailed, so the view must handle both.
                    iWithDrawSettingView.getInfoFailed("获取用户信息失败");
                }
            }

            @Override
            public void getWeChatInfoFailed(String erroStr) {
                iWithDrawSettingView.dismissProgress();
                iWithDrawSettingView.getWeChatInfoFailed(erroStr);
            }
        });
    }

}
