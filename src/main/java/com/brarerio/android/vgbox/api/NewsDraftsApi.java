package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.CreateNewsDraftsBean;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.NewsDraftsListBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Create and update send their maps as a form-encoded body, which keeps the long content, css and
 * html values out of the URL; the other calls use query parameters. Update takes the same keys as
 * create plus noticeId, which picks the draft being changed.
 */
public interface NewsDraftsApi {

    /**
     * 新增文章草稿
     * @param params orgId userId authId content title css html photo
     * @return
     */
    @FormUrlEncoded
    @POST("appAddDraftsInfo")
    Observable<CreateNewsDraftsBean> createDraft(@FieldMap Map<String, String> params);

    /**
     * 获取文章草稿列表
     * @param params authId orgId
     * @return
     */
    @POST("appGetDraftsInfo")
    Observable<NewsDraftsListBean> getDraftsList(@QueryMap Map<String, String> params);

    /**
     * 更新文章草稿
     * @param params noticeId  orgId userId authId content title css html photo
     * @return
     */
    @FormUrlEncoded
    @POST("appUpdateDraftsInfo")
    Observable<ResponseData> updateDraft(@FieldMap Map<String, String> params);

    /**
     * 删除文章草稿
     * @param params authId orgId userId
     * @return
     */
    @POST("appDeleteDraftsInfo")
    Observable<ResponseData> deleteDraft(@QueryMap Map<String, String> params);

    /**
     * 查阅文章草稿
     * @param params id authId
     * @return
     */
    @POST("appGetDraftsInfoMore")
    Observable<NewsDraftBean> readDraft(@QueryMap Map<String, String> params);
}
