/*
 * Declares one POST that queries the organization's visitor count, sending a parameter map as the
 * query string and decoding the reply into OrgVisitorNumBean.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.OrgVisitorNumBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MineFragmentApi {
    /**
     * 机构端查询我的访客信息
     * @param params
     * @return
     */
    @POST("appfindOrgNvisitorNum")
    Observable<OrgVisitorNumBean> findOrgVisitorNum(@QueryMap Map<String,String> params);
}
