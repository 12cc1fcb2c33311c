/*
 * Base type for server responses, carrying status, message and error fields; its success check
 * also reacts to an expired session. When errmsg matches the expiry marker, isSucceed starts
 * loginOut, clears the stored user and opens the login-role screen on a fresh task. loginOut then
 * notifies the server and afterwards drops the push alias. Success itself is decided by status
 * alone.
 */
package com.brarerio.android.vgbox.bean;

import android.content.Intent;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.register.SelectLoginRoleActivity;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import rx.Subscriber;

import brarerio.android.ushare.push.PushClient;

public class ResponseData {
	
	public String msg; // : 成功 ,
	public String status; // : 0
	private static final String RESPONSE_SUCCEED = "0";
	public String opcode;
	public String errmsg;
	public String errDetailMsg;

	/**
	 * 不论code是多少, 忽略所有, 只要执行成功 即可
	 */
	public boolean isSucceed() {
		Debug.log("ResponseData errmsg:", errmsg);
		// This check runs before the status test, so an expired session logs out even when status
		// is "0", and every call repeats it. For example, status "0" gives true, while status null
		// or "1" gives false.
		if (TextUtils.equals(Constants.IDENTITY_OUT_OF_DATE, errmsg)
				|| (!TextUtils.isEmpty(errmsg)
						&& errmsg.contains(Constants.IDENTITY_OUT_OF_DATE))) {
			Debug.log("ResponseData", "身份信息过期");
			loginOut();
			UserRepository.getInstance().deleteObject();
			Intent intent = new Intent(MyApplication.getContext(),
					SelectLoginRoleActivity.class);
			intent.putExtra("outofdate", true);
			intent.setType("outofdate");
			intent.putExtra("classname", this.getClass().getName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			Debug.log("javabean", this.getClass().getName());
			MyApplication.getContext().startActivity(intent);
		}
		return RESPONSE_SUCCEED.equals(status);
	}

	public void loginOut() {
		// Reads the alias and auth id now, because isSucceed clears the repository right after
		// this returns, possibly before onCompleted runs.
		final String pushAlias = UserRepository.getInstance().getUPushAlias();
		new RegisterDataSource()
				.loginOut(UserRepository.getInstance().getAuthId(),"00")
				.subscribe(new Subscriber<StringResponseData>() {
					@Override
					public void onCompleted() {
						PushClient.getInstance()
								.deleteAlias(
										"PresenterRegister登出",
										pushAlias, "ZTS");
						UserRepository.getInstance().deleteObject();
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(StringResponseData stringResponseData) {
					}
				});
	}

	// 登出环信
	public void loginOutEMClient() {
		IMClient.getInstance().logout();
	}
	
}
