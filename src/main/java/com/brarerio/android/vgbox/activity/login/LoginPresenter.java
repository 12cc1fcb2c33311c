/*
 * Runs login and identity switching for a login view through a LoginBiz. Each login method builds
 * the shared map from getLoginParams, adds its credentials, shows progress and hands the map to
 * the biz layer. The callback dismisses progress and routes the result to the view. Failure
 * reasons are matched against fixed server strings: the invitation-pending text sends the user to
 * the first-accept screen, and other reasons pass through failLoginMsg, which can shake an input
 * box and rewrite the message. changeIndenty reports success only after refreshUserInfo has
 * reloaded the user from the server.
 */
package com.brarerio.android.vgbox.activity.login;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.register.personal.RegisterContract;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.VersionUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter implements LoginContact.ILoginPresenter {
    /**
     * Null when built with the no-argument constructor; the three login methods call it
     * unconditionally, so only getLoginParams, refreshUserInfo and changeIndenty can run without a
     * view.
     */
    RegisterContract.IView loginView;
    /**
     * Performs the actual requests; every public method here delegates to it, so each constructor
     * creates one.
     */
    private LoginContact.ILoginBiz iLoginBiz;
    private static final String TAG = "LoginPresenter";

    public LoginPresenter(RegisterContract.IView loginView){
        this.loginView = loginView;
        iLoginBiz = new LoginBiz();
    }

    /**
     * Without a view, getLoginParams leaves out loginRole and refreshUserInfo reports failures
     * only to its callback.
     */
    public LoginPresenter() {
        iLoginBiz = new LoginBiz();
    }

    @Override
    public void changeIndenty(String roleId, String orgId, final LoginContact.OnChangeIdentyCallback callback) {
        HashMap<String,String> map = new HashMap<>();
        //角色01不传orgid
        if(roleId.equals("01")){
            orgId = null;
        }
        // A null or empty orgId is also left out, so role "01" and empty-org requests carry only
        // roleid.
        if (!TextUtils.isEmpty(orgId)) {
            map.put("orgid",orgId);
        }
        map.put("roleid",roleId);
        // On success the user bean is reloaded before anything is reported, and a refresh failure
        // surfaces as a change failure. If the stored login name is null, refreshUserInfo returns
        // without calling back, so neither method of callback runs.
        iLoginBiz.changeIdenty(map, new CommonCallback(){
            @Override
            public void onError(String errorMsg) {
                callback.onChangeFailed(errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                //更新userbean
                refreshUserInfo(new RegisterContract.ILoginCallBack() {
                    @Override
                    public void onLoginFailed(String string) {
                        callback.onChangeFailed(string);
                    }

                    @Override
                    public void onLoginSuccess() {
                        callback.onChangeSuccess();
                        // Posted only after the caller's callback, so listeners see the refreshed
                        // user.
                        EventBus.getDefault().post(new ChangeIdentyEvent(true));
                    }
                });
            }
        });
    }

    @Override
    public HashMap<String, String> getLoginParams() {
        // Device and client fields shared by every login and user-info request; callers add
        // credentials on top.
        HashMap<String,String> map= new HashMap<String, String>();
        map.put("appversion", String.valueOf(VersionUtil.getVersion()));
        // GPS and district come from preferences, falling back to the given defaults when nothing
        // is stored.
        map.put("gps", (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO));
        map.put("ostype", "02");
        map.put("clientid",MyApplication.getImei());
        // The same device string fills both the device and devicename keys.
        map.put("device", MyApplication.getDevices());
        map.put("devicename", MyApplication.getDevices());
        map.put("district", (String) PreferenceUtil.get(Constants.KEY_NORMAL_DISTRICT_INFO, "110000"));
        if(loginView!= null){
            // View type 1 sends "01"; any other type sends "05".
            map.put("loginRole",loginView.getViewType()==1? "01":"05");
        }
       return map;
    }

    @Override
    public void loginWithCode(final String phone, String code) {
        // A null phone or code returns silently, before progress is shown or any request is made.
        if(code == null||phone ==null)
            return;
        final HashMap<String, String> loginParams = getLoginParams();
        loginParams.put("loginphone",phone);
        loginParams.put("code",code);
        // Progress is shown before the request, and every callback branch dismisses it first.
        loginView.onProgressShow();
        iLoginBiz.login(loginParams, new LoginContact.OnLoginUserBeanResponse() {
            @Override
            public void onLoginFailed(String reason) {
                loginView.onProgressDismiss();
                // Exact match only; in this case, and on success, the phone is saved under
                // KEY_LOGIN_PHONE.
                if("尚未接受邀请".equals(reason)){
                    loginView.goToFirstAcceptActivity();
                    PreferenceUtil.put(Constants.KEY_LOGIN_PHONE,phone);

                }else {
                    loginView.onLoginFailed(failLoginMsg(reason));
                }
            }

            @Override
            public void onLoginSucess() {
                loginView.onProgressDismiss();
                loginView.onLoginSuccess();
                PreferenceUtil.put(Constants.KEY_LOGIN_PHONE,phone);
            }
        });
    }


    @Override
    public void loginWithPwd(final String phone, String pwd) {
        if(pwd ==null||phone==null)
            return;
        final HashMap<String, String> loginParams = getLoginParams();
        loginParams.put("loginphone",phone);
        // Only the value from CommonUtil.md5Password goes into the map; the raw password is never
        // sent.
        loginParams.put("password", CommonUtil.md5Password(pwd));
        loginView.onProgressShow();
        iLoginBiz.login(loginParams, new LoginContact.OnLoginUserBeanResponse() {
            @Override
            public void onLoginFailed(String reason) {
                loginView.onProgressDismiss();

                if("尚未接受邀请".equals(reason)){
                    loginView.goToFirstAcceptActivity();
                    PreferenceUtil.put(Constants.KEY_LOGIN_PHONE,phone);
                }
                else if("当前设备不是常用设备，为确保账号安全，请使用验证码登录！".equals(reason)) {
                    loginView.goToCodeLoginActivity();
                } else {
                    loginView.onLoginFailed(failLoginMsg(reason));
                }
            }

            @Override
            public void onLoginSucess() {
                loginView.onProgressDismiss();
                loginView.onLoginSuccess();
                PreferenceUtil.put(Constants.KEY_LOGIN_PHONE,phone);


            }
        });
    }

    @Override
    public void loginWiththirdId(String openID, String unionID) {
        // A null ID makes the call a silent no-op. The unionID is sent as loginphone and the
        // openID as thirdId; unlike the phone logins, nothing is saved to preferences here.
        if(openID != null&&unionID != null) {
            final HashMap<String, String> loginParams = getLoginParams();
            loginParams.put("loginphone",unionID);
            loginParams.put("thirdId",openID);
            loginView.onProgressShow();
            iLoginBiz.login(loginParams, new LoginContact.OnLoginUserBeanResponse() {
                @Override
                public void onLoginFailed(String reason) {
                    loginView.onProgressDismiss();
                    if("尚未接受邀请".equals(reason)){
                        loginView.goToFirstAcceptActivity();
                    }else{
                        loginView.onLoginFailed(failLoginMsg(reason));
                    }
                }

                @Override
                public void onLoginSucess() {
                    loginView.onProgressDismiss();
                    loginView.onLoginSuccess();
                }
            });
        }
    }

    /**
     * 错误信息处理
     * @param failLoginMsg reason
     */
    private String failLoginMsg(String failLoginMsg){
        // The checks run in order and the first substring match wins. For example, a reason
        // containing "验证码错误" shakes the code box and returns the fixed retry text. A null or empty
        // reason becomes the network-unavailable message, and an unmatched reason is returned
        // unchanged.
        Debug.log(TAG,"登录失败："+failLoginMsg);
        if(StringUtils.isEmptyString(failLoginMsg)){
            return "当前网络不可用，请检查网络设置";
        }

        if(failLoginMsg.contains("该号码未被邀请过")){
            loginView.shakePhoneInputBox();
            return "该号码未被邀请过，无法登录";
        }

        if(failLoginMsg.contains("验证码错误")){
            loginView.shakePasswordOrCodeBox();
            return "验证码错误，请重新获取！";
        }

        if(failLoginMsg.contains("您的机构还没有加V")){
            return "您的机构还没有加V，无法登录";
        }

        if(failLoginMsg.contains("密码不正确")){//密码不正确
            loginView.shakePasswordOrCodeBox();
            return "密码不正确，请重新输入！";

        }
        return failLoginMsg;

    }

    @Override
    public void refreshUserInfo(final RegisterContract.ILoginCallBack callBack) {
        //refresh userbean
        String phone = UserRepository.getInstance().getUserBean().getLoginname();
        // With no login name there is nothing to refresh, and the callback is never called.
        if(phone==null)
            return;
        final HashMap<String, String> loginParams = getLoginParams();
        loginParams.put("loginphone",UserRepository.getInstance().getUserBean().getLoginname());
        // Unlike the login requests, this one authenticates with the stored authId instead of a
        // password or code.
        loginParams.put("authId", UserRepository.getInstance().getAuthId());
        iLoginBiz.getUserInfo(loginParams, new LoginContact.OnLoginUserBeanResponse() {
            @Override
            public void onLoginFailed(String reason) {
                // The caller hears of the failure first; the view is updated afterwards, and only
                // if one is present.
                callBack.onLoginFailed(reason);
                // Without a view, the failure goes only to the caller.
                if(loginView==null)
                    return;
                if("尚未接受邀请".equals(reason)) {
                    loginView.goToFirstAcceptActivity();
                }else{
                    loginView.onLoginFailed(failLoginMsg(reason));
                }
            }

            @Override
            public void onLoginSucess() {
                callBack.onLoginSuccess();
                // Fetching the start-up picture is started only after a successful refresh, once
                // the caller has been told.
                iLoginBiz.getStartUpPic();

            }
        });

    }
}
