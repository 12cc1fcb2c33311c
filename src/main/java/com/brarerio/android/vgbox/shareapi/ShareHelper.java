/*
 * Runs a share from an Activity through the UShareClient wrapper around the Umeng social SDK,
 * showing one progress HUD while it runs. shareH5Web first sends a share record through
 * OnceRequestBiz, keyed by the bean's type and a platform-specific channel code. It then checks
 * that the target app is installed and shares a web link. sharePoster shares a bitmap once both
 * storage permissions are held. The constructor wires the SDK callbacks so that each end state
 * dismisses the HUD and forwards to the optional ShareHelperBiz.ShareCallBack, while
 * shareOnActivityResult and shareOnResumeDismissLoading let the host Activity pass results in and
 * clear a lingering HUD.
 */
package com.brarerio.android.vgbox.shareapi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.ToastUtil;

import brarerio.android.ushare.UShareClient;
import brarerio.android.ushare.api.UShareAPI;

@SuppressWarnings("all")
public class ShareHelper implements ShareHelperBiz.ShareHeplerApi{
    private  Activity activity;
    private  KProgressHUD mHud;
    private ShareHelperBiz.ShareCallBack shareCallBack;
    private   UShareClient uShareClient;
    private OnceRequestBiz onceRequestBiz;

    /**
     * Content-type codes sent with news-style share records; organisation main pages use a
     * separate record call that takes no such code.
     */
    private String SHARE_TYPE_NEWS = "00";
    private String SHARE_TYPE_CAMPAIGN = "01";
    private String SHARE_TYPE_COLLAGE_COURSE = "02";
    private String SHARE_TYPE_DYNAMIC = "03";


    /**
     * The HUD and the SDK callback are created once here and reused by every share from this
     * helper. shareCallBack may still be null when a callback fires, hence the null checks.
     */
    public ShareHelper(final Activity context) {
        activity = context;
        mHud = HUDUtils.create(context, "正在分享");
        onceRequestBiz = new OnceRequestBiz();
        uShareClient = new UShareClient(context);
        uShareClient.setShareCallBack(new UShareAPI.ShareCallBack() {

            @Override
            public void onStart() {
                // The HUD is not touched here because shareH5Web and sharePoster already showed it
                // before calling the client.
                if (shareCallBack != null)
                shareCallBack.onBegin();
            }

            @Override
            public void onResult() {
                mHud.dismiss();
                if (shareCallBack != null)
                shareCallBack.onResult();
            }

            @Override
            public void onError(Throwable e) {
                mHud.dismiss();
                // Matches the SDK's full error text for a missing app exactly. Any other wording,
                // including a different code or prefix, falls through to a toast of
                // e.getMessage().
                if (TextUtils.equals(e.toString(),"java.lang.Throwable: 错误码：2008 错误信息：没有安装应用")){
                    ToastUtil.toastCenter(context,"未安装此应用，请安装后重试");
                }else {
                    ToastUtil.toastCenter(context,e.getMessage());
                }
                if (shareCallBack != null)
                shareCallBack.onError(e);

            }

            @Override
            public void onCancel() {
                mHud.dismiss();
                if (shareCallBack != null)
                shareCallBack.onCancel();
            }
        });

    }

    /**
     * Maps a SharePlatform constant to the SDK enum. Any value outside 1 to 6 yields null, which
     * is then passed straight to isInstall and the share call.
     */
    private SHARE_MEDIA getUSharePlatform(@SharePlatform int platform){
        switch (platform){
            case SharePlatform.WECHAT:
                return SHARE_MEDIA.WEIXIN;
            case SharePlatform.WECHAT_TIMELINE:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case SharePlatform.SINA:
                return SHARE_MEDIA.SINA;
            case SharePlatform.QQ:
                return SHARE_MEDIA.QQ;
            case SharePlatform.QZONE:
                return SHARE_MEDIA.QZONE;
            case SharePlatform.WECHAT_FAV:
                return SHARE_MEDIA.WEIXIN_FAVORITE;
        }
        return null;
    }

    public KProgressHUD getHud() {
        return mHud;
    }

    public void setShareCallBack(ShareHelperBiz.ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }


    @Override
    public void shareH5Web(ShareBean bean,@SharePlatform int platform) {
        // The HUD is shown before the record request so it covers the whole flow. It is dismissed
        // either by an SDK callback or by the not-installed branch below.
        mHud.show();

        // The record goes out before the install check, so it is sent even when the share then
        // stops because the app is missing. Example: type 3 with QZONE sends nid, "01" and channel
        // "00". DEFAULT, ONLINE_TUTORIALS or any other type sends no record.
        if (bean.getType() == ShareType.NEWS){

            onceRequestBiz.appShareOrginNews(bean.getNid(),SHARE_TYPE_NEWS,getNewsShareChannel(platform));

        }else if (bean.getType() == ShareType.CAMPAIGN_ACTIVITY){

            onceRequestBiz.appShareOrginNews(bean.getNid(),SHARE_TYPE_CAMPAIGN,getNewsShareChannel(platform));

        }else if (bean.getType() == ShareType.COLLAGE_COURSE){

            onceRequestBiz.appShareOrginNews(bean.getNid(),SHARE_TYPE_COLLAGE_COURSE,getNewsShareChannel(platform));

        }else if (bean.getType() == ShareType.ORG_MAIN_PAGE){

            // Organisation pages send rbbid with the separate organisation channel table, so QZONE
            // gives "02" here but "00" in the news table.
            onceRequestBiz.orgMainPageShareRecord(bean.getRbbid(),getOrgShareChannel(platform));


        }else if (bean.getType() == ShareType.DYNAMIC){

            onceRequestBiz.appShareOrginNews(bean.getNid(),SHARE_TYPE_DYNAMIC,getNewsShareChannel(platform));

        }

        // When the app is not installed, this branch returns without calling the client, so no
        // ShareCallBack method fires for this attempt.
        if (!UMShareAPI.get(activity).isInstall(activity, getUSharePlatform(platform))) {
            ToastUtil.toastCenter(activity, "未安装此应用，请安装后重试");

            mHud.dismiss();
            return;
        }

        uShareClient.UShareWithWeb(bean.getUrl(), bean.getImageUrl(),
                bean.getTitle(), bean.getContentText(),getUSharePlatform(platform));
    }

    @Override
    public void shareOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands activity results to the SDK so shares that return through onActivityResult can
        // report their outcome.
        uShareClient.UShareOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void shareOnResumeDismissLoading() {
        // Clears a HUD still showing when the user returns to the screen without any SDK callback
        // having dismissed it.
        if (mHud != null && mHud.isShowing()) {
            mHud.dismiss();
        }
    }



    @Override
    public void sharePoster(Bitmap bitmap, @SharePlatform int platform) {
        mHud.show();
        // If either storage permission is missing, this only requests both with request code 1 and
        // does not share. The caller must call sharePoster again once permission is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {

            if (!UMShareAPI.get(activity).isInstall(activity, getUSharePlatform(platform))) {
                ToastUtil.toastCenter(activity, "未安装此应用，请安装后重试");
                mHud.dismiss();
                return;
            }
            uShareClient.UShareWithImage("", bitmap, getUSharePlatform(platform));
        }

    }

    /**
     * News-record channel codes: all three WeChat targets give "01", QQ and Qzone give "00", and
     * Sina gives "02". Unknown platforms give null.
     */
    private String getNewsShareChannel(@SharePlatform int platform){
        switch (platform){
            case SharePlatform.WECHAT:
                return "01";
            case SharePlatform.WECHAT_TIMELINE:
                return "01";
            case SharePlatform.SINA:
                return "02";
            case SharePlatform.QQ:
                return "00";
            case SharePlatform.QZONE:
                return "00";
            case SharePlatform.WECHAT_FAV:
                return "01";
        }
        return null;
    }

    /**
     * Organisation-record channel codes give each platform its own value, except WECHAT and
     * WECHAT_FAV, which both give "00".
     */
    private String getOrgShareChannel(@SharePlatform int platform){
        switch (platform){
            case SharePlatform.WECHAT:
                return "00";
            case SharePlatform.WECHAT_TIMELINE:
                return "01";
            case SharePlatform.SINA:
                return "04";
            case SharePlatform.QQ:
                return "03";
            case SharePlatform.QZONE:
                return "02";
            case SharePlatform.WECHAT_FAV:
                return "00";
        }
        return null;
    }
}
