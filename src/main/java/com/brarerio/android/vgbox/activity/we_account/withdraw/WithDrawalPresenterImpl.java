/*
 * Presenter for the withdrawal account screen. Each public method shows the loading state on the
 * view and asks the biz object to do the work. In the callback it hides loading and passes the
 * result or an error message to the view. It builds the account-setting request map itself, fills
 * WeChat user info from the map Umeng returns, and checks the succeed flag of large-cash responses
 * before reporting success.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw;

import android.app.Activity;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.AliBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.constant.PayType;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithDrawalPresenterImpl extends BaseMvpPresenter<WithDrawContact.WithDrawalView>
        implements WithDrawContact.WithDrawalPresenter {
    private static final String TAG = "WithDrawalPresenterImpl";
    /**
     * Read once in the constructor, so every later request uses the authId that was current at
     * that time.
     */
    private String authId;
    /**
     * One map is reused by every doSetAccount call; clearing it first drops keys left over from
     * the previous call.
     */
    private Map params;
    private WithDrawContact.IWithDrawBiz iWithDrawBiz;

    public WithDrawalPresenterImpl(BaseView view) {
        super(view);
        this.authId = UserRepository.getInstance().getAuthId();
        iWithDrawBiz = new WithDrawSettingBiz();
        params = new HashMap();
    }

    @Override
    public void doSetAccount(String accountNumber, String realName, @PayType String Type, String base64Headphoto, String appId) {
        params.clear();
        params.put("authId", authId);
        params.put("account", accountNumber);
        // Sent under payType. The realName goes under accountName, the photo string under
        // accountPicurl, and appId under accountInfo.
        params.put("payType", Type);
        params.put("accountName", realName);
        params.put("accountPicurl", base64Headphoto);
        params.put("accountInfo", appId);
        this.view.showLoading(true);
        iWithDrawBiz.doSetAccount(params, new WithDrawContact.setAccountCallBack() {
            @Override
            public void setAccountFailed(String message) {
                view.showLoading(false);
                view.setAccountFailed(message);
            }

            @Override
            public void setAccountSucess(List<AccountInfo.AccountInfoBean.AccountListBean> list) {
                view.showLoading(false);
                view.setAccountSucess(list);

            }
        });

    }

    @Override
    public void getAliAccountInfo() {
        this.view.showLoading(true);
        iWithDrawBiz.getAliAccountInfo(this.view.getAuthCode(), new WithDrawContact.IAliAccountInfoCallBack() {
            @Override
            public void getInfoFailed(String message) {
                view.showLoading(false);
                // Prefixing with "" turns a null message into the text "null" instead of passing
                // null to the view.
                view.getInfoFailed("" + message);
            }

            @Override
            public void getInfoSuccess(AliBean aliBean) {
                view.showLoading(false);
                // getInfoSuccess can be given null, since the biz passes whatever the parsed
                // bean's share-response getter returns, so null is reported as a failure here.
                if (aliBean != null) {
                    view.getInfoSuccess(aliBean);
                } else {
                    view.getInfoFailed("用户信息获取失败");
                }
            }
        });
    }

    @Override
    public void getWechatAccountInfo(Activity activity) {

        // Uses the Umeng route rather than the authorization-code chain; loading is shown only
        // when Umeng reports onStart.
        iWithDrawBiz.getWechatAccountInfo(activity, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                view.showLoading(true);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                view.showLoading(false);
                WeChatUserInfo weChatUserInfo = new WeChatUserInfo();
                weChatUserInfo.setNickname(map.get("name"));
                // Umeng's uid value is stored as unionid. The other fields map name to nickname,
                // iconurl to headimgurl, gender to sex and openid to openid.
                weChatUserInfo.setUnionid(map.get("uid"));
                weChatUserInfo.setHeadimgurl(map.get("iconurl"));
                weChatUserInfo.setSex(map.get("gender"));
                weChatUserInfo.setOpenid(map.get("openid"));
                view.getWeChatInfoSuccess(weChatUserInfo);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                view.showLoading(false);
                Debug.log(TAG, throwable.getMessage());
                // The throwable's message is only logged; the view gets a fixed failure text, and
                // a cancel gets its own text.
                view.getInfoFailed("获取用户信息失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                view.showLoading(false);
                view.getInfoFailed("已取消");
            }
        });

    }


    @Override
    public void setLargeWithDrawalAccount(final String pType, final String dealNumber) {
        this.view.showLoading(true);

        iWithDrawBiz.doSetLargeCashAccount(pType, dealNumber, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                view.showLoading(false);
                view.onSetLargeCashWithdrawalAccountFailed(message);

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                view.showLoading(false);
                // A delivered response can still carry a failure flag, in which case errDetailMsg
                // is shown. On success the view gets back the same pType and dealNumber it sent.
                if (responseData.isSucceed()) {
                    view.onSetLargeCashWithdrawalAccountSuccess(pType, dealNumber);
                } else {
                    view.onSetLargeCashWithdrawalAccountFailed(responseData.errDetailMsg);
                }
            }
        });

    }


}
