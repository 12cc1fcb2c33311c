/*
 * Declares the Retrofit endpoints for holiday and birthday greetings. They read and save greeting
 * settings, choose which students receive birthday or holiday messages, select or clear all
 * holiday students at once, and cancel greetings. They also list greeting messages and check the
 * remaining SMS quota. The same interface covers student upkeep for this feature: listing students
 * whose information is incomplete, adding a student, reading and editing one student, and listing
 * the organization's classes. Each method returns an rx Observable.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.ContactBookStuBean;
import com.brarerio.android.vgbox.bean.HolidayBirthdayMsgListBean;
import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;
import com.brarerio.android.vgbox.bean.MsgCountBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WishesStudentBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Only saveBirthdayStudents and saveHolidayStudents send a form-encoded body; every other method
 * puts its map in the URL query string. The birthday, holiday, selectable and incomplete-info
 * student lists all return WishesStudentBean, so they share one response shape. findOrgTeaClaList
 * returns a ClassInfoBean from the growthrecord model package instead of the bean package.
 */
public interface HolidayBirthdayWishesApi {
    //查询当前机构下已经存在的节日祝福设置
    @POST("appQueryFestivalBirthdayBlessings")
    Observable<HolidayBirthdayWishesBean> queryHolidayBirthdayWishes(@QueryMap Map<String, String> params);

    //查询当前机构下生日祝福的人员
    @POST("appFindBirthdayStudents")
    Observable<WishesStudentBean> findBirthdayStudents(@QueryMap Map<String, String> params);

    //查询当前机构下节日祝福的人员
    @POST("appFindFestivalStudents")
    Observable<WishesStudentBean> findHolidayStudents(@QueryMap Map<String, String> params);

    //查询当前机构下可供选择的学生
    @POST("appBlessingsStdList")
    Observable<WishesStudentBean> findWishesContactsBookList(@QueryMap Map<String, String> params);

    //编辑生日祝福学生
    @FormUrlEncoded
    @POST("appSaveBirthdayStudents")
    Observable<ResponseData> saveBirthdayStudents(@FieldMap Map<String, String> params);

    //编辑节日祝福学生
    @FormUrlEncoded
    @POST("appSaveFestivalStudents")
    Observable<ResponseData> saveHolidayStudents(@FieldMap Map<String, String> params);

    //全部选择节日学生
    @POST("appSelectAllFestivalStudents")
    Observable<ResponseData> festivalSelectAll(@QueryMap Map<String, String> params);

    //全部取消节日学生
    @POST("appUnselectAllFestivalStudents")
    Observable<ResponseData> festivalUnSelectAll(@QueryMap Map<String, String> params);

    //添加祝福或生日
    @POST("appAddBirthdayBlessings")
    Observable<ResponseData> addBirthdayWishes(@QueryMap Map<String, String> params);

    //取消祝福
    @POST("appCancelBlessings")
    Observable<ResponseData> cancelWishesMsg(@QueryMap Map<String, String> params);

    //查询当前登录账户剩余短信条数
    @POST("appSurplusSmsCnt")
    Observable<MsgCountBean> findMsgCount(@QueryMap Map<String, String> params);

    //查询机构下待完善信息的学生
    @POST("appBlessingsPerfectInfoList")
    Observable<WishesStudentBean> findWaitingPrefectStuList(@QueryMap Map<String, String> params);

    //查询当前机构下祝福列表
    @POST("appBlessingsMsgList")
    Observable<HolidayBirthdayMsgListBean> getWishesMsgList(@QueryMap Map<String, String> params);

    //添加学生
    @POST("appAddStudent")
    Observable<ResponseData> addStudent(@QueryMap Map<String, String> params);

    //查询单个学员信息
    @POST("appBlessingsStdInfo")
    Observable<ContactBookStuBean> findContactStuDetails(@QueryMap Map<String, String> params);

    //编辑单个学员信息
    @POST("appUpdateBlessingsStdInfo")
    Observable<ResponseData> updateStuInfo(@QueryMap Map<String, String> params);

    //查询机构下班级
    @POST("appFindOrgTeaClaListByUid")
    Observable<ClassInfoBean> findOrgTeaClaList(@QueryMap Map<String, String> params);
}
