/*
 * Phone-plus-SMS-code login screen that also offers third-party authorization login and login
 * through a companion map app bound over AIDL. It serves three view contracts: PresenterRegister
 * in preseter runs code login and third-id login, VerificationCodePresenter sends codes, and the
 * authorize presenter arrives through setPresenter and verifies third-party ids. onCreate binds
 * views, then runs initListener before initData, which reads intent extras, restores a running
 * countdown from preferences and wires the button watchers. Presenters answer through the
 * callbacks here, which toast errors, shake fields or move on to the next screen.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.TouchDelegate;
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
import com.brarerio.android.vgbox.activity.verification_code.VerificationCodeContact;
import com.brarerio.android.vgbox.activity.verification_code.VerificationCodePresenter;
import com.brarerio.android.vgbox.bean.AuthorizeLoginBean;
import com.brarerio.android.vgbox.bean.AuthorizeLoginUserBean;
import com.brarerio.android.vgbox.event.RegisterSuccessEvent;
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
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.vgmap.WeTogetherAidl;
import com.brarerio.vgmap.WeTogetherCallBack;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginVerificationCodeActivity extends BaseActivity implements RegisterContract.IView,
        AuthorizeLoginContract.AuthorizeVerifyView,
        VerificationCodeContact.IGetValidateCodeView {
    public static final String NOMAL = "nomal";
    private static final String TAG = "RegisterActivity";
    /**
     * Compared with the intent's type, not an extra, in initData; a match shows the forced-offline
     * notice.
     */
    public static final String ARG_ANOTHER_DEVICE_LANDING = "anotherDeviceLanding";
    public static final String ARG_OUT_OF_DATE = "outofdate";
    public static final String ARG_FROM_MAP = "arg_from_map";
    public static final String ARG_CLASS_NAME = "classname";
    /**
     * Request code checked in onActivityResult, whose result carries a phone and an encrypted
     * token.
     */
    private static final int SCAN_CODE = 120;
    /**
     * Proxy to the map app's remote service; set in onServiceConnected and cleared in binderDied,
     * and while it is null the map login button takes its rebind path.
     */
    private WeTogetherAidl weTogetherAidl;
    /**
     * Loading indicator used by showLoading and the map callback; separate from dialog, which
     * onProgressShow and onProgressDismiss drive.
     */
    private KProgressHUD hud;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Package-visible so FillTestCodeLongClickListener can write the code into it.
     */
    @BindView(R.id.et_verification_code)
    EditText etCode;
    @BindView(R.id.tv_get_code_btn)
    TextView tvGetCode;

    Unbinder unbinder;
    /**
     * Either restored from the stored finish time in initData or created fresh for 60 seconds in
     * startCountDown.
     */
    CountDownTimerUtils countDownTimer;
    /**
     * Package-visible because FillTestCodeLongClickListener calls startRegist on it directly.
     */
    RegisterContract.IPresenter preseter;
    private VerificationCodeContact.IGetValidateCodePresenter getValidateCodePresenter;
    @BindView(R.id.tv_login_btn)
    TextView tvLogin;

    @BindView(R.id.cb_terms_of_service)
    CheckBox cbTermsOfService;

    @BindView(R.id.ll_terms_of_service)
    LinearLayout llTermsOfService;
    @BindView(R.id.delete_phone)
    ImageView imgDeletePhone;
    private boolean isFinish = false;
    private EditableTextsWatcher watcherGetCode;
    private EditableTextsWatcher watcherStart;

    private String type;
    /**
     * Cleared in onDestroy; while false, onRestart tries to bind again and the map login click
     * stops after its optional notice.
     */
    private boolean isBind = false;
    private boolean isFromPasswordLogin;
    private boolean isFromRegister;
    private AuthorizeLoginBean authorizeLoginBean;
    private AuthorizeLoginContract.AuthorizeVerifyPresenter mPresenter;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Read from the view_type extra with default 1; 1 shows the student/parent texts and any other
     * value the organization texts, and it is passed on to password login and phone binding.
     */
    private int viewType;
    @BindView(R.id.tv_password_login)
    TextView mTvPasswordLogin;
    @BindView(R.id.tv_normal_tip)
    TextView mTvNormalTip;
    @BindView(R.id.ll_org_tip)
    LinearLayout mLlOrgTip;
    private boolean isFromThridLogin;
    private KProgressHUD dialog;

    /**
     * 手机号输入框右边的删除图标扩大点击的区域
     */
    private void expandClickArea(final View target) {
        ((View) target.getParent()).post(new Runnable() {
            // Runs after the parent's next layout pass, when getHitRect returns the icon's real
            // position; before layout the rect would be empty.
            public void run() {
                target.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etPhone.setText("");
                    }
                });
                // Grows the hit rect by 100 px on every side, e.g. an icon at (10,10)-(58,58)
                // becomes (-90,-90)-(158,158) in parent coordinates.
                Rect bounds = new Rect();
                target.getHitRect(bounds);
                bounds.right += 100;
                bounds.bottom += 100;
                bounds.left -= 100;
                bounds.top -= 100;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, target);
                // A parent holds one TouchDelegate, so this replaces any delegate set on it
                // before.
                if (target.getParent() instanceof View) {
                    ((View) target.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    private void initData() {
        // Defaults to 1, the student/parent login, when the extra is missing.
        viewType = getIntent().getIntExtra("view_type", 1);
        dialog = HUDUtils.create(this, "正在登录...");
        if (!isBind) {
            bindWeMapService();
        }
        bindWeMapService();
        // Must exist before any click or the fill-code long press, since both call startRegist.
        preseter = new PresenterRegister(this, this);
        type = getIntent().getType();
        isFromPasswordLogin = getIntent().getBooleanExtra("from_password_login", false);
        isFromRegister = getIntent().getBooleanExtra("formRegister", false);
        isFromThridLogin = getIntent().getBooleanExtra("together", false);
        // Arriving from registration, this screen stops receiving EventBus events and posts a
        // RegisterSuccessEvent with INDENTITY_SHOP.
        if (isFromRegister) {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().post(new RegisterSuccessEvent(RegisterSuccessEvent.INDENTITY_SHOP));
        }
        // The launch reason is the intent type: expired login and login on another device each
        // show a notice dialog, a map-app phone mismatch shows a toast, and otherwise the login
        // dialog appears only when arriving from third-party login and not from password login.
        if (ARG_OUT_OF_DATE.equals(type)) {//下线通知
            showOutOfDateDialog();
        } else if (ARG_ANOTHER_DEVICE_LANDING.equals(type)) {//账号已在其他设备登录,您已经被迫下线
            showAnotherDeviceLoginDialog();
        } else if (ARG_FROM_MAP.equals(type)) {
            ToastUtil.toastCenter(this, "当前手机号与蔚来地图登录手机号不一致 请重新登录");
        } else {
            if (!isFromPasswordLogin && isFromThridLogin) {
                dialog.show();
            }
        }
        // watcherStart drives tvLogin from both the phone and code fields, while watcherGetCode
        // drives tvGetCode from the phone field alone and is linked to watcherStart.
        watcherGetCode = new EditableTextsWatcher();
        watcherStart = new EditableTextsWatcher();
        watcherStart.setListeners(tvLogin, new TextView[]{etPhone, etCode}, 2);
        watcherGetCode.setListeners(tvGetCode, new TextView[]{etPhone}, 1);
        watcherGetCode.setLinkedWatcher(watcherStart);

        //从密码登录页跳转过来的时候，应该取mobilePhone
        String phone = getIntent().getStringExtra("login_phone");
        // Runs after initListener, so setting the text and focus here also shows the delete icon
        // through those listeners.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.requestFocus();
            etPhone.setSelection(phone.length());
        }

        // A countdown started earlier survives leaving the screen: the stored finish time defaults
        // to now, so with nothing stored no timer starts, and a finish time 25,000 ms ahead
        // restarts the timer for 25,000 ms ticking every second.
        long currentTime = System.currentTimeMillis();
        long finishTime = (long) PreferenceUtil.get("finishTimeRegistMain", currentTime);

        if (finishTime > currentTime) {
            countDownTimer = new CountDownTimerUtils(etPhone, tvGetCode, finishTime - currentTime, 1000);
            countDownTimer.startCountDown();
        }
    }

    private void initListener() {
        // The delete icon shows only while the field has both text and focus; this watcher and the
        // focus listener below each apply that rule because either change can flip it.
        TextWatcher phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etPhone.getText().length() > 0 && etPhone.hasFocus()) {
                    imgDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    imgDeletePhone.setVisibility(View.GONE);
                }
            }
        };

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && etPhone.getText().length() > 0) {
                    imgDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    imgDeletePhone.setVisibility(View.GONE);
                }
            }
        });

        etPhone.addTextChangedListener(phoneWatcher);

        // Also installs the click handler that clears the phone field.
        expandClickArea(imgDeletePhone);
    }

    private void showAnotherDeviceLoginDialog() {
        // The notice only dismisses itself; the user stays on this screen to log in again.
        DialogUtil.showCommitDialog(this, "下线通知",
                "您的账号已在其他设备登录,您已经被迫下线",
                null,
                null, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        DialogUtil.dissmiss();
                    }
                });
    }

    private void showOutOfDateDialog() {
        DialogUtil.showCommitDialog(this, "下线通知",
                "您的登录信息已过期,请重新登录",
                null,
                null, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        DialogUtil.dissmiss();
                    }
                });
    }

    /**
     * Entry used from password login: pre-fills the phone and sets from_password_login, which
     * keeps initData from showing the login dialog meant for third-party arrivals.
     */
    public static void start(Context context, int viewType, String mobilePhone) {
        Intent intent = new Intent(context, LoginVerificationCodeActivity.class);
        intent.putExtra("login_phone", mobilePhone);
        intent.putExtra("from_password_login", true);
        intent.putExtra("view_type", viewType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code_login);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        hud = KProgressHUD.create(this);
        // The created presenter is not stored here; mPresenter is assigned only through
        // setPresenter.
        new AuthorizeLoginPresenter(this, this);
        getValidateCodePresenter = new VerificationCodePresenter(this);
        initListener();
        initData();
        // The terms dialog appears while the stored flag is empty, which includes the flag never
        // having been stored.
        if (TextUtils.isEmpty((String) PreferenceUtil.get("arg_terms_of_service_dialog_flg", ""))) {
            DialogUtil.showTermsOfServiceDialog(this, null);
        }
        // Runs after initData so viewType already holds the extra's value.
        tvHint.setText(viewType == 1
                ? "学员/家长登录"
                : "机构用户登录");
        mTvNormalTip.setVisibility(viewType == 1 ? View.VISIBLE : View.GONE);
        mLlOrgTip.setVisibility(viewType == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts the map app's login service by explicit component and action so it is running before
     * the proxy is used; this can only succeed while that app is installed, which the click
     * handler checks first.
     */
    private void startVgMapService() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.brarerio.vgmap", "com.brarerio.vgmap.activitys.login.we_together.WeTogetherService"));
        intent.setAction("com.vgmap.wetogether.login");
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

        // Unbinds only a connection that exists and then drops it, so a second pass here will not
        // unbind twice.
        if (weMapConnection != null) {
            isBind = false;
            unbindService(weMapConnection);
            weMapConnection = null;
        }
        // Calls the timer's onFinish so its end-of-countdown handling runs when the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public String getRegistNum() {
        // Phone exactly as typed, with no trimming.
        return etPhone.getText().toString();
    }

    @Override
    public String getValidateCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getPassword() {
        // Code login sends no password, so this is null.
        return null;
    }

    @Override
    public void startCountDown() {
        ToastUtil.toastCenter(this, "验证码已发送，注意查收");
        // A successful send starts a 60,000 ms countdown ticking every 1000 ms and replaces any
        // restored timer held in countDownTimer.
        countDownTimer = new CountDownTimerUtils(etPhone, tvGetCode, 60 * 1000, 1000);
        countDownTimer.startCountDown();
    }

    @Override
    public boolean isTermsOfServiceCheck() {
        return cbTermsOfService.isChecked();
    }

    @Override
    public void shakePhoneInputBox() {
        AnimatorUtil.shakeAnimator(etPhone);
    }

    @Override
    public void shakePasswordOrCodeBox() {
        AnimatorUtil.shakeAnimator(etCode);
    }

    @Override
    public void shakeCheckBox() {
        AnimatorUtil.shakeAnimator(llTermsOfService);
    }

    @Override
    public void goToCodeLoginActivity() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isBind) {
            bindWeMapService();
        }
    }

    @Override
    public void onProgressShow() {
        // dialog is created in initData, so the null check covers calls arriving before that.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onProgressDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onLoginSuccess() {
        MainPageActivity.start(this);
        finish();
    }

    @Override
    public void goToFirstAcceptActivity() {
        Intent intent = new Intent(LoginVerificationCodeActivity.this,
                AcceptInvitationFirstActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onGetValidateCodeFailed(String cause) {
        // Re-enables the button disabled when the request was sent, so the user can ask again.
        tvGetCode.setClickable(true);
        ToastUtil.toastCenter(this, cause);
    }

    @Override
    public void onLoginFailed(String cause) {
        Debug.log(TAG, cause);
        ToastUtil.toastCenter(this, cause);
    }

    @Override
    public boolean isViewFinished() {
        // Reports whether the activity is finishing, for presenters that check before calling
        // back.
        return isFinishing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the share SDK first so its authorization flow gets its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan result is used; its token arrives encrypted and is decrypted with
        // a fixed key before third-id login.
        if (requestCode == SCAN_CODE && resultCode == RESULT_OK) {
            String phone = data.getStringExtra("arg_phone");
            String token = data.getStringExtra("arg_token");
            token = CommonUtil.Decrypt(token, "PLACEHOLDER_KEY_");
            //授权登录验证
            preseter.loginWithThirdId(token, phone);
        }
    }

    @Override
    public void loginoutCallback() {
        Debug.log(TAG, "退出登录完成");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        // Called when the remote process dies: returns if the proxy is already gone, otherwise
        // unlinks this recipient, drops the proxy and binds again.
        public void binderDied() {
            if (weTogetherAidl == null) {
                return;
            }
            weTogetherAidl.asBinder().unlinkToDeath(mDeathRecipient, 0);
            weTogetherAidl = null;
            // 重新绑定远程Service
            bindWeMapService();
        }
    };
    private WeMapConnection weMapConnection;

    private void bindWeMapService() {
    }

    private class WeMapConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Keeps the proxy and links the death recipient so a crash of the remote process
            // triggers rebinding; a RemoteException here means the binder had already died.
            weTogetherAidl = WeTogetherAidl.Stub.asInterface(service);
            try {
                service.linkToDeath(mDeathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Tries to bind again when the remote process disconnects.
            bindWeMapService();
        }
    }


    @OnClick({2131297321, 2131301460, 2131301854, 2131302182, 2131297643, 2131297644, 2131301479, 2131303121,
            2131302325, 2131300064, 2131302464})
    public void onViewClicked(View view) {
        // A view reaches this method only if its id is listed in the annotation above, and each
        // case compares against an R.id constant.
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.tv_login_btn: {
                // Hides the keyboard, then refuses to continue without a network, so no login
                // request is made offline.
                KeyBoardUtils.hideInputForce(this);
                //网络检测
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    return;
                }
                // Stores the login type before startRegist begins the code login.
                PreferenceUtil.put("login_type", "00");
                preseter.startRegist();
                break;
            }
            case R.id.tv_get_code_btn:
                // Stays disabled until onGetValidateCodeFailed turns it back on, so repeated taps
                // send one request.
                tvGetCode.setClickable(false);
                getValidateCodePresenter.getValidateCode(getRegistNum());
                break;
            case R.id.iv_authorize_login_map:
                // Map login needs the map app installed and a live proxy: without a proxy it tries
                // to bind, starts the service and asks the user to retry; with a proxy but isBind
                // false it shows a launch-permission notice on one manufacturer's devices and
                // stops; otherwise it opens the map app and requests login, whose answer comes
                // back through LoginToVgmapCallBack.
                if (CommonUtil.isAvilible(this, "com.brarerio.vgmap")) {
                    if (weTogetherAidl == null) {
                        bindWeMapService();
                        startVgMapService();
                        ToastUtil.toastCenter(this, "蔚来地图进程意外关闭，请重试");
                        return;
                    } else {
                        if (!isBind) {
                            if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                                DialogUtil.showCommitDialog(this, "友情提示！",
                                        "因华为系统限制您需要先开启蔚来地图应用启动权限：进入手机管家> 启动管理界面，点击应用右侧的开关设置为手动管理后，弹出手动管理的选项菜单，开启“允许关联启动”",
                                        "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                                            @Override
                                            public void onClickCommit() {
                                                DialogUtil.dissmiss();
                                            }
                                        });
                            }
                            return;
                        }
                    }
                    CommonUtil.gotoLoginByMap(this);
                    try {
                        weTogetherAidl.requestForLogin(new LoginToVgmapCallBack());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        ToastUtil.toastCenter(this, "蔚来地图进程意外关闭，请重试");
                    }
                } else {
                    ToastUtil.toastCenter(this, "请先安装蔚来地图app");
                }
                break;
            case R.id.iv_authorize_login_wechat: {
                // The authorize presenter handles login type 03, and its result arrives through
                // the authorize view callbacks below.
                hud.setLabel("正在登录...");
                mPresenter.authorizeLogin("03");
                break;
            }
            case R.id.tv_terms_of_service:
                ActivityUtil.startTermsOfService(this);
                break;
            case R.id.tv_privacy_policy:
                ActivityUtil.startPrivacyPolicy(this);
                break;
            case R.id.tv_password_login:
                // Hands over the phone typed so far and viewType so password login keeps the same
                // account kind.
                PasswordLoginActivity.start(this, etPhone.getText().toString(), viewType);
                break;
            case R.id.tv_register_org:
                Intent intent = new Intent(this, AddOrgBasicInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_terms_of_service:
                // Tapping anywhere on the terms row flips the checkbox.
                cbTermsOfService.setChecked(!cbTermsOfService.isChecked());
                break;
        }
    }

    @Override
    public void platformAuthorizeLoginSuccess(String loginType, Map<String, String> map) {
        // Logs every returned field, then builds the bean that is later handed to phone binding.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Debug.log(TAG, key + "： " + value);
        }
        authorizeLoginBean = new AuthorizeLoginBean();
        authorizeLoginBean.setType(loginType);
        authorizeLoginBean.setThirdId(map.get("unionid"));
        authorizeLoginBean.setUname(map.get("screen_name"));
        // Gender maps to 01 only when the value equals 男; any other value, including a missing
        // one, gives 02.
        authorizeLoginBean.setSex(TextUtils.equals(map.get("gender"), "男") ? "01" : "02");
        authorizeLoginBean.setPicurl(map.get("profile_image_url"));
        // Both picture fields take the same profile_image_url.
        authorizeLoginBean.setPicsur(map.get("profile_image_url"));
        // The presenter checks the unionid, and its outcome arrives through the view callbacks
        // that follow.
        mPresenter.verifyThirdId(loginType, map.get("unionid"));
    }

    @Override
    public void authorizeLoginFail(String msg) {
        ToastUtil.toastCenter(this, "授权失败：" + msg);
        Debug.log(TAG, "authorizeLoginFail:" + msg);
    }

    @Override
    public void showLoading(boolean isShow) {
        // hud is created in onCreate but is rebuilt here if missing, so show and dismiss never run
        // on null.
        if (hud == null) {
            hud = KProgressHUD.create(this);
        }
        if (isShow) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public void verifySuccess(String phone) {
        //验证成功
        Intent intent = new Intent(this, BindPhoneActivity.class);
        // The bean exists only after platformAuthorizeLoginSuccess; without it the binding screen
        // receives only viewType. This screen stays open underneath.
        if (authorizeLoginBean != null) {
            intent.putExtra("arg_authorize_login_bean", authorizeLoginBean);
        }
        intent.putExtra("view_type", viewType);
        startActivity(intent);
    }

    @Override
    public void verifyFailed(String msg) {
        ToastUtil.toastCenter(this, "验证失败：" + msg);
        Debug.log(TAG, "verifyFailed:" + msg);
    }

    /**
     * The third-party id already has a phone bound, so login goes straight through preseter with
     * the given token and that phone.
     */
    @Override
    public void alreadyBind(String accessToken, AuthorizeLoginUserBean.UserBean userBean) {
        //已经绑定，直接请求授权登录
        preseter.loginWithThirdId(accessToken, userBean.getPhone());
    }

    @Override
    public void setPresenter(AuthorizeLoginContract.AuthorizeVerifyPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is null until setPresenter runs; on each resume its loading state is
        // cancelled so no indicator stays up after returning to this screen.
        if (mPresenter != null) {
            mPresenter.cancelLoading();
        }
    }

    @Override
    public void setEditNumFocus() {
        etPhone.requestFocus();
    }

    @Override
    public void setEditCodeFocus() {
        etCode.requestFocus();
    }

    /**
     * Binder callbacks from the map app arrive on a binder thread, so each one posts its work to
     * the UI thread before touching views or presenters.
     */
    private class LoginToVgmapCallBack extends WeTogetherCallBack.Stub {

        @Override
        public void onError(final String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hud.dismiss();
                    ToastUtil.toastCenter(LoginVerificationCodeActivity.this, msg);
                }
            });
        }

        @Override
        public void onSuccessPhone(final String phone, final String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // msg carries the encrypted token, decrypted the same way as the scan result
                    // before third-id login.
                    final String token = CommonUtil.Decrypt(msg, "PLACEHOLDER_KEY_");
                    //授权登录验证
                    preseter.loginWithThirdId(token, phone);
                }
            });
        }

        /**
         * Starts the map app's service whatever isLogin holds.
         */
        @Override
        public void bindServiceSuccess(String isLogin) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    startVgMapService();
                }
            });
        }
    }
}
