/*
 * Declares Retrofit endpoints for reading and changing an organization's profile: fetching its
 * info and its type, saving corrected info after it was sent back, importing data from one
 * organization into another, and submitting the full edited profile. All methods return Call
 * objects that stay idle until execute() or enqueue(). The first four put every argument into the
 * URL query string, while editOrgInfoNew sends its values as a form-encoded body. getOrgType takes
 * the id as an int, so it is always sent; the other methods take it as a String, which is omitted
 * when null.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.EditOrgReponseBean;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.bean.OrgTypeBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

/**
 * The annotation strings, not the Java parameter names, set the keys the server sees. In
 * importOrgByRbiid the parameters orgId and toOrgId go out as torbiid and toorgid, and the source
 * id goes out as userbiid.
 */
public interface OrgInfoApi {

    //获取机构信息
    @POST("exempt/appBackOrgMsg")
    Call<OrgInfoBean> getOrgInfo(@Query("rbiid") String rbiid, @Query("authId") String authId);

    //更改信息—-退回的时候
    @POST("exempt/AppSaleAuditRBI")
    Call<BaseResponseBean> confirmOrgInfo(@Query("repeatrbiid") String repeatrbiid, @Query("rbiid") String rbiid, @Query("rbibackmsg") String rbibackmsg,
                                          @Query("rbiostatus") String rbiostatus, @Query("oname") String oname, @Query("otype") String otype,
                                          @Query("district") String district, @Query("address") String address, @Query("gps") String gps,
                                          @Query("contphone") String contphone, @Query("authId") String authId);

    //根据机构ID获取机构所属类型
    @POST("code/appMapFindOrgCateByRbiid")
    Call<OrgTypeBean> getOrgType(@Query("rbiid") int rbiid, @Query("authId") String authId);

    //导入机构信息
    @GET("exempt/appImportOrgByRbiid")
    Call<EditOrgReponseBean> importOrgByRbiid(@Query("authId") String authId, @Query("userbiid") String userbiid, @Query("torbiid") String orgId, @Query("toorgid") String toOrgId);

    @FormUrlEncoded
    @POST("exempt/appUpdateSalesOrganization")
    Call<EditOrgReponseBean> editOrgInfoNew(@Field("identificationtype") String rbiconfirm, @Field("orgid") String orgid,
                                            @Field("rbiid") String rbiid, @Field("comid") String comid,
                                            @Field("rbilogo") String rbilogo, @Field("rbilogosurl") String rbilogosurl,
                                            @Field("rbioname") String rbioname, @Field("rbiprovince") String rbiprovince,
                                            @Field("rbicity") String rbicity, @Field("rbidistrict") String rbidistrict,
                                            @Field("rbigps") String rbigps, @Field("rbiotype") String rbiotype,
                                            @Field("rbiphone") String rbiphone, @Field("rbiaddress") String rbiaddress,
                                            @Field("rbipicurl") String rbipicurl, @Field("rbipicsurl") String rbipicsurl,
                                            @Field("rbiintroduction") String rbiintroduction, @Field("rbicourseintroductionpicurl") String rbicourseintroductionpicurl,
                                            @Field("rbitollintroductionpicurl") String rbitollintroductionpicurl, @Field("rbiteaintroductionpicurl") String rbiteaintroductionpicurl,
                                            @Field("rbiintroductionpicurl") String rbiintroductionpicurl, @Field("rbitag") String rbitag,
                                            @Field("rbicourseintroduction") String rbicourseintroduction, @Field("rbitollintroduction") String rbitollintroduction,
                                            @Field("rbiteaintroduction") String rbiteaintroduction, @Field("rbiwalldescribe") String rbiwalldescribe,
                                            @Field("qqid") String qqid, @Field("wsid") String wsid, @Field("authId") String authId,
                                            @Field("rbiintroductionpicurldesc") String rbiintroductionpicurldesc, @Field("rbicourseintroductionpicurldesc") String rbicourseintroductionpicurldesc,
                                            @Field("rbiteaintroductionpicurldesc") String rbiteaintroductionpicurldesc, @Field("rbitollintroductionpicurldesc") String rbitollintroductionpicurldesc,
                                            @Field("slogan") String slogan, @Field("rbistuintroduction") String rbistuintroduction,
                                            @Field("rbistuintroductinopicurl") String rbistuintroductinopicurl, @Field("rbistuintroductionpicurldesc") String rbistuintroductionpicurldesc,
                                            @Field("video") String video, @Field("rbiintroductionvideo") String rbiintroductionvideo,
                                            @Field("rbicourseintroductionvideo") String rbicourseintroductionvideo, @Field("rbistuintroductionvideo") String rbistuintroductionvideo,
                                            @Field("rbitollintroductionvideo") String rbitollintroductionvideo, @Field("slidepicurl") String slidepicurl,
                                            @Field("slidepicsurl") String slidepicsurl, @Field("slidevideo") String slidevideo,@Field("slidedesc") String slidedesc
    );
}
