/*
 * Declares a callback-based query for a campaign's visitor list.
 */
package com.brarerio.android.vgbox.domain.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CampaignVisitorsBean;

import java.util.Map;

public interface ICampaignVisitorsModel {

    /**
     * The result or the error arrives through the callback; nothing is returned.
     */
    void getVisitorsInfo(Map<String, String> map, CommonCallback<CampaignVisitorsBean> callback);
}
