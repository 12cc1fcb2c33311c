/*
 * Declares HTTP endpoints that Retrofit turns into a working client through its create method.
 * Each relative path resolves against the base URL the Retrofit instance was built with, and every
 * method except download uses POST. Methods that return Call send nothing until the caller runs
 * execute or enqueue. Methods that return rx.Observable stay idle until they are subscribed, and
 * they need an RxJava call adapter registered on the Retrofit instance. The instance's converter
 * turns each response body into the declared bean type.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.NorGrowthRecordListBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.TeaGrowthRecordListBean;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.bean.ClassRecordListResponse;
import com.brarerio.android.vgbox.bean.CommentRecordHistoryData;
import com.brarerio.android.vgbox.bean.DayFaceRecordDetailsResponse;
import com.brarerio.android.vgbox.bean.FaceRecordOrgResponse;
import com.brarerio.android.vgbox.bean.FaceRecordStuResponse;
import com.brarerio.android.vgbox.bean.HourDeductionResponse;
import com.brarerio.android.vgbox.bean.IMRelationData;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.IntegralInfoBean;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.InviteRelationListBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.MonthFaceRecordDetailsResponse;
import com.brarerio.android.vgbox.bean.NoticeBarData;
import com.brarerio.android.vgbox.bean.PraiseListResponse;
import com.brarerio.android.vgbox.bean.QRCodeBean;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.bean.RegistrationRecLinkBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SignUpCampaignBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.StuRegistrationRec;
import com.brarerio.android.vgbox.bean.TeaReviewListResponse;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.fragment.collections.bean.CollectOrgBean;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Query and QueryMap arguments go into the URL query string even on POST, so most of these
 * requests have an empty body, and only findRelationByRid sends rid and authId as a form body. A
 * null Query argument is dropped from the URL, while a null key or value in a QueryMap throws
 * IllegalArgumentException when the request is built. deleteCommentRecordMoudle and
 * saveCommentRecordToMoudle call the same path and differ only in sending teid or remarkid
 * alongside flg. download takes a full URL that overrides the base URL, and because of Streaming
 * its body is not buffered, so the subscriber must read the body and close it.
 */
public interface ApiStores {
    // 获取学员报名业务记录列表机构接口
    @POST("appFindClassRecordByTeacher")
    Call<ClassRecordListResponse> getClassRecordListByTea(@Query("pageNo") String pageNo);

    // 获取学员报名业务记录列表学员接口
    @POST("appFindClassRecordByStudent")
    Call<ClassRecordListResponse> getClassRecordListByStu(@Query("pageNo") String pageNo);

    // 跟进/取消跟进、备注、DB学员
    @POST("appPreserveRemarkRecord")
    Observable<ResponseData> deleteCommentRecordMoudle(@Query("teid") String teid,
                                   @Query("flg") String flg);
    // 跟进/取消跟进、备注、DB学员
    @POST("appPreserveRemarkRecord")
    Observable<ResponseData> saveCommentRecordToMoudle(@Query("remarkid") String remarkid,
                                                    @Query("flg") String flg);

    // 获取点评记录历史
    @POST("appQueryRemarkRecord")
    Observable<CommentRecordHistoryData> getCommentRecordHistoryList();

    // 获取激励点赞列表机构接口
    @POST("appFindPraiseList")
    Observable<PraiseListResponse> queryPraiseUserList(@Query("nid") String nid);

    // 获取点评记录列表学员接口
    @POST("appFindRemarkByStudent")
    Call<TeaReviewListResponse> getTeaReviewListByStu(@Query("pageNo") String pageNo);

    // 获取点评记录列表机构接口
    @POST("appFindRemarkByTeacher")
    Call<TeaReviewListResponse> getTeaReviewListByTea(@Query("pageNo") String pageNo);

    // 获取机构微团列表接口
    @POST("appfindSomeGrowthrecordList")
    Observable<GrowthRecDetailListBean> findGrowthRecordDetail(@QueryMap Map<String,String> map);

    // 获取机构任意日期小团长列表调接口
    @POST("appFindOrgTeaClaListByUid")
    Observable<ClassInfoBean> findOrgTeaClaList(@QueryMap Map<String,String> map);

    // 获取机构微团列表接口
    @POST("appFindOrgGrowthrecordList")
    Observable<TeaGrowthRecordListBean> findOrgGrowthRecordList(@QueryMap Map<String,String> map);

    // 删除微团接口
    @POST("appDelGrowthrecordByid")
    Observable<ResponseData> delGrowthRecordById(@QueryMap Map<String,String> map);

    // 获取微团列表接口
    @POST("appfindGrowthrecordList")
    Observable<NorGrowthRecordListBean> findGrowthRecordList(@QueryMap Map<String,String> map);

    // 获取小团长解绑列表调接口
    @POST("appfindInviteRecordList")
    Observable<InviteListBean> findInviteList(@QueryMap Map<String,String> map);

    // 任意获取用户关系列表
    @FormUrlEncoded
    @POST("appFindRelationsByRid")
    Observable<InviteRelationListBean> findRelationByRid(@Field("rid") String rid,
                                                         @Field("authId") String authId);

    // 获取机构周签到列表调接口
    @POST("appFindUserFaceByTeacher")
    Call<FaceRecordOrgResponse> getFaceRecordOrg(@QueryMap Map<String,String> map);

    // 获取该机构没有刷脸记录的学员列表
    @POST("appFindNoFaceUserList")
    Call<FaceRecordOrgResponse> getNoFaceUserList(@QueryMap Map<String,String> map);

    // 机构/学员 每日刷脸记录
    @POST("appFindStuAttendanceByMonth")
    Call<MonthFaceRecordDetailsResponse> getMonthFaceRecordDetails(@QueryMap Map<String,String> map);

    // 机构/学员 每日刷脸详细记录
    @POST("appUserfaceDetail")
    Call<DayFaceRecordDetailsResponse> getDayFaceRecordDetails(@QueryMap Map<String,String> map);

    // 家长刷脸签到列表调接口
    @POST("appFindUserFaceByStudent")
    Call<FaceRecordStuResponse> getFaceRecordStu(@Query("pageNo") String pageNo,
                                                 @Query("pageSize") String pageSize);

    // 获取周内N课时数课时信息
    @POST("appStudentDeductClasshour")
    Call<HourDeductionResponse> getHourDeductionData(@Query("date") String date,
                                                     @Query("systid") String systid);

    // 获取学员缴费信息
    @POST("appStudentListpay")
    Observable<ManageStudentBean.DataBean> getListPayInfo(@QueryMap Map<String, String> map);

    // 获取附近机构列表
    @POST("appAroundOrglist")
    Call<RegistrationRecLinkBean> getStuNearbyOrgList(@Query("gps") String gps);

    // 查询全部机构老师列表
    @POST("appfindOrgTecherList")
    Observable<TeacherMsgBean> appfindOrgTecherList(@QueryMap Map<String, String> map);

    //用于修改小团长和微团
    @POST("appUpdateParentStudent")
    Observable<StringResponseData> updateParentStudent(@QueryMap Map<String, String> map);

    //选择具体的班级推送朋友圈
    @POST("appfindClassesByUid")
    Observable<OrgClassSimpleData> getMyClasses(@Query("authId") String authId);

    /** 更新公告栏数据
     */
    @POST("appDisplayNotificationBarList")
    Observable<NoticeBarData> appGetNoticeBarData(@Query("authId") String authId);

    /** 查看自己的答卷是否可以生成二维码
     *  type	String	是	是分享age,group_grow,hp,parent_func那个二维码
     * tag	String	是	分享的答卷id或微团id
     * orgid	String	是	机构id
     */
    @POST("code/appMapSaveQrcode")
    Observable<QRCodeBean> appMapSaveQrcode(@QueryMap Map<String,String> map);

    /** 记录用户点击机构
     * 机构入口统计
     * note	area    0000    区域
     * note	area    1       会议
     * note	area    2       微信链接
     * note	area    3       专属名片
     * note	area    4       自探索
     * note	area    5       父机构
     * note	area    6       白机构
     */
    @POST("code/appMapSaveVisitorsInYQX")
    Observable<ResponseData> appUserClickOrgs(@QueryMap Map<String,String> map);

    /**记录用户点击电话号码
     type	String	是	Android
     authId	String	是	点击的用户id
     orgid	String	是	机构id
     */
    @POST("code/appMapSaveCalldata")
    Observable<ResponseData> saveUserCallPhoneData(@QueryMap Map<String,String> map);

    /**获取学员签到记录
     businessId，type
     */
    @POST("appStudentAttend")
    Observable<ResponseData> appStudentAttend(@QueryMap Map<String,String> map);

    /**用户删掉出席/早退
     * 	    String	是	businessId，type
     */
    @POST("appCancelPunchRecord")
    Observable<ResponseData> removeAttendRecord(@QueryMap Map<String,String> map);

    /**获取下载文件
     * 	param url
     * @return
     */
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * 获取所有的小团长列表
     */
    @POST("appFindOtherGroupList")
    Observable<CircleListBean> appFindOtherGroupList(@QueryMap Map<String,String> map);

    /**
     * 获取关注的小团长
     */
    @POST("appFindConcernGroupList")
    Observable<CircleListBean> appFindConcernGroupList(@QueryMap Map<String,String> map);

    /**
     * 获取管理的小团长
     */
    @POST("appFindSelfGroupList")
    Observable<CircleListBean> appFindSelfGroupList(@QueryMap Map<String,String> map);

    /**
     * 查看收藏的资讯列表
     */
    @POST("appGetMyfavoriteNewsList")
    Observable<InfoShareBean> appFindMyFavouriteNewsList(@QueryMap Map<String,String> map);

    /**
     * 查看收藏的机构列表
     */
    @POST("appfindMyfavoriteOrgList")
    Observable<CollectOrgBean> appFindMyFavouriteOrgList(@QueryMap Map<String,String> map);

    /**
     * 添加收藏
     */
    @POST("appAddMyfavorite")
    Observable<StringResponseData> appAddMyFavorite(@QueryMap Map<String,String> map);

    /**
     * 报名活动
     */
    @POST("appAddRegistration")
    Observable<SignUpCampaignBean> appAddRegistration(@QueryMap Map<String,String> map);

    /**
     * 查询积分明细
     */
    @POST("appFindDetailIntegral")
    Observable<IntegralInfoBean> findDetailIntegral(@QueryMap Map<String,String> map);

    /**
     * 通过机构id查看是否有多个机构id
     * orgid userid
     */
    @POST("appFindRbiidByOrgid")
    Observable<RbiidBean> appFindRbiidByOrgid(@QueryMap Map<String,String> map);
    /**
     * 接受机构教师邀请
     * userid String 否用户id
     * orgid    String 否用邀请机构id
     */
    @POST("appTecherAccetpInvite")
    Observable<StringResponseData> teacherAcceptInvitation(@QueryMap Map<String,String> map);

    /**
     * 接受机构学员邀请
     * userid    String 否用户id
     * id    String 否用户id
     */
    @POST("appParentAccetpInvite")
    Observable<StringResponseData> acceptInvitation(@QueryMap Map<String,String> map);

    /**
     * 核对账单状态
     * 	authId	            是	String	用户id
     * 	nid                 否 	String	账单id
     * @param authId
     * @param nid
     * @return
     */
    @POST("appContinuePayNumJudgment")
    Observable<ResponseData> appCheckBillBeforeContinuePay(@Query("authId") String authId, @Query("nid") String nid);

    /**
     * 获取学员的报名活动记录
     * 	authId	                String	用户id
     * @param authId
     * @return
     */
    @POST("appAllActivityDetailsByPerson")
    Observable<StuRegistrationRec> queryRegistrationRecByStu(@QueryMap Map<String,String> authId);

    /**
     * 机构根据链接获取报名列表
     * 	authId	                用户id
     * @param authId
     * @return
     */
    @POST("appAllActivityDetailsByLink")
    Observable<RegistrationRecLinkBean> queryRegistrationRecByLink(@QueryMap Map<String,String> authId);

    /**
     *清除已读标记
     * 	authId	                String	用户id
     * @param authId
     * @return
     */
    @POST("appAllSignRead")
    Observable<ResponseData> appClearGrowthRecReadFlg(@Query("authId") String authId);

    /**
     *获取关注的资讯
     * @param authId
     * @return
     */
    @POST("appfindFollowNews")
    Observable<InformationBean> appFindFollowNews(@QueryMap Map<String,String> authId);

    /**
     *  查询好友标示
     * 	authId	                是	用户id
     * @return
     */
    @POST("appFindRelationById")
    Observable<IMRelationData> findFriendFlg(@QueryMap Map<String,String> authId);

    // 群成员列表（老师在前，学员在后）
    @POST("appFindUserInfoByGroupid")
    Observable<com.brarerio.android.im.moudle.group.group_member.GroupMemberInfo> appFindGroupMember(@QueryMap Map<String, String> map);
}
