package com.brarerio.android.vgbox.activity.mine.settings.bind_wechat;

import android.app.Activity;

import com.brarerio.android.vgbox.bean.WeChatUserInfo;

/**
 * Contract of binding and unbinding the user's WeChat: the bind screens implement BindView, the
 * unbind dialog UnBindView, and BindWechatPresenter serves both.
 */
public interface BindWechatContract {

    interface BindView {
        void getWechatInfoSuccess(WeChatUserInfo info);

        void getWechatInfoFail(String msg);

        void onBindSuccess();

        void onBindFail(String err);
    }

    interface UnBindView {
        void onSendCodeSuccess();

        void onSendCodeFail(String err);

        void onUnbindSuccess();

        void onUnbindFail(String err);
    }

    interface Presenter {
        void getWechatInfo(Activity activity);

        void bindThirdId(WeChatUserInfo info);

        void sendCode(String phone);

        void unbindThirdId(String code);
    }
}
