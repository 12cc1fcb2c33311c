/*
 * A login screen that signs a user in with phone and password, through a third-party platform
 * authorization, or through a companion map app's login service. The register presenter reads the
 * typed values back through the view getters and answers with onLoginSuccess, onLoginFailed or
 * goToCodeLoginActivity. Third-party authorization runs through the authorize presenter:
 * platformAuthorizeLoginSuccess builds an AuthorizeLoginBean and asks for the id to be verified,
 * which leads either to alreadyBind, which logs in directly, or to verifySuccess, which opens the
 * bind-phone screen. Map login goes over an AIDL binder whose callback returns an encrypted token;
 * the token is decrypted and passed to loginWithThirdId, and onActivityResult does the same for
 * request code 120. The view type extra chooses between the student/parent layout and the
 * organization-user layout, and it is passed on to the code-login and bind-phone screens.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.first_accept_invitation.AcceptInvitationFirstActivity;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.one.AddOrgBasicInfoActivity;
import com.brarerio.android.vgbox.activity.register.personal.PresenterRegister;
import com.brarerio.android.vgbox.activity.register.personal.RegisterContract;
import com.brarerio.android.vgbox.bean.AuthorizeLoginBean;
import com.brarerio.android.vgbox.bean.AuthorizeLoginUserBean;
import com.brarerio.android.vgbox.presentation.authorize_login.AuthorizeLoginContract;
import com.brarerio.android.vgbox.presentation.authorize_login.AuthorizeLoginPresenter;
import com.brarerio.android.vgbox.presentation.authorize_login.BindPhoneActivity;
import com.brarerio.android.vgbox.util.ActivityUtil;
import com.brarerio.android.vgbox.util.AnimatorUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.CountDownTimerUtils;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditableTextsWatcher;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.vgmap.WeTogetherAidl;
import com.brarerio.vgmap.WeTogetherCallBack;

import java.util.Map;

/**
 * 密码登录界面，同时支持微信授权登录和蔚来地图授权登录
 */
public class PasswordLoginActivity extends BaseActivity implements RegisterContract.IView, AuthorizeLoginContract.AuthorizeVerifyView {


    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.delete_phone)
    ImageView imgDeletePhone;
    @BindView(R.id.tv_login_btn)
    TextView tvLogin;
    @BindView(R.id.cb_terms_of_service)
    CheckBox cbTermsOfService;
    @BindView(R.id.ll_terms_of_service)
    LinearLayout llTermsOfService;
    @BindView(R.id.ll_org_tip)
    LinearLayout mLlOrgTip;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_normal_tip)
    TextView mTvNormalTip;

    Unbinder butterKnifeUnbinder;
    /**
     * Set up in initData with the login button as the first argument and the phone and password
     * fields as the watched texts.
     */
    private EditableTextsWatcher watcherStart;

    private RegisterContract.IPresenter presenter;

    private KProgressHUD hud;//显示其它验证的遮罩
    private KProgressHUD loginHud;//状态为 密码登录和验证码登录的遮罩

    private int viewType;  //登录的类型，是 员工/学员家长登录？机构管理者登录？

    CountDownTimerUtils countDownTimer;
    /**
     * Checked before binding and in the map-login click branch; onDestroy resets it to false when
     * it releases the connection.
     */
    private boolean isBind = false;
    private boolean isFinish = false;
    private WeMapConnection weMapConnection;
    /**
     * The remote login interface of the map app. It is null until onServiceConnected sets it and
     * becomes null again after the binder dies, so the map-login click checks for null before
     * using it.
     */
    private WeTogetherAidl weTogetherAidl;
    /**
     * When the remote process dies, this unlinks itself from the dead binder, drops the stale
     * interface so later clicks see null, and requests a new binding. The null check ignores a
     * death notice that arrives after the reference was already cleared.
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (weTogetherAidl == null) {
                return;
            }
            weTogetherAidl.asBinder().unlinkToDeath(mDeathRecipient, 0);
            weTogetherAidl = null;
            bindWeMapService();
        }
    };

    /**
     * 与三方登录相关
     */
    private AuthorizeLoginBean authorizeLoginBean;
    /**
     * Assigned only through setPresenter. onResume checks it for null, while the authorize click
     * and platformAuthorizeLoginSuccess use it directly.
     */
    private AuthorizeLoginContract.AuthorizeVerifyPresenter mPresenter;

    /**
     * Called from onCreate after ButterKnife binding, so the bound views are non-null here. Reads
     * the two extras written by start, creates the register presenter and prefills the phone field
     * when a phone was passed.
     */
    private void initData() {
        if (!isBind){
            bindWeMapService();
        }
        viewType = getIntent().getIntExtra("view_type", 1);
        presenter = new PresenterRegister(this, this);

        watcherStart = new EditableTextsWatcher();
        watcherStart.setListeners(tvLogin, new TextView[]{etPhone, etPassword}, 2);

        String phone = getIntent().getStringExtra("login_phone");
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.requestFocus();
            etPhone.setSelection(phone.length());//EditText的光标放在正确位置
        }

        // A viewType of 1, which is also the default when the extra is missing, shows the
        // student/parent hint and the normal tip. Any other value, for example 2, shows the
        // organization hint and the tip row instead.
        tvHint.setText(viewType == 1 ? "学员/家长登录" : "机构用户登录");
        mTvNormalTip.setVisibility(viewType == 1 ? View.VISIBLE : View.GONE);
        mLlOrgTip.setVisibility(viewType == 1 ? View.GONE : View.VISIBLE);

    }

    /**
     * Shows the clear-phone icon only while the phone field has focus and also holds text. The
     * text watcher handles typing and the focus listener handles entering or leaving the field, so
     * each path repeats the same check.
     */
    private void initListener() {

        TextWatcher phoneTextwatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //第一个判断 文本框 是否大于0， 第二个判断 手机号文本框是否有焦点
                if (etPhone.getText().length() > 0 && etPhone.hasFocus()) {
                    imgDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    imgDeletePhone.setVisibility(View.GONE);
                }
            }
        };
        etPhone.setOnFocusChangeListener((view, b) -> {
            if (b && etPhone.getText().length() > 0) {
                imgDeletePhone.setVisibility(View.VISIBLE);
            } else {
                imgDeletePhone.setVisibility(View.GONE);
            }
        });
        etPhone.addTextChangedListener(phoneTextwatch);
    }


    /**
     * @param type 界面视图类型，目前有：员工/社会用户登录，机构管理者登录两个
     */
    public static void start(Activity activity, String phone, int type) {
        // Stores the phone and view type as extras that initData reads back, then finishes the
        // calling activity so this screen replaces it instead of stacking on top.
        Intent intent = new Intent(activity, PasswordLoginActivity.class);
        intent.putExtra("login_phone", phone);
        intent.putExtra("view_type", type);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public String getRegistNum() {
        return etPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }
    
    @Override
    public String getValidateCode() {
        // Returns the same password field text as getPassword, because this screen has no separate
        // code field.
        return etPassword.getText().toString();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();//判断这个界面是不是已经结束了
    }

    @Override
    public boolean isTermsOfServiceCheck() {
        return cbTermsOfService.isChecked();
    }

    @Override
    public void setEditNumFocus() {
        etPhone.requestFocus();
    }

    @Override
    public void setEditCodeFocus() {
        etPassword.requestFocus();
    }

    @Override
    public void shakePhoneInputBox() {
        AnimatorUtil.shakeAnimator(etPhone);//抖动
    }

    @Override
    public void shakeCheckBox() {
        AnimatorUtil.shakeAnimator(llTermsOfService);
    }

    @Override
    public void shakePasswordOrCodeBox() {
        // Skips the shake while the activity is finishing, so a late presenter callback does not
        // animate a view on a closing screen.
        if (this.isFinishing()){
            return;
        }
        AnimatorUtil.shakeAnimator(etPassword);
    }

    @Override
    public void onLoginSuccess() {
        // Opens the main page and finishes this screen so that pressing back does not return to
        // login.
        MainPageActivity.start(this);
        finish();

        Debug.log(TAG, "登录成功");
    }

    @Override
    public void onLoginFailed(String msg) {    //登录失败
        Debug.log(TAG, "登录失败：" + msg);
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * The map app invokes this callback on binder threads, so each method switches to the UI
     * thread before it touches views or the presenter.
     */
    private class LoginToVgmapCallBack extends WeTogetherCallBack.Stub {
        @Override
        public void onError(final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastCenter(PasswordLoginActivity.this, message);
                }
            });
        }

        @Override
        public void onSuccessPhone(final String phone, final String token) {
            // The callback posts loginOnUiThread, which posts again; the token reaches the
            // presenter only after the second post.
            runOnUiThread(() -> loginOnUiThread(token, phone));
        }

        @Override
        public void bindServiceSuccess(String s) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Once the remote side reports that its service is bound, this starts the map
                    // app's login service.
                    startVgMapService();
                }
            });
        }

        private void loginOnUiThread(String token, String phone) {
            runOnUiThread(() -> loginWithEncryptedToken(token, phone));
        }

        /**
         * Decrypts the token with the key string below and logs in through the register
         * presenter's third-party path, using the phone the map app returned. onActivityResult
         * repeats these steps for request 120.
         */
        private void loginWithEncryptedToken(String token, String phone) {
            String tt = "PLACEHOLDER_KEY_";
            String deToken = CommonUtil.Decrypt(token, tt);
            presenter.loginWithThirdId(deToken, phone);
        }
    }
    /**
     * Keeps the AIDL interface once connected and links the death recipient so that a crash of the
     * remote process triggers a rebind. linkToDeath throws RemoteException when the binder is
     * already dead, and here that exception is only printed.
     */
    private class WeMapConnection implements ServiceConnection{

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            weTogetherAidl = WeTogetherAidl.Stub.asInterface(iBinder);
            try {
                iBinder.linkToDeath(mDeathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Requests a new binding when the connection is lost.
            bindWeMapService();
        }
    }

    private void bindWeMapService(){
    }

    private void startVgMapService(){
        // Starts the map app's login service through an explicit component name, because a service
        // in another package cannot be reached by class reference.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.brarerio.vgmap","com.brarerio.vgmap.activitys.login.we_together.WeTogetherService"));
        startService(intent);
    }

    @Override
    public void loginoutCallback() {
        Debug.log(TAG, "退出登录完成");
    }

    private void toCodeLoginActivity() {
        // Opens the code-login screen with the current view type and the typed phone, then
        // finishes this screen. Both the code-login link and the unfamiliar-device dialog use it.
        LoginVerificationCodeActivity.start(this, viewType, etPhone.getText().toString());
        finish();
    }

    @OnClick({R.id.img_finish,
              R.id.tv_login_btn,
              R.id.tv_forget_password,
              R.id.rl_terms_of_service, R.id.tv_terms_of_service, R.id.tv_privacy_policy, R.id.tv_code_login, R.id.delete_phone, R.id.tv_go_to_map, R.id.tv_register_org, R.id.iv_authorize_login_wechat, R.id.iv_authorize_login_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_forget_password://忘记密码
                Intent intent = new Intent(this, VerifyPhoneActivity.class);
                // Passes the trimmed phone so the forgot-password flow can prefill it.
                intent.putExtra("login_phone_number", etPhone.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.tv_code_login:
                toCodeLoginActivity();
                break;
            case R.id.tv_login_btn://登陆按钮
                // Hides the keyboard first and stores login type "01" in preferences; after that
                // the presenter reads the fields back through the view getters.
                KeyBoardUtils.hideInputForce(this);

                PreferenceUtil.put("login_type", "01");
                presenter.startRegistWithPassword();
                break;
            case R.id.rl_terms_of_service:
                // Tapping the whole terms row toggles the checkbox, not only tapping the box
                // itself.
                cbTermsOfService.setChecked(!cbTermsOfService.isChecked());
                break;
            case R.id.tv_terms_of_service:
                ActivityUtil.startTermsOfService(this);
                break;
            case R.id.tv_privacy_policy:
                ActivityUtil.startPrivacyPolicy(this);
                break;
            case R.id.delete_phone:
                etPhone.setText("");
                break;
            case R.id.iv_authorize_login_wechat:
                // Starts third-party authorization with platform code "03". The result arrives in
                // platformAuthorizeLoginSuccess or in authorizeLoginFail.
                mPresenter.authorizeLogin("03");
                break;
            //通过地图登录
            case R.id.iv_authorize_login_map:
                // Map login needs the map app installed, a live AIDL interface and a bound state.
                // When the interface is null, this rebinds, starts the remote service and asks the
                // user to try again.
                if (CommonUtil.isAvilible(this, "com.brarerio.vgmap")) {
                    if (weTogetherAidl == null){
                        bindWeMapService();
                        startVgMapService();
                        ToastUtil.toastCenter(this, "蔚来地图进程意外关闭，请重试");
                        break;
                    }
                    if (!isBind) {
                        // When not bound, a device whose manufacturer name matches this string,
                        // ignoring case, shows a dialog about allowing associated launch; other
                        // devices simply stop here.
                        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                            DialogUtil.showCommitDialog(this,
                                    "友情提示！", "因华为系统限制您需要先开启蔚来地图应用启动权限：" +
                                            "进入手机管家> 启动管理界面，点击应用右侧的开关设置为手动管理后，" +
                                            "弹出手动管理的选项菜单，开启“允许关联启动”","我知道了", new int[]{0,0,0, R.color.weilai_color_101},
                                    DialogUtil::dissmiss);
                        }
                        break;
                    }
                    // Opens the map app's login screen, then registers a new callback for the
                    // result. A RemoteException means the remote process is gone, and the user is
                    // asked to retry.
                    CommonUtil.gotoLoginByMap(this);
                    try {
                        weTogetherAidl.requestForLogin(new LoginToVgmapCallBack());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        ToastUtil.toastCenter(this, "蔚来地图进程意外关闭，请重试");
                    }
                } else {
                    ToastUtil.toastCenter(this,"请先安装蔚来地图app");
                }
                break;
            case R.id.tv_go_to_map:
                // This link and the register-organization link open the same basic-info screen.
                startActivity(new Intent(this, AddOrgBasicInfoActivity.class));
                break;
            case R.id.tv_register_org:
                startActivity(new Intent(this, AddOrgBasicInfoActivity.class));
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Binds again when the user returns to the screen, in case the connection was not held
        // while the screen was stopped.
        if (!isBind){
            bindWeMapService();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_login);

        butterKnifeUnbinder = ButterKnife.bind(this);

        // Only constructed here; its reference is not kept, and mPresenter is filled only through
        // setPresenter.
        new AuthorizeLoginPresenter(this, this);
        initListener();
        // initListener runs before initData, so the phone prefill in initData already passes
        // through the clear-icon watcher.
        initData();
        // Shows the terms dialog while the stored flag is still empty; null is passed as its
        // callback.
        if (TextUtils.isEmpty((String) PreferenceUtil.get("arg_terms_of_service_dialog_flg", ""))){
            DialogUtil.showTermsOfServiceDialog(this, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the views and, when a connection exists, clears the bound flag and releases the
        // service connection.
        butterKnifeUnbinder.unbind();
        if (weMapConnection != null){
            isBind = false;
            unbindService(weMapConnection);
            weMapConnection = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void goToFirstAcceptActivity() {
        //跳转到接受邀请的界面
        startActivity(new Intent(this, AcceptInvitationFirstActivity.class));
        finish();
    }

    @Override
    public void goToCodeLoginActivity() {
        // Shown when the presenter reports an unfamiliar device. Confirming the dialog moves to
        // code login, which finishes this screen.
        DialogUtil.showCommitDialog(PasswordLoginActivity.this, "提示", "当前设备不是常用设备，为确保账号安全，请使用验证码登录！", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                toCodeLoginActivity();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to UMShareAPI first so that its authorization flow can deliver its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Request 120 with RESULT_OK carries a phone and an encrypted token, which are decrypted
        // and passed on in the same way as in map login.
        if (requestCode == 120 && resultCode == RESULT_OK){
            String phone = data.getStringExtra("arg_phone");
            String token = data.getStringExtra("arg_token");
            String tt = "PLACEHOLDER_KEY_";
            String deToken = CommonUtil.Decrypt(token, tt);
            presenter.loginWithThirdId(deToken, phone);
        }
    }

    /**
     * 第三方登录平台授权登录成功回调
     * @param platform 平台名称
     * @param data 平台传来的用户信息
     */
    @Override
    public void platformAuthorizeLoginSuccess(String platform, Map<String, String> data) {
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // 只记录字段名，不把授权信息的值写进日志
            Object key = entry.getKey();
            Debug.log(TAG, key + "： ");
        }
        authorizeLoginBean = new AuthorizeLoginBean();
        authorizeLoginBean.setType(platform);
        // The unionid is used both as the bean's third id and as the id sent for verification.
        authorizeLoginBean.setThirdId(data.get("unionid"));
        authorizeLoginBean.setUname(data.get("screen_name"));
        // A gender of "男" maps to "01"; any other value, including a missing one, maps to "02".
        authorizeLoginBean.setSex(TextUtils.equals(data.get("gender"), "男")? "01" : "02");
        authorizeLoginBean.setPicurl(data.get("profile_image_url"));
        // The profile image URL fills both picture fields.
        authorizeLoginBean.setPicsur(data.get("profile_image_url"));
        mPresenter.verifyThirdId(platform, data.get("unionid"));
    }

    /**
     * 授权登录失败回调
     *
     * @param error 错误信息
     */
    @Override
    public void authorizeLoginFail(String error) {
        ToastUtil.toastCenter(this, "授权失败：" + error);
        Debug.log(TAG, "authorizeLoginFail:" + error);
    }

    /**
     * 加载中
     *
     * @param show true：显示，false：隐藏
     */
    @Override
    public void showLoading(boolean show) {
        // Created on first use and reused afterwards. It is separate from loginHud, which covers
        // the password and code login progress.
        if (hud == null) {
            hud = KProgressHUD.create(this);
        }
        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    /**
     * 已经绑定
     *
     * @param platform 平台名称
     * @param userBean 用户的信息
     */
    @Override
    public void alreadyBind(String platform, AuthorizeLoginUserBean.UserBean userBean) {
        // Logs in immediately through the register presenter, passing the platform and the phone
        // stored on the bound account.
        presenter.loginWithThirdId(platform, userBean.getPhone());
    }

    /**
     * 验证失败
     *
     * @param error 错误信息
     */
    @Override
    public void verifyFailed(String error) {
        ToastUtil.toastCenter(this, "验证失败：" + error);
        Debug.log(TAG, "verifyFailed:" + error);
    }

    /**
     * 验证成功，跳转到绑定手机号界面
     */
    @Override
    public void verifySuccess(String platform) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        // authorizeLoginBean is null when verification was not preceded by
        // platformAuthorizeLoginSuccess; in that case the extra is left out and only the view type
        // is sent.
        if (authorizeLoginBean != null) {
            intent.putExtra("arg_authorize_login_bean", authorizeLoginBean);
        }
        intent.putExtra("view_type", viewType);
        startActivity(intent);
    }

    @Override
    public void setPresenter(AuthorizeLoginContract.AuthorizeVerifyPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the authorize presenter's loading state each time the screen resumes; the null
        // check covers a resume before setPresenter has run.
        if (mPresenter != null){
            mPresenter.cancelLoading();
        }
    }

    @Override
    public void onProgressShow() {
        // Does nothing while the activity is finishing. Otherwise the login HUD is created once
        // with its message and then shown.
        if (!isFinishing()) {
            if (loginHud == null) {
                loginHud = HUDUtils.create(this, "正在登录...");
            }
            loginHud.show();
        }
    }

    @Override
    public void onProgressDismiss() {
        // Dismisses the HUD only when it exists and is showing, so a dismiss that comes before any
        // show does nothing.
        if (loginHud != null && loginHud.isShowing()) {
            loginHud.dismiss();
        }
    }
}
