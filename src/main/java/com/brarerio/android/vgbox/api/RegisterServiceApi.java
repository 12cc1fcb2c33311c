/*
 * Declares the Retrofit endpoints for account flows: verification codes, phone checks,
 * registration, several login steps, logout, password reset, profile and phone updates, and
 * post-login lookups such as family members, the user's organization list, home counts and points.
 * Paths under static/ sit beside paths without that prefix, most of which are sent an authId.
 * Every method returns an RxJava Observable, which sends its request on subscription, except
 * findToken, which returns a Call that runs only on execute() or enqueue(). Most methods put their
 * values in the URL query, either one by one or from a map.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.TokenBean;
import com.brarerio.android.vgbox.bean.LoginIntegralInfoBean;
import com.brarerio.android.vgbox.bean.PasswordLoginBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.ServerTimeStampResponse;
import com.brarerio.android.vgbox.bean.StartupPicResponse;
import com.brarerio.android.vgbox.bean.StringLoginResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.StuOrgListResponse;
import com.brarerio.android.vgbox.bean.User;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RegisterServiceApi {

    @POST("static/appSendRegisterCheckcode")
    Observable<StringResponseData> appSendRegisterCheckCode(@QueryMap Map<String, String> initParams);

    @POST("static/appExistUserByPhone")
    Observable<StringResponseData> cheeckPhoneisExit(@Query("phone") String phone);

    @POST("static/appCheckOrgPhone")
    Observable<StringResponseData> checkOrgPhone(@Query("phone") String phone);

    @POST("static/appCheckCheckcode")
    Observable<StringResponseData> checkCode(@Query("phone") String phone, @Query("code") String code);

    @POST("static/appSendCheckcode")
    Observable<StringResponseData> sendCode(@Query("phone") String phone);

    @POST("static/appCheckRePeoplePhone")
    Observable<StringResponseData> checkRePeoplePhone(@Query("recomphone") String recomphone);

    @POST("static/appRegisteredOrg")
    Observable<StringResponseData> tryOutRegister(@QueryMap Map<String, String> initParams);

    @POST("static/apploginout")
    Observable<StringResponseData> loginOut(@Query("authId") String authId, @Query("flg") String flg);

    @POST("static/applogin")
    Observable<StringResponseData> login(@QueryMap Map<String, String> initParams);

    /**
     * Unlike login, this method is form-encoded: the map becomes the request body, so its entries
     * stay out of the URL.
     */
    @FormUrlEncoded
    @POST("static/apploginForUserInfo")
    Observable<StringResponseData> loginForUserInfo(@FieldMap Map<String, String> initParams);

    /**
     * login_second and stuOrgInfo post to the same path with the same map type and result type, so
     * for the same map both build the same request.
     */
    @POST("static/apploginAfterCount")
    Observable<StringResponseData> login_second(@QueryMap Map<String, String> initParams);

    @POST("static/apploginAfterCount")
    Observable<StringResponseData> stuOrgInfo(@QueryMap Map<String, String> initParams);

    /**
     * Sends authId, gps and district as query values; any of them that is null is dropped from the
     * URL rather than sent empty.
     */
    @POST("apploginAfterStartUpLogo")
    Observable<StartupPicResponse> getStartupPic(@Query("authId") String authId, @Query("gps") String gps, @Query("district") String district);

    //获取服务器当前时间戳
    @POST("static/getSystemTimestamp")
    Observable<ServerTimeStampResponse> getServerTimeStamp();

    /**
     * Returns StringLoginResponseData, a different bean from the StringResponseData used by login,
     * so its result is parsed differently.
     */
    @POST("static/appNewlogin")
    Observable<StringLoginResponseData> login_first(@QueryMap Map<String, String> initParams);

    @POST("static/appOldForgetThePassword")
    Observable<ResponseData> changePassword(@QueryMap Map<String, String> initParams);

    @POST("appUserUpdate")
    Observable<StringResponseData> updateUser(@QueryMap Map<String, String> initParams);

    @POST("appUserUpdatePhone")
    Observable<ResponseData> changeBindPhone(@QueryMap Map<String, String> initParams);

    @POST("appUpdateOrganizationStatus")
    Observable<StringResponseData> addV(@QueryMap Map<String, String> initParams);

    @POST("appLogoutOrgan")
    Observable<ResponseData> appLogoutOrgan();

    // 家长获取家庭成员信息
    @POST("appFindFamilyList")
    Observable<User.FamilyListBean> findFamilyList(@Query("authId")String authId);

    // 我的机构列表
    @POST("appStudentFindAllOrglist")
    Observable<StuOrgListResponse> appGetMyOrgList(@Query("authId") String authId);

    // 获取首页数量统计
    @POST("apploginAfterCountNum")
    Observable<ResponseData> getHomeCountNum(@Query("authId") String authId);

    // 登录后更新积分
    @POST("appUpdateIntegralLoginLater")
    Observable<LoginIntegralInfoBean> updateIntegra(@Query("loginphone") String loginphone, @Query("authId") String authId);

    // 找回密码
    @POST("static/appforgetThePassword")
    Observable<PasswordLoginBean> forgetPassword(@QueryMap Map<String, String> initParams);

    //获取token
    @POST("code/findToken")
    Call<TokenBean> findToken();
}
