/*
 * Opens the ShareSDK OnekeyShare panel for a ShareBean and, for news, campaign and
 * organisation-page shares, reports each share through OnceRequestBiz. Each entry method stores
 * the bean, a MsgType value and any id in instance fields, caches the bean URL in preferences,
 * then shows the panel. When a platform is picked, OksCustomizeCallBack.onShare reads those same
 * fields to record the share and fill the platform's ShareParams. The outcome then returns to this
 * class's onComplete, onError or onCancel. Because the pending share lives in fields, one helper
 * holds one share at a time, and starting another share before the callback runs changes what
 * onShare reads.
 */
package cn.sharesdk;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * des:分享工具类
 */
public class ShareSDKHelper implements PlatformActionListener, Serializable {
    private String TAG = ShareSDKHelper.class.getSimpleName();
    /**
     * One instance per helper, used only from onShare to record news, campaign and
     * organisation-page shares.
     */
    private OnceRequestBiz onceRequestBiz = new OnceRequestBiz();
    /**
     * Content for the pending share, read later by onShare for every platform, so it must be set
     * before the panel is shown.
     */
    private ShareBean bean;
    private Context context;
    private String rbiid;
    /**
     * Selects which record request onShare sends; onShare only sees the value here when it runs,
     * not the value at the time the panel opened.
     */
    private int msgType;
    private String nid;
    private String uid;


    /**
     * Shows the full platform list with the VGBOX theme. The uid and nid arguments are not stored,
     * so onShare records nothing for this path.
     */
    public void showCustomedShare(Context context, ShareBean bean,
                                  String uid, String nid) {
        this.bean = bean;
        msgType = MsgType.TYPE_DEFAULT;
        // Stored under the same key by every entry method, so the preference always holds the URL
        // of the most recent share attempt.
        PreferenceUtil.put("cachedShareLink", bean.getUrl());
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new OksCustomizeCallBack());
        // Sets this helper as the result listener; onShare sets it again on the chosen platform.
        oks.setCallback(this);
        oks.setTheme(OnekeyShareTheme.VGBOX);
        oks.show(context);
    }


    /**
     * Skips the panel's platform list and shares straight to the platform mapped from type, using
     * 1 to 6 as in getShareSDKPlantFormName. No theme is set on this path.
     */
    public void share(Context context, int type, ShareBean bean,
                      String nid) {
        this.bean = bean;
        msgType = MsgType.TYPE_DEFAULT;
        String shareSDKPlantFormName = getShareSDKPlantFormName(type);
        // An unmapped type, for example 0 or 7, returns here after bean and msgType are already
        // set but before the link is cached or anything is shown.
        if (shareSDKPlantFormName == null) return;
        PreferenceUtil.put("cachedShareLink", bean.getUrl());
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(shareSDKPlantFormName);
        oks.setSilent(false);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new OksCustomizeCallBack());
        oks.setCallback(this);
// 启动分享
        oks.show(context);
    }

    /**
     * 机构主页分享
     */
    public void OrgMainPageShare(Context context, ShareBean bean,
                                 String rbiid) {
        // Only rbiid is stored here, and onShare passes it to orgMainPageShareRecord together with
        // the platform code.
        this.rbiid = rbiid;
        msgType = MsgType.TYPE_ORG_MAINPAGE;
        this.bean = bean;
        PreferenceUtil.put("cachedShareLink", bean.getUrl());
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new OksCustomizeCallBack());
        oks.setCallback(this);
        oks.setTheme(OnekeyShareTheme.VGBOX);
// 启动分享
        oks.show(context);
    }

    /**
     * Sets nid and TYPE_NEWS so that onShare calls appShareOrginNews with the flag "00".
     */
    public void NewsShare(Context context, ShareBean bean, String nid) {
        this.nid = nid;
        msgType = MsgType.TYPE_NEWS;
        this.bean = bean;
        PreferenceUtil.put("cachedShareLink", bean.getUrl());
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new OksCustomizeCallBack());
        oks.setCallback(this);
        oks.setTheme(OnekeyShareTheme.VGBOX);
// 启动分享
        oks.show(context);
    }

    /**
     * Same flow as NewsShare but with TYPE_CAMPAIGN, which makes onShare send the flag "01" for
     * the same nid field.
     */
    public void campaignShare(Context context, ShareBean bean, String nid) {
        this.nid = nid;
        msgType = MsgType.TYPE_CAMPAIGN;
        this.bean = bean;
        PreferenceUtil.put("cachedShareLink", bean.getUrl());
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new OksCustomizeCallBack());
        oks.setCallback(this);
        oks.setTheme(OnekeyShareTheme.VGBOX);
// 启动分享
        oks.show(context);
    }


    /**
     * Runs after a successful share. It shows a centred toast on the application context, so it
     * does not depend on the Context passed to the entry method.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String,
            Object> hashMap) {
        ToastUtil.toastCenter(MyApplication.getContext(), "分享成功");
        Log.e(TAG, "msgType:" + msgType);
        Debug.log(TAG, "平台号" + platform.getName());

    }

    /**
     * Shows the throwable's localized message as a toast. If that message is null, the toast gets
     * null.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        ToastUtil.toastCenter(MyApplication.getContext(), throwable.getLocalizedMessage());
    }

    /**
     * A cancel only logs a message. The share was already recorded in onShare, before the user
     * could cancel.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        Debug.log(TAG, "onCancel:分享取消");
    }

    /**
     * Returns a new ShareBean with every default filled in, not the bean currently stored. Callers
     * outside this class need it because ShareBean is an inner class and needs an enclosing
     * helper.
     */
    public ShareBean getBean() {
        return new ShareBean();
    }

    /**
     * Int constants grouped under an annotation kept only in source; the switch in onShare
     * compares msgType against them as plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MsgType {
        int TYPE_DEFAULT = 0;
        int TYPE_NEWS = 1;
        int TYPE_ORG_MAINPAGE = 2;
        int TYPE_CAMPAIGN = 3;
    }

    /**
     * 分享内容回调类
     */
    public class OksCustomizeCallBack implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            // msgType, nid and rbiid are fields set by the entry method, not passed in, so this
            // switch records against whichever entry method ran last. share() and
            // showCustomedShare() set msgType to TYPE_DEFAULT, so nothing is recorded for them.
            switch (msgType) {
                case MsgType.TYPE_DEFAULT:
                    break;
                case MsgType.TYPE_NEWS:
                case MsgType.TYPE_CAMPAIGN:
                    // Example: campaignShare followed by a pick of Wechat sends (nid, "01", "2"),
                    // and NewsShare with QQ sends (nid, "00", "5").
                    onceRequestBiz.appShareOrginNews(nid, msgType == MsgType.TYPE_CAMPAIGN ? "01" : "00",
                            String.valueOf(getSharePlantformFromName(platform.getName())));
                    break;

                case MsgType.TYPE_ORG_MAINPAGE:
                    // Pass the numeric platform code, not the name. Unknown names map to 0 here.
                    onceRequestBiz.orgMainPageShareRecord(rbiid, String.valueOf(getSharePlantformFromName(platform.getName())));
                    break;
            }


            // Set before the params are filled, so the result of this platform's share reaches
            // onComplete, onError or onCancel.
            platform.setPlatformActionListener(ShareSDKHelper.this); // 设置分享事件回调

            // Wechat, WechatMoments and WechatFavorite get the same title, url, image and text,
            // sent as SHARE_WEBPAGE.
            if (Wechat.NAME.equals(platform.getName())) {
                paramsToShare.setTitle(bean.getTitle());
                paramsToShare.setUrl(bean.getUrl());
                paramsToShare.setImageUrl(bean.getImageUrl());
                paramsToShare.setText(bean.getContentText());
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
            }

            if (WechatMoments.NAME.equals(platform.getName())) {
                paramsToShare.setTitle(bean.getTitle());
                paramsToShare.setUrl(bean.getUrl());
                paramsToShare.setImageUrl(bean.getImageUrl());
                paramsToShare.setText(bean.getContentText());
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
            }

            if (WechatFavorite.NAME.equals(platform.getName())) {
                paramsToShare.setTitle(bean.getTitle());
                paramsToShare.setUrl(bean.getUrl());
                paramsToShare.setText(bean.getContentText());
                paramsToShare.setImageUrl(bean.getImageUrl());
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
            }


            // No title is set for SinaWeibo. The link is put in front of the text instead, for
            // example "u\nbody" when the url is u and the content text is body.
            if (SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setImageUrl(bean.getImageUrl());
                paramsToShare.setText(bean.getUrl() + "\n" + bean.getContentText());
            }

            // QQ is the only platform whose titleUrl falls back to url when the bean's titleUrl is
            // empty or null.
            if (QQ.NAME.equals(platform.getName())) {
                paramsToShare.setTitle(bean.getTitle());
                // 没有titleUrl时使用url
                if (StringUtils.isEmptyString(bean.getTitleUrl()))
                    paramsToShare.setTitleUrl(bean.getUrl());
                else
                    paramsToShare.setTitleUrl(bean.getTitleUrl());
                paramsToShare.setUrl(bean.getUrl());
                paramsToShare.setText(bean.getContentText());
                paramsToShare.setImageUrl(bean.getImageUrl());
            }

            // QZone takes titleUrl straight from the bean with no fallback, and uses site, siteUrl
            // and comment instead of url and text.
            if (QZone.NAME.equals(platform.getName())) {
                paramsToShare.setTitle(bean.getTitle());
                paramsToShare.setTitleUrl(bean.getTitleUrl());
                paramsToShare.setImageUrl(bean.getImageUrl());
                paramsToShare.setSite(bean.getSite());
                paramsToShare.setSiteUrl(bean.getSiteUrl());
                paramsToShare.setComment(bean.getComment());
            }
        }
    }

    /**
     * Holds share content whose fields start with defaults, so a caller only needs to set what
     * differs.
     */
    public class ShareBean implements Serializable {

        String contentText = "来自蔚来一起学的分享";

        String filePath;

        String imagePath;


        String videoUrl;


        String url = "http://music.baidu.com/";


        String musicUrl = "http://music.baidu.com/song/87855598";


        String title = "我通过蔚来一起学报名了嘉禾舞社舞蹈班，你也来看看吧~";


        String imageUrl = "http://static.sharehost.example/matter/logoWE17.jpg";


        String titleUrl = "https://www.sharesite.example/";

        String comment = "我对这个有很多看法";


        String site = "http://news.baidu.com/";

        String siteUrl = "http://music.baidu.com/";

        String address = "13800000000";

        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            // A null or empty value leaves the default text in place, so the content text never
            // becomes empty through this setter.
            if (!TextUtils.isEmpty(contentText))
                this.contentText = contentText;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            // Unlike setContentText and setImageUrl, this and the other plain setters store null
            // or empty values as given.
            this.url = url;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getMusicUrl() {
            return musicUrl;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            // Like setContentText, this keeps the default image URL when given null or an empty
            // string.
            if (!TextUtils.isEmpty(imageUrl))
                this.imageUrl = imageUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getSiteUrl() {
            return siteUrl;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * 获取分享平台名称
     *
     * @return 平台名称，未知类型时为null
     */
    @Nullable
    private String getShareSDKPlantFormName(int type) {
        // Maps the share() type codes 1 to 6 to ShareSDK platform names, for example 3 to
        // WechatMoments.NAME. Any other code leaves the value null.
        String platFormName = null;
        switch (type) {
            case 1:
                platFormName = QZone.NAME;
                break;
            case 2:
                platFormName = Wechat.NAME;
                break;
            case 3:
                platFormName = WechatMoments.NAME;
                break;
            case 4:
                platFormName = SinaWeibo.NAME;
                break;
            case 5:
                platFormName = QQ.NAME;
                break;
            case 6:
                platFormName = WechatFavorite.NAME;
                break;
        }
        return platFormName;
    }

    /**
     * Example: WechatMoments.NAME gives 3, which getShareSDKPlantFormName maps back to the same
     * name.
     */
    @Nullable
    private int getSharePlantformFromName(String name) {
        // Reverse of getShareSDKPlantFormName for six platforms. Unknown names give 0.
        if (QQ.NAME.equals(name)) return 5;
        else if (QZone.NAME.equals(name)) return 1;
        else if (SinaWeibo.NAME.equals(name)) return 4;
        else if (Wechat.NAME.equals(name)) return 2;
        else if (WechatMoments.NAME.equals(name)) return 3;
        else if (WechatFavorite.NAME.equals(name)) return 6;
        else return 0;
    }


}
