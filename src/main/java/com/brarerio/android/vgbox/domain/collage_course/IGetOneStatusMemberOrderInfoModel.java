/*
 * Declares a fetch of OneStatusMemberOrderInfo for a gid and oid pair, delivered through a
 * CommonCallback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OneStatusMemberOrderInfo;

public interface IGetOneStatusMemberOrderInfoModel {
    void getOneStatusMemberOrderInfo(String gid, String oid, CommonCallback<OneStatusMemberOrderInfo> callback);
}
