/*
 * Share payload contract: it copies its content into ShareSDK parameters and reports the target
 * platform code.
 */
package com.brarerio.android.vgbox.bean.share;

import cn.sharesdk.framework.Platform;

public interface IShareSDKParams {

    void setDataToShareSDK(Platform.ShareParams shareParams);

    int getSharePlantform();
}
