/*
 * Declares the Retrofit endpoints for class records. These cover course schedules and sign-in
 * lists, attendance submission and edits, leave, notices, remarks, homework, class rosters,
 * organization and student codes, and login by QR code. Queries and some submissions, such as
 * addAttendSubcourse and lackNewAttend, put the caller's map in the URL query string. New
 * attendance, notices, remarks and homework are sent as form-encoded bodies instead. Every call
 * returns an rx Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.FindSubCouurseBean;
import com.brarerio.android.vgbox.bean.GetCodeBean;
import com.brarerio.android.vgbox.bean.PerfectcheckBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StdCodeBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.StudentClassListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GrowthRecordApi {
    //获取课表
    @POST("appFindOrgAttendsubcourse")
    Observable<FindSubCouurseBean> findOrgAttendSubCourse(@QueryMap Map<String, String> params);

    //获取签到列表
    @POST("appFindAttendsubcourse")
    Observable<FindSubCouurseBean> findAttendSubCourse(@QueryMap Map<String, String> params);

    //提交考勤记录
    @POST("appAddAttendsubcourse")
    Observable<StringResponseData> addAttendSubcourse(@QueryMap Map<String, String> params);

    //获取机构代码
    @POST("appgetOrgCode")
    Observable<GetCodeBean> appGetOrgCode(@QueryMap Map<String, String> params);

    //获取学员代码
    @POST("appgetStdCode")
    Observable<StdCodeBean> appgetStdCode(@QueryMap Map<String, String> params);

    //移动端扫描二维码并登录
    @POST("https://www.vendor-host.example/code/phoneLogin")
    Observable<ResponseData> appPhoneLogin(@QueryMap Map<String, String> params);

    //扫描二维码
    @POST("https://www.vendor-host.example/code/phonescan")
    Observable<ResponseData> appPhoneScan(@QueryMap Map<String, String> params);

    //提交新增考勤
    @FormUrlEncoded
    @POST("appCreateNewAttendRecordByWeb")
    Observable<PerfectcheckBean> createNewAttend(@FieldMap Map<String, String> params);

    //提交新增通知
    @FormUrlEncoded
    @POST("appCreateNewNotice")
    Observable<StringResponseData> createNewNotice(@FieldMap Map<String, String> params);

    //提交新增请假
    @POST("appLackAttendRecord")
    Observable<StringResponseData> lackNewAttend(@QueryMap Map<String, String> params);

    //提交新增评语
    @FormUrlEncoded
    @POST("appCreateNewRemarkRecord")
    Observable<StringResponseData> createNewRemarkRecord(@FieldMap Map<String, String> params);

    //查询班级所有学员
    @POST("appfindAllStisListBySystid")
    Observable<StudentClassListBean> appfindAllStisListBySystid(@QueryMap Map<String, String> params);

    //编辑调整考勤记录
    @POST("appUpdateStdrecordByRecid")
    Observable<StringResponseData> appUpdateStdrecordByRecid(@QueryMap Map<String, String> params);

    //新增作业
    @FormUrlEncoded
    @POST("appCreateNewHomework")
    Observable<StringResponseData> createNewHomeWork(@FieldMap Map<String, String> params);
}
