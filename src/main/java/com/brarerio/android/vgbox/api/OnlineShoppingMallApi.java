package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.AddOnlineShoppingProductBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description: 在线商城相关接口
 */
public interface OnlineShoppingMallApi {

    /**
     * 商服上传产品接口
     * @param params authId userId orgId productName productIntro checkupId orgName orgPhone checkupPhone address socialCreditId price oldPrice productClassification detail
     * @return
     */
    @FormUrlEncoded
    @POST("appInputProduct")
    Observable<AddOnlineShoppingProductBean> addOnlineShoppingProduct(@FieldMap Map<String, String> params);
}
