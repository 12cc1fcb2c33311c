/*
 * Connects the WeChat bind and unbind screens to the account backend and the Umeng social SDK.
 * getWechatInfo fetches the WeChat profile and hands a WeChatUserInfo to the bind view, which can
 * pass it on to bindThirdId. sendCode and unbindThirdId drive the verification-code unbind flow
 * and report to the unbind view. Every result arrives through a callback that uses the stored view
 * without a null check, so the matching setView overload must be called before any request.
 */
package com.brarerio.android.vgbox.activity.mine.settings.bind_wechat;

import android.app.Activity;
import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.bind_third_party.BindThirdPartyModel;
import com.brarerio.android.vgbox.domain.bind_third_party.BindThirdPartyModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class BindWechatPresenter implements BindWechatContract.Presenter {
    private Context context;
    private BindThirdPartyModel model;
    /**
     * Bind-flow results go to mBindView and code or unbind results go to mUnBindView; each is set
     * by its own setView overload.
     */
    private BindWechatContract.BindView mBindView;
    private BindWechatContract.UnBindView mUnBindView;

    public BindWechatPresenter(Context context) {
        this.context = context;
        model = new BindThirdPartyModelImpl();
    }

    @Override
    public void bindThirdId(WeChatUserInfo info) {

        // Builds the bind request from the logged-in login name and the WeChat profile; type is
        // always sent as the fixed value "03", and the head image URL fills both picture fields.
        Map<String, String> map = new HashMap<>();
        map.put("phone", UserRepository.getInstance().getUserBean().getLoginname());
        map.put("type", "03");
        map.put("thirdId", info.getUnionid());
        map.put("uname", info.getNickname());
        map.put("sex", CommonUtil.getGender(info.getSex()));
        map.put("picurl", info.getHeadimgurl());
        map.put("picsurl", info.getHeadimgurl());

        model.bindThirdId(map, new CommonCallback<ResponseData>() {

            @Override
            public void onError(String err) {
                mBindView.onBindFail(err);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // A delivered response can still be a refusal, so isSucceed decides between
                // success and showing the server's errmsg.
                if (data.isSucceed()) {
                    // On success the cached user's three union fields are updated in memory so the
                    // rest of the app sees the new binding; UnBindWechatSendCodeDialog clears the
                    // same three fields after an unbind.
                    UserRepository.getInstance().getUserBean().getUser().setUnionid(info.getUnionid());
                    UserRepository.getInstance().getUserBean().getUser().setUnionname(info.getNickname());
                    UserRepository.getInstance().getUserBean().getUser().setUnionpicurl(info.getHeadimgurl());
                    mBindView.onBindSuccess();
                } else
                    mBindView.onBindFail(data.errmsg);
            }
        });

    }

    @Override
    public void getWechatInfo(Activity activity) {
        UMShareConfig config = new UMShareConfig();
        // Requests authorization each time user info is fetched instead of reusing an earlier
        // authorization.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Maps the SDK's result keys onto WeChatUserInfo; the unionid is taken from the
                // "uid" entry, which bindThirdId later sends as thirdId.
                WeChatUserInfo info = new WeChatUserInfo();
                info.setNickname(data.get("name"));
                info.setUnionid(data.get("uid"));
                info.setHeadimgurl(data.get("iconurl"));
                info.setSex(data.get("gender"));
                info.setOpenid(data.get("openid"));
                mBindView.getWechatInfoSuccess(info);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Debug.log("BindWechatPresenter:", throwable.toString());
                // Both error and cancel end in getWechatInfoFail with a fixed message, so the view
                // needs only one failure path.
                mBindView.getWechatInfoFail("获取微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

                mBindView.getWechatInfoFail("已取消微信授权");
            }
        });
    }

    @Override
    public void sendCode(String phone) {

        model.unbindSendCode(phone, new CommonCallback<ResponseData>() {

            @Override
            public void onError(String err) {
                mUnBindView.onSendCodeFail(err);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed())
                    mUnBindView.onSendCodeSuccess();
                else
                    mUnBindView.onSendCodeFail(data.errmsg);
            }
        });

    }

    public void setView(BindWechatContract.UnBindView view) {
        mUnBindView = view;

    }

    @Override
    public void unbindThirdId(String code) {
        Map<String, String> map = new HashMap<>();
        // Unbind identifies the account by login name and proves it with the code the user typed;
        // no WeChat id is sent.
        map.put("phone", UserRepository.getInstance().getUserBean().getLoginname());
        map.put("code", code);
        model.unbindThirdId(map, new CommonCallback<ResponseData>() {

            @Override
            public void onError(String err) {
                mUnBindView.onUnbindFail(err);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed())
                    mUnBindView.onUnbindSuccess();
                else
                    mUnBindView.onUnbindFail(data.errmsg);
            }
        });
    }

    public void setView(BindWechatContract.BindView view) {
        mBindView = view;
    }
}
