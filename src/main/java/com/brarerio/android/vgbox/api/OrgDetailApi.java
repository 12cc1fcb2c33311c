/*
 * Declares the Retrofit endpoints behind one organization's detail screen: reading its info,
 * counting reads and shares, claiming it, following or unfollowing it, deleting it as owner or as
 * another admin, and saving phone-call records. Every method returns a Retrofit Call, so nothing
 * is sent until the caller runs execute() or enqueue(), and each Call can run only once. All
 * arguments travel as URL query parameters, even on POST, and a null String argument is left out
 * of the URL. The id rbiid is an int in some methods and a String in others, so the int form is
 * always sent while the String form may be dropped.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.AttendResponseBean;
import com.brarerio.android.vgbox.bean.OrgCountBean;
import com.brarerio.android.vgbox.bean.OrgDetailBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

/**
 * Retrofit's create() implements this interface at runtime. The relative paths below resolve
 * against that instance's base URL, so the code/ and exempt/ prefixes land under its path.
 */
public interface OrgDetailApi {

    /**
     * Interface fields are implicitly public static final, and a String constant like this is
     * inlined into callers at compile time, so changing it means recompiling those callers too.
     */
    String CHANNEL = "02";//分享渠道

    //记录阅读或分享次数
    @POST("code/appMapAddReadOrShareNum")
    Call<BaseResponseBean> readorshareNum(@Query("type") String type, @Query("rbiid") String rbiid, @Query("uname") String uname,
                                     @Query("phone") String phone, @Query("uid") String uuid, @Query("roletype")String roletype,
                                     @Query("comefrom")String comefrom, @Query("devicename")String devicename, @Query("province") String province,
                                     @Query("city")String city, @Query("district")String district, @Query("gps")String gps, @Query("channel")String channel);

    //获取机构基础信息
    @GET("code/appGetOrginfoByRbiid")
    Call<OrgDetailBean> findOrgDetail(@Query("rbiid") int rbiid, @Query("authId") String authId,@Query("nowgps") String nowgps,@Query("deviceid") String deviceid,@Query("needVistor") String needVistor);

    //认领机构
    @POST("code/appMapCheckOrgClaim")
    Call<BaseResponseBean> claimOrg(@Query("authId") String authId, @Query("rbiid") String rbiid);

    //删除机构
    @POST("exempt/appMapdelOrganizionsByRbiid")
    Call<BaseResponseBean> deleteorg(@Query("authId") String authId, @Query("rbiid") int rbiid, @Query("rbioname") String rbioname);

    //添加关注
    @POST("exempt/appMapAddRbiMyConcern")
    Call<AttendResponseBean> addmyConcern(@Query("rbiid") String rbiid, @Query("authId") String authId);

    //取消关注
    @POST("exempt/appMapDelRbiMyConcern")
    Call<BaseResponseBean> delRbiMyConcern(@Query("rbiid") String rbiid, @Query("authId") String authId);

    //我的机构  删除机构
    @POST("exempt/appMapMakeSureCancelOrganization")
    Call<OrgCountBean> deleteMyOrg(@Query("rbiid") int rbiid, @Query("oname") String oname, @Query("orgid") String orgid,
                                   @Query("authId") String authId, @Query("rubbishtype") String rubbishtype, @Query("msg") String msg,
                                   @Query("cidtype") String cidtype, @Query("reasontype") String reasontype);

    //他人作为管理员删除机构
    @POST("exempt/appMapCancelOrganizationAudit")
    Call<BaseResponseBean> deleteOthersOrg(@Query("authId") String authId, @Query("type") String type, @Query("rbiid") int rbiid,
                                   @Query("oname") String oname, @Query("orgid") String orgid, @Query("rubbishtype") String rubbishtype,
                                   @Query("msg") String msg, @Query("cidtype") String cidtype, @Query("reasontype") String reasontype);

    //保存用户拨打电话记录
    @POST("code/appMapSaveCalldata")
    Call<BaseResponseBean> saveUserCallPhoneData(@Query("uid") String uid, @Query("deviceid") String deviceid, @Query("phone")String phone,
                                                 @Query("roletype") String roletype, @Query("rbiid") String rbiid, @Query("gps") String gps,
                                                 @Query("province") String province, @Query("city")String city, @Query("district") String district,
                                                 @Query("address") String address, @Query("status")String status);

}
