/*
 * Retrofit endpoints for group-booked courses and activities, from both the organisation side and
 * the family side. They cover checking whether a group exists, outline and status lists for groups
 * and members, paged sign-up chains, and order details for a group leader. They also cover
 * starting or joining a group, cancelling, refunding, closing bookings, publishing a group course
 * message, and forming a group directly. Every call is a POST returning an rx Observable.
 * Arguments are query parameters except in appCommitCollageCourse, which is form encoded and sends
 * each map entry as a body field. Paths mostly resolve straight under the base URL, while
 * appGetLatestRegistrationNum sits under exempt/.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.CancelCollageCourseBean;
import com.brarerio.android.vgbox.bean.CollageCourseOutlineBean;
import com.brarerio.android.vgbox.bean.CollageExistBean;
import com.brarerio.android.vgbox.bean.MineCollageCoursesBean;
import com.brarerio.android.vgbox.bean.OneCollageCourseDetailBean;
import com.brarerio.android.vgbox.bean.OneCollageCourseStatusBean;
import com.brarerio.android.vgbox.bean.OneStatusMemberListBean;
import com.brarerio.android.vgbox.bean.OneStatusMemberOrderInfo;
import com.brarerio.android.vgbox.bean.PaySuccessCollageCourseDetailBean;
import com.brarerio.android.vgbox.bean.PersonCollageCourseStatusBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StartOrAttendBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CollageCourseApi {

    //app判断是否有参与拼课
    @POST("appFindCollage")
    Observable<CollageExistBean> appFindExistingCourse(@Query("authId") String authId, @Query("nid") String nid);

    //统计班级总成团数，此班级下已报人数，已开课活动
    @POST("appFindGroupingCollage")
    Observable<CollageExistBean> appFindGroupingCourse(@Query("authId") String authId, @Query("nid") String nid);

    //机构拼课详情头部数据
    @POST("appOrgGroupInfoOutline")
    Observable<CollageCourseOutlineBean> appGetCollageCourseOutLine(@Query("authId") String authId, @Query("nid") String nid);

    //查询已预约领取人员
    @POST("exempt/appOrderQuery")
    Observable<ResponseData> appGetLatestRegistrationNum(@QueryMap Map<String, String> map);

    //获取我参与拼课的课程(待开拼、开拼中、已开拼)
    @POST("appFamilyGroupInfo")
    Observable<MineCollageCoursesBean> appGetMineCollageCourses(@Query("authId") String authId, @Query("phone") String phone, @Query("pageNo") String pageNo);

    // 我的拼课中一个拼课的详情
    @POST("appFamilyGroupInfoDetails")
    Observable<OneCollageCourseDetailBean> appGetOneCollageCourseDetail(@Query("orderid") String orderid, @Query("orgcode") String orgcode, @Query("cid") String cid);

    //获取机构拼课详情,待开拼、开拼中、已开拼 课程列表
    @POST("appOrgGroupDetails")
    Observable<OneCollageCourseStatusBean> appGetOneCollageCourseStatus(@Query("authId") String authId, @Query("nid") String nid, @Query("groupstatus") String groupstatus, @Query("pageNo") String pageNo);

    //获取拼课接龙详情（机构）
    @POST("appOneGroupDetails")
    Observable<OneStatusMemberListBean> appGetOneStatusMemberList(@Query("authId") String authId, @Query("gid") String gid, @Query("pageNo") String pageNo);

    //获取拼课接龙详情
    @POST("appGroupDetails")
    Observable<OneStatusMemberListBean> appGetOneStatusMemberListWithoutPage(@Query("authId") String authId, @Query("gid") String gid);

    //获取机构拼课详情,待开拼、开拼中、已开拼 人员列表
    @POST("appOrgGroupPersonDetails")
    Observable<PersonCollageCourseStatusBean> appGetPersonCollageCourseStatus(@Query("authId") String authId, @Query("nid") String nid, @Query("status") String status, @Query("pageNo") String pageNo);

    //点击团长
    @POST("appClickOneOfGroup")
    Observable<OneStatusMemberOrderInfo> appGetOneStatusMemberOrderInfo(@Query("authId") String authId, @Query("arid") String arid);

    //获取拼课成功，开启新拼课页面详情
    @POST("appGroupBookingBackInfo")
    Observable<PaySuccessCollageCourseDetailBean> appGetPaySuccessCollageCourseDetail(@Query("authId") String authId, @Query("arid") String arid, @Query("gid") String gid);

    //拼课，参与拼课或创建拼课
    @POST("appActivityGroupBooking")
    Observable<StartOrAttendBean> appStartOrAttendCollageCourse(@QueryMap Map<String, String> paramsMap);

    //取消拼课订单
    @POST("appCancelMyGroup")
    Observable<CancelCollageCourseBean> appCancelCollageCourse(@Query("authId") String authId, @Query("billid") String billid, @Query("gid") String gid);

    //通过用户的电话查询购买订单进行退款或者退课。
    @POST("appGroupRefund")
    Observable<StringResponseData> appCollageCourseRefund(@Query("authId") String authId, @Query("groupstatus") String groupstatus, @Query("billid") String billid, @Query("msgflg") String msgflg);

    //结束预约
    @POST("appCloseNewsActivity")
    Observable<ResponseData> appCloseCampaignOrCourse(@Query("authId") String authId, @Query("nid") String nid);

    //发送拼课消息（既可以是课程，也可以是活动）
    @FormUrlEncoded
    @POST("appNewAddOrginNews")
    Observable<ResponseData> appCommitCollageCourse(@FieldMap Map<String, String> paramsMap);

    //直接成团
    @POST("appGiveUserGroupPrice")
    Observable<StringResponseData> appGiveUserGroupPrice(@Query("authId") String authId, @Query("arid") String arid, @Query("billid") String billidid, @Query("msgflg") String msgflg);
}
