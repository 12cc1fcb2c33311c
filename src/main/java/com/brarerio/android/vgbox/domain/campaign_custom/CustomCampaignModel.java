/*
 * Declares the create and re-edit operations for a custom campaign. Each takes a string map of
 * request parameters and reports a StringResponseData or an error message through a
 * CommonCallback.
 */
package com.brarerio.android.vgbox.domain.campaign_custom;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

public interface CustomCampaignModel {

    /**
     * 创建自主活动
     */
    void createCustomCampaign(Map<String,String> map, CommonCallback<StringResponseData> callback);

    /**
     * 重新编辑自主活动
     */
    void reEditCustomCampaign(Map<String,String> map, CommonCallback<StringResponseData> callback);
}
