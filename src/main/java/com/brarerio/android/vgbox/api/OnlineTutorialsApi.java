package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.CommentDetailModel;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TutorialsCommentModel;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Saving a comment and creating or updating a tutorial send a form-encoded body; every other call
 * uses query parameters on a POST. appGoodLessonCommentDetail and appGoodLessonDeleteComment send
 * their cid argument under the query name commentId. The save call takes lessonid while the like
 * and list calls take lid, so key names do not carry over between endpoints. The tutorial list and
 * the comment list both page by a last-record key, spelled lastrecord in one and lastRecord in the
 * other.
 */
public interface OnlineTutorialsApi {

    /**
     * 收藏/取消课程
     * @param params lid userId authId
     * @return
     */
    @POST("appGoodLessonChoice")
    Observable<ResponseData> appGoodLessonChoice(@QueryMap Map<String, String> params);

    /**
     * 点赞/取消点赞
     * @param params lid userId authId
     * @return
     */
    @POST("appGoodLessonLike")
    Observable<ResponseData> appGoodLessonLike(@QueryMap Map<String, String> params);

    /**
     * 点赞/取消点赞 [评论]
     * @param params lid userId authId pid
     * @return
     */
    @POST("appGoodLessonComLike")
    Observable<ResponseData> appGoodLessonComLike(@QueryMap Map<String, String> params);

    /**
     * 在线教程列表
     * @param params lastrecord from positon
     * @return
     */
    @POST("appNewGoodLessonList")
    Observable<OnlineTutorialsBean.TutorialsListBean> findOnlineTutorialsList(@QueryMap Map<String, String> params);

    /**
     * 在线教程软文详情
     * @param params id authId
     * @return
     */
    @POST("appGetPostTypeCourse")
    Observable<OnlineTutorialsBean.GraphicTutorialsDetailsBean> findGraphicTutorialsDetails(@QueryMap Map<String, String> params);

    /**
     * 在线教程视频一
     * @param params id
     * @return
     */
    @POST("appGetVideoTypeCourse")
    Observable<OnlineTutorialsBean.VideoTutorialsDetailsBean> findVideoTutorialsDetails(@QueryMap Map<String, String> params);

    /**
     * 在线教程视频二
     * @param params lid authId
     * @return
     */
    @POST("appGoodLessonIntroAndRecommend")
    Observable<OnlineTutorialsBean.VideoRecommendBean> findVideoRecommend(@QueryMap Map<String, String> params);

    /**
     * 保存在线教程评论
     * @param params userId lessonid content authId type
     * @return
     */
    @FormUrlEncoded
    @POST("appSaveGoodLessonComment")
    Observable<ResponseData> appSaveGoodLessonComment(@FieldMap Map<String, String> params);

    /**
     * 在线教程评论列表
     * @param params lid userId type lastRecord
     * @return
     */
    @POST("appGoodLessonCommentList")
    Observable<TutorialsCommentModel> appGoodLessonCommentList(@QueryMap Map<String, String> params);

    /**
     * 在线教程评论详情（获取回复）
     * @param cid 评论id
     * @return
     */
    @POST("appGoodLessonCommentDetail")
    Observable<CommentDetailModel> appGoodLessonCommentDetail(@Query("commentId") String cid);

    /**
     * 删除的评论
     * @param cid 评论id
     * @return
     */
    @POST("appGoodLessonDeleteComment")
    Observable<ResponseData> appDeleteGoodLessonComment(@Query("commentId") String cid);

    /**
     * 机构添加/更新教程
     * @param params authId orgid type courseid courseName coursePrice courseContent courseIntro
     * @return
     */
    @FormUrlEncoded
    @POST("appReleaseGoodCourse")
    Observable<ResponseData> createOnlineTutorials(@FieldMap Map<String, String> params);

    /**
     * 机构删除教程
     * @param params authId orgid courseid
     * @return
     */
    @POST("appRemoveGoodLesson")
    Observable<ResponseData> deleteOnlineTutorials(@QueryMap Map<String, String> params);
}
