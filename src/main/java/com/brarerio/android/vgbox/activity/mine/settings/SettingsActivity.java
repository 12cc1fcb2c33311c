/*
 * Account settings screen that fills in the masked login phone, app version, current identity and
 * WeChat binding from UserRepository, then sends each row tap to a sub-page, a dialog or an
 * action. Logout, identity switching and version checking run asynchronously through
 * RegisterDataSource, LoginPresenter and the SettingContract presenter. All three share one
 * progress HUD, which is shown before each request and dismissed in its callbacks. Version data
 * arrives through setVersionBean and showUpdateDialog, which compare it with the installed version
 * code read in initData, so initData must run before the first updateVersion call. Results from
 * the bind page come back through onActivityResult and refresh the binding label.
 */
package com.brarerio.android.vgbox.activity.mine.settings;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.login.LoginContact;
import com.brarerio.android.vgbox.activity.login.LoginPresenter;
import com.brarerio.android.vgbox.activity.mine.editself.EditselfActivity;
import com.brarerio.android.vgbox.activity.mine.selectorg.SelectOrgActivity;
import com.brarerio.android.vgbox.activity.mine.settings.AboutActivity;
import com.brarerio.android.vgbox.activity.mine.settings.bind_wechat.BindWechatActivity;
import com.brarerio.android.vgbox.activity.mine.settings.bind_wechat.UnBindWechatSendCodeDialog;
import com.brarerio.android.vgbox.activity.mine.settings.change_phone.ChangePhoneFirstActivity;
import com.brarerio.android.vgbox.activity.mine.settings.device_setting.DevicesSettingActivity;
import com.brarerio.android.vgbox.activity.mine.settings.myorg.MyOrgListActivity;
import com.brarerio.android.vgbox.activity.mine.settings.notification.NotificationSettingActivity;
import com.brarerio.android.vgbox.activity.mine.settings.write_off.WriteOffActivity;
import com.brarerio.android.vgbox.activity.register.SelectLoginRoleActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.ChangePasswordWithPhone;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.bean.VersionInfoBean;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.user_behaviour.RecordUserBehaviourModelImpl;
import com.brarerio.android.vgbox.presentation.setting.SettingContract;
import com.brarerio.android.vgbox.presentation.setting.SettingPresenter;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.VersionUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.io.File;
import java.util.List;

import brarerio.android.ushare.push.PushClient;

public class SettingsActivity extends BaseActivity implements SettingContract.View {
    /**
     * Request code passed to BindWechatActivity.start; onActivityResult matches it to know the
     * binding page returned.
     */
    public static final int BIND_WECHAT_CODE = 1;
    public static final int SHOW_DIALOG = 1;
    public static final int NO_SHOW_DIALOG = 2;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.identity_layout)
    RelativeLayout identityLayout;
    @BindView(R.id.txt_identity)
    TextView txtIdentity;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_school_banben1)
    TextView txtBanben;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_identity_arrow)
    ImageView imgIdentityArrow;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_login_out)
    TextView tvShopSettings;
    @BindView(R.id.tv_act_settings_write_off)
    TextView tvWriteOff;
    @BindView(R.id.img_bind_wechat_arrow)
    ImageView ivBindWechatArrow;
    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @BindView(R.id.rl_my_org)
    RelativeLayout rlMyorg;
    @BindView(R.id.tv_my_org_count)
    TextView mTvMyOrgCount;
    @BindView(R.id.iv_new_version)
    ImageView mIvNewVersion;
    @BindView(R.id.tv_change_hint)
    TextView tvChangeHint;
    @BindView(R.id.sv_act_settings_container)
    ScrollView svContainer;
    @BindView(R.id.ll_act_settings_container)
    LinearLayout llContainer;
    @BindView(R.id.v_act_settings_bottom_block)
    View vBottomBlock;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_device)
    RelativeLayout rlDevice;

    /**
     * Kept as a field so the item-click lambda built in the same statement can dismiss the dialog
     * it belongs to.
     */
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Assigned only through setPresenter; onCreate and the version row call updateVersion on it.
     */
    private SettingContract.Presenter mPresenter;
    /**
     * Latest version info from setVersionBean; show() reads its build number and force flag, so it
     * must be set before show() runs.
     */
    private VersionInfoBean mVersionInfoBean;
    /**
     * Installed version code, read in showVersion; compared with the server build to decide the
     * red dot and the update prompt.
     */
    private int VersionCode;
    /**
     * One HUD shared by logout, identity switching and the version check; each flow sets its own
     * label before showing it.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Created in initData and used only for the logout request.
     */
    private RegisterDataSource dataSource;
    private LoginPresenter loginPresenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return refreshes the label, so a cancelled bind leaves the shown state
        // as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == BIND_WECHAT_CODE) {
                showBindInfo();
            }
        }

    }

    /**
     * 退出登录，成功后清空本地用户信息并跳转至登录角色选择页面
     */
    private void unLogin() {
        // Read before the request, while the user object still exists; onSuccess deletes it before
        // this intent is started.
        int userViewType = UserRepository.getInstance().isNormal() ? 1 : 2;
        String loginType = (String) PreferenceUtil.get("login_type", "");
        Intent intent = new Intent(SettingsActivity.this, SelectLoginRoleActivity.class);
        intent.putExtra("view_type", userViewType);
        // Every branch puts the same stored phone, type and flags, so the role selection page gets
        // the same extras for login types "01", "00" and any other value.
        if (TextUtils.equals(loginType, "01")) {
            intent.putExtra("login_phone", (String) PreferenceUtil.get(Constants.KEY_LOGIN_PHONE, ""));
            intent.setType("nomal");
            // NEW_TASK with CLEAR_TASK empties the task, so once the role page opens, pressing
            // back cannot return to this screen or anything below it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (TextUtils.equals(loginType, "00")) {
            intent.putExtra("login_phone", (String) PreferenceUtil.get(Constants.KEY_LOGIN_PHONE, ""));
            intent.setType("nomal");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.putExtra("login_phone", (String) PreferenceUtil.get(Constants.KEY_LOGIN_PHONE, ""));
            intent.setType("nomal");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // Last identity and organization are saved, and the login time is updated, before the
        // server call, so they are recorded whether logout succeeds or fails.
        RecordUserBehaviourModelImpl recordUserBehaviourModel = new RecordUserBehaviourModelImpl();
        recordUserBehaviourModel.saveLastIdInfo();//保存上一次的身份、机构信息
        recordUserBehaviourModel.updateUserLoginTime();//更新登录时间

        dataSource.loginOut(UserRepository.getInstance().getAuthId(), "00")
                .subscribe(new BaseSubscriber<StringResponseData>("") {
                    @Override
                    public void onFailure(String msg) {
                        // A failure that arrives after the screen has started finishing is
                        // dropped, skipping the alias removal, HUD dismissal and toast.
                        if (isViewFinished()) {
                            return;
                        }
                        // The push alias is removed on failure too, so this device stops receiving
                        // pushes for the account even if the server logout failed.
                        PushClient.getInstance().deleteAlias("设置中的登出失败", UserRepository.getInstance().getUPushAlias(), "ZTS");
                        kProgressHUD.dismiss();
                        toastMsg(msg);
                    }

                    @Override
                    public void onSuccess(StringResponseData result) {
                        Debug.log(d, "退出登录");
                        kProgressHUD.dismiss();
                        PushClient.getInstance().deleteAlias("设置中的成功登出", UserRepository.getInstance().getUPushAlias(), "ZTS");
                        // Local user data is cleared before the role page starts, so that page
                        // starts with no stored user.
                        UserRepository.getInstance().deleteObject();
                        // The local cleanup above still runs if the screen is finishing; only the
                        // navigation is skipped.
                        if (!isFinishing()) {
                            startActivity(intent);
                        }
                        // Both the stored preference and the in-memory flag are set, so publish
                        // tips show again in this process and after a restart.
                        PreferenceUtil.put("KEY_TAB_PUBLISH_TIPS_NEED_SHOW", true);//退出登录时，标记需要显示发布提示
                        MyApplication.needShowPublishTips = true;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        // The presenter instance is not kept here; mPresenter arrives through setPresenter and is
        // used two lines below.
        new SettingPresenter(this);
        loginPresenter = new LoginPresenter();
        // initData reads VersionCode before updateVersion can deliver version data that is
        // compared with it.
        initData();
        // Argument 2 is the silent check made on entry, with no HUD; the version row uses 1 after
        // showing the HUD.
        mPresenter.updateVersion(2);//首次进入页面，显示是否要红点

    }

    /**
     * 把 llContainer 剩余的高度铺满
     */
    private void adjustBottomBlockHeight() {
        // Example: a 1920 px scroll view holding 1500 px of rows gives a 420 px block, so the
        // white space under the rows fills the screen.
        int targetHeight = svContainer.getMeasuredHeight() - llContainer.getMeasuredHeight();
        // Gaps of 10 px or less, and negative values when the rows overflow the scroll view, leave
        // the block at its layout height.
        if (targetHeight > 10) {
            ViewGroup.LayoutParams layoutParams = vBottomBlock.getLayoutParams();
            layoutParams.height = targetHeight;
            vBottomBlock.requestLayout();
        }

    }

    public void showBindInfo() {
        // A non-empty unionid means bound: the label shows the WeChat name, or a placeholder when
        // the name is empty.
        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserBean().getUser().getUnionid())) {
            String unionname = UserRepository.getInstance().getUserBean().getUser().getUnionname();
            tvBindWechat.setText(TextUtils.isEmpty(unionname) ? "暂无微信用户名" : unionname);
            tvBindWechat.setTextColor(getResources().getColor(R.color.weilai_color_003));
        } else {
            tvBindWechat.setText("尚未绑定");
            tvBindWechat.setTextColor(getResources().getColor(R.color.weilai_color_112));
        }
    }

    private void initData() {
        title.setText("设置");
        tvSave.setVisibility(View.GONE);
        // The HUD is created before any click handler can show it, so later show and dismiss calls
        // have a HUD to work on.
        kProgressHUD = HUDUtils.create(this);
        dataSource = new RegisterDataSource();
        if (UserRepository.getInstance().getUserBean() != null) {
            // The regex keeps three leading and four trailing digits of each 11-digit run, so
            // "13812345678" becomes "138****5678"; with no user bean the label keeps its layout
            // text.
            txtPhone.setText(StringUtils.handleString(UserRepository.getInstance().getUserBean().getLoginname().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        }
        showVersion();
        showIdentity();
        showBindInfo();

        // Posted so it runs after the first layout pass; before that, both measured heights are
        // still 0.
        svContainer.post(() -> adjustBottomBlockHeight());
    }

    @Override
    public boolean isViewFinished() {
        // Callbacks use this to skip UI work once the screen is finishing.
        return isFinishing();
    }

    @OnClick({R.id.img_back, R.id.tv_login_out, R.id.identity_layout, R.id.rl_my_org, R.id.rl_change_password, R.id.rl_phone
            , R.id.rl_clear_cache, R.id.rl_notification, R.id.rl_bind_wechat, R.id.rl_version, R.id.tv_act_settings_write_off,
            R.id.rl_about, R.id.rl_device, R.id.rl_info, R.id.rl_advertise_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_advertise_app:
                startActivity(new Intent(this, AdvertiseAppActivity.class));//广告应用
                break;
            case R.id.rl_info://个人设置详情
                startActivity(new Intent(SettingsActivity.this, EditselfActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, AboutActivity.class));//关于
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_login_out:
                clickLogout();
                break;
            case R.id.identity_layout:
                // With a single identity the row is inert; showIdentity also hides the arrow in
                // that case.
                if (UserRepository.getInstance().isHasMultiIdenty()) {
                    showSelectItendyDialog();
                }
                break;
            case R.id.rl_my_org:
                startActivity(new Intent(SettingsActivity.this, MyOrgListActivity.class));
                break;
            case R.id.rl_change_password:
                startActivity(new Intent(SettingsActivity.this, ChangePasswordWithPhone.class));
                break;
            case R.id.rl_phone:
                String[] values = {"更换手机号"};
                int[] colors = {R.color.weilai_color_101};
                // One option at position 0; any tap dismisses the dialog, and only position 0
                // opens the phone-change flow.
                dialogMultiSelect = new DialogMultiSelect(this, values, colors, false,
                        (parent, view1, position, id) -> {
                            if (position == 0) {
                                startActivity(new Intent(SettingsActivity.this, ChangePhoneFirstActivity.class));
                            }
                            dialogMultiSelect.dismiss();
                        });
                dialogMultiSelect.setFormat(1);
                dialogMultiSelect.show();
                break;
            case R.id.rl_device://设备
                startActivity(new Intent(this, DevicesSettingActivity.class));
                break;
            case R.id.rl_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.rl_notification:
                startActivity(new Intent(SettingsActivity.this, NotificationSettingActivity.class));
                break;
            case R.id.rl_bind_wechat:
                // Bound or not is decided by unionid, as in showBindInfo: unbound opens binding
                // for a result, bound asks to unbind first.
                if (TextUtils.isEmpty(UserRepository.getInstance().getUserBean().getUser().getUnionid())) {
                    BindWechatActivity.start(this, 0, BIND_WECHAT_CODE);
                } else {
                    showUnBindDialog();
                }
                break;
            case R.id.rl_version:
                // When offline the HUD is never shown, so no callback needs to dismiss it.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                } else {
                    kProgressHUD.setLabel("正在检索");
                    kProgressHUD.show();
                    // The HUD shown here is closed in showUpdateDialog or toastMsg, which both
                    // dismiss it.
                    mPresenter.updateVersion(1);
                }
                break;
            case R.id.tv_act_settings_write_off:
                startActivity(new Intent(this, WriteOffActivity.class));
                break;
            default:
                break;
        }
    }

    private void clickLogout() {
        DialogUtil.showConcernDialog(this, "确认退出当前账号？",
                "确认", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        // The HUD stays up until the logout subscriber's onSuccess or onFailure
                        // dismisses it.
                        kProgressHUD.setLabel("正在退出...");
                        kProgressHUD.show();
                        unLogin();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }


    private void showClearCacheDialog() {
        DialogUtil.showCommonHintDialog(this, "提示", "是否清理当前应用缓存?",
                "取消", "确定", null,
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        // The cache manager's store is cleared first, then the temp folders on
                        // external storage; the toast reports success without checking either
                        // result.
                        FileCacheManager.getInstance(SettingsActivity.this).deleteAllCache();
                        delFile();
                        ToastUtil.toastCenter(SettingsActivity.this, "清理缓存成功");
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    /*
    * 删除本地Tmp文件
    * */
    private void delFile() {
        // External storage root with a trailing separator, so each entry is a folder path such as
        // root + "Tmp/".
        String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        String[] filePaths = {sdCard + "Tmp/",
                sdCard + "temp/",
                sdCard + "ztsTmp/"};
        for (String path : filePaths) {
            Debug.log(d, "path----" + path);
            FileUtils.deleteDir(path);
        }
    }

    private void showIdentity() {
        // The arrow and hint color mark whether tapping the identity row opens the switch dialog.
        if (UserRepository.getInstance().isHasMultiIdenty()) {
            imgIdentityArrow.setVisibility(View.VISIBLE);
            tvChangeHint.setTextColor(getResources().getColor(R.color.weilai_color_101));
        } else {
            tvChangeHint.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_3));
            imgIdentityArrow.setVisibility(View.INVISIBLE);
        }
        // The checks run in order and later setText calls win, so the public-account label
        // overrides the org or normal label when both apply.
        if (UserRepository.getInstance().isOrgIdenty()) {
            txtIdentity.setText("机构管理员/教师/教练");
        }
        if (UserRepository.getInstance().isNormal()) {
            txtIdentity.setText("学员/家长/家人");
            rlMyorg.setVisibility(View.VISIBLE);
            // Key joins uid and orgid with no separator; uid "12" and orgid "34" give
            // "mainpage_shop_num_1234".
            String num = "mainpage_shop_num_" + UserRepository.getInstance().getUserBean().getUser().getUid() + UserRepository.getInstance().getUserBean().getUser().getOrgid();
            // Without a stored count the TextView keeps its layout text instead of showing the "0"
            // default.
            if (PreferenceUtil.contains(num)) {
                String number = (String) PreferenceUtil.get(num, "0");
                mTvMyOrgCount.setText(number);
            }
        } else {
            rlMyorg.setVisibility(View.GONE);
        }

        if (UserRepository.getInstance().isBoss()) {
            rlDevice.setVisibility(View.VISIBLE);
        } else {
            rlDevice.setVisibility(View.GONE);
        }
        if (UserRepository.getInstance().isWlPublic()) {
            txtIdentity.setText("云帆公众号");
        }

        // Write-off is offered to bosses and super admins alone; the device row is shown to bosses
        // alone.
        if (UserRepository.getInstance().isBoss() || UserRepository.getInstance().isWe17SuperAdmin()) {
            tvWriteOff.setVisibility(View.VISIBLE);
        } else {
            tvWriteOff.setVisibility(View.GONE);
        }

    }

    private void showSelectItendyDialog() {
        // Dialog indices: 1 is the normal (student/parent) identity and 0 the organization
        // identity.
        int currentIndenty = UserRepository.getInstance().isNormal() ? 1 : 0;
        DialogUtil.showIdentifyDialog(this, currentIndenty,
                new DialogUtil.ClickIdentyCallBack() {
                    @Override
                    public void onClickIndenty(int selectIdenty) {
                        // Picking the current identity does nothing, so no switch request is sent.
                        if (currentIndenty != selectIdenty) {
                            if (selectIdenty == 0) {
                                User userBean = UserRepository.getInstance().getUserBean();
                                String orgId = null;
                                if (userBean != null && userBean.getUser() != null) {
                                    orgId = userBean.getUser().getOrgid();
                                }
                                // With several organization roles the target org comes from the
                                // current orgid; with no orgid the user must pick one on
                                // SelectOrgActivity.
                                if (UserRepository.getInstance().isHasMutiOrgIdenty()) {
                                    if (TextUtils.isEmpty(orgId)) {
                                        startActivity(new Intent(SettingsActivity.this, SelectOrgActivity.class));
                                    } else {
                                        String roleId = null;
                                        // The loop does not break, so if several entries share the
                                        // orgid the last one's rid is used.
                                        for (User.OrguserroleKeyBean orguserroleKeyBean : UserRepository.getInstance().getUserBean().getOrguserroleKey()) {
                                            if (TextUtils.equals(orguserroleKeyBean.getOrgid(), orgId)) {
                                                roleId = orguserroleKeyBean.getRid();
                                            }
                                        }
                                        // No role for the current orgid falls back to org
                                        // selection instead of switching with a null rid.
                                        if (roleId != null && orgId != null) {
                                            changeIndenty(roleId, orgId);
                                        } else {
                                            startActivity(new Intent(SettingsActivity.this, SelectOrgActivity.class));
                                        }
                                    }
                                } else {
                                    // With a single organization identity the first role entry is
                                    // used, so the list is expected to hold at least one entry.
                                    List<User.OrguserroleKeyBean> list = UserRepository.getInstance().getUserBean().getOrguserroleKey();
                                    changeIndenty(list.get(0).getRid(), list.get(0).getOrgid());
                                }
                            } else {
                                // Switching to the normal identity sends role "01" with no
                                // organization.
                                changeIndenty("01", null);
                            }
                        }
                    }
                });
    }

    /**
     * @param rid   角色id
     * @param orgid 所在机构id
     */
    private void changeIndenty(String rid, String orgid) {
        // A null role returns before the HUD is shown, so no dismissal is needed.
        if (rid == null) {
            return;
        }
        // The HUD is shown only while the screen is alive; the success callback checks the same
        // condition before dismissing.
        if (kProgressHUD != null && !isViewFinished()) {
            kProgressHUD.setLabel("正在切换...");
            kProgressHUD.show();

        }
        loginPresenter.changeIndenty(rid, orgid, new LoginContact.OnChangeIdentyCallback() {
            @Override
            public void onChangeFailed(String msg) {
                // On failure the screen stays open so the user can try again.
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(SettingsActivity.this, msg);
            }

            @Override
            public void onChangeSuccess() {
                if (kProgressHUD != null && !isViewFinished()) {
                    kProgressHUD.dismiss();
                }
                ToastUtil.toastCenter(SettingsActivity.this, "切换成功");
                // The screen closes after a successful switch.
                finish();
            }
        });
    }

    private void showUnBindDialog() {
        DialogUtil.showCommonDialog(this, "解除绑定",
                "解除绑定后，你将无法查看和使用\n当前账号内容",
                "取消", "确定",
                new int[]{
                        R.color.weilai_color_104,
                        R.color.weilai_color_101,
                        R.color.weilai_color_1139,
                        R.color.weilai_color_1139
                },
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        UnBindWechatSendCodeDialog unBindWechatSendCodeDialog = new UnBindWechatSendCodeDialog(SettingsActivity.this);
                        // A successful unbind refreshes the label from UserRepository, the same
                        // way a returning bind does.
                        unBindWechatSendCodeDialog.setCallBack(new UnBindWechatSendCodeDialog.CallBack() {
                            @Override
                            public void onUnbindSuccess() {
                                showBindInfo();
                            }
                        });
                        unBindWechatSendCodeDialog.show();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }



    @Override
    public void setVersionBean(VersionInfoBean bean) {
        mVersionInfoBean = bean;
        // Example: installed 120 with server build 125 shows the red dot; 125 against 125 hides
        // it.
        if (VersionCode < bean.getAndroidBuild()) {
            mIvNewVersion.setVisibility(View.VISIBLE);
        } else {
            mIvNewVersion.setVisibility(View.GONE);
        }
    }

    private void showVersion() {
        String versionName = VersionUtil.getVersion();
        // Read each time initData runs, before any version data arrives.
        VersionCode = VersionUtil.getVersionCode(this);
        txtBanben.setText(versionName);
    }

    @Override
    public void setRedDotVisibility(int type) {

    }

    @Override
    public void getWechatInfoSuccess(WeChatUserInfo userInfo) {

    }

    @Override
    public void getWechatInfoFail(String msg) {

    }

    @Override
    public void showUpdateDialog(int mandatory) {
        if (kProgressHUD != null && !isFinishing()) {
            kProgressHUD.dismiss();
        }
        // Compared with the passed mandatory value, not the bean's build; for example mandatory
        // 130 against installed 125 opens the update dialog, and otherwise only a toast says the
        // app is current.
        if (VersionCode < mandatory) {
            show();
        } else {
            ToastUtil.toastCenter(SettingsActivity.this, "您已经是最新版本");
        }
    }

    private void show() {

        // The red dot is recomputed from the stored bean before the dialog opens.
        if (VersionCode < mVersionInfoBean.getAndroidBuild()) {
            mIvNewVersion.setVisibility(View.VISIBLE);
        } else {
            mIvNewVersion.setVisibility(View.GONE);
        }

        DialogUtil.showsettingupdatedialog(this, "忽略此版本", "安装新版本",
                "发现新版本，是否更新？", mVersionInfoBean.isForce(), new DialogUtil.showsettingupdatedinterface() {
                    @Override
                    public void onLeftSelect() {
                        DialogUtil.dissmiss();
                    }

                    @Override
                    public void onRightSelect() {
                        DialogUtil.dissmiss();
                        // Storage read and write permissions are requested only after the user
                        // accepts the update; the update starts only if both are granted.
                        RxPermissions rxPermissions = new RxPermissions(SettingsActivity.this);
                        rxPermissions
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        VersionUtil.updateSettingVersion(SettingsActivity.this, mVersionInfoBean);
                                    } else {
                                        ToastUtil.toastCenter(SettingsActivity.this, "此功能需要开启读写手机存储权限");
                                    }
                                });

                    }

                    @Override
                    public void closeSelect() {

                    }

                });
    }

    @Override
    public void showLoading(boolean isShowLoading) {

    }

    @Override
    public void toastMsg(String msg) {
        // Dismissing here means an error toast also ends any running HUD, as in the logout failure
        // path.
        if (kProgressHUD != null && !isFinishing()) {
            kProgressHUD.dismiss();
        }
        ToastUtil.toastCenter(SettingsActivity.this, msg);
    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
