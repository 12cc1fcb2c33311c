package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.AddOrgResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface AddOrgApi {

    /**
     * These are sent as two-character strings. Writing "1" instead of "01" produces a different
     * value on the wire.
     */
    String TEST_ORG = "01";
    String NO_TEST_ORG = "00";
    /**
     * The addOrg comment points its chancetype field to these CHANCE_TYPE codes.
     */
    String CHANCE_TYPE_NORMAL = "08";
    String CHANCE_TYPE_ORG = "06";
    String CHANCE_TYPE_SALE = "10";

    /**
     * 普通入口
     * 加入机构
     *
     * @param contphone  负责人电话
     * @param district   地区
     * @param oname      机构名
     * @param gps        经纬度
     * @param otype      机构类型
     * @param recomphone 推荐人电话
     * @param bigtype    父机构类型
     * @param chancetype 是否为机会机构
     * @param uname      用户名
     * @param token      百度api生成标识
     * @param cate       用户分类
     * @return
     */
    @FormUrlEncoded
    @POST("code/appMapAddSalesOrganization")
    Call<AddOrgResponseBean> normalAddOrg(@Field("oname") String oname,
                                          @Field("contphone") String contphone,
                                          @Field("address") String address,
                                          @Field("gps") String gps,
                                          @Field("district") String district,
                                          @Field("otype") String otype,
                                          @Field("recomphone") String recomphone,
                                          @Field("rbicreatephone") String rbicreatephone,
                                          @Field("bigtype") String bigtype,
                                          @Field("chancetype") String chancetype,
                                          @Field("contractname") String uname,
                                          @Field("sourcetype") String sourcetype,
                                          @Field("token") String token,
                                          @Field("cate") String cate);

    /**
     * 机构本身入口
     * 自动机构会主动打电话给试听需要关键信息，
     * 加上渠道信息
     *
     * @param authId          用户id
     * @param rbioname        机构名
     * @param rbidistrict     地区
     * @param rbiOtype        三级类型
     * @param rbigps          gps
     * @param rbiaddress      地址
     * @param rbiphone        电话
     * @param rbiintroduction 机构介绍
     * @param bigtype         父机构类型
     * @param testorg         是否为试听机构 1只能试听，0可以预约，
     * @param chancetype      是否为机会机构
     * @param token           百度api生成标识
     * @param cate            用户分类
     * @return
     */
    @FormUrlEncoded
    @POST("exempt/appMapSaleRegisterRBI")
    Call<AddOrgResponseBean> saleAddOrg(@Field("authId") String authId,
                                        @Field("rbioname") String rbioname,
                                        @Field("rbidistrict") String rbidistrict,
                                        @Field("rbiotype") String rbiOtype,
                                        @Field("rbigps") String rbigps,
                                        @Field("rbiaddress") String rbiaddress,
                                        @Field("rbiphone") String rbiphone,
                                        @Field("rbiintroduction") String rbiintroduction,
                                        @Field("bigtype") String bigtype,
                                        @Field("testorg") String testorg,
                                        @Field("chancetype") String chancetype,
                                        @Field("token") String token,
                                        @Field("cate") String cate);

    /**
     * 检测该地区是否有存在相同的机构名
     *
     * @param districtname
     * @param oname
     * @return
     */
    @POST("static/appSameOrgInDistrict")
    Call<BaseResponseBean> checkIfHasSameOrgName(@Query("rbidistrict") String districtname, @Query("rbioname") String oname);

    /**
     * 新体系统1新建机构接口
     * <p>
     * "oname":"机构名称",
     * "contphone":"负责人电话",
     * "address":"地址",
     * "gps":"经纬度",
     * "district"："地区代码",
     * "otype":"机构三级类型",
     * "recomphone":"推荐人电话",
     * "bigtype":"一级二级类型",
     * "sourcetype":"01普通入口，02老带新，03广告投放，04朋友推荐",
     * <p>
     * sourcetype	String	是	来源类型
     * chancetype	    String	是	机会机构类型，参照AddOrgApi里的CHANCE_TYPE定义
     *
     * @return
     */
    @FormUrlEncoded
    @POST("static/appRegisteredOrg")
    Call<AddOrgResponseBean> addOrg(@Field("phone") String phone,
                                    @Field("address") String address,
                                    @Field("ostatus") String ostatus,
                                    @Field("district") String district,
                                    @Field("recomfrom") String recomfrom,
                                    @Field("recomname") String recomname,
                                    @Field("recomphone") String recomphone,
                                    @Field("aptitudeurl") String aptitudeurl,
                                    @Field("manager") String manager,
                                    @Field("bigtype") String bigtype,
                                    @Field("roleid") String roleid,
                                    @Field("contphone") String contphone,
                                    @Field("oname") String oname,
                                    @Field("gps") String gps,
                                    @Field("otype") String otype,
                                    @Field("chancetype") String chancetype,
                                    @Field("uname") String uname,
                                    @Field("sourcetype") String sourcetype,
                                    @Field("token") String token,
                                    @Field("cate") String cate);

}
