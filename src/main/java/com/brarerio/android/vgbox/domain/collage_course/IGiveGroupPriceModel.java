/*
 * Declares a request that submits a price together with orgIdEnc, typeId and oIdEnc, answering
 * with StringResponseData through the callback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

public interface IGiveGroupPriceModel {
    void giveGroupPrice(String orgIdEnc, String typeId, String oIdEnc, String price, CommonCallback<StringResponseData> callback);
}
