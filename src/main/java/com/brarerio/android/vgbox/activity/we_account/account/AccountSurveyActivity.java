/*
 * Shows an account overview screen with the balance, a hint for setting up withdrawals and the
 * status of the boss application, and routes taps to the application, withdrawal and bill screens.
 * The activity is the view for a presenter created in initData. The presenter's callbacks
 * getAccountInfo and getApplyBossStatusSuccess/Fail fill the shared fields that onViewClicked then
 * reads. Account info sets accountType and the bind hint, while the status request sets mBossFlag,
 * mBossInfoBean and the request-state flag mGetBossStatusFlag. Each onResume reloads both, and
 * each gated tap checks the request state before acting on the status.
 */
package com.brarerio.android.vgbox.activity.we_account.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.we_account.bill.AccountListActivity;
import com.brarerio.android.vgbox.activity.we_account.id_auth.ApplyBossActivity;
import com.brarerio.android.vgbox.activity.we_account.withdraw.WithDrawDepositActivity;
import com.brarerio.android.vgbox.activity.we_account.withdraw.setting.WithDrawAuthSettingActivity;
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.OrgApplyBossStatusBean;
import com.brarerio.android.vgbox.constant.AccountType;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AccountEvent;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AccountSurveyActivity extends BaseActivity implements AccountSurveyContact.IAccountSurveyView {

    @BindView(R.id.rl_id_auth)
    RelativeLayout mRlIdAuth;
    @BindView(R.id.rl_withdraw_deposit)
    RelativeLayout mRlWithdrawDeposit;
    @BindView(R.id.rl_account_list)
    RelativeLayout mRlAccountList;
    @BindView(R.id.tv_account_balance)
    TextView mTvAccountBalance;
    @BindView(R.id.tv_bind_account_hint)
    TextView mTvBindAccount;
    @BindView(R.id.tv_id_auth_hint)
    TextView mTvIdAuthHint;
    @BindView(R.id.tv_re_apply)
    TextView mTvReApply;

    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_117)
    int greenColor;
    @BindColor(R.color.weilai_color_112)
    int redColor;
    @BindColor(R.color.weilai_color_1115)
    int yellowColor;

    /**
     * Status code from the last successful status response, null until one arrives. "00" blocks
     * the application and withdrawal taps, and "02", "03" and "04" also block the withdraw button.
     */
    private String mBossFlag;
    /**
     * State of the status request: "02" is set in onResume while waiting, "01" after a failure and
     * "00" after success. The gated click paths check it before they read mBossFlag.
     */
    private String mGetBossStatusFlag;
    /**
     * Boss info from the status response, passed to ApplyBossActivity; may be null.
     */
    private OrgApplyBossStatusBean.BossinfoBean mBossInfoBean;
    private String balance;
    private String phone;
    private boolean hasPwdFlag = false;
    private Unbinder unbinder;

    private AccountSurveyPresenter iAccountSurveyPresenter;
    /**
     * One of 0 to 3, derived in handleAccountData. It starts at 0, which blocks the
     * withdrawal-settings, withdraw and account-list entries until account info says otherwise.
     */
    @AccountType
    private int accountType;
    private AccountInfo.AccountInfoBean accountInfoBean;
    /**
     * Boss info taken from the account-info response, separate from mBossInfoBean, and used for
     * the hint dialogs.
     */
    private AccountInfo.AccountInfoBean.BossInfoBean bossInfoBean;
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar transparent and lays content out beneath it; setStatusBarColor
        // needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        setContentView(R.layout.activity_account_survey);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // initData creates the presenter here, so it exists before onResume, which runs after
        // onCreate and calls it.
        initData();
        intView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the request as pending before it is sent, so taps during the reload get the wait
        // toast instead of acting on a stale status.
        mGetBossStatusFlag = "02";
        iAccountSurveyPresenter.doGetAccountInfo();
        //检测是否申请过老板号
        iAccountSurveyPresenter.doGetApplyBossStatus();
    }

    @Subscribe
    public void onAccountChange(AccountEvent event) {
        Debug.log(d, event.tip);
        iAccountSurveyPresenter.doGetAccountInfo();
    }

    private void initData() {
        iAccountSurveyPresenter = new AccountSurveyPresenter(this);
        accountType = 0;
        iAccountSurveyPresenter.loadAccountInfo();
        // The status is requested here and again in onResume, so a fresh start sends it twice.
        iAccountSurveyPresenter.doGetApplyBossStatus();
        // The HUD is created after the first requests start; onProgressShow checks it for null.
        hud = HUDUtils.create(this, "正在加载");
    }

    /**
     * 展示界面
     */
    private void handleAccountData(AccountInfo.AccountInfoBean accountInfoBean) {
        // Null input leaves the previous fields and views untouched.
        if (accountInfoBean == null) {
            return;
        }
        this.accountInfoBean = accountInfoBean;
        balance = accountInfoBean.getAccountMoney();
        // 检测是否设置密码
        String havetransferpassword = accountInfoBean.getHavetransferpassword();
        // Only "00" counts as having a transfer password; null or any other value gives false.
        hasPwdFlag = "00".equals(havetransferpassword);
        // 检测是否已绑定账号/密码
        List<AccountInfo.AccountInfoBean.AccountListBean> accountList = accountInfoBean.getAccountList();
        // Becomes true if any entry with paytype "00" or "01" has a non-empty account. Other
        // paytypes are ignored, and a null or empty list leaves it false.
        boolean hasBindAccInfo = false;
        if (accountList != null && accountList.size() > 0) {
            for (AccountInfo.AccountInfoBean.AccountListBean accountListBean : accountList) {
                switch (accountListBean.getPaytype() + "") {
                    case "00": {
                        if (!StringUtils.isEmptyString(accountListBean.getAccount())) {
                            hasBindAccInfo = true;
                        }
                        break;
                    }
                    case "01": {
                        if (!StringUtils.isEmptyString(accountListBean.getAccount())) {
                            hasBindAccInfo = true;
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }

        // 获取机构人员信息
        if (accountInfoBean.getOrguser() != null) {
            // 获取机构角色标识和机构人员类别
            String role = accountInfoBean.getOrguser().getRid();
            String roleChild = accountInfoBean.getOrguser().getRidchildren();
            bossInfoBean = accountInfoBean.getBossInfo();
            // Only role "05" gives a non-zero type, for example rid "05", ridchildren "07" and no
            // boss info gives 3, while the same with boss info gives 2. When orguser is null,
            // accountType keeps its earlier value.
            if ("05".equals(role)) {
                if ("09".equals(roleChild)) {
                    accountType = 1;
                } else if (bossInfoBean == null) {
                    accountType = 3;
                } else {
                    accountType = 2;
                }
            } else {
                accountType = 0;
            }
        } else {
            Debug.log(d, "机构信息获取失败");
        }

        //填充数据
        mTvAccountBalance.setText(MoneyUtil.moneyFormat(balance));
        // Picks one of four hints. For example, a password is set ("00") but no account is bound,
        // so the text is "绑定提现账号".
        if (hasPwdFlag) {
            if (hasBindAccInfo) {
                mTvBindAccount.setText("已绑定账号/密码");
            } else {
                mTvBindAccount.setText("绑定提现账号");
            }
        } else {
            if (hasBindAccInfo) {
                mTvBindAccount.setText("设置提现密码");
            } else {
                mTvBindAccount.setText("绑定提现账号/设置提现密码");
            }
        }
    }

    @Override
    public void getAccountInfo(AccountInfo.AccountInfoBean accInfo) {
        handleAccountData(accInfo);
    }

    @Override
    public void getAccountInfoFailed(String tip) {
        ToastUtil.loadFialTip(this, tip);
    }

    private void intView() {
        // The id-auth row is shown for bosses and super admins, and the withdraw row only for
        // bosses. getApplyBossStatusSuccess may later change the id-auth row's visibility.
        if (UserRepository.getInstance().isBoss() || UserRepository.getInstance().isWe17SuperAdmin()) {
            mRlIdAuth.setVisibility(View.VISIBLE);
            if (UserRepository.getInstance().isBoss()) {
                mRlWithdrawDeposit.setVisibility(View.VISIBLE);
            } else {
                mRlWithdrawDeposit.setVisibility(View.GONE);
            }
        } else {
            mRlIdAuth.setVisibility(View.GONE);
            mRlWithdrawDeposit.setVisibility(View.GONE);
        }
        // 设置不同颜色。
        String tip1 = "老板号已更换？我要";
        String tip2 = "重新申请";
        // Colours the two parts of the re-apply link differently, with the second part as the
        // highlighted action.
        TextViewUtil.setSpanColorText(new String[]{tip1, tip2}, new int[]{0xff333333, 0xff1797ce}, mTvReApply);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.img_back, R.id.rl_id_auth, R.id.rl_withdraw_deposit, R.id.tv_do_withdraw_deposit, R.id.rl_account_list, R.id.tv_re_apply})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_id_auth:
            case R.id.tv_re_apply: {
                if (TextUtils.equals("02", mGetBossStatusFlag)) {
                    ToastUtil.toastCenter(this, "正在获取老板号申请状态，请稍等");
                    return;
                } else if (TextUtils.equals("01", mGetBossStatusFlag)) {
                    iAccountSurveyPresenter.doGetApplyBossStatus();
                    onProgressShow();
                    return;
                }
                // 是否已提交审核。
                if (TextUtils.equals("00", mBossFlag)) {
                    ToastUtil.toastCenter(this, "机构老板号正在审核中，请稍后再试！");
                    return;
                }

                // The re-apply link always starts a new application with no prefilled info.
                if (view.getId() == R.id.tv_re_apply) {
                    ApplyBossActivity.startActivity(AccountSurveyActivity.this, null);
                } else {
                    // With status "02" or "03", the stored boss info is passed only if it exists
                    // and its createuid equals the current user's uid. Otherwise, for example when
                    // another uid created it, the application opens empty.
                    if (TextUtils.equals("02", mBossFlag) || TextUtils.equals("03", mBossFlag)) {
                        if (mBossInfoBean == null || !TextUtils.equals(UserRepository.getInstance().getUid(), mBossInfoBean.createuid)) {
                            ApplyBossActivity.startActivity(AccountSurveyActivity.this, null);
                            return;
                        }
                    }
                    ApplyBossActivity.startActivity(AccountSurveyActivity.this, mBossInfoBean);
                }
                break;
            }

            case R.id.rl_withdraw_deposit: {
                if (TextUtils.equals("02", mGetBossStatusFlag)) {
                    ToastUtil.toastCenter(this, "正在获取老板号申请状态，请稍等");
                    return;
                } else if (TextUtils.equals("01", mGetBossStatusFlag)) {
                    iAccountSurveyPresenter.doGetApplyBossStatus();
                    onProgressShow();
                    return;
                }
                // 是否已提交机构老板号审核。
                if (TextUtils.equals("00", mBossFlag)) {
                    ToastUtil.toastCenter(this, "机构老板号正在审核中，请稍后再试！");
                    return;
                }
                // Only accountType 1 reaches withdrawal settings. Type 2 is shown the boss's
                // contact from account info, and type 3 is told the organization lacks a boss
                // number.
                if (accountType == 0) {
                    Debug.log(d, "没有权限进入提现设置页面");
                    return;
                } else if (accountType == 2) {
                    showNomalAdminHint(bossInfoBean);
                    return;
                } else if (accountType == 3) {
                    showUndefineAdminDialog();
                    return;
                }
                intent.putExtra("account_info", accountInfoBean);
                intent.setClass(this, WithDrawAuthSettingActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_do_withdraw_deposit: {
                if (TextUtils.equals("02", mGetBossStatusFlag)) {
                    ToastUtil.toastCenter(this, "正在获取老板号申请状态，请稍等");
                    return;
                } else if (TextUtils.equals("01", mGetBossStatusFlag)) {
                    iAccountSurveyPresenter.doGetApplyBossStatus();
                    onProgressShow();
                    return;
                }
                // 是否已提交机构老板号审核。
                if (TextUtils.equals("00", mBossFlag)) {
                    ToastUtil.toastCenter(this, "机构老板号正在审核中，请稍后再试！");
                    return;
                }
                // Account info may not have arrived yet; nothing happens until it does.
                if (accountInfoBean == null) {
                    return;
                }
                // Types 1 and 2 can go on to withdraw, unlike the settings row, where type 2 is
                // stopped.
                if (accountType == 0) {
                    Debug.log(d, "没有权限进入提现设置页面");
                    return;
                } else if (accountType == 3) {
                    showUndefineAdminDialog();
                    return;
                }
                //是否拒绝/是否申请过老板号
                if (TextUtils.equals("04", mBossFlag) ||
                        TextUtils.equals("02", mBossFlag) ||
                        TextUtils.equals("03", mBossFlag)) {
                    // A boss is offered a dialog that leads to the application; anyone else is
                    // shown a hint naming the boss from account info, which shows nothing if that
                    // info is null.
                    if (UserRepository.getInstance().isBoss()) {
                        showNoApplyOldOrgDialog();
                    } else {
                        showNoApplyAdminHint(accountInfoBean.getBossInfo());
                    }
                    return;
                }

                intent.putExtra("account_info", accountInfoBean);
                intent.setClass(this, WithDrawDepositActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_account_list: {
                // This entry has no status-request gate; only accountType 0 is blocked.
                if (accountType == 0) {
                    return;
                }
                startActivity(new Intent(this, AccountListActivity.class));
                break;
            }
            case R.id.img_back:
                onBackPressed();
                break;
        }

    }

    /**
     * Shows nothing when bossInfo is null; the name and phone are passed through
     * StringUtils.handleString before going into the message.
     */
    private void showNoApplyAdminHint(AccountInfo.AccountInfoBean.BossInfoBean bossInfo) {
        if (bossInfo != null) {
            DialogUtil.showCommitDialog(this, "提示", "为更好地保障您机构资金安全，请先联系机构老板“"
                            + StringUtils.handleString(bossInfo.getUname()) + "（"
                            + StringUtils.handleString(bossInfo.getPhone()) + "）”完善身份信息。",
                    "我知道了", null, new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                            DialogUtil.dissmiss();
                        }
                    }
            );
        }
    }

    private void showUndefineAdminDialog() {
        // With status "00" only an acknowledgement dialog is shown. Otherwise a two-button dialog
        // appears whose apply button repeats the request-state gate, because the status may have
        // changed while the dialog was open.
        if (TextUtils.equals("00", mBossFlag)) {
            DialogUtil.showCommitDialog(this, "提示", "您的机构已提交老板号申请，审核成功后方可提现，请耐心等待~",
                    "我知道了", null, new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                            DialogUtil.dissmiss();
                        }
                    });
        } else {
            DialogUtil.showCommonDialog(this, "提示", "您的机构暂无老板号，无法进行提现相关操作，赶快去申请老板号吧~",
                    "我知道了", "现在申请", null, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                            DialogUtil.dissmiss();
                        }

                        @Override
                        public void onRightClick() {
                            if (TextUtils.equals("02", mGetBossStatusFlag)) {
                                ToastUtil.toastCenter(AccountSurveyActivity.this, "正在获取老板号申请状态，请稍等");
                                return;
                            } else if (TextUtils.equals("01", mGetBossStatusFlag)) {
                                iAccountSurveyPresenter.doGetApplyBossStatus();
                                onProgressShow();
                                return;
                            }

                            ApplyBossActivity.startActivity(AccountSurveyActivity.this, mBossInfoBean);
                        }
                    });
        }

    }

    /**
     * Shows the boss's name, phone and picture in a super-admin dialog; null input shows nothing.
     */
    private void showNomalAdminHint(AccountInfo.AccountInfoBean.BossInfoBean bossInfo) {
        if (bossInfo != null) {
            DialogUtil.showSuperAdminCommitDialog(this,
                    bossInfo.getUname(), bossInfo.getPhone(), bossInfo.getPicurl(),
                    new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                            DialogUtil.dissmiss();
                        }
                    }
            );
        }
    }

    /**
     * The "去完善" button, after the same request-state gate, opens an empty application.
     */
    private void showNoApplyOldOrgDialog() {
        DialogUtil.showCommonDialog(this, "提示", "您的身份信息不完善，为更好地保障您机构资金安全，" +
                        "请先完善您的身份信息，我们将尽快审核，感谢您的配合。",
                "我知道了", "去完善", null, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                        DialogUtil.dissmiss();
                    }

                    @Override
                    public void onRightClick() {
                        if (TextUtils.equals("02", mGetBossStatusFlag)) {
                            ToastUtil.toastCenter(AccountSurveyActivity.this, "正在获取老板号申请状态，请稍等");
                            return;
                        } else if (TextUtils.equals("01", mGetBossStatusFlag)) {
                            iAccountSurveyPresenter.doGetApplyBossStatus();
                            onProgressShow();
                            return;
                        }
                        ApplyBossActivity.startActivity(AccountSurveyActivity.this, null);
                    }
                });
    }

    @Override
    public void onProgressShow() {
        // Skipped while finishing so the HUD is not shown on a closing window.
        if (!isFinishing()) {
            if (hud != null) {
                hud.show();
            }
        }
    }

    @Override
    public void onProgressDismiss() {
        if (!isFinishing()) {
            if (hud != null && hud.isShowing()) {
                hud.dismiss();
            }
        }
    }

    @Override
    public void getApplyBossStatusFail(String msg) {
        // Sets "01" so the next gated tap resends the request and shows progress instead of using
        // a missing status.
        if (isFinishing()) {
            return;
        }
        onProgressDismiss();
        ToastUtil.toastCenter(this, "获取老板号状态失败：" + msg);
        mGetBossStatusFlag = "01";
    }

    @Override
    public void getApplyBossStatusSuccess(OrgApplyBossStatusBean org) {
        if (isFinishing()) {
            return;
        }
        // Both fields are stored before the flag becomes "00", so any tap that sees "00" also sees
        // this response's status and info.
        mBossFlag = org.bossflg;
        mBossInfoBean = org.bossinfo;
        onProgressDismiss();
        mGetBossStatusFlag = "00";
        // "00": under review. The row is shown only to bosses or super admins, and the re-apply
        // link is hidden.
        if (TextUtils.equals("00", mBossFlag)) {
            mTvIdAuthHint.setText("审核中");
            mTvIdAuthHint.setTextColor(blueColor);
            if (UserRepository.getInstance().isBoss() || UserRepository.getInstance().isWe17SuperAdmin()) {
                mRlIdAuth.setVisibility(View.VISIBLE);
            } else {
                mRlIdAuth.setVisibility(View.GONE);
            }
            mTvReApply.setVisibility(View.GONE);
        } else if (TextUtils.equals("01", mBossFlag)) {
            mTvIdAuthHint.setText("查看/重新申请");
            mTvIdAuthHint.setTextColor(greenColor);
            if (UserRepository.getInstance().isBoss()) {
                mRlIdAuth.setVisibility(View.VISIBLE);
            } else {
                mRlIdAuth.setVisibility(View.GONE);
            }

            if (UserRepository.getInstance().isWe17SuperAdmin()) {
                mTvReApply.setVisibility(View.VISIBLE);
            } else {
                mTvReApply.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("02", mBossFlag)) {
            // "02" changes only the hint text and colour; row and link visibility stay as they
            // were.
            mTvIdAuthHint.setText("已拒绝");
            mTvIdAuthHint.setTextColor(redColor);
        } else if (TextUtils.equals("03", mBossFlag) ||
                TextUtils.equals("04", mBossFlag)) {
            // "03" or "04": the row is shown to every user, whatever their role.
            mTvIdAuthHint.setText("去申请");
            mTvIdAuthHint.setTextColor(yellowColor);
            mRlIdAuth.setVisibility(View.VISIBLE);
        } else {
            // Covers a null status and any other code: green hint, with the re-apply link shown
            // only to super admins and the row visibility left unchanged.
            mTvIdAuthHint.setText("查看/重新申请");
            mTvIdAuthHint.setTextColor(greenColor);
            if (UserRepository.getInstance().isWe17SuperAdmin()) {
                mTvReApply.setVisibility(View.VISIBLE);
            } else {
                mTvReApply.setVisibility(View.GONE);
            }
        }
    }
}
