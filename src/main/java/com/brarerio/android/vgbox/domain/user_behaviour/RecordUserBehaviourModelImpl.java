/*
 * Reports login-time records to the server through UserBehaviourApi. addUserLoginTime sends the
 * current user's auth id and role. saveLastIdInfo copies the auth id and role into fields.
 * updateUserLoginTime later sends those saved values, even if the current user has changed since.
 * Both requests carry a device id from UUIDUtil, falling back to a random id kept in preferences.
 * Both return without sending when no user is logged in. Responses are only logged; nothing is
 * returned to callers.
 */
package com.brarerio.android.vgbox.domain.user_behaviour;

import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.api.UserBehaviourApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.UUIDUtil;

import java.util.HashMap;
import java.util.Map;

public class RecordUserBehaviourModelImpl implements IRecordUserBehaviourModel {

    /**
     * Tag for this class's failure logs.
     */
    private String TAG = RecordUserBehaviourModelImpl.class.getSimpleName();

    /**
     * VGBOX and ORG_IDEN share "00" but fill different fields: VGBOX is always the "type" value,
     * and ORG_IDEN is a "roleid" value.
     */
    public static final String VGBOX = "00";
    public static final String ORG_IDEN = "00";
    public static final String NORMAL_IDEN = "01";

    /**
     * Set only by saveLastIdInfo. Until that runs it is null, and updateUserLoginTime sends a null
     * authId; HashMap accepts null values.
     */
    private String lastAuthId;

    /**
     * Filled by saveLastIdInfo and read by updateUserLoginTime; it is separate from the local
     * roleid in addUserLoginTime.
     */
    private String roleId;
    /**
     * Overwritten by each request and handed to BaseSubscriber as the endpoint path plus
     * UserRepository's cache key suffix.
     */
    String requestKey;
    @Override
    public void addUserLoginTime() {
        if(!UserRepository.getInstance().isUserLogined())
            return;

        String authId = UserRepository.getInstance().getAuthId();
        String roleid;

        //设置身份
        if (UserRepository.getInstance().isNormal()) {
            roleid = NORMAL_IDEN;
        } else if (UserRepository.getInstance().isOrgIdenty()) {
            // A user who is neither normal nor organization sends an empty roleid. saveLastIdInfo
            // instead records ORG_IDEN in that case.
            roleid = ORG_IDEN;
        } else{
            roleid = "";
        }

        String deviceId = "";
        // A SecurityException is swallowed, which leaves deviceId empty so the fallback below
        // runs.
        try{
            deviceId = UUIDUtil.getMyUUID(MyApplication.getContext());
        }catch (SecurityException e){

        }

        // The fallback id is created once and stored under "cache_key_random_uuid". Example: the
        // first call with no readable id generates and saves X, and later calls read X back.
        if(TextUtils.isEmpty(deviceId)){
            deviceId = (String) PreferenceUtil.get("cache_key_random_uuid","");

            if(TextUtils.isEmpty(deviceId)){
                deviceId = UUIDUtil.getRandomUUID();
                PreferenceUtil.put("cache_key_random_uuid",deviceId);
            }
        }

        // A new service instance is created for each call.
        UserBehaviourApi userBehaviourApi = RequestUtils.createService(UserBehaviourApi.class);

        Map<String, String> requestData = new HashMap<>();
        requestData.put("authId", authId);
        requestData.put("type", VGBOX);
        requestData.put("roleid", roleid);
        requestData.put("deviceid", deviceId);

        requestKey = "exempt/appaddUserLoginTime"
                + UserRepository.getInstance().getCacheKeySuffix();
        // The subscription only logs the outcome; nothing is retried or reported to the caller.
        RxUtils.addSubscription(userBehaviourApi.addUserLoginTime(requestData),
                new BaseSubscriber<StringResponseData>(requestKey) {
                    @Override
                    public void onSuccess(StringResponseData data) {
                        if(!data.isSucceed()){
                            Debug.log(TAG, "onFailure:" + data.errmsg);
                        }else{
                            Debug.log("统计时长>>>>>", "开始统计使用时间");
                            Debug.log("统计时长>>>>>", "authId:"+UserRepository.getInstance().getAuthId());

                            // Identity is read again when the response arrives, so this log can
                            // differ from the roleid that was sent.
                            if(UserRepository.getInstance().isOrgIdenty()){
                                Debug.log("统计时长>>>>>", "机构身份");
                            }else if(UserRepository.getInstance().isNormal()){
                                Debug.log("统计时长>>>>>", "学员身份");
                            }
                            Debug.log("统计时长>>>>>", "_____________");
                        }

                    }

                    @Override
                    public void onFailure(String s) {
                        Debug.log(TAG, "onFailure:" + s);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

    @Override
    public void saveLastIdInfo() {
        // Snapshot that updateUserLoginTime depends on, so it must run first.
        lastAuthId = UserRepository.getInstance().getAuthId();
        // Any user who is not normal is recorded as ORG_IDEN.
        if (UserRepository.getInstance().isNormal()) {
            roleId = NORMAL_IDEN;
        } else{
            roleId = ORG_IDEN;
        }
    }

    @Override
    public void updateUserLoginTime() {
        // The guard checks the current login state, while the body sends the saved fields.
        if(!UserRepository.getInstance().isUserLogined())
            return;

        String deviceId = "";
        try{
          deviceId = UUIDUtil.getMyUUID(MyApplication.getContext());
        }catch (SecurityException e){
        }

        // Uses the same preference key as addUserLoginTime, so both requests send the same
        // fallback id.
        if(TextUtils.isEmpty(deviceId)){
            deviceId = (String) PreferenceUtil.get("cache_key_random_uuid","");

            if(TextUtils.isEmpty(deviceId)){
                deviceId = UUIDUtil.getRandomUUID();
                PreferenceUtil.put("cache_key_random_uuid",deviceId);
            }
        }

        UserBehaviourApi userBehaviourApi = RequestUtils.createService(UserBehaviourApi.class);

        Map<String, String> requestData = new HashMap<>();
        // Saved values, not the current user's.
        requestData.put("authId", lastAuthId);
        requestData.put("type", VGBOX);
        requestData.put("roleid", roleId);
        requestData.put("deviceid", deviceId);
        requestKey = "exempt/appupdateUserLoginTime"
                + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(userBehaviourApi.updateUserLoginTime(requestData),
                new BaseSubscriber<StringResponseData>(requestKey) {
                    @Override
                    public void onSuccess(StringResponseData data) {
                        if(!data.isSucceed()){
                            Debug.log(TAG, "onFailure:" + data.errmsg);
                        }else{
                            Debug.log("统计时长<<<<<", "使用App结束");
                            Debug.log("统计时长<<<<<", "authId:"+lastAuthId);
                            // The role shown comes from the saved roleId, not from UserRepository.
                            if(TextUtils.equals(roleId, ORG_IDEN)){
                                Debug.log("统计时长<<<<<", "机构身份");
                            }else if(TextUtils.equals(roleId, NORMAL_IDEN)){
                                Debug.log("统计时长<<<<<", "学员身份");
                            }
                            Debug.log("统计时长>>>>>", "_____________");
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        Debug.log(TAG, "onFailure:" + s);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }
}
