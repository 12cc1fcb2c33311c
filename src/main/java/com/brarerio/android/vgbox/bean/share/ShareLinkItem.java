/*
 * Web-page share payload with public fields that callers fill directly. setDataToShareSDK copies
 * title, text, URLs and image URL into the ShareSDK parameters and fixes the share type to
 * webpage.
 */
package com.brarerio.android.vgbox.bean.share;

import android.support.annotation.DrawableRes;

import cn.sharesdk.framework.Platform;

public class ShareLinkItem implements IShareSDKParams {

    public String url;//链接地址

    public String title;//标题

    public String desc;//描述内容

    /**
     * This is a drawable resource id, not a URL; setDataToShareSDK never passes it to ShareSDK.
     */
    public  @DrawableRes int logo;//图标

    public String siteUrl;

    public String titleUrl;

    public String logoUrl;

    public int sharePlantform;

    @Override
    public void setDataToShareSDK(Platform.ShareParams shareParams) {
        // Values are copied without checks, so null fields reach ShareParams unchanged.
        shareParams.setTitle(title);
        shareParams.setText(desc);
        shareParams.setUrl(url);
        shareParams.setTitleUrl(titleUrl);
        shareParams.setSiteUrl(siteUrl);
        shareParams.setImageUrl(logoUrl);
        // The share type is always webpage, whatever the platform code.
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
    }

    @Override
    public int getSharePlantform() {
        return sharePlantform;
    }
}
