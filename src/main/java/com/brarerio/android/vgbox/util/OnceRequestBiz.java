/*
 * Sends fire-and-forget reporting requests and a few small queries through an OnceRequestApi
 * service. Each public method builds its parameters from UserRepository's auth id and current
 * user, stored preferences and its own arguments. It then registers the Rx call with
 * RxUtils.addSubscription, using a subscriber that mostly just logs. The constructor takes a
 * snapshot of region codes and GPS from preferences, and of the shown methods only
 * orgMainPageShareRecord reads those fields. The query methods report back through the nested
 * callback interfaces.
 */
package com.brarerio.android.vgbox.util;

import android.os.Build;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.OnceRequestApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.BigPicJudgeBean;
import com.brarerio.android.vgbox.bean.PosterSharedCnt;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SignupNum;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class OnceRequestBiz implements Serializable {
    private String TAG = "CollectInfoBiz";

    /**
     * The service is created once for each instance, when its fields are initialised.
     */
    protected OnceRequestApi apiStores = RequestUtils.createService(OnceRequestApi.class);

    private String province;
    private String city;
    private String district;
    private String gps;

    public OnceRequestBiz() {
        String infoDistrict = (String) PreferenceUtil.get(Constants.KEY_NORMAL_DISTRICT_INFO,
                "110100");
        // Region codes come from the stored district code. For example, "110105" gives province
        // "110000", city "110100" and district "110105". The stored value needs at least four
        // characters, or substring throws. If it is empty, all three fields stay null.
        if (!TextUtils.isEmpty(infoDistrict)) {
            //省级编号：取前两位，末尾补0
            province = infoDistrict.substring(0, 2).concat("0000");
            //市级编号：取前四位，末尾补0
            city = infoDistrict.substring(0, 4).concat("00");
            district = infoDistrict;
        }
        // The fields keep the values read at construction, so later changes to the preferences do
        // not reach this instance.
        gps = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);
    }

    /**
     * Returns "01" when the repository reports a normal user and "00" otherwise.
     */
    private String getRoleType() {
        if (UserRepository.getInstance().isNormal()) {
            return "01";
        } else {
            return "00";
        }
    }

    public void callRecord(String rbiId) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("nid", rbiId);
        map.put("stranger", "00");
        map.put("comefrom", "05");
        map.put("apptype", "APP");
        // Every request key joins a fixed request name with the current user's cache-key suffix
        // and is passed to BaseSubscriber.
        String key = "activityPhoneConsultation" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.activityPhoneConsultation(map),
                new BaseSubscriber<ResponseData>(key) {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        Debug.log(TAG, responseData.toString());
                    }

                    @Override
                    public void onFailure(String msg) {
                        Debug.log(TAG, msg);
                    }

                    @Override
                    public void onFinish() {
                        Debug.log(TAG, "collect CallRecord sucess");
                    }
                });
    }

    public void collectPhone(String rbiId, String gps, String province, String city,
                             String district, String address, String source) {
        // The gps and region parameters shadow the instance fields, so this request uses only the
        // caller's values.
        Map<String, String> map = new HashMap<>();
        // uid and phone come from the repository's current user bean, so that bean and its user
        // must be present.
        User.UserBean user = UserRepository.getInstance().getUserBean().getUser();
        map.put("uid", user.getUid());
        map.put("deviceid", "");
        map.put("phone", user.getPhone());
        // Unlike orgMainPageShareRecord, the role type is fixed at "00" rather than taken from
        // getRoleType.
        map.put("roletype", "00");
        map.put("rbiid", rbiId);
        map.put("province", province);
        map.put("gps", gps);
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        map.put("status", source);
        String key = "code/appMapSaveCalldata" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.saveUserCallPhoneData(map),
                new BaseSubscriber<ResponseData>(key) {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        Debug.log(TAG, responseData.toString());
                    }

                    @Override
                    public void onFailure(String msg) {
                        Debug.log(TAG, msg);
                    }

                    @Override
                    public void onFinish() {
                        Debug.log(TAG, "collectPhone sucess");
                    }
                });
    }

    public void appShareOrginNews(String rbiId, String type, String channel) {
        Map map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("nid", rbiId);
        map.put("type", type);
        // identity is "00" for a normal user and "01" otherwise.
        map.put("identity", UserRepository.getInstance().isNormal() ? "00" : "01");
        map.put("channel", channel);

        map.put("phonetype", MyApplication.getImei());
        // These values are read fresh on every call. The district fallback here is "110000", not
        // the constructor's "110100".
        map.put("district", PreferenceUtil.get(Constants.KEY_NORMAL_DISTRICT_INFO, "110000"));
        map.put("gps", PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO));
        String key = "appShareOrginNews" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.appShareOrginNews(map),
                new BaseSubscriber<ResponseData>(key) {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.isSucceed()) {
                            Debug.log(TAG, "记录资讯分享成功");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Debug.log(TAG, "" + msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void appGetSignupNum(String nid, final GetSignupNumCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("nid", nid);
        String key = "appActivityRegistrationNum" + UserRepository.getInstance().getCacheKeySuffix();
        // The callback is optional and fires only when the response succeeds. On failure the error
        // is only logged and the callback hears nothing.
        RxUtils.addSubscription(apiStores.appGetSignupNum(map),
                new BaseSubscriber<SignupNum>(key) {

                    @Override
                    public void onSuccess(SignupNum responseData) {
                        if (responseData.isSucceed() && callBack != null)
                            callBack.ongetNum(responseData.getData());

                    }

                    @Override
                    public void onFailure(String msg) {
                        Debug.log(TAG, msg + "");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void recOrgDynamicCount(String rbiId) {
        // An empty organisation id sends nothing.
        if (TextUtils.isEmpty(rbiId))
            return;

        String gps = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);
        // City and district names are read from the preferences stored under "市" and "区", with
        // defaults, and are sent joined as one location string.
        String city = (String) PreferenceUtil.get("市", "北京市");
        String dist = (String) PreferenceUtil.get("区", "丰台区");
        RxUtils.addSubscription(apiStores.recOrgDynamicReadCount(rbiId, "00", "05",
                gps, city + dist, Build.MODEL), new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseData responseData) {

            }
        });
    }

    public void clickNotification(final String nid) {

        // nid is sent without an empty check, unlike the organisation-id methods.
        String authId = UserRepository.getInstance().getAuthId();

        RxUtils.addSubscription(apiStores.readNotificationContent(authId, nid), new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log(TAG, e.getMessage());
            }

            @Override
            public void onNext(ResponseData responseData) {
                Debug.log(TAG, "记录学员端点进通知提醒查看内容");
            }
        });
    }

    /**
     * 记录机构主页分享
     *
     * @param rbiid    机构id，为空时不记录
     * @param comefrom 来源
     */
    public void orgMainPageShareRecord(String rbiid, String comefrom) {
        // Region codes and GPS come from the constructor's snapshot, while user fields, device
        // data and authId are read at call time.
        if (TextUtils.isEmpty(rbiid))
            return;

        Map<String, String> param = new HashMap<String, String>();
        param.put("type", "01");
        param.put("channel", "01");
        param.put("rbiid", rbiid);
        param.put("deviceid", MyApplication.getImei());//设备号
        param.put("uid", UserRepository.getInstance().getUserBean().getUser().getUid());//用户id
        param.put("uname", UserRepository.getInstance().getUserBean().getUser().getUname());//用户名称
        // The role is taken from getRoleType, so a normal user is sent as "01".
        param.put("roletype", getRoleType());//用户身份
        param.put("comefrom", comefrom);//来源
        param.put("devicename", CommonUtil.getPhoneModel());//设备名称
        param.put("province", province);//省编号
        param.put("city", city);//市编号
        param.put("district", district);
        param.put("gps", gps);//经纬度
        param.put("phone", UserRepository.getInstance().getUserBean().getLoginname());
        param.put("authId", UserRepository.getInstance().getAuthId());//用户凭证

        String key = "code/appMapAddReadOrShareNum" + UserRepository.getInstance().getCacheKeySuffix();

        RxUtils.addSubscription(apiStores.appMapAddReadOrShareNum(param),
                new BaseSubscriber<ResponseData>(key) {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.isSucceed()) {
                            Debug.log(TAG, "记录机构主页分享");
                        } else {
                            Debug.log(TAG, responseData.errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Debug.log(TAG, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    public void bigPicJudge(final BigPicJudgeCallBack callBack) {
        // A null callback skips the request entirely.
        if (callBack == null)
            return;
        Map<String, String> param = new HashMap<String, String>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        String key = "appBigPicJudgement" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.appBigPicJudgement(param),
                new BaseSubscriber<BigPicJudgeBean>(key) {
                    @Override
                    public void onSuccess(BigPicJudgeBean data) {
                        if (data.isSucceed()) {
                            // showType "00" maps to 1 and "01" maps to 2. "02", any other value or
                            // null leaves 0.
                            int type = 0;
                            if (data.getShowType() != null) {
                                String showType = data.getShowType();
                                if ("00".equals(showType)) {
                                    type = 1;
                                } else if ("01".equals(showType)) {
                                    type = 2;
                                } else if ("02".equals(showType)) {
                                }
                            }
                            // The flag is true unless bigPicFlg is "01". For example, showType
                            // "01" with bigPicFlg "00" gives onCallback(true, 2).
                            callBack.onCallback(!"01".equals(data.getBigPicFlg()), type);
                        } else
                            callBack.onCallback(false, 0);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Debug.log(TAG, msg + "");
                        // A failed request reports true with type 0, while an unsuccessful
                        // response reports false.
                        callBack.onCallback(true, 0);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * gCallBack is not null-checked, so callers must pass one.
     */
    public void getPosterShareAndDownloadCnt(final GetFesPosterSharedCntCallBack gCallBack) {
        final String key = "appQueryShareFesNum" + UserRepository.getInstance().getCacheKeySuffix();
        String authId = UserRepository.getInstance().getAuthId();
        UserRepository.getInstance().getCurrentOId();
        RxUtils.addSubscription(apiStores.getFesPosterSharedCnt(authId),
                new BaseSubscriber<PosterSharedCnt>(key) {
                    @Override
                    public void onSuccess(PosterSharedCnt data) {
                        if (data.isSucceed() && data.getData() != null) {

                            PosterSharedCnt.DataBean dataBean = data.getData();
                            // The values go to onSuccess(number, of, ad) as testorg, adconcnt and
                            // sharefesnum, in that order.
                            gCallBack.onSuccess(dataBean.getTestorg(), dataBean.getAdconcnt(), dataBean.getSharefesnum());
                        } else {
                            // An unsuccessful response or a missing data bean both report through
                            // onError.
                            gCallBack.onError(data.errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        gCallBack.onError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void recPosterShareAndDownload(String fesId, String type, String channel, String orgId) {
        String key = "appSaveFesposshare" + UserRepository.getInstance().getCacheKeySuffix();
        String authId = UserRepository.getInstance().getAuthId();
        // The current organisation id from the repository is sent alongside the caller's orgId.
        // The subscriber ignores all outcomes.
        String oId = UserRepository.getInstance().getCurrentOId();
        RxUtils.addSubscription(apiStores.getFesPosterSharedRecord(authId, fesId, type, channel,
                oId, orgId), new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onSuccess(ResponseData data) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    public interface BigPicJudgeCallBack {
        /**
         * type is 0, 1 or 2, as mapped in bigPicJudge.
         */
        void onCallback(boolean flag, int type);
    }

    public interface GetSignupNumCallBack {
        void ongetNum(String num);
    }

    public interface GetFesPosterSharedCntCallBack {
        void onSuccess(String number, int of, int ad);

        void onError(String errmsg);
    }
}
