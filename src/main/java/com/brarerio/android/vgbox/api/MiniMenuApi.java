/*
 * Declares, for Retrofit, the HTTP calls behind the mini-menu screens: SMS lists, details and
 * recharge orders, income and renewal-reminder figures, growth-record ("class image") lists,
 * details and edits, and student attendance records. Every method is a POST whose relative path is
 * resolved against the base URL of the Retrofit instance that builds the proxy. Each returns an
 * RxJava 1 Observable of the bean the reply is parsed into, so that instance needs an RxJava 1
 * call adapter and a converter for those beans. Values marked @Query or @QueryMap are URL-encoded
 * into the query string even though the verb is POST. Methods marked @FormUrlEncoded put their
 * @Field and @FieldMap values in a form body instead. The map keys each endpoint expects come from
 * the caller's map, not from this interface.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.AllOrgClassInfo;
import com.brarerio.android.vgbox.bean.AttendanceDataByClass;
import com.brarerio.android.vgbox.bean.AttendanceDataByClassDetail;
import com.brarerio.android.vgbox.bean.AttendanceDataByDate;
import com.brarerio.android.vgbox.bean.AttendanceDataByDateDetail;
import com.brarerio.android.vgbox.bean.AttendanceDataByTea;
import com.brarerio.android.vgbox.bean.AttendanceDataByTeaDetail;
import com.brarerio.android.vgbox.bean.AttendanceRecData;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.bean.ClassImageBigImageModuleBean;
import com.brarerio.android.vgbox.bean.ClassImageClassListBean;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.bean.ClassImageStuListBean;
import com.brarerio.android.vgbox.bean.ClassImageTeacherListBean;
import com.brarerio.android.vgbox.bean.EndClassIncomeListData;
import com.brarerio.android.vgbox.bean.HasRecDateResponse;
import com.brarerio.android.vgbox.bean.IncomeCourseComsumeList;
import com.brarerio.android.vgbox.bean.IncomeListResponse;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindHistory;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindListData;
import com.brarerio.android.vgbox.bean.IncomeStatisticData;
import com.brarerio.android.vgbox.bean.IncomeStuList;
import com.brarerio.android.vgbox.bean.IncomeTabNum;
import com.brarerio.android.vgbox.bean.MsgDetailBean;
import com.brarerio.android.vgbox.bean.MsgListBean;
import com.brarerio.android.vgbox.bean.MsgRechargeRecResponse;
import com.brarerio.android.vgbox.bean.OneClassImageDetailBean;
import com.brarerio.android.vgbox.bean.OrgClassImageNoticeBean;
import com.brarerio.android.vgbox.bean.OrgRelationStuInfo;
import com.brarerio.android.vgbox.bean.RechargeMsgOrderResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.bean.TimeLimitBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MiniMenuApi {
    // 获取短信列表
    @POST("appQuerySmallMenuSms")
    Observable<MsgListBean> getMsgList(@Query("authId") String authId,
                                       @Query("flg") String flg,
                                       @Query("pageNo") String pageNo);

    // 获取短信详情
    @POST("appQuerySmsDetails")
    Observable<MsgDetailBean> getMsgDetail(@Query("authId") String authId,
                                           @Query("smsids") String smsids);

    // 短信按message type查询
    @POST("appQuerySmsCategoryList")
    Observable<MsgListBean> getMsgListByType(@Query("authId") String authId,
                                             @Query("smstype") String smstype,
                                             @Query("pageNo") String pageNo);

    // 短信按message type查询
    @POST("appQuerySmsCategoryList")
    Observable<MsgListBean> getMsgListByType(@Query("authId") String authId,
                                             @Query("pageNo") String pageNo,
                                             @Query("flg") String flg,
                                             @Query("tophone") String tophone);

    // 短信按message type查询
    @POST("appQuerySmsCategoryList")
    Observable<MsgListBean> getMsgListByType(@Query("authId") String authId,
                                             @Query("pageNo") String pageNo,
                                             @Query("flg") String flg,
                                             @Query("tophone") String tophone,
                                             @Query("stid") String stid,
                                             @Query("tid") String tid);

    // 获取收入各栏目数量
    @POST("appOrgIncomeEachColumnNum?isnew=02")
    Observable<IncomeTabNum> getIncomTabNum(@Query("authId") String authId);

    // 获取课消列表
    @POST("appOrgIncomeStuList")
    Observable<IncomeStuList> getIncomeStuList(@QueryMap Map<String, String> params);

    /**
     * Each entry of params becomes its own query parameter, so the endpoint receives exactly the
     * keys the caller put in the map, in the map's iteration order. An empty map sends the POST
     * with no query string at all.
     */
    @POST("appOrgIncomeDetails")
    Observable<IncomeListResponse> getIncomeDetailList(@QueryMap Map<String, String> params);

    /**
     * The fixed isnew=01 in the path is sent on every call, and the map's entries are appended
     * after it, so a caller never needs to add isnew. If the map carried its own isnew key,
     * Retrofit would append it as a second parameter rather than replace the fixed one. The same
     * holds for getIncomTabNum above, whose path pins isnew=02 and then appends &authId= followed
     * by the caller's token.
     */
    @POST("appOrgIncomeByCourseExpense?isnew=01")
    Observable<IncomeCourseComsumeList> getIncomeCourseConsumeList(@QueryMap Map<String, String> map);

    // 获取续费提醒列表数据
    @POST("appOrgIncomeRenewalsRemind")
    Observable<IncomeRenewalRemindListData> getIncomeRenewalListData(@QueryMap Map<String, String> params);

    // 获取续费提醒历史记录
    @POST("appOrgIncomeReminderRecord")
    Observable<IncomeRenewalRemindHistory> getIncomeRenewalHistoryData(@QueryMap Map<String, String> params);

    // 获取历史统计数据
    @POST("appOrgIncomeHistoricalData")
    Observable<IncomeStatisticData> getIncomeHistoryStatisticData(@QueryMap Map<String, String> params);

    // 查询机构是否有关联学员
    @POST("appQueryAttendanceRecord")
    Observable<OrgRelationStuInfo> getStuAttendance(@Query("authId") String authId);


    /**
     * All five values go into the query string in the order declared here. Any of them passed as
     * null is dropped rather than sent as an empty value, so a caller can leave out, for example,
     * phone and uid by passing null while authId, flg and systid still go through.
     */
    @POST("appMenuQueryOrgAndClaBySystid")
    Observable<AllOrgClassInfo> getStuOrgClassesData(@Query("authId") String authId,
                                                     @Query("flg") String flg,
                                                     @Query("systid") String systid,
                                                     @Query("phone") String phone,
                                                     @Query("uid") String uid);

    /**
     * 继续支付短信充值订单
     */
    @FormUrlEncoded
    @POST("appGoOnPayRecharge")
    Observable<RechargeMsgOrderResponse> getGoOnRechargeMsgOrder(@Field("authId") String authId,
                                                                  @Field("rechargeid") String rechargeid);

    /**
     * 获取充值短信订单
     */
    @FormUrlEncoded
    @POST("appPayRechargeOrgmsgcnt")
    Observable<RechargeMsgOrderResponse> getAliRechargeMsgOrder(@FieldMap Map<String, String> options);

    /**
     * 获取充值短信记录
     */
    @POST("appQuerySmsRechargeRecord")
    Observable<MsgRechargeRecResponse> getMsgRechargeRec(@QueryMap Map<String, String> option);

    /**
     * 设置续费提醒下限
     */
    @POST("appOrgSetRenewalsRemindLimit")
    Observable<ResponseData> saveRenewalLimitFields(@QueryMap Map<String, String> option);

    /**
     * 点击忽略设置
     */
    @FormUrlEncoded
    @POST("appOrgIncomePrivateAndNeglect")
    Observable<ResponseData> setIncomeRemindType(@FieldMap Map<String, String> option);

    /**
     * 发送续费提醒短信
     */
    @FormUrlEncoded
    @POST("appSendRenewSms")
    Observable<ResponseData> appSendRenewSms(@FieldMap Map<String, String> option);

    /**
     * 读取机构成长记录时间限制
     */
    @POST("appGrowthrecordTimeLimit")
    Observable<TimeLimitBean> getClassImageTimeLimit(@Query("authId") String authId);

    /**
     * 读取机构成长记录全部班级列表
     */
    @POST("appGetOrgClassImageClassList")
    Observable<ClassImageClassListBean> getOrgClassImageClassList(@QueryMap Map<String, String> options);

    /**
     *  读取班级中学员列表
     */
    @POST("appGetOrgClassImageStuList")
    Observable<ClassImageStuListBean> getOrgClassImageStuList(@QueryMap Map<String, String> options);

    /**
     *  读取班级中老师列表
     */
    @POST("appGetOrgClassImageTeacherList")
    Observable<ClassImageTeacherListBean> getOrgClassImageTeacherList(@QueryMap Map<String, String> options);

    /**
     * 班级成长记录根据班级id查看列表
     */
    @POST("appGetOrgClassImageListModuleByClass")
    Observable<ClassImageListModuleBean> getOrgClassImageListModuleByClass(@Query("authId") String authId,
                                                                           @Query("claid") String claid,
                                                                           @Query("pageNo") String pageNo);
    /**
     * 班级成长记录根据老师查看列表
     */
    @POST("appGetOrgClassImageListModuleByTeacher")
    Observable<ClassImageListModuleBean> getOrgClassImageListModuleByTeacher(@Query("authId") String authId,
                                                                             @Query("uid") String uid,
                                                                             @Query("pageNo") String pageNo);

    /**
     * 班级成长记录根据学员查看列表
     */
    @POST("appGetOrgClassImageListModuleByStu")
    Observable<ClassImageListModuleBean> getOrgClassImageListModuleByStu(@QueryMap HashMap<String, String> options);

    /**
     * 成长记录-点赞或分享
     */
    @POST("appAddGrowthrecordShareOrHit")
    Observable<ResponseData> praiseOrShareOrgClassImage(@Query("authId") String authId,
                                                        @Query("recid") String recid,
                                                        @Query("type") String type);
    /**
     * 更新成长记录详情
     */
    @FormUrlEncoded
    @POST("appUpdateGrowthrecordDetails")
    Observable<StringResponseData> updateOneClassImageDetail(@FieldMap Map<String, String> options);

    /**
     * 根据recid获取成长记录详情
     */
    @POST("appSelectRecord")
    Observable<OneClassImageDetailBean> getOneClassImageDetail(@Query("recid") String recid,
                                                               @Query("authId") String authId);

    /**
     * 获取学员成长记录大图
     */
    @POST("appGetOrgClassImageBigImageModuleByStu")
    Observable<ClassImageBigImageModuleBean> getOrgClassImageBigImageModuleByStu(@QueryMap HashMap<String, String> options);


    /**
     * 查询成长记录分享次数
     */
    @POST("appQueryShareGrowthNum")
    Observable<StringResponseData> queryClassImageShareCount(@Query("authId") String authId);

    /**
     * 更新一对一班级成长记录详情
     */
    @FormUrlEncoded
    @POST("appUpdateStdRecord")
    Observable<StringResponseData> updateClass1V1ClassImageDetail(@FieldMap Map<String, String> options);

    /**
     * 更新成长记录分享次数
     */
    @POST("appUpdateShareGrowthNum")
    Observable<StringResponseData> updateClassImageShareCount(@Query("authId") String authId);

    // 1v1获取班级成长记录列表
    @POST("appFindClassRecordListTeacher")
    Observable<ClassImageListModuleBean> getClassRecordDetail(@Query("authId") String token,
                                                          @Query("uid") String uid,
                                                          @Query("pageNo") String pageNo);
    // 1v1根据班级id查看所有成长记录列表
    @POST("appFindClassRecordDetailsByClass")
    Observable<ClassImageListModuleBean> getClassRecordListModuleByClass1V1(@Query("authId") String authId,
                                                                            @Query("claid") String claid,
                                                                            @Query("pageNo") String pageNo);
    // 1v1获取班级表列表
    @POST("appFindRecordByClaid")
    Observable<ClassImageClassListBean> getOrgClassImageClass1V1List(@QueryMap Map<String, String> options);

    // 1v1获取老师表列表
    @POST("appFindClassRecordListByTeacher")
    Observable<ClassImageTeacherListBean> getClassRecordTeacherList(@QueryMap Map<String, String> options);

    // 1v1获取班级表列表
    @POST("appFindClassRecordByClaid")
    Observable<ClassImageClassListBean> getClassRecordClass1V1List(@QueryMap Map<String, String> options);

    // 获取班级成长记录详情
    @POST("appFindRecordDetailsByid")
    Observable<OneClassImageDetailBean> getSingleClassRecordDetail(@Query("remarkid") String remarkId);

    // 1v1新增班级成长记录
    @FormUrlEncoded
    @POST("appAddClassRecord")
    Observable<StringResponseData> createClassRecord(@FieldMap Map<String, String> options);

    // 1v1删除班级成长记录
    @POST("appDeleteClassRecordByRemarkid")
    Observable<ResponseData> deleteClassRecord(@Query("remarkids") String remarkids,
                                               @Query("authId") String authId);

    // 1v1更新一对一班级成长记录
    @FormUrlEncoded
    @POST("appUpdateClassRecord")
    Observable<StringResponseData> editClassRecordDetail(@FieldMap Map<String, String> options);

    /**
     * 普通班（1v1）根据remarkid获取成长记录详情
     */
    @POST("appFindRecordDetailsByRemarkid")
    Observable<OneClassImageDetailBean> getOneClassImageDetailByClass1V1(@Query("remarkid") String remarkId,
                                                                          @Query("authId") String authId);

    /**
     * 普通班（1v1）根据班级id查看更多成长记录
     */
    @POST("appFindClassRecordDetails")
    Observable<ClassImageListModuleBean> getOrgClassImageListModuleByClass1V1(@Query("authId") String authId,
                                                                              @Query("claid") String claid,
                                                                              @Query("pageNo") String pageNo);

    /**
     * 普通班（1v1）根据remarkid删除个人成长记录
     * appDeleteClassRecord
     */
    @POST("appDeleteClassRecord")
    Observable<ResponseData> deleteOneClassImageDetailByClass1V1(@Query("remarkids") String remarkIds,
                                                                 @Query("authId") String authId);


    /**
     * Unlike the query-map calls, this one sends its map entries as an
     * application/x-www-form-urlencoded body, with each key and value encoded by Retrofit. A null
     * value in the map makes the call fail with IllegalArgumentException. The reply is a
     * StringResponseData, the same type returned by the other growth-record create and update
     * calls such as createClassRecord and updateOneClassImageDetail.
     */
    @FormUrlEncoded
    @POST("appCreateNewRemarkRecord")
    Observable<StringResponseData> createClassImage(@FieldMap Map<String, String> options);

    /**
     * 获取已结束课程收入列表
     */
    @POST("appOrgIncomeByClosure")
    Observable<EndClassIncomeListData> endClassIncomeList(@QueryMap Map<String, String> option);


    /**
     * 获取成长记录提交弹框提示信息
     */
    @POST("appGetOrgClassImageNoticeList")
    Observable<OrgClassImageNoticeBean> findOrgClassImageNoticeList(@QueryMap Map<String, String> options);

    /**
     * 查询学员考勤列表
     */
    @POST("appAttRecordAccordingToStu")
    Observable<StuAttendanceResponse> getAttendanceListData(@QueryMap HashMap<String, String> options);

    /**
     * This attendance method and those after it take HashMap rather than Map, so a caller holding
     * only a Map reference must copy it into a HashMap to call them. Because HashMap iteration
     * does not follow insertion order, the resulting query parameters come out in the map's hash
     * order, not the order the caller put them in.
     */
    @POST("appFindStdHousesRecord")
    Observable<AttendanceRecData> getStuAttendanceRecData(@QueryMap HashMap<String, String> options);

    /**
     * The returned Observable does no thread switching itself. Unless the adapter was created as
     * async or the caller applies subscribeOn, the blocking HTTP call runs on the subscribing
     * thread, which on Android must not be the main thread.
     */
    @POST("appFindStdHousesRecordDailyDetails")
    Observable<AttendanceDataByDateDetail> appfindStuRecByDateDetail(@QueryMap HashMap<String, String> options);

    @POST("appFindStdHousesDate")
    Observable<HasRecDateResponse> getStuHasRecDateList(@QueryMap HashMap<String, String> options);

    /**
     * The Observable emits one AttendanceDataByDate parsed from the reply and then completes. With
     * the usual RxJava 1 adapter it instead calls onError on a network failure or a non-2xx HTTP
     * status, so a subscriber must supply an onError handler to avoid an
     * OnErrorNotImplementedException.
     */
    @POST("appFindStdHousesRecordByDate")
    Observable<AttendanceDataByDate> appfindStuRecByDate(@QueryMap HashMap<String, String> options);

    /**
     * 查询考勤按班级分
     */
    @POST("appFindStdAttRecordAccToCla")
    Observable<AttendanceDataByClass> appFindStuRecByClass(@QueryMap HashMap<String, String> options);

    /**
     * 查询当天一个班级的详情
     */
    @POST("appFindStdAttRecordDetailsByCla")
    Observable<AttendanceDataByClassDetail> appFindStuRecByClassDetail(@QueryMap HashMap<String, String> options);

    /**
     * 查询考勤按老师分
     */
    @POST("appFindStdAttRecordAccToTeacher")
    Observable<AttendanceDataByTea> appFindStuRecByTea(@QueryMap HashMap<String, String> options);

    /**
     * 查询当天一个老师的详情
     */
    @POST("appFindStdAttRecordByTeacher")
    Observable<AttendanceDataByTeaDetail> appFindStuRecByTeaDetail(@QueryMap HashMap<String, String> options);

    /**
     * 考勤记录获取学生信息
     */
    @POST("appFindStudentInfo")
    Observable<AttendanceRecStuInfo> getAttendacneRecStuInfo(@QueryMap HashMap<String, String> options);
}
