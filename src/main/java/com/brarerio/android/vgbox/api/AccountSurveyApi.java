package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.AccountListBean;
import com.brarerio.android.vgbox.bean.AliAcountBean;
import com.brarerio.android.vgbox.bean.OrgApplyBossStatusBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.bean.WechatAuthTokenResponse;
import com.brarerio.android.vgbox.bean.WechatCheckAccessToken;
import com.brarerio.android.vgbox.bean.WithDrawDepositBean;
import com.brarerio.android.vgbox.bean.WithDrawResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AccountSurveyApi {
    /**
     * 提现
     * @param map
     * organid    String    是    机构id    userid    String    是    用户id
     * @return
     */
    @FormUrlEncoded
    @POST("exempt/appTransferMoney")
    Observable<WithDrawDepositBean> appWithdrewDeposit(@FieldMap Map<String, String> map);

    /**
     * 查询机构提交法人信息申请状态
     * @return
     */
    @POST("appFindApplyBossByOrgid")
    Observable<OrgApplyBossStatusBean> appGetApplyBossStatus();

    /**
     * 重置支付密码
     * @param map
     * phone	    String	        否	用户手机
     * newph	    String	        否	用户密码
     * checkcode	String	    否	验证码
     * @return
     */
    @FormUrlEncoded
    @POST("appSetAccountCipher")
    Observable<ResponseData> appSetAccountCipher(@FieldMap Map<String, String> map);

    /**
     * 设置账号信息
     * @param map
     * organId	String	是	机构id
     * boss_phone	String	是	法人手机
     * @return
     */
    @POST("appSetAccountNumber")
    Observable<WithDrawResponse> appSetAccountNumber(@QueryMap Map<String, String> map);

    /**
     * 查询账户信息
     * @param map
     * organId 机构ID
     * @return
     */
    @POST("appFindAccountInfo")
    Observable<AccountInfo> appFindAccountInfo(@QueryMap Map<String, String> map);

    /**
     * 验证支付密码
     * @param map
     * organId	    String	否	用户id
     * newph	    String	否	用户id
     * checkcode	String	否	验证码
     * @return
     */
    @FormUrlEncoded
    @POST("appCheckAccountCipher")
    Observable<ResponseData> appChackAccountCipher(@FieldMap Map<String, String> map);

    /**
     * 账户明细
     *   ostatus 打款状态;10已申请，12打款中，13打款成功，14打款失败
     *   userid  用户id
     *   organid 机构id
     */
    @POST("appAccountDetails")
    Observable<AccountListBean> appGetWeAccountDetails(@QueryMap Map<String, String> map);

    /**
     * 删除微信账号
     * 	   	userid	用户id
     * 	   	organid	机构id
     */
    @POST("appDelAccountNumber")
    Observable<ResponseData> appDelAccountNumber(@QueryMap Map<String, String> map);

    /**
     * 申请法人信息
     * @param map
     * bossphone;String;否;法人手机号
     * bossname;String;否;法人名称
     * bossidno;String;否;法人身份证号
     * @return
     */
    @FormUrlEncoded
    @POST("appApplyBoss")
    Observable<ResponseData> appApplyBoss(@FieldMap Map<String, String> map);

    /**
     * 验证身份证信息
     * @return
     */
    @POST("appSubmitAuthentication")
    Observable<ResponseData> appSubmitIDAuth(@QueryMap Map<String, String> map);

    /**
     * 获取微信access_token
     */
    @POST("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WechatAuthTokenResponse> getWechatAccessToken(@Query("appid") String appId,
                                                             @Query("secret") String appSecret,
                                                             @Query("code") String authCode,
                                                             @Query("grant_type") String grantType);

    /**
     * 校验微信access_token是否有效
     */
    @POST("https://api.weixin.qq.com/sns/auth")
    Observable<WechatCheckAccessToken> checkWechatAccessToken(@Query("access_token") String accessToken,
                                                             @Query("openid") String openId);

    /**
     * 获取微信用户信息
     */
    @POST("https://api.weixin.qq.com/sns/userinfo")
    Observable<WeChatUserInfo> getWeChatUserInfo(@Query("access_token") String accessToken,
                                                             @Query("openid") String openId);

    /**
     * 获取支付宝用户信息
     *      auth_code 用户授权后获取的code
     */
    @POST("code/getAliUserinfo")
    Observable<AliAcountBean> getAliUserinfo(@Query("auth_code") String authCode);

    /**
     * 发送大额提现短信验证码
     * 	   	phone	String	手机号码
     */
    @POST("static/appSendCheckcode")
    Observable<StringResponseData> sendCode(@Query("phone")String phone);

    /**
     * 大额提现短信验证码确认
     * 	   	phone	String	手机号码
     * 	   	code	String	验证码
     */
    @POST("static/appCheckCheckcode")
    Observable<StringResponseData> checkCode(@Query("phone")String phone,
                                             @Query("code")String checkcode);

    /**
     * -步骤二：提现大额提现
     * userid	String	是	用户id
     * organid	String	是	机构id
     * withdrawalamount	String	是	提现金额
     */
    @POST("appLargeCashWithdrawalConfirmat")
    Observable<WithDrawDepositBean> appSubmitLargeCashWithdrawal(@QueryMap Map<String, String> map);
}
