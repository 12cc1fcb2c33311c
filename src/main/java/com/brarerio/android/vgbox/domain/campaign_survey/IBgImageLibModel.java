/*
 * Declares a callback-based lookup of the background image library.
 */
package com.brarerio.android.vgbox.domain.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.BgImageLibInfoBean;

import java.util.Map;

public interface IBgImageLibModel {

    /**
     * Reports the result or the error only through the callback.
     */
    void getImageTypeList(Map<String, String> itemMap, CommonCallback<BgImageLibInfoBean> callback);
}
