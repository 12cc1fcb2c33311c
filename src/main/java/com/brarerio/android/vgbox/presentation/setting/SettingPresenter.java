/*
 * Serves the settings screen: it fetches the WeChat profile through the UMeng share API and asks
 * VersionUpdateModel for version information, sending the results to the view. The constructor
 * registers the presenter on its view. Both version callbacks check isViewFinished first, so
 * nothing is pushed to a view that has closed.
 */
package com.brarerio.android.vgbox.presentation.setting;

import android.app.Activity;

import com.common.android.applib.base.CommonCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.android.vgbox.bean.VersionInfoBean;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.setting.VersionUpdateModel;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter implements SettingContract.Presenter {
    private SettingContract.View mView;

    public SettingPresenter(SettingContract.View view) {

        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void getWechatInfo(Activity act) {
        // The WeChat profile arrives as a string map. Its name, uid, iconurl, gender and openid
        // keys are copied into a WeChatUserInfo.
        UMShareAPI.get(act).getPlatformInfo(act, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                WeChatUserInfo weChatUserInfo = new WeChatUserInfo();
                weChatUserInfo.setNickname(data.get("name"));
                weChatUserInfo.setUnionid(data.get("uid"));
                weChatUserInfo.setHeadimgurl(data.get("iconurl"));
                weChatUserInfo.setSex(data.get("gender"));
                weChatUserInfo.setOpenid(data.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }


    @Override
    public void updateVersion(final int flag) {
        Map<String, String> map = new HashMap<>();
        // The request carries only the current user's authId.
        map.put("authId", UserRepository.getInstance().getAuthId());
        new VersionUpdateModel().getVersionInfo(map, new CommonCallback<VersionInfoBean>() {
            @Override
            public void onError(String error) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.toastMsg(error);
            }

            @Override
            public void onSuccess(VersionInfoBean data) {
                if(mView.isViewFinished()){
                    return;
                }
                // A succeeded response always passes the bean to the view. The dialog appears only
                // for flag 1, with the Android build number, so flag 0 just refreshes the stored
                // info. A failed response shows its errmsg as a toast.
                if (data.isSucceed()) {
                    mView.setVersionBean(data);
                    if (flag == 1){
                        mView.showUpdateDialog(data.getAndroidBuild());
                    }
                } else {
                    mView.toastMsg(data.errmsg);
                }
            }
        });
    }
}
