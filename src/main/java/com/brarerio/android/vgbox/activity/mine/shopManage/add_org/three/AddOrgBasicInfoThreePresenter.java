/*
 * Drives the third add-organization step by filling one shared AddOrgBasicInforData in place. A
 * role index sets roleid, checkCodeThanCommit verifies the phone code and then commit writes the
 * contact fields and hands the data to the view's next step. requestData posts the organization
 * through addOrg, which picks the data source call by whether roleid is empty. mPhone and mCode
 * are set only after a successful code check, so autoLogin has to come after checkCodeThanCommit.
 * Every response path hides the hud it showed.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.three;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.login.LoginBiz;
import com.brarerio.android.vgbox.activity.login.LoginContact;
import com.brarerio.android.vgbox.activity.login.LoginPresenter;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.datasource.AddOrgDataSource;
import com.brarerio.android.vgbox.bean.AddOrgBasicInforData;
import com.brarerio.android.vgbox.bean.AddOrgResponseBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AddOrgEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.VersionUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

public class AddOrgBasicInfoThreePresenter extends BaseMvpPresenter<AddOrgBasicInfoThreeContract.View>
		implements AddOrgBasicInfoThreeContract.Presenter {

	private AddOrgDataSource dataSource = new AddOrgDataSource();
	/**
	 * Shared draft object: changeRoleIdWithUserClickIndex and commit write it, while addOrg and
	 * getRoleid read it.
	 */
	private AddOrgBasicInforData addOrgBasicInforData;
	private AddOrgBasicInfoThreeContract.View mView;
	/**
	 * mPhone and mCode stay null until a code check succeeds; autoLogin returns early while either
	 * is null.
	 */
	private String mPhone;
	private String mCode;

	private RegisterDataSource loginSource = new RegisterDataSource();

	private LoginPresenter loginPresenter=new LoginPresenter();

	public AddOrgBasicInfoThreePresenter(AddOrgBasicInfoThreeContract.View mView, AddOrgBasicInforData addOrgBasicInforData) {
		super(mView);
		this.addOrgBasicInforData = addOrgBasicInforData;
		this.mView= mView;
		// Registers this presenter with the view so the view's calls reach it.
		mView.setPresenter(this);
	}


	/**
	 * Sends the add request with a null orgid; both callbacks return early once the view is
	 * finished, so no UI call lands on a closed screen.
	 */
	void requestData(String password) {
		addOrg(null,password, new Callback<AddOrgResponseBean>() {
			@Override
			public void onFailure(Call<AddOrgResponseBean> call, Throwable t) {
				if (ViewUtils.isViewFinish(mView)) {
					return;
				}
				mView.setHudShowing(false);
				mView.toastCenter("当前网络不可用，请检查网络设置");
			}

			@Override
			public void onResponse(Call<AddOrgResponseBean> call, Response<AddOrgResponseBean> response) {
				if (ViewUtils.isViewFinish(mView)) {
					return;
				}
				AddOrgResponseBean bean = response.body();
				mView.setHudShowing(false);
				// A null body only hides the hud and shows no message.
				if (bean == null) {
					return;
				}
				if (bean.isSucceed()) {
					// On success the order is: store the auth id, toast, post AddOrgEvent to RxBus
					// listeners, then report the new orgid to the view.
					UserRepository.getInstance()
							.setAuthId(bean.authId);
					mView.toastCenter("添加成功!");
					RxBus.getInstance().post(new AddOrgEvent());
					mView.addOrgSuccess(bean.orgid);
				} else {
					mView.toastCenter(bean.errmsg);
				}
			}
		});
	}

	@Override
	public void addOrg(String orgid,String urls,Callback callback) {
		// A null or empty roleid, for example "" from index 2, routes to normalAddorg, whose
		// arguments come in a different order (callback before orgid and urls).
		if (TextUtils.isEmpty(addOrgBasicInforData.roleid)) {
			//没有roleid
			dataSource.normalAddorg(addOrgBasicInforData,callback,orgid,urls);
		} else {
			dataSource.addorg(addOrgBasicInforData,orgid,urls,callback);
		}
	}

	@Override
	public void autoLogin(String password) {
		if(mCode==null||mPhone==null){
			return;
		}
			// The hud is hidden again in both login callbacks.
			mView.setHudShowing(true);
			HashMap<String, String> map = new HashMap<String, String>();

			map.put("loginphone", mPhone);
			map.put("appversion", String.valueOf(VersionUtil.getVersion()));
			// Stored GPS and district values fall back to their defaults when nothing has been
			// saved yet.
			map.put("gps", (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO,Constants.DEFAULT_GPS_INFO));
			map.put("ostype", "02");
			map.put("clientid",  MyApplication.getImei());
			map.put("device", MyApplication.getDevices());
			map.put("devicename", MyApplication.getDevices());
			map.put("district", (String) PreferenceUtil.get(Constants.KEY_NORMAL_DISTRICT_INFO,"110000"));

		new LoginBiz().getUserInfo(map, new LoginContact.OnLoginUserBeanResponse() {
				@Override
				public void onLoginFailed(String errmsg) {
					mView.setHudShowing(false);
					// The login phone is saved whether login fails or succeeds; only success
					// finishes the activity.
					PreferenceUtil.put(Constants.KEY_LOGIN_PHONE, mPhone);
					mView.toastCenter(errmsg);
				}

				@Override
				public void onLoginSucess() {
					mView.setHudShowing(false);
					mView.finishActivity();
					PreferenceUtil.put(Constants.KEY_LOGIN_PHONE, mPhone);
				}
			});
	}

	@Override
	public void changeRoleIdWithUserClickIndex(int index) {
		// Example: index 1 sets roleid to "04", so addOrg later takes the addorg branch; index 2
		// sets "", which takes normalAddorg.
		switch (index) {
			case 0:
				addOrgBasicInforData.roleid = "09";
				break;
			case 1:
				addOrgBasicInforData.roleid = "04";
				break;
			case 2:
				addOrgBasicInforData.roleid = "";
				break;
		}
	}

	@Override
	public void checkCodeThanCommit(@NonNull String phone, @NonNull String code, @NonNull String contractName) {
		// The hud shown here is hidden on error, on a null body and on rejection; on acceptance
		// the commit call hides it.
		mView.setHudShowing(true);
		loginSource.checkValidateCode(phone, code, new Subscriber<StringResponseData>() {

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				if(ViewUtils.isViewFinish(mView)){
					return;
				}
				mView.setHudShowing(false);
				mView.toastCenter("校验验证码错误：当前网络不可用，请检查网络设置");
			}

			@Override
			public void onNext(StringResponseData bean) {
				if(ViewUtils.isViewFinish(mView)){
					return;
				}
				if (bean == null) {
					mView.setHudShowing(false);
					return;
				}
				if (bean.isSucceed()) {
					// Phone and code are kept only after the server accepts the code, which is
					// what lets autoLogin run.
					mPhone=phone;
					mCode=code;
					commit(phone,contractName);
				} else {
					mView.toastCenter(bean.errmsg);
					mView.setHudShowing(false);
				}
			}
		});

	}

	@Override
	public void commit(@NonNull String phone,@NonNull String name) {
		// An empty name is replaced with a default administrator label before it is copied into
		// the contact fields.
		if (TextUtils.isEmpty(name)) {
			name = "机构管理员";
		}
		// The same phone goes into rbicreatephone and phone, and the same name into contractname,
		// uname and manager.
		addOrgBasicInforData.rbicreatephone = phone;
		addOrgBasicInforData.phone = phone;
		addOrgBasicInforData.contractname = name;
		addOrgBasicInforData.uname = name;
		addOrgBasicInforData.chancetype = "06"; //渠道 code
		mView.setHudShowing(false);
		addOrgBasicInforData.uname = name;
		addOrgBasicInforData.manager = name;
		addOrgBasicInforData.phone = phone;

		// Passes the shared draft object itself, including the roleid chosen earlier, to the next
		// step.
		mView.toFourActivity(addOrgBasicInforData);

	}

	@Override
	public String getRoleid() {
		return addOrgBasicInforData.roleid;
	}

	@Override
	public void getCode(@NonNull String phone, String roleid) {
		// Requests a code for the phone; success and failure are shown only as toasts, with no hud
		// change.
		loginSource.getCodeBySign(phone, new Subscriber<StringResponseData>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.toastCenter("当前网络不可用，请检查网络设置");
			}

			@Override
			public void onNext(StringResponseData stringResponseBean) {
				if (stringResponseBean.isSucceed()) {
					mView.toastCenter("发送成功");
				} else {
					mView.toastCenter(stringResponseBean.errmsg);
				}
			}
		});
	}
}
