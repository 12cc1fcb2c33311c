/*
 * Sends organization-page requests: recording a visit to an organization, recording a phone call
 * made from it, and looking up an organization's page id to open its detail screen. Each request
 * is a string map with a cache key ending in the user's cache key suffix, handed to
 * RxUtils.addSubscription with a BaseSubscriber. Only the call record and the page lookup report
 * back, through centered toasts; the visit record ignores its outcome.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.UUIDUtil;

import java.util.HashMap;
import java.util.Map;

public class OrgMainPageBiz {
	private Context context;
	protected ApiStores apiStores;
	private KProgressHUD kProgressHUD;
	/**
	 * Reassigned on every go2OrgMainPage call, so it holds only the latest lookup's parameters.
	 */
	private HashMap params;

	public OrgMainPageBiz(Context context) {
		this.context = context;
		apiStores = RequestUtils.createService(ApiStores.class);
		kProgressHUD = KProgressHUD.create(context);
	}

	public void appUserClickOrgs(String orgId, String rbiid) {
		// Users who are not normal users do not record clicks on their own current organization;
		// TextUtils.equals treats two nulls as equal, so a null orgId also skips when the current
		// id is null.
		if (!UserRepository.getInstance().isNormal()) {
			//非普通用户点击自己当前所在的机构时不登记
			if (TextUtils.equals(orgId, UserRepository.getInstance().getCurrentOId())) {
				return;
			}
		}
		Map<String, String> map = new HashMap<>();
		map.put("orgid", orgId);
		String uuid = "";
		try {
			// If reading the device id throws SecurityException, a random id is sent instead, so
			// repeated visits from that device do not share an id.
			uuid = UUIDUtil.getMyUUID(MyApplication.getContext());
		} catch (SecurityException e) {
			uuid = UUIDUtil.getRandomUUID();
		}
		map.put("deviceid", uuid);
		map.put("uid", UserRepository.getInstance().getUid());
		map.put("os", "02");
		map.put("devicename", android.os.Build.MODEL);
		// Location values come from saved preferences and default to empty strings, so a user with
		// no stored location still sends blank gps and gexplain.
		String gpsInfo = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, "");
		String city = (String) PreferenceUtil.get("市", "");
		String district = (String) PreferenceUtil.get("区", "");
		map.put("gps", gpsInfo);
		// City then district with no separator, e.g. "X" and "Y" give "XY".
		map.put("gexplain", city + district);
		if (!StringUtils.isEmptyString(rbiid))
			map.put("derivenid", rbiid);

		String key = "code/appMapSaveVisitorsInYQX" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(apiStores.appUserClickOrgs(map), new BaseSubscriber<ResponseData>(key) {

			@Override
			public void onFailure(String message) {

			}

			@Override
			public void onSuccess(ResponseData responseData) {

			}

			@Override
			public void onFinish() {

			}
		});
	}

	/**
	 * 保存用户拨打电话的记录
	 */
	public void collectPhone(String rbiid, String gps, String province, String city,
							 String country, String address, String status) {
		Map<String, String> map = new HashMap<>();
		// Needs a logged-in user bean; the country argument is sent under the "district" key.
		User.UserBean user = UserRepository.getInstance().getUserBean().getUser();
		map.put("uid", user.getUid());
		map.put("deviceid", "");
		map.put("phone", user.getPhone());
		map.put("roletype", "00");
		map.put("rbiid", rbiid);
		map.put("province", province);
		map.put("gps", gps);
		map.put("city", city);
		map.put("district", country);
		map.put("address", address);
		map.put("status", status);
		String key = "code/appMapSaveCalldata" + UserRepository.getInstance().getCacheKeySuffix();
		RxUtils.addSubscription(apiStores.saveUserCallPhoneData(map), new BaseSubscriber<ResponseData>(key) {
			@Override
			public void onFailure(String message) {
				// Failures show a centered toast; success is only logged.
				ToastUtil.toastCenter(context, message);
			}

			@Override
			public void onSuccess(ResponseData data) {
				Debug.log("OrgMainPageBiz", data.toString());
			}

			@Override
			public void onFinish() {

			}
		});
	}


	/**
	 * 根据orgid查找机构主页的rbiid并跳转，名称和logo为空时使用传入的值
	 */
	public void go2OrgMainPage(final String orgId, final String orgName, final String orgLogo) {
		params = new HashMap<String, String>();
		params.put("authId", UserRepository.getInstance().getAuthId());
		params.put("orgid", orgId);
		String key = "appFindRbiidByOrgid" + UserRepository.getInstance().getCacheKeySuffix();
		// A succeeded result with a non-empty rbiid opens the detail page, preferring the server's
		// name and logo and falling back to the passed ones when those are empty; an empty rbiid
		// or a failed result shows a toast instead.
		RxUtils.addSubscription(apiStores.appFindRbiidByOrgid(params), new BaseSubscriber<RbiidBean>(key) {

			@Override
			public void onFinish() {
				// Hides the progress HUD whatever the outcome.
				kProgressHUD.dismiss();
			}

			@Override
			public void onSuccess(RbiidBean rbiidBean) {
				if (rbiidBean.isSucceed()) {
					if (rbiidBean.getRbiidItem() != null && !StringUtils.isEmptyString(rbiidBean.getRbiidItem().getRbiid())) {
						String name = !StringUtils.isEmptyString(rbiidBean.getRbiidItem().getRbioname())
								? rbiidBean.getRbiidItem().getRbioname() : orgName;
						String logo = !StringUtils.isEmptyString(rbiidBean.getRbiidItem().getRbilogosurl())
								? rbiidBean.getRbiidItem().getRbilogosurl() : orgLogo;
						intent2OrgMainPage(rbiidBean.getRbiidItem().getRbiid(), orgId, name, logo);
					} else {
						ToastUtil.toastCenter(context, "此机构暂无机构主页");
						Debug.log("OrgMaonPageBiz", "rbiid 为空");
					}
				} else {
					ToastUtil.toastCenter(context, rbiidBean.errmsg);
				}
			}

			@Override
			public void onFailure(String message) {

			}

		});

	}

	/**
	 * 跳转到机构详情页
	 */
	public void intent2OrgMainPage(String rbiid, String orgId, String orgname, String logImg) {
		try {
			// Only rbiid is used; "" + rbiid turns null into "null", which, like any non-numeric
			// id, fails parsing and is ignored without opening a screen.
			OrgDetailActivity.start(context, Integer.parseInt("" + rbiid));
		} catch (NumberFormatException e) {

		}
	}



}
