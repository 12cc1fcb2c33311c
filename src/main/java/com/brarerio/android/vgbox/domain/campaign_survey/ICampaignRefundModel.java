/*
 * Declares a callback-based refund request for a campaign.
 */
package com.brarerio.android.vgbox.domain.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

/**
 * Implementations report only through the callback, since doRefund returns nothing.
 */
public interface ICampaignRefundModel {
    /**
     * 机构退班
     * @param namecard  活动id
     */
    void doRefund(String namecard, String id, CommonCallback<StringResponseData> callback);
}
