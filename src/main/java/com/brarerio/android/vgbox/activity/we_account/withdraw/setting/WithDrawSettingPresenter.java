/*
 * Handles the withdrawal-account screen by turning view actions into calls on the biz layer and
 * sending each result back to the view. Saving an account packs the request into a shared map and
 * forwards the returned account list or error message. The Ali lookup passes the view's current
 * auth code to the biz and turns a null bean into a failure. The WeChat lookup goes through a
 * Umeng UMAuthListener and copies the returned map into a WeChatUserInfo. In the account-saving
 * and Ali flows, progress is shown before the request and dismissed in every callback before the
 * view is notified.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw.setting;

import android.app.Activity;

import com.common.android.applib.components.util.Debug;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.android.vgbox.activity.we_account.withdraw.WithDrawContact;
import com.brarerio.android.vgbox.activity.we_account.withdraw.WithDrawSettingBiz;
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.AliBean;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.constant.PayType;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithDrawSettingPresenter implements WithDrawContact.IWithDrawSettingPresenter {

    private static final String TAG = "WithDrawSettingPresenter";

    private WithDrawContact.IWithDrawSettingView iWithDrawSettingView;

    private WithDrawContact.IWithDrawBiz iWithDrawBiz;

    /**
     * Reused across calls to doSetAccount rather than built fresh each time.
     */
    private Map params;

    /**
     * Read once when the presenter is created, so a later change to the stored auth id is not seen
     * by this instance.
     */
    private String authId = UserRepository.getInstance().getAuthId();

    public WithDrawSettingPresenter(WithDrawContact.IWithDrawSettingView iWithDrawSettingView){
        this.iWithDrawSettingView = iWithDrawSettingView;

        this.iWithDrawBiz = new WithDrawSettingBiz();

        this.params = new HashMap();
    }

    @Override
    public void doSetAccount(String account, String accountName, @PayType String payType, String picUrl, String nickName) {
        // Clearing first means the map holds only this call's values, even though the same six
        // keys are written every time.
        params.clear();
        params.put("authId", authId);
        params.put("account", account);
        params.put("payType", payType);
        params.put("accountName", accountName);
        // The picture URL is sent under accountPicurl and the nickname under accountInfo.
        params.put("accountPicurl", picUrl);
        params.put("accountInfo", nickName);

        // Both callbacks dismiss this progress before forwarding, so the indicator closes on
        // success and on failure.
        iWithDrawSettingView.showProgress();
        iWithDrawBiz.doSetAccount(params, new WithDrawContact.setAccountCallBack() {
            @Override
            public void setAccountFailed(String errorInfo) {
                iWithDrawSettingView.dismissProgress();
                iWithDrawSettingView.setAccountFailed(errorInfo);
            }

            @Override
            public void setAccountSucess(List<AccountInfo.AccountInfoBean.AccountListBean> list) {
                iWithDrawSettingView.dismissProgress();
                iWithDrawSettingView.setAccountSucess(list);
            }
        });
    }

    @Override
    public void getAliAccountInfo() {
        iWithDrawSettingView.showProgress();
        // The auth code is read from the view at call time, so the view must already hold it when
        // this runs.
        iWithDrawBiz.getAliAccountInfo(iWithDrawSettingView.getAuthCode(), new WithDrawContact.IAliAccountInfoCallBack() {
            @Override
            public void getInfoFailed(String message) {
                iWithDrawSettingView.dismissProgress();
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of passing null on.
                iWithDrawSettingView.getInfoFailed("" + message);
            }

            @Override
            public void getInfoSuccess(AliBean bean) {
                iWithDrawSettingView.dismissProgress();
                // A successful call with no bean is reported through the failure path with a fixed
                // message.
                if(bean != null){
                    iWithDrawSettingView.getInfoSuccess(bean);
                }else{
                    iWithDrawSettingView.getInfoFailed("用户信息获取失败");
                }
            }
        });
    }

    @Override
    public void getWechatAccountInfo(Activity activity) {
        // Progress is shown from onStart, not before the call, so it appears only once
        // authorization begins.
        iWithDrawBiz.getWechatAccountInfo(activity, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                iWithDrawSettingView.showProgress();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                iWithDrawSettingView.dismissProgress();

                // Copies Umeng's result keys into the bean: name to nickname, uid to unionid,
                // iconurl to head image, gender to sex and openid to openid; an absent key leaves
                // that field null.
                WeChatUserInfo weChatUserInfo = new WeChatUserInfo();
                weChatUserInfo.setNickname(map.get("name"));
                weChatUserInfo.setUnionid(map.get("uid"));
                weChatUserInfo.setHeadimgurl(map.get("iconurl"));
                weChatUserInfo.setSex(map.get("gender"));
                weChatUserInfo.setOpenid(map.get("openid"));
                iWithDrawSettingView.getWeChatInfoSuccess(weChatUserInfo);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                iWithDrawSettingView.dismissProgress();
                // The throwable's message is only logged; the view receives a fixed text.
                Debug.log(TAG, throwable.getMessage());
                iWithDrawSettingView.getInfoFailed("获取用户信息失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                iWithDrawSettingView.dismissProgress();
                // A cancelled authorization is reported through the same getInfoFailed path as an
                // error.
                iWithDrawSettingView.getInfoFailed("已取消");
            }
        });
    }

}
