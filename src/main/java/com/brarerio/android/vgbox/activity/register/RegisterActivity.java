/*
 * Runs phone-number and verification-code sign-in as the view half of a presenter contract. On
 * creation it builds the presenter and reads the launching intent's type, which may show a
 * forced-logout dialog or a toast. It then attaches text watchers to the two buttons and their
 * input fields, and checks location permission so the presenter can start locating. Tapping start
 * hands registration to the presenter only when the network is up. The presenter pulls the field
 * values through the getters and reports back through onLoginSuccess, onLoginFailed or
 * goToFirstAcceptActivity, and onDestroy stops location.
 */
package com.brarerio.android.vgbox.activity.register;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.first_accept_invitation.AcceptInvitationFirstActivity;
import com.brarerio.android.vgbox.activity.information.AgreeActivity;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.register.personal.PresenterRegister;
import com.brarerio.android.vgbox.activity.register.personal.RegisterContract;
import com.brarerio.android.vgbox.activity.register.shopFormal.FormalRegister1Activity;
import com.brarerio.android.vgbox.activity.register.shopTryOut.TryOutRegisterOneActivity;
import com.brarerio.android.vgbox.event.RegisterSuccessEvent;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditableTextsWatcher;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseRegisterActivity implements RegisterContract.IView {
    private static final String TAG = "RegisterActivity";
    /**
     * These tag values are compared with getIntent().getType() in initData, and each selects a
     * different notice shown on arrival.
     */
    public static final String ARG_OUT_OF_DATE = "outofdate";//登录信息过期
    public static final String NOMAL = "nomal";
    public static final String ARG_ANOTHER_DEVICE_LANDING = "anotherDeviceLanding";//其他设备登录
    public static final String ARG_FROM_MAP = "arg_from_map";//地图登陆自动登出
    public static final String ARG_CLASS_NAME = "classname";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_agree)
    TextView tvagree;
    @BindView(R.id.layout_add_v)
    RelativeLayout layoutAddV;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.layout_try_register)
    RelativeLayout layoutTryRegister;
    @BindView(R.id.tv_training_agent)
    TextView tvTrainingAgent;

    /**
     * Two watchers are kept as fields because the get-code watcher is linked to the start watcher
     * after both are configured.
     */
    private EditableTextsWatcher watcherGetCode;
    private EditableTextsWatcher watcherStart;

    /**
     * Holds the launching intent's MIME type, used here as a string tag rather than a content
     * type.
     */
    private String type;
    private RegisterContract.IPresenter preseter;

    /**
     * Set from the "formRegister" boolean extra, which defaults to false when absent.
     */
    private boolean isFromRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The presenter must exist before the branches below, because showOutOfDateDialog and
        // toCheckLocationPermission both call into it.
        preseter = new PresenterRegister(this, this);
        type = getIntent().getType();
        isFromRegister = getIntent().getBooleanExtra("formRegister", false);
        // When launched with formRegister true, a RegisterSuccessEvent carrying the shop identity
        // is posted to other EventBus subscribers.
        if (isFromRegister) {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().post(new RegisterSuccessEvent(RegisterSuccessEvent.INDENTITY_SHOP));
        }

        // Calling equals on the constant lets a null type fall through all three branches without
        // a NullPointerException, and then nothing is shown.
        if (ARG_OUT_OF_DATE.equals(type)) {
            showOutOfDateDialog();
        } else if (ARG_ANOTHER_DEVICE_LANDING.equals(type)) {
            showAnotherDeviceLoginDialog();
        } else if (ARG_FROM_MAP.equals(type)) {
            ToastUtil.toastCenter(this, "当前手机号与云帆地图登录手机号不一致 请重新登录");
        }

        watcherGetCode = new EditableTextsWatcher();
        watcherStart = new EditableTextsWatcher();
        // The start button is tied to both the number and code fields, while the get-code button
        // is tied to the number field alone.
        watcherStart.setListeners(tvStart, new TextView[]{etNum, etCode}, 2);
        watcherGetCode.setListeners(tvGetcode, new TextView[]{etNum}, 1);
        watcherGetCode.setLinkedWatcher(watcherStart);

        // The permission check runs last, so the watchers are in place even if a permission prompt
        // appears.
        toCheckLocationPermission();
    }

    private void showAnotherDeviceLoginDialog() {
        DialogUtil.showCommitDialog(RegisterActivity.this, "下线通知", "您的账号已在其他设备登录,您已经被迫下线", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    private void showOutOfDateDialog() {
        // The session is cleared through the presenter before the notice appears, and completion
        // is reported later through loginoutCallback.
        preseter.loginOut();
        DialogUtil.showCommitDialog(RegisterActivity.this, "下线通知", "您的登录信息已过期,请重新登录", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * Location starts only when both fine and coarse permissions are already granted. Otherwise
     * both are requested under code 1, and the answer arrives in onRequestPermissionsResult.
     */
    private void toCheckLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            preseter.startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @OnClick({2131297246, 2131301461, 2131302793, 2131298035, 2131298068, 2131303214, 2131300675})
    public void onViewClicked(View view) {
        // Only the ids matched below act, and any other clicked id reaches the empty default.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_start:
                // When offline, a toast is shown and the presenter is never called, so no request
                // is attempted.
                if (NetworkUtil.isNetworkConnected()) {
                    preseter.startRegist();
                } else {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                }
                break;
            case R.id.layout_add_v:
                // The layout_add_v, tv_agree and layout_try_register entries each open their own
                // screen and leave this one on the back stack.
                startActivity(new Intent(this, FormalRegister1Activity.class));
                break;
            case R.id.tv_agree:
                startActivity(new Intent(this, AgreeActivity.class));
                break;
            case R.id.layout_try_register:
                startActivity(new Intent(this, TryOutRegisterOneActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The presenter reads these getters on demand, so it always sees the fields' current text.
     */
    @Override
    public String getValidateCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getRegistNum() {
        return etNum.getText().toString();
    }

    /**
     * Sign-in here uses only the number and the code, so the presenter receives null for the
     * password.
     */
    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public boolean isTermsOfServiceCheck() {
        // No checkbox is bound in this class, so terms are always reported as accepted.
        return true;
    }

    @Override
    public void shakePhoneInputBox() {

    }

    @Override
    public void shakePasswordOrCodeBox() {

    }

    @Override
    public void shakeCheckBox() {

    }

    @Override
    public void onProgressShow() {

    }

    @Override
    public void onProgressDismiss() {

    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void setEditNumFocus() {
        // Lets the presenter move the cursor to whichever field failed its checks.
        etNum.requestFocus();
    }

    @Override
    public void setEditCodeFocus() {
        etCode.requestFocus();
    }

    @Override
    public void goToCodeLoginActivity() {

    }

    /**
     * Finishing after the launch means Back from the invitation screen does not return here.
     */
    @Override
    public void goToFirstAcceptActivity() {
        startActivity(new Intent(RegisterActivity.this, AcceptInvitationFirstActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the request made in toCheckLocationPermission. Only the first result
        // (fine location) is checked, and a denial or an empty result leaves location unstarted.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    preseter.startLocation();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onLoginSuccess() {
        Intent intent = new Intent(this, MainPageActivity.class);
        // The main page receives the type "firstLogin" through the intent, and this screen is
        // finished so Back does not return to it.
        intent.setType("firstLogin");
        startActivity(intent);
        finish();
        Debug.log(TAG, "登录成功");
    }

    @Override
    public void onLoginFailed(String msg) {
        Debug.log(TAG, "登录失败 ：" + msg);
        ToastUtil.toastCenter(this, msg);
    }


    @Override
    public void loginoutCallback() {
        Debug.log(TAG, "退出登录完成");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped here to pair with the startLocation calls made after permission is
        // granted.
        EventBus.getDefault().unregister(this);
        preseter.stopLocation();
    }
}
