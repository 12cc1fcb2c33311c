/*
 * Drives account flows against RegisterServiceApi: two-step login, logout, profile updates with
 * re-login, phone and verification-code checks, and signed requests for registration codes. Login
 * is a chain. login_first returns an auth id, which is stored in UserRepository and then sent with
 * the same parameters to login_second for the full user data. Some methods return an Observable
 * for the caller to subscribe to, while others subscribe the given Subscriber at once. In both
 * forms, network work runs on io and results arrive on the Android main thread. getCodeBySign must
 * fetch the server timestamp before it can sign and send the code request.
 */
package com.brarerio.android.vgbox.data.datasource;

import com.aliyun.vod.common.utils.MD5Util;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.RegisterServiceApi;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.ServerTimeStampResponse;
import com.brarerio.android.vgbox.bean.StringLoginResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.VersionUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterDataSource {
	/**
	 * Package-private and assigned only in the constructor; updateUserInfoAndRelogin builds a
	 * second RegisterDataSource for its re-login.
	 */
	RegisterServiceApi registerServiceApi;

	public RegisterDataSource() {
		registerServiceApi = RequestUtils.createService(RegisterServiceApi.class);
	}

	/**
	 * 登录二次接口
	 * @param phone 手机号
	 */
	public Observable<StringResponseData> login2(String phone){
		// Base parameters shared by both login steps: app version, saved GPS, client id, phone,
		// current auth id and saved district. A fixed district code is used when none is saved.
		Map<String, String> map = new HashMap<>();
		map.put("appversion", String.valueOf(VersionUtil.getVersion()));// 版本号
		map.put("gps", (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO));// 定位信息
		map.put("ostype","02");//02表示android
		map.put("clientid", MyApplication.getImei());
		map.put("loginphone", phone);//登录账号
		map.put("authId",UserRepository.getInstance().getAuthId());
		map.put("district", (String) PreferenceUtil.get(Constants.KEY_NORMAL_DISTRICT_INFO, "110000"));

		// The flatMap callback sits after observeOn, so it runs on the main thread, where it
		// writes the auth id into UserRepository before starting login_second.
		return registerServiceApi.login_first(map)
							.observeOn(AndroidSchedulers.mainThread())
							.subscribeOn(Schedulers.io())
							.flatMap(new Func1<StringLoginResponseData, Observable<StringResponseData>>() {
								@Override
								public Observable<StringResponseData> call(StringLoginResponseData s) {
									if (s.isSucceed()) {
										HashMap<String, String> map2 = new HashMap<>();
										// map2 copies every base parameter, then overrides authId
										// with the one the first step returned. If that id is
										// null, the key is still put with null, but the repository
										// keeps its old id.
										map2.putAll(map);
										map2.put("authId", s.getAuthId());
										if(s.getAuthId() != null) {
											UserRepository.getInstance().setAuthId(s.getAuthId());
										}
										return registerServiceApi.login_second(map2)
												.observeOn(AndroidSchedulers.mainThread())
												.subscribeOn(Schedulers.io());
									} else {
										// A failed first step ends the stream with the server's
										// errmsg, and login_second is not called.
										return Observable.error(new Exception(s.errmsg));
									}
								}
							});

	}

	/**
	 * 注销
	 * @param authId
	 * @param platform
	 * @return
	 */
	public Observable<StringResponseData> loginOut(String authId, String platform){
		// The IM client is logged out as soon as this method runs, before the server request is
		// even subscribed.
		IMClient.getInstance().logout();
		return registerServiceApi.loginOut(authId, platform)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io());
	}

	public void addV(Map map, Subscriber<StringResponseData> subscriber){
		registerServiceApi.addV(map).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);

	}

	public void tryOutRegister(Map map, Subscriber<StringResponseData> subscriber){
		registerServiceApi.tryOutRegister(map).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);
	}

	public void updateUserInfo(Map map, Subscriber<StringResponseData> subscriber) {
		registerServiceApi.updateUser(map).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);

	}

	/**
	 * 更新用户信息并尝试重新登录
	 * @param map
	 * @param subscriber
	 */
	public void updateUserInfoAndRelogin(final Map<String, String> map, Subscriber<StringResponseData> subscriber) {
		// The update and the re-login are chained, so the subscriber receives the login_second
		// result rather than the update result.
		registerServiceApi.updateUser(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(new Func1<StringResponseData, Observable<? extends StringResponseData>>() {
					@Override
					public Observable<? extends StringResponseData> call(final StringResponseData stringResponseData) {
						if(stringResponseData.isSucceed()){
							RegisterDataSource registerDataSource = new RegisterDataSource();
							// Local login state is cleared first; login2 then builds its
							// parameters from whatever UserRepository holds after the clear, and
							// the login name is read from the user bean at this point.
							UserRepository.getInstance().loginOut();
							return registerDataSource.login2(UserRepository.getInstance()
									.getUserBean().getLoginname());
						} else {
							// On failure the UI is told through ChangeIdentyEvent(false) and a
							// centred toast of the server message, in addition to the error below.
							Debug.log("changeIdenty", stringResponseData.toString());
							EventBus.getDefault().post(new ChangeIdentyEvent(false));
							ToastUtil.toastCenter(MyApplication.getContext(), stringResponseData.errmsg);
						}
						// Reached only when the update failed, since the success branch returns
						// above; the subscriber's onError receives this Throwable.
						return Observable.error(new Throwable("更新身份失败"));
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);

	}

	public void sendValidateCode(String phone, Subscriber<StringResponseData> subscriber) {
		registerServiceApi.sendCode(phone).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);

	}

	public void findFamilyList(String phone, Subscriber<User.FamilyListBean> subscriber) {
		registerServiceApi.findFamilyList(phone).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);
	}


	public void cheeckPhoneisExit(String phone, Subscriber<StringResponseData> subscriber) {
		registerServiceApi.cheeckPhoneisExit(phone).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);
	}


	public void checkValidateCode(String phone, String code, Subscriber<StringResponseData> subscriber) {
		registerServiceApi.checkCode(phone, code).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);
	}


	public void checkRePeoplePhone(String phone, Subscriber<StringResponseData> subscriber) {
		HashMap<String, String> map = new HashMap<>();
		map.put("recomphone", phone);

		registerServiceApi.checkRePeoplePhone(phone).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);
	}

	/**
	 * 注册中检查机构手机号是否可用
	 * @param phone
	 * @param subscriber
	 */
	public void checkPhoneNum(String phone, Subscriber<StringResponseData> subscriber) {

		registerServiceApi.checkOrgPhone(phone).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);
	}

	public void changeUserPhone(String oldPhone, String newPhone, Subscriber<ResponseData> subscriber) {
		HashMap<String, String> map = new HashMap<>();
		map.put("oldPhone", oldPhone);
		map.put("newPhone", newPhone);

		registerServiceApi.changeBindPhone(map).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);
	}

	/**
	 * Calls login_second directly with a caller-built map and returns the Subscription, so the
	 * caller can unsubscribe.
	 */
	public Subscription getUserBean(Map<String, String> map, Subscriber<StringResponseData> subscriber) {

		return registerServiceApi.login_second(map).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(subscriber);

	}


	/**
	 * 第一次帐号登陆接口 根据返回的Authid，再次调取login_second接口，获得完整的userbean
	 * @param accountTx
	 * @param codeNum
	 * @param optional
	 * @return
	 */
	public Observable<StringResponseData> loginWithCode(String accountTx, String codeNum, String optional){
		Map<String, String> map = new HashMap<>();
		map.put("appversion", String.valueOf(VersionUtil.getVersion()));// 版本号
		map.put("gps", (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO));// 定位信息
		map.put("ostype","02");//02表示android
		map.put("clientid", MyApplication.getImei());
		map.put("loginphone", accountTx);//登录账号
		map.put("district", (String) PreferenceUtil.get(Constants.KEY_NORMAL_DISTRICT_INFO, "110000"));
		// Code and password are optional: each key is added only when its argument is non-empty.
		// The password is sent as CommonUtil.md5Password of the text, never as typed.
		if(!StringUtils.isEmptyString(codeNum)){
			map.put("code", codeNum);//验证码
		}
		if(!StringUtils.isEmptyString(optional)){
			map.put("password", CommonUtil.md5Password(optional));
		}
		// From here the flow matches login2: a successful first step stores the returned auth id
		// and repeats the request with it through login_second.
		return registerServiceApi.login_first(map)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.flatMap(new Func1<StringLoginResponseData, Observable<StringResponseData>>() {
					@Override
					public Observable<StringResponseData> call(StringLoginResponseData s) {
						if (s.isSucceed()) {
							HashMap<String, String> map2 = new HashMap<>();
							map2.putAll(map);
							map2.put("authId", s.getAuthId());
							if(s.getAuthId() != null) {
								UserRepository.getInstance().setAuthId(s.getAuthId());
							}
							return registerServiceApi.login_second(map2)
									.observeOn(AndroidSchedulers.mainThread())
									.subscribeOn(Schedulers.io());
						} else {
							return Observable.error(new Exception(s.errmsg));
						}
					}
				});

	}

	/**
	 * 获得服务器时间
	 */
	public Observable<ServerTimeStampResponse> getServerTimeStamp(){
		// unsubscribeOn moves unsubscription work, such as cancelling the HTTP call, onto io
		// instead of the main thread.
		return registerServiceApi.getServerTimeStamp()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.unsubscribeOn(Schedulers.io());
	}

	/**
	 * 注销
	 */
	public Observable<ResponseData> writeOff() {
		return registerServiceApi.appLogoutOrgan()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.unsubscribeOn(Schedulers.io());
	}

	public Observable<StringResponseData> appSendRegisterCheckCode(String phone, String timeStamp, String signa){
		Map<String, String> map = new HashMap<>();
		map.put("phone", phone);
		map.put("timeStamp", timeStamp);
		map.put("signa", signa);
		return registerServiceApi.appSendRegisterCheckCode(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.unsubscribeOn(Schedulers.io());
	}

	/**
	 * 根据key签名获得验证码
	 * @param phone 手机号
	 */
	public Observable<StringResponseData> getCodeBySign(String phone){
		// The signature depends on the server's time, so the timestamp request must finish before
		// the code request is built; an error in either step reaches the subscriber.
		return getServerTimeStamp()
				.flatMap(serverTimeStampResponse -> buildRegisterCheckCode(phone, serverTimeStampResponse))
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());

	}

	private Observable buildRegisterCheckCode(String phone
			, ServerTimeStampResponse serverTimeStampResponse){

		// A null timestamp response becomes an error stream with the message TimeStamp Null
		// instead of a request without a timestamp.
		if(serverTimeStampResponse != null){
			String timestamp = serverTimeStampResponse.getTimeStampStr();
			// The phone, timestamp and key are joined in a fixed order. For phone P and timestamp
			// T the text is arg1=P&timeStamp=T&key= followed by the key, and its MD5 hex string
			// becomes signa.
			String signa
					= MD5Util.encryptToHexStr("arg1=" + phone + "&timeStamp=" + timestamp
					+ "&key=YOUR_SIGN_KEY");

			return appSendRegisterCheckCode(phone, timestamp, signa);
		} else {
			return Observable.error(new Exception("TimeStamp Null"));
		}
	}

	/**
	 * Overload that subscribes the caller's Subscriber to the Observable form.
	 */
	public void getCodeBySign(String phone, Subscriber<StringResponseData> subscriber){
		getCodeBySign(phone).subscribe(subscriber);
	}
}
