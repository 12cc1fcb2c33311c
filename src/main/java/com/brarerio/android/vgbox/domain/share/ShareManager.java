/*
 * Shares content through ShareSDK to one of five platforms, chosen by an integer code that
 * IShareSDKParams supplies. share maps the code to a ShareSDK platform name and checks that the
 * client app is installed; if it is missing, share shows an install prompt and returns. Otherwise
 * the params fill a ShareParams, and ShareSDK's callbacks are forwarded to an optional
 * SimpleShareListener with the platform name turned back into the same integer code.
 * getShareSDKPlantFormName and getPlantformName must stay exact inverses for listeners to receive
 * the code they shared with.
 */
package com.brarerio.android.vgbox.domain.share;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brarerio.android.vgbox.bean.share.IShareSDKParams;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;

public class ShareManager {

    public void share(@NonNull Context context, @NonNull IShareSDKParams params,
                      @Nullable SimpleShareListener listener){
        String plantformName = getShareSDKPlantFormName(params.getSharePlantform());
        // An unknown code throws IllegalArgumentException before ShareSDK is touched, so callers
        // must pass one of codes 1 to 5.
        if (TextUtils.isEmpty(plantformName)){
            throw new IllegalArgumentException("未知的平台类型："+params.getSharePlantform());
        }

        Platform platform = ShareSDK.getPlatform(plantformName);
        // When the client app is missing, no listener method is called; the user only sees the
        // toast, and only for codes that have a message.
        if (!platform.isClientValid()){
            String message = getUnInstallMessage(params.getSharePlantform());
            if (message != null)
                ToastUtil.toastCenter(context, message);
            return;
        }


        platform.isSSODisable();

        Platform.ShareParams shareParams = new Platform.ShareParams();

        params.setDataToShareSDK(shareParams);

        // With no listener the share still runs, but its outcome is not reported.
        if (listener != null){
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // Maps ShareSDK's name back to the caller's code, e.g. Wechat.NAME gives 2 and
                    // QZone.NAME gives 1.
                    listener.onComplete(getPlantformName(platform.getName()));
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    listener.onError(getPlantformName(platform.getName()),throwable);
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    listener.onCancel(getPlantformName(platform.getName()));
                }
            });
        }
        platform.share(shareParams);
    }

    @Nullable
    private String getShareSDKPlantFormName(int platform){
        String platformName = null;
        switch (platform){
            case 1:
                platformName = QZone.NAME;
                break;
            case 2:
                platformName = Wechat.NAME;
                break;
            case 3:
                platformName = WechatMoments.NAME;
                break;
            case 4:
                platformName = SinaWeibo.NAME;
                break;
            case 5:
                platformName = QQ.NAME;
                break;
            default:// do nothing
                break;
        }
        return platformName;
    }

    private int getPlantformName(@NonNull String shareSDKPlantFormName){
        // Stays -1 when the name matches none of the five platforms.
        int platform = -1;
        if (TextUtils.equals(shareSDKPlantFormName,QQ.NAME)){
            platform = 5;
        }else if (TextUtils.equals(shareSDKPlantFormName, QZone.NAME)){
            platform = 1;
        }else if (TextUtils.equals(shareSDKPlantFormName,SinaWeibo.NAME)){
            platform = 4;
        }else if (TextUtils.equals(shareSDKPlantFormName,Wechat.NAME)){
            platform = 2;
        }else if (TextUtils.equals(shareSDKPlantFormName,WechatMoments.NAME)){
            platform = 3;
        }
        return platform;
    }

    @Nullable
    private String getUnInstallMessage(int platform){
        String message = null;
        switch (platform){
            case 5:
            case 1:
                message = "请先安装QQ客户端";
                break;
            case 2:
            case 3:
                message = "请先安装微信客户端";
                break;
            case 4:
                message = "请先安装新浪微博客户端";
                break;
            default:    //do nothing
                break;
        }
        return message;
    }

}
