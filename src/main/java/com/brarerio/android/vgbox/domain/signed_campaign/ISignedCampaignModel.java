/*
 * Contract for fetching signed campaign details from request parameters, delivered asynchronously
 * as SignedCampaignInfo.
 */
package com.brarerio.android.vgbox.domain.signed_campaign;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.SignedCampaignInfo;

import java.util.Map;

public interface ISignedCampaignModel {
    void getSignedCampaignInfo(Map<String,String> map, CommonCallback<SignedCampaignInfo> callback);
}
