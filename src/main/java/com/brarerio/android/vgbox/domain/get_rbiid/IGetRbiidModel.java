/*
 * Declares one asynchronous lookup of an rbiid from a query map.
 */
package com.brarerio.android.vgbox.domain.get_rbiid;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.RbiidBean;

import java.util.Map;

public interface IGetRbiidModel {
    void getRbiid(Map<String,String> map, CommonCallback<RbiidBean> callback);
}
