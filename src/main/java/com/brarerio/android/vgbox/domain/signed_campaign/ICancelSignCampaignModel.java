/*
 * Contract for cancelling a signed campaign from request parameters, answered asynchronously with
 * ResponseData.
 */
package com.brarerio.android.vgbox.domain.signed_campaign;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

public interface ICancelSignCampaignModel {
    void appCancelSignCampaignInfo(Map<String,String> map,CommonCallback<ResponseData> callback);
}
