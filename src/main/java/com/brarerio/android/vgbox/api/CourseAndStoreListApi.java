/*
 * Endpoint that lists an organisation's courses and campuses for selection, returned as a
 * CourseListBean.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.CourseListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

//选择课程、校区接口
public interface CourseAndStoreListApi {
    /**
     * Returns a Retrofit Call that the caller executes or enqueues, with authId and rbiid in the
     * query string.
     */
    @POST("code/appMapOrgCourseGoodslist")
    Call<CourseListBean> getCourseAndStoreList(@Query("authId") String authId, @Query("rbiid") String rbiid);

    Call<CourseListBean> getStoreList(@Query("authId") String authId, @Query("rbiid") String rbiid);

}
