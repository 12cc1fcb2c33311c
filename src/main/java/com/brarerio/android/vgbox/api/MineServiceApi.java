/*
 * Declares two POSTs, one listing an organization's customer service contacts and one updating
 * organization details. Both send a parameter map as the query string and return Observables.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.CustmServiceBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MineServiceApi {
    /**
     * 机构联系我们列表查询
     *
     * @return
     */
    @POST("appfindCustomerList")
    Observable<CustmServiceBean> findCustmServiceList(@QueryMap Map<String,String> params);

    /**
     * 机构信息修改
     * @param appMap
     * @return
     */
    @POST("appUpdateOrganizationInfo")
    Observable<StringResponseData> updateOrgInfo(@QueryMap Map<String,String> appMap);
}
