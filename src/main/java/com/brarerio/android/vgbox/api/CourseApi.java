/*
 * Declares the course, subject, class, payment, refund, notice and punch-in record endpoints.
 * Retrofit turns each one into an HTTP POST that returns an RxJava 1 Observable, and the request
 * is sent only when someone subscribes. Methods marked @FormUrlEncoded send their @FieldMap in a
 * form body. The others put a @QueryMap or single @Query values into the URL, so the same
 * key-value pairs reach the server in different places depending on the method. Paths are relative
 * to the base URL of the Retrofit instance that builds this interface. Its converter decodes each
 * response into the named bean.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.ClassOrSingleResponse;
import com.brarerio.android.vgbox.bean.CourseCheckListBean;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.bean.CoursePkgNameResponse;
import com.brarerio.android.vgbox.bean.CourseSubject;
import com.brarerio.android.vgbox.bean.CourseTypeBean;
import com.brarerio.android.vgbox.bean.LackHourBean;
import com.brarerio.android.vgbox.bean.NoticeCourseCookListBean;
import com.brarerio.android.vgbox.bean.PaymentDetailResponse;
import com.brarerio.android.vgbox.bean.PunchInRecByTeaResponse;
import com.brarerio.android.vgbox.bean.PunchInRecClassResponse;
import com.brarerio.android.vgbox.bean.PunchInRecStuResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SameCuurseBean;
import com.brarerio.android.vgbox.bean.SelectCourseBean;
import com.brarerio.android.vgbox.bean.SelectTeacherResponse;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.bean.SubCourseListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * No method here blocks. Callers must subscribe to get a result, and network errors or non-2xx
 * statuses arrive through onError instead of as a bean.
 */
public interface CourseApi {

//查询所有课程
    @FormUrlEncoded
    @POST("appFindCourseListByOrgid")
    Observable<SelectCourseBean> appSlectCuurse(@FieldMap Map<String,String> map);
    //创建课程
    @FormUrlEncoded
    @POST("appNewCreateCourse")
    Observable<StringResponseData> appNewCreateCourse(@FieldMap Map<String,String> map);
    //完成或编辑编辑创建的课程
    @FormUrlEncoded
    @POST("appNewBuildCurriculum")
    Observable<ResponseData> appNewOrEditCourse(@FieldMap Map<String,String> map);

    @POST("appFindSubject")
    Observable<CourseSubject> appFindSubject(@QueryMap Map<String,String> map);

    @POST("appUnvisibleByclaid")
    Observable<ResponseData> appUnvisibleByclaid(@QueryMap Map<String,String> map);

    @POST("appUpdateClassByClaid")
    Observable<ResponseData> appUpdateClassByClaid(@QueryMap Map<String,String> map);

    @POST("appFindClassAndOVO")
    Observable<ClassOrSingleResponse> appFindClassAndOvo(@QueryMap Map<String,String> map);

    @POST("appUpdateSubject")
    Observable<ResponseData> appUpdateSubject(@QueryMap Map<String,String> map);

    @FormUrlEncoded
    @POST("appFindAttendsubcourse")
    Observable<SubCourseListBean> appFindOrgAttendsubcourse(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("appUpdateCourse")
    Observable<StringResponseData> appUpdateCouyse(@FieldMap Map<String,String> map);

    @POST("appUpdateCourserecipeByClaid")
    Observable<ResponseData> appUpdateCourserecipeByClaid(@QueryMap Map<String,String> map);

    @POST("appFindCourseSort")
    Observable<CourseTypeBean> appFindCourseSort(@QueryMap Map<String,String> map);

    @FormUrlEncoded
    @POST("appAddCourserecipe")
    Observable<ResponseData> appAddCourserecipe(@FieldMap Map<String, String> map);

    @POST("appUpdateCourseSort")
    Observable<ResponseData> appUpdateCourseSort(@QueryMap Map<String,String> map);

    @POST("appfindAttendByCourseNameList")
    Observable<CoursePkgNameResponse> appfindAttendByCourseNameList(@Query("authId") String authId, @Query("stid") String stid);

    @POST("appFindlackhourBystidClaname")
    Observable<LackHourBean> appFindlackhourBystidClaname(@QueryMap Map<String,String> map);

    @FormUrlEncoded
    @POST("appfindCostByStidAndClaname")
    Observable<CoursePayListBean> appPayRecordCourse(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("appfindAttendByCourse")
    Observable<CourseCheckListBean> appCheckRecordCourse(@FieldMap Map<String,String> map);

    //充值
    @POST("appNewTeacherBuyCourse")
    Observable<StringResponseData> appBuyCourse(@QueryMap Map<String,String> map);
    //机构套餐列表
    @POST("appfindClassCostList")
    Observable<CourseListBean> appfindClassCostList(@QueryMap Map<String,String> map);

    /**
     * Shares the appTeacherBuyCourse path with the next method. This one puts the map in the query
     * string, while the next sends it as a form body, so the server gets the same keys in
     * different parts of the request.
     */
    @POST("appTeacherBuyCourse")
    Observable<StringResponseData> appbuyCour(@QueryMap Map<String,String> map);

    @FormUrlEncoded
    @POST("appTeacherBuyCourse")
    Observable<StringResponseData> appTeacherBuyCourse(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("appfindSameCostCourse")
    Observable<SameCuurseBean> appFindSameCostCourse(@FieldMap Map<String,String> map);

    /**
     * Differs from appFindSameCostCourse only by path. Both decode into SameCuurseBean, so both
     * responses must fit that one shape.
     */
    @FormUrlEncoded
    @POST("appNewfindSameCostCourse")
    Observable<SameCuurseBean> appFindSameCourse(@FieldMap Map<String,String> map);

    /**
     * Posts to the refund path with the New prefix. appRefundCostByStidAndClaname below posts to
     * the path without it, using the same form-encoded map and ResponseData result.
     */
    @FormUrlEncoded
    @POST("appNewRefundCostByStidAndClaname")
    Observable<ResponseData> appCourseRefund(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("appRefundCostByStidAndClaname")
    Observable<ResponseData> appRefundCostByStidAndClaname(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("appTeacherFindCourseList")
    Observable<SelectCourseBean> appTacherFindCourseList(@FieldMap Map<String,String> map);

    /**
     * CourseScheduleApi.deleteCourse declares the same appDelCourseByOrgid path but sends a query
     * map and expects ResponseData. Here the map goes in a form body and decodes to
     * StringResponseData.
     */
    @FormUrlEncoded
    @POST("appDelCourseByOrgid")
    Observable<StringResponseData> appDelcourseByOrgid(@FieldMap Map<String,String> map);

    //打卡记录
    @POST("appGetAttendRecordByTea")
    Observable<PunchInRecByTeaResponse> appPunchRecordByTea(@QueryMap Map<String,String> map);

    @POST("appfindClassMsgByClaid")
    Observable<NoticeCourseCookListBean> appfindClassMsgByClaid(@QueryMap Map<String,String> map);

    /**
     * The student and class variants of the punch-in record query differ only in path and response
     * bean. The Map type does not check which keys each one needs.
     */
    @POST("appPunchRecordByStid")
    Observable<PunchInRecStuResponse> appPunchRecordByStid(@QueryMap Map<String,String> map);

    @POST("appPunchRecordByClass")
    Observable<PunchInRecClassResponse> appPunchRecordByClass(@QueryMap Map<String,String> map);

    //查询老师
    @POST("appFindTeacher")
    Observable<SelectTeacherResponse> appFindTeacher(@QueryMap Map<String,String> map);

    //修改班课老师
    @POST("appUpdateClassTeacher")
    Observable<ResponseData> appUpdateClassTeacher(@Query("claid") String claid,
                                                    @Query("addtids") String addtids,
                                                    @Query("removetids") String removetids,
                                                    @Query("inviteflgs") String inviteflgs,
                                                    @Query("phones") String phones);


    //修改公告
    @POST("appUpdateClassnoticeByNid")
    Observable<ResponseData> appUpdateClassnoticeByNid(@QueryMap Map<String,String> map);

    //添加公告
    @FormUrlEncoded
    @POST("appAddClassnotice")
    Observable<ResponseData> appAddClassnotice(@FieldMap Map<String,String> map);

    //学生缴费详情（成长档案）
    @POST("appfindCostByGrowthRecord")
    Observable<PaymentDetailResponse> appfindPaymentDetailByStdid(@Query("authId") String authId, @Query("stdid") String stdid);


}
