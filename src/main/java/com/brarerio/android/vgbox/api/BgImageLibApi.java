/*
 * Single endpoint that queries the background picture library, sending every map entry as a query
 * parameter.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.BgImageLibInfoBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface BgImageLibApi {

    //查询图片库背景
    @POST("code/appChangeBackgroundPic")
    Observable<BgImageLibInfoBean> appGetBgImageLib(@QueryMap Map<String, String> map);
}
