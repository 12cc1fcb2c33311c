/*
 * Drives a withdrawal screen for an organisation account with two payout methods: Alipay, type
 * code "00", and WeChat, type code "01". onCreate reads an AccountInfoBean from the intent, and
 * handleAccountData turns it into per-method beans and balances, a password flag and an
 * accountType role. loadAccountView then shows each method as bound or unbound. Choosing a method
 * with setWithDrawMethod copies that method's amounts into balance and dBlance, which the amount
 * watcher, the hints and the checks all read. A withdrawal goes from the button through
 * verifyMoney and doWithDrawal to either the large-amount path or the password dialog, and
 * presenter callbacks re-run handleAccountData and setWithDrawMethod to refresh the state.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.we_account.auth.AuthContact;
import com.brarerio.android.vgbox.activity.we_account.auth.AuthPresenter;
import com.brarerio.android.vgbox.activity.we_account.id_auth.IdAuthActivity;
import com.brarerio.android.vgbox.activity.we_account.password.CheckPasswordActivity;
import com.brarerio.android.vgbox.activity.we_account.transfer.VerifyPasswordDialog;
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.AliBean;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ActionModeCallbackInterceptor;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Description：提现
 */

public class WithDrawDepositActivity extends BaseActivity implements VerifyPasswordDialog.OnDialogCallBack, AuthContact.IAuthView, WithDrawContact.WithDrawalView {

    public static final String TAG = "WithDrawDepositActivity";
    /**
     * Request code checked in onActivityResult; a RESULT_OK reply under it reloads the balance and
     * the password flag from the extras "blance" and "pwd_flag".
     */
    private final int REQUEST_SET_ACCOUNT = 103;
    /**
     * Used when opening WithDrawDepositResultActivity after a successful withdrawal; a RESULT_OK
     * reply under it closes this screen as well.
     */
    private final int REQUEST_WITHDRAW = 104;

    @BindView(R.id.img_pay_confirm_zfb)    ImageView mImgPayConfirmZfb;
    @BindView(R.id.img_pay_confirm_zfb_unbind)    ImageView mImgPayConfirmZfbUnbind;
    @BindView(R.id.tv_zfb_account)    TextView mTvZfbaccount;
    @BindView(R.id.et_withdraw_money)    EditText mEtWithdrawMoney;
    @BindView(R.id.tv_poundage)    TextView mTvPoundage;
    @BindView(R.id.tv_withdraw)    TextView mTvWithdraw;
    @BindView(R.id.img_pay_confirm_wx)    ImageView mImgPayConfirmWx;
    @BindView(R.id.img_pay_confirm_wx_unbind)    ImageView mImgPayConfirmWxUnbind;
    @BindView(R.id.rl_wx)    RelativeLayout mRlWx;
    @BindView(R.id.tv_balance)    TextView mTvBalance;
    @BindView(R.id.tv_title)    TextView mTvTitle;
    @BindView(R.id.rl_bind_wx)    RelativeLayout mRlBindWx;
    @BindView(R.id.iv_wx_head)    ImageView mImgWxHead;
    @BindView(R.id.tv_wx_account)    TextView mTvWxAccount;
    @BindView(R.id.rl_bind_zfb)    RelativeLayout mRlBindZfb;
    @BindView(R.id.rl_zfb)    RelativeLayout mLlZfb;
    @BindView(R.id.iv_zfb_head)    ImageView mImgZfbHead;
    @BindView(R.id.tv_withdraw_all)    TextView mTvWithdrawAll;
    @BindView(R.id.iv_withdraw_label)    ImageView mIvWithdrawLabel;
    @BindView(R.id.ll_presentation)    LinearLayout mLlPresentation;
    @BindView(R.id.iv_finish)    ImageView mIvFinish;
    @BindView(R.id.tv_large_withdraw_account_wx)    TextView mTvLargeWithdrawAccountWx;
    @BindView(R.id.tv_large_withdraw_account_zfb)    TextView mTvLargeWithdrawAccountZfb;
    @BindView(R.id.tv_large_withdraw_account_wx_set)    TextView mTvLargeWithdrawAccountWxSet;
    @BindView(R.id.tv_large_withdraw_account_zfb_set)    TextView mTvLargeWithdrawAccountZfbSet;
    @BindView(R.id.ll_large_withdraw_account_wx)    LinearLayout mLlLargeWithdrawAccountWx;
    @BindView(R.id.ll_large_withdraw_account_zfb)    LinearLayout mLlLargeWithdrawAccountZfb;
    @BindView(R.id.tv_balance_tip)    TextView mTvBalanceTip;
    @BindView(R.id.tv_wx_no_bind)    TextView mTvWxNoBind;
    @BindView(R.id.tv_insufficient_balance)    TextView mTvInsufficientBlance;

    /**
     * Holds at most one password dialog, because showDialog dismisses a shown one before creating
     * the next.
     */
    private VerifyPasswordDialog verifyPasswordDialog;
    /**
     * Filled only through setPresenter; initData creates the presenter object without keeping a
     * reference to it.
     */
    private WithDrawContact.WithDrawalPresenter presenter;
    /**
     * Server data taken from the intent; its account list is replaced and re-parsed after each
     * successful account set or withdrawal.
     */
    private AccountInfo.AccountInfoBean accountInfoBean;
    //支付宝认证完获取的auth_code
    private String auth_code;

    /**
     * True while Alipay is the chosen method; it selects the type code, the minimum amount, the
     * large-amount limit and the input ceiling.
     */
    private boolean isChooseZfb;


    // 当前可提现金额
    private String balance;
    // 当前金额
    private String curBalance;
    //微信可提现
    private Double wechatBalance;
    //微信总余额
    private Double wechatAllBalance;
    //支付宝可提现
    private Double aliBalance;
    //支付宝总余额
    private Double aliAllBalance;
    // 转为Double类型的可提现金额
    private Double dBlance;
    //是否绑定微信
    private boolean bindWXFlag = false;
    //是否绑定支付宝
    private boolean bindZfbFlag = false;

    /**
     * Built from the account list or from the authorisation callbacks; loadAccountView counts
     * Alipay as bound only when user_id is non-empty.
     */
    private AliBean aliBean;
    /**
     * Counted as bound by loadAccountView only when its unionid is non-empty.
     */
    private WeChatUserInfo weChatUserInfo;
    /**
     * 0 when the org rid is not "05" (binding is ignored and the withdraw button does nothing), 1
     * for rid "05" with ridchildren "09" (may bind accounts itself), 2 for rid "05" with boss info
     * (shown the boss contact), 3 for rid "05" without boss info (told no boss account exists).
     */
    private int accountType;
    /**
     * Boss contact shown to accountType 2; its phone is also passed to the password dialog.
     */
    private AccountInfo.AccountInfoBean.BossInfoBean bossInfoBean;
    //检查是否设置过密码
    private static final String PWD_SIXSIX = "00";
    /**
     * True when the server's transfer-password field equals PWD_SIXSIX, or after a RESULT_OK reply
     * to the password-setting request 100.
     */
    private boolean pwdFlag = false;

    private KProgressHUD hud;
    /**
     * Preference key built from the user's cache suffix, so each user sees the intro dialog once.
     */
    private String dialogKey;

    private AuthContact.IAuthPresenter iAuthPresenter;
    /**
     * Set by the large-account dialog's confirm handler; the presenter's success and failure
     * callbacks report through it, so they rely on showAccountSetDialog having run first.
     */
    DialogUtil.CommitAccountCallBack commitCallBack;
    /**
     * Real name from the authentication data; while empty, a large withdrawal is stopped with the
     * identity dialog.
     */
    private String mTrueName;
    // 大额提现账号
    private String mZfbAccount;
    /**
     * Filled from each account's dealnumber; an empty value for the chosen method leads to the
     * no-account dialog on a large withdrawal.
     */
    private String mWxAccount;

    // 直接提现上限
    private final double MAX_MONEY_WX = 5000;
    /**
     * Amounts strictly above these take the large path: WeChat 5000 stays normal while 5000.01 is
     * large; Alipay 50000 is normal while 50000.5 is large.
     */
    private final double MAX_MONEY_ZFB = 50000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_withdraw);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        // Must come before initView, because loadAccountView reads the beans, balance and flags
        // that initData fills.
        initData();
        initView();
        // Installs the input filter and the amount watcher last, after the views are set up.
        setInputLimit();
    }

    /**
     * 处理输入金额的开头零，并检查是否超出可提现金额
     */
    public class MoneyEditTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Only this callback does work. It detaches itself first so that the setText below does
         * not re-enter it, and re-attaches at the end.
         */
        @Override public void afterTextChanged(Editable s) {
            mEtWithdrawMoney.removeTextChangedListener(this);

            String str_money = mEtWithdrawMoney.getText().toString();
            // An empty field just hides the insufficient-balance label; the button check below
            // still runs.
            if(str_money.isEmpty()){
                mTvInsufficientBlance.setVisibility(View.GONE);
            }else{
                // Leading zeros are normalised by MoneyUtil; when the text changes, the cursor is
                // moved to the end because setText resets it.
                String processed = MoneyUtil.handleStartZero(str_money);
                if (!processed.equals(str_money)) {
                    mEtWithdrawMoney.setText(processed);
                    if(processed.length()>0) {
                        mEtWithdrawMoney.setSelection(mEtWithdrawMoney.getText().toString().length());
                    }
                }
                Double dMoney;
                try {
                    // Text that cannot be parsed, such as ".", counts as 0.
                    dMoney = Double.parseDouble(processed);
                } catch (NumberFormatException e) {
                    dMoney = 0.0;
                }

                // Compares with the balance string of the chosen method: with balance "80.0",
                // input 80.01 shows the label and 80 hides it. A null or unparseable balance
                // leaves the label as it was.
                if(balance != null) {
                    try {
                        Double dBalance = Double.parseDouble(balance);
                        if (dMoney > dBalance) {
                            mTvInsufficientBlance.setVisibility(View.VISIBLE);
                        } else {
                            mTvInsufficientBlance.setVisibility(View.GONE);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }

            // Must run after the label update, since setPoundageHint reads the label's visibility
            // to decide the button state.
            setPoundageHint();
            mEtWithdrawMoney.addTextChangedListener(this);
        }
    }

    private void initData() {
        String keySuffix = UserRepository.getInstance().getCacheKeySuffix();
        dialogKey = keySuffix + "presentation";
        // May be null, in which case handleAccountData returns at once and the balances stay null.
        accountInfoBean = (AccountInfo.AccountInfoBean) getIntent().getSerializableExtra("account_info");
        iAuthPresenter = new AuthPresenter(this);
        new WithDrawalPresenterImpl(this);
        handleAccountData(accountInfoBean);
    }

    private void initView() {
        mTvTitle.setText("提现");
        hud = HUDUtils.create(this);
        // setCustomInsertionActionModeCallback exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mEtWithdrawMoney.setCustomInsertionActionModeCallback(new ActionModeCallbackInterceptor());
        }
        // The large-account set links show only for the boss; INVISIBLE keeps their layout space
        // for everyone else.
        if (UserRepository.getInstance().isBoss()) {
            mTvLargeWithdrawAccountWxSet.setVisibility(View.VISIBLE);
            mTvLargeWithdrawAccountZfbSet.setVisibility(View.VISIBLE);
        }else{
            mTvLargeWithdrawAccountWxSet.setVisibility(View.INVISIBLE);
            mTvLargeWithdrawAccountZfbSet.setVisibility(View.INVISIBLE);
        }
        mEtWithdrawMoney.setLongClickable(false);
        // No method is selected yet, so the hint step inside loadAccountView is skipped and
        // "withdraw all" does nothing until the user taps a method.
        loadAccountView();
        // Runs after the views are ready, since the intro dialog is shown from here.
        loadPresentationDialog();
    }


    @OnClick({R.id.rl_bind_wx, R.id.tv_withdraw, R.id.rl_bind_zfb, R.id.rl_wx, R.id.rl_zfb, R.id.iv_withdraw_label, R.id.ll_presentation,
            R.id.iv_finish, R.id.ll_large_withdraw_account_wx, R.id.ll_large_withdraw_account_zfb, R.id.tv_large_withdraw_account_zfb_set, R.id.tv_large_withdraw_account_wx_set, R.id.tv_withdraw_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_withdraw_all:
                // Needs a selected method, because dBlance only reflects a method once one has
                // been chosen.
                if (mImgPayConfirmZfb.isSelected() || mImgPayConfirmWx.isSelected()) {
                    handleWithDrawall();
                }
                break;
            case R.id.rl_bind_wx:
                // Binding WeChat depends on the role in accountType.
                switch (accountType) {
                    case 1:
                        // A transfer password must exist before binding; otherwise
                        // CheckPasswordActivity opens with type "set_pwd" under request 100, and
                        // its OK reply sets pwdFlag.
                        if (pwdFlag) {
                            //授权
                            presenter.getWechatAccountInfo(this);
                        } else {
                            // 没有设置密码
                            ToastUtil.toastCenter(this, "请先设置提现密码");
                            Intent intent = new Intent();
                            intent.setClass(this, CheckPasswordActivity.class);
                            intent.setType("set_pwd");
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case 2:
                        // Shows the boss contact; nothing appears when bossInfoBean is null.
                        showNomalAdminHint(bossInfoBean);
                        break;
                    case 3:
                        showUndefineAdminDialog();
                        break;
                    case 0:
                        break;
                }
                break;
            case R.id.rl_bind_zfb:
                // Same role rules as WeChat; an authorised Alipay login comes back through
                // onAuthResult.
                switch (accountType) {
                    case 1:
                        if (pwdFlag) {
                            iAuthPresenter.getAlipayAuthReq(this);
                        } else {
                            // 没有设置密码
                            ToastUtil.toastCenter(this, "请先设置提现密码");
                            Intent intent = new Intent();
                            intent.setClass(this, CheckPasswordActivity.class);
                            intent.setType("set_pwd");
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case 2:
                        showNomalAdminHint(bossInfoBean);
                        break;
                    case 3:
                        showUndefineAdminDialog();
                        break;
                    case 0:
                        break;
                }
                break;
            case R.id.rl_wx:
                setWithDrawMethod(false);
                break;
            case R.id.rl_zfb:
                setWithDrawMethod(true);
                break;
            case R.id.tv_withdraw:
                // The guards run in order: role 0 stops silently, then no bound account shows a
                // toast, then the button must be selected by setPoundageHint, then a password must
                // exist.
                if (accountType == 0) {
                    return;
                }
                if (!bindWXFlag && !bindZfbFlag) {
                    ToastUtil.toastCenter(this, "请先绑定账户");
                    return;
                }
                if (mTvWithdraw.isSelected()) {
                    // With a password, amount limits are checked before the withdrawal flow
                    // starts.
                    if (pwdFlag) {
                        if (verifyMoney()) {
                            doWithDrawal();
                        }
                    } else if (accountType == 1) {
                        // 没有设置密码
                        ToastUtil.toastCenter(this, "请先设置提现密码");
                        // Without a password, only role 1 is sent to set one; other roles get no
                        // response.
                        Intent intent = new Intent();
                        intent.setClass(this, CheckPasswordActivity.class);
                        intent.setType("set_pwd");
                        startActivityForResult(intent, 100);
                    }
                } else {
                    return;
                }
                break;
            case R.id.iv_withdraw_label: {
                // The settling notice applies to WeChat only.
                if (isChooseZfb) {
                    return;
                }
                // Amount still settling is total minus withdrawable, e.g. 120.00 - 100.00 shows
                // "20.00"; an exact zero shows nothing.
                double differ = wechatAllBalance - wechatBalance;
                if (differ == 0) {
                    return;
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                DialogUtil.showCommitDialog(this, "友情提示！", "您有" + decimalFormat.format(differ) + "元正在结算中，暂不可提现，微信结算需要2个工作日，请耐心等待。 ", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                        DialogUtil.dissmiss();
                    }
                });
                break;
            }
            case R.id.ll_presentation:
                DialogUtil.showWithDrawalsPresentationDialog(this, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {

                    }
                });

                break;
            case R.id.ll_large_withdraw_account_wx:
                // The large-account rows react only for the boss.
                if (UserRepository.getInstance().isBoss()) {
                    showNoAccountDialog(false);
                }
                break;
            case R.id.ll_large_withdraw_account_zfb:
                if (UserRepository.getInstance().isBoss()) {
                    showNoAccountDialog(true);
                }
                break;
            default:
                break;
        }
    }

    private void handleWithDrawall() {
        if (dBlance == null) {
            return;
        }
        // BigDecimal.valueOf uses the Double.toString form, so 80.5 becomes "80.5"; the setText
        // fires the watcher, which updates the label and the button.
        mEtWithdrawMoney.setText(BigDecimal.valueOf(dBlance).toString());
        mEtWithdrawMoney.setSelection(mEtWithdrawMoney.getText().toString().length());
    }

    @Override
    public boolean isViewFinished() {
        // Every view callback checks this and drops results that arrive after the screen starts
        // finishing.
        return isFinishing();
    }

    //获取微信信息成功显示信息
    @Override
    public void getWeChatInfoSuccess(WeChatUserInfo info) {
        if (isViewFinished()) return;
        Debug.log(TAG, "微信用户信息" + info.toString());
        bindWXFlag = true;
        if (StringUtils.isEmptyString(info.getHeadimgurl())) {
            // A default avatar is filled in when WeChat returns none.
            info.setHeadimgurl("http://static.example/sys/wechat.png");
        }
        weChatUserInfo = info;
        // loadAccountView recomputes the bind flags and clears both selections, so
        // setWithDrawMethod(false) reselects WeChat afterwards.
        loadAccountView();
        setWithDrawMethod(false);
        // Saves the account with type "01", passing the whole info as JSON; the reply arrives at
        // setAccountSucess or setAccountFailed.
        presenter.doSetAccount(info.getOpenid(), info.getNickname(), "01", info.getHeadimgurl(), new Gson().toJson(info));
    }

    @Override
    public void getWeChatInfoFailed(String msg) {
        if (isViewFinished()) return;
        ToastUtil.toastCenter(this, msg);
        bindWXFlag = false;
    }

    @Override
    public void getInfoFailed(String s) {
        if (isViewFinished()) return;
        ToastUtil.toastCenter(this, s);
    }

    @Override
    public void getInfoSuccess(AliBean bean) {
        if (isViewFinished()) return;
        Debug.log(TAG, "支付宝用户信息" + bean.toString());
        bindWXFlag = true;
        // Missing nick name and avatar are replaced so the panel has something to show.
        if (StringUtils.isEmptyString(bean.getNick_name())) {
            bean.setNick_name("");
        }
        if (StringUtils.isEmptyString(bean.getAvatar())) {
            bean.setAvatar("http://static.example/sys/alipay.png");
        }
        aliBean = bean;
        loadAccountView();
        setWithDrawMethod(true);
        // Same save as WeChat but with type "00" and the Alipay user id.
        presenter.doSetAccount(bean.getUser_id(), bean.getNick_name(), "00", bean.getAvatar(), new Gson().toJson(bean));
    }

    /**
     * 从服务器拉去到的信息，处理
     * 包括支付宝，微信的信息
     *
     * @param bean
     */
    @SuppressWarnings("ConstantConditions")
    private void handleAccountData(AccountInfo.AccountInfoBean bean) {
        // A null bean leaves every field untouched.
        if (bean == null) return;
        // Raw account balance; setWithDrawMethod later overwrites it with the chosen method's
        // withdrawable amount.
        balance = bean.getAccountMoney();
        // Password counts as set only when the field equals PWD_SIXSIX.
        pwdFlag = PWD_SIXSIX.equals(bean.getHavetransferpassword());
        List<AccountInfo.AccountInfoBean.AccountListBean> accountList = bean.getAccountList();
        if (bean.getAuthentication() != null) {
            mTrueName = bean.getAuthentication().getRealName();
        }
        if (accountList != null && accountList.size() > 0) {
            for (AccountInfo.AccountInfoBean.AccountListBean accountListBean : accountList) {
                // The paytype is turned into a String for the switch; other codes are skipped, and
                // a later entry with the same code replaces an earlier one.
                String accountType = accountListBean.getPaytype() + "";
                switch (accountType) {
                    case "00":
                        aliBean = new AliBean();
                        aliAllBalance = accountListBean.getMoney();
                        aliBalance = accountListBean.getTransfermoney();
                        mZfbAccount = accountListBean.getDealnumber();
                        // A negative withdrawable amount is clamped to zero; the total is kept as
                        // given.
                        if (aliBalance < 0) {
                            aliBalance = 0D;
                        }
                        aliBean.setAvatar(accountListBean.getAccountpicurl());
                        aliBean.setNick_name(accountListBean.getAccountname());
                        aliBean.setUser_id(accountListBean.getAccount());
                        continue;
                    case "01":
                        weChatUserInfo = new WeChatUserInfo();
                        wechatAllBalance = accountListBean.getMoney();
                        mWxAccount = accountListBean.getDealnumber();
                        wechatBalance = accountListBean.getTransfermoney();
                        // Same clamp for WeChat: a withdrawable of -3.0 is stored as 0.0.
                        if (wechatBalance < 0) {
                            wechatBalance = 0D;
                        }
                        weChatUserInfo.setNickname(accountListBean.getAccountname());
                        weChatUserInfo.setHeadimgurl(accountListBean.getAccountpicurl());
                        weChatUserInfo.setUnionid(accountListBean.getAccount());
                        continue;
                }
            }
        }

        // Role rules: rid "05" with ridchildren "09" gives 1; rid "05" otherwise gives 2 with boss
        // info or 3 without; any other rid gives 0.
        if (bean.getOrguser() != null) {
            String rid = bean.getOrguser().getRid();
            String ridchildren = bean.getOrguser().getRidchildren();
            bossInfoBean = bean.getBossInfo();
            if ("05".equals(rid)) {
                if ("09".equals(ridchildren)) {   //超级管理员
                    accountType = 1;
                } else {
                    if (bossInfoBean == null) {  //机构不存在老板账号
                        accountType = 3;
                    } else {
                        accountType = 2;
                    }
                }
            } else {
                accountType = 0;
            }
        } else {
            // Without org data accountType keeps its previous value, 0 on first load.
            Debug.log(TAG, "机构信息获取失败");
        }
    }

    /**
     * 显示当前选择的设置方式
     *
     * @param isZfb 是否支付宝
     */
    private void setWithDrawMethod(boolean isZfb) {
        isChooseZfb = isZfb;
        if (isZfb) {
            mImgPayConfirmWx.setSelected(false);
            mImgPayConfirmZfb.setSelected(true);
            dBlance = aliBalance;
            // balance is the text form of dBlance, e.g. 80.0 becomes "80.0"; curBalance is the
            // same for the total.
            balance = dBlance + "";
            curBalance = aliAllBalance + "";
            // Clearing the field fires the watcher, which hides the label and deselects the
            // withdraw button.
            mEtWithdrawMoney.setText("");
            setBalanceHint();
            setBalanceTip();
        } else {
            mImgPayConfirmWx.setSelected(true);
            mImgPayConfirmZfb.setSelected(false);
            mEtWithdrawMoney.setText("");
            dBlance = wechatBalance;
            balance = dBlance + "";
            curBalance = wechatAllBalance + "";
            setBalanceHint();
            setBalanceTip();
        }
        // Re-applies the input filter with the ceiling of the newly chosen method.
        setInputLimit();
    }

    private void loadPresentationDialog() {
        //只显示一次
        if ((boolean) PreferenceUtil.get(dialogKey, true)) {
            DialogUtil.showWithDrawalsPresentationHintDialog(this, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                }
            });
            PreferenceUtil.put(dialogKey, false);
        }
    }

    private void setBalanceTip() {
        String str_balance_tip = "当前余额：" + CommonUtil.getDoubleString(curBalance) + "元    可提现: " + CommonUtil.getDoubleString(balance) + "元";
        // The first colon in the text is full-width, so lastIndexOf(":") finds the one after 可提现,
        // and the orange span runs from just after it to the final 元, covering the withdrawable
        // figure.
        int start = str_balance_tip.lastIndexOf(":");
        int end = str_balance_tip.lastIndexOf("元");
        // The settling icon is hidden for Alipay, or when total and withdrawable print the same.
        if (isChooseZfb || (CommonUtil.getDoubleString(curBalance).equals(CommonUtil.getDoubleString(balance)))) {
            mIvWithdrawLabel.setVisibility(View.GONE);
        } else {
            mIvWithdrawLabel.setVisibility(View.VISIBLE);
        }
        SpannableString spannableString = new SpannableString(str_balance_tip);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9700")), start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBalanceTip.setText(spannableString);
    }

    private void setBalanceHint() {
        // The hint is written only while a method is selected.
        if (mImgPayConfirmZfb.isSelected() || mImgPayConfirmWx.isSelected()) {
            SpannableString ss = new SpannableString("可提现" + balance + "元");
            //设置还原后的字号
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
            //输入内容范围：0起
            ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setHint receives an immutable copy of the spanned text.
            Spanned spanned = new SpannedString(ss);
            mEtWithdrawMoney.setHint(spanned);
        }
    }

    /**
     * 根据不同提现方式限制可以输入的小数位数
     */
    private void setInputLimit() {
        // Alipay gets a ceiling ten times the WeChat one; setFilters replaces any earlier filters
        // on the field.
        double dLimit = isChooseZfb ? 10000000000000D : 1000000000000D;
        mEtWithdrawMoney.setFilters(new InputFilter[]{
                new EditInputFilter(dLimit, 2)
        });
        mEtWithdrawMoney.addTextChangedListener(new MoneyEditTextWatcher());
    }

    /**
     * 手续费提示
     */
    private void setPoundageHint() {
        // The withdraw button is selected only when every condition below holds; a click on an
        // unselected button returns without action.
        String str_money = mEtWithdrawMoney.getText().toString().trim();
        if (!MoneyUtil.checkMoney(str_money)
                || !(mImgPayConfirmWx.isSelected() || mImgPayConfirmZfb.isSelected())
                || "0".equals(str_money)
                || (!bindZfbFlag && !bindWXFlag)
                || mTvInsufficientBlance.getVisibility() == View.VISIBLE) {
            Debug.log(TAG,"金额不正确---->strMoney: " + str_money);
            mTvWithdraw.setSelected(false);
        } else {
            mTvWithdraw.setSelected(true);
        }
    }

    /**
     * 申请提现
     */
    private void doWithDrawal() {
        // Large withdrawals check in order: real name, then the chosen method's large account,
        // then a confirmation dialog; each missing piece opens its own dialog and stops.
        if (isLargeCashWithdrawal()) {
            if (TextUtils.isEmpty(mTrueName)) {
                showIdAuthDialog();
            } else if (TextUtils.isEmpty(isChooseZfb ? mZfbAccount : mWxAccount)) {
                showNoAccountDialog(isChooseZfb);
            } else {
                showLargeAccountWithdrawConfirmDialog();
            }
            return;
        }
        // Normal amounts go straight to the password dialog.
        showPwdInputDialog(false);
    }


    //显示输入密码对话框
    private void showDialog(String str_money, String str_phone, String withdrawType, boolean isLargeWithdraw) {
        // Removes a still-shown dialog before making a new one, so only one is ever on screen.
        if (verifyPasswordDialog != null && verifyPasswordDialog.isAdded()) {
            verifyPasswordDialog.dismiss();
            verifyPasswordDialog = null;
        }
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The dialog gets the amount, boss phone, type code and whether this is a large
        // withdrawal.
        verifyPasswordDialog = VerifyPasswordDialog.newInstance(str_money, str_phone, withdrawType, isLargeWithdraw);
        verifyPasswordDialog.show(getSupportFragmentManager(), "verifyPasswordDialog");

    }

    @Override
    public void showLoading(boolean show) {
        if (isViewFinished()) return;
        if (show) {
            // hud is created in initView, so this relies on initView having run.
            hud.show();
        } else {
            if (hud != null && hud.isShowing()) {
                hud.dismiss();
            }
        }
    }


    //设置账户信息提交成功
    @Override
    public void setAccountSucess(List<AccountInfo.AccountInfoBean.AccountListBean> accountList) {
        if (isViewFinished()) return;
        // The new account list replaces the old one and is parsed again to rebuild the beans and
        // amounts.
        accountInfoBean.setAccountList(accountList);
        handleAccountData(accountInfoBean);
        // Reselecting the same method reloads balance and dBlance from the new amounts.
        setWithDrawMethod(isChooseZfb);
    }

    //设置账户信息提交失败
    @Override
    public void setAccountFailed(String msg) {
        if (isViewFinished()) return;
        ToastUtil.toastCenter(this, msg);
    }

    //设置大额提现账号成功
    @Override
    public void onSetLargeCashWithdrawalAccountSuccess(final String withdrawType, final String payAccount) {
        if (isViewFinished()) return;
        // Reports success to the account dialog whose callback was stored on confirm.
        commitCallBack.onCommitSuccess();
        ToastUtil.toastCenter(this, "设置成功");
        // The type code decides which cached account and label get the new value.
        if (withdrawType.equals("00")) {
            mZfbAccount = payAccount;
            mTvLargeWithdrawAccountZfb.setText("账号：" + payAccount);
        }
        if (withdrawType.equals("01")) {
            mWxAccount = payAccount;
            mTvLargeWithdrawAccountWx.setText("账号：" + payAccount);
        }
    }

    @Override
    public void onSetLargeCashWithdrawalAccountFailed(String msg) {
        if (isViewFinished()) return;
        commitCallBack.onCommitFailed(msg);

    }

    //申请提现成功
    @Override
    public void withdrewDepositSucess(List<AccountInfo.AccountInfoBean.AccountListBean> accountList) {
        if (isViewFinished()) return;
        // After a withdrawal the same refresh runs as after an account set.
        accountInfoBean.setAccountList(accountList);
        handleAccountData(accountInfoBean);
        setWithDrawMethod(isChooseZfb);
        mEtWithdrawMoney.setText("");
        // Opens the result screen; its RESULT_OK reply closes this one.
        startActivityForResult(new Intent(this, WithDrawDepositResultActivity.class), REQUEST_WITHDRAW);
    }

    //申请提现失败
    @Override
    public void withdrewDepositFailed(String msg) {
        if (isViewFinished()) return;
        // On failure the field is only cleared; the message is not shown here.
        mEtWithdrawMoney.setText("");
    }

    private boolean verifyMoney() {
        Double money;
        try{
            // An empty or malformed amount fails the check without a toast.
            money = Double.parseDouble(mEtWithdrawMoney.getText().toString());
        }catch(NumberFormatException e){
            return false;
        }
        // No method chosen, or no amount for it, means nothing can be withdrawn.
        if (dBlance == null) {
            return false;
        }
        // Alipay needs at least 0.10 and WeChat 0.30, both at most dBlance; e.g. WeChat with
        // dBlance 2.5 rejects 0.2 and 3 with toasts and accepts 2.5.
        if(isChooseZfb){
            if(money >= 0.10){
                if(money.compareTo(dBlance) <= 0){
                    return true;
                }else {
                    ToastUtil.toastCenter(WithDrawDepositActivity.this, "提现金额不超过" + dBlance);
                    return false;
                }
            }else{
                ToastUtil.toastCenter(WithDrawDepositActivity.this, "提现金额不小于0.1元");
                return false;
            }
        }else{
            if(money >= 0.30){
                if(money.compareTo(dBlance) <= 0){
                    return true;
                }else {
                    ToastUtil.toastCenter(WithDrawDepositActivity.this, "提现金额不超过" + dBlance);
                    return false;
                }
            }else{
                ToastUtil.toastCenter(WithDrawDepositActivity.this, "提现金额不小于0.3元");
                return false;
            }
        }
    }


    //页面返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled; cancelled screens leave the state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SET_ACCOUNT:
                    balance = data.getStringExtra("blance");
                    pwdFlag = data.getBooleanExtra("pwd_flag", false);
                    loadAccountView();
                    break;
                case REQUEST_WITHDRAW:
                    finish();
                    break;
                // Request 100 is the password-setting screen opened from the bind and withdraw
                // clicks.
                case 100:
                    ToastUtil.setSucessAlert(this, "提现密码设置成功");
                    pwdFlag = true;
                    break;
                case RequestCode.ID_AUTH_SETTING:
                    // The real name is taken from the extra "arg_real_name" when data is present.
                    if (data != null) {
                        mTrueName = data.getStringExtra("arg_real_name");
                    }
                    break;
            }
        }
    }

    /**
     * 显示默认提现方式的信息面板
     */
    private void loadAccountView() {
        // Bound state comes from the id fields: Alipay user_id and WeChat unionid.
        bindZfbFlag = aliBean != null && !StringUtils.isEmptyString(aliBean.getUser_id());
        bindWXFlag = weChatUserInfo != null && !StringUtils.isEmptyString(weChatUserInfo.getUnionid());

        // An empty balance becomes "0" and an unparseable one 0.0, so dBlance is never null after
        // this.
        if (StringUtils.isEmptyString(balance)) {
            balance = "0";
        }
        try {
            dBlance = Double.parseDouble(balance);
        } catch (NumberFormatException e) {
            dBlance = 0.0;
        }
        setBalanceHint();

        // 支付宝
        if (bindZfbFlag) {
            mLlZfb.setVisibility(View.VISIBLE);
            mRlBindZfb.setVisibility(View.GONE);
            if (TextUtils.isEmpty(aliBean.getNick_name())) {
                mTvZfbaccount.setText("暂未设置用户名");
            } else {
                mTvZfbaccount.setText("用户名 ：" + aliBean.getNick_name());
            }
            PicassoUtil.showImage(this, aliBean.getAvatar(), mImgZfbHead);
            mImgPayConfirmZfb.setEnabled(true);
            // Deselects the icon; callers that need a selection call setWithDrawMethod afterwards.
            mImgPayConfirmZfb.setSelected(false);
            if (TextUtils.isEmpty(mZfbAccount)) {
                mTvLargeWithdrawAccountZfb.setText("账号：未设置");
            } else {
                mTvLargeWithdrawAccountZfb.setText("账号：" + mZfbAccount);
            }
        } else {
            mLlZfb.setVisibility(View.GONE);
            mRlBindZfb.setVisibility(View.VISIBLE);
            // The unbound panel is shown with its select icon disabled.
            mImgPayConfirmZfbUnbind.setEnabled(false);
        }

        // 微信
        if (bindWXFlag) {
            mRlWx.setVisibility(View.VISIBLE);
            mRlBindWx.setVisibility(View.GONE);
            if (TextUtils.isEmpty(weChatUserInfo.getNickname())) {
                mTvWxAccount.setText("暂未设置用户名");
            } else {
                mTvWxAccount.setText("用户名 ：" + weChatUserInfo.getNickname());
            }
            PicassoUtil.showImage(this, weChatUserInfo.getHeadimgurl(), mImgWxHead);
            mImgPayConfirmWx.setEnabled(true);
            mImgPayConfirmWx.setSelected(false);
            if (TextUtils.isEmpty(mWxAccount)) {
                mTvLargeWithdrawAccountWx.setText("账号：未设置");
            } else {
                mTvLargeWithdrawAccountWx.setText("账号：" + mWxAccount);
            }
        } else {
            mRlWx.setVisibility(View.GONE);
            mRlBindWx.setVisibility(View.VISIBLE);
            mImgPayConfirmWxUnbind.setEnabled(false);
        }
    }

    //绑定支付宝账号
    @Override
    public void onAuthResult(String aliauthCode) {
        if (isViewFinished()) return;
        Debug.log(TAG, "授权成功！");
        // The code is kept for getAuthCode, then the presenter fetches Alipay user info, which
        // arrives at getInfoSuccess or getInfoFailed.
        this.auth_code = aliauthCode;
        presenter.getAliAccountInfo();
    }


    @Override
    public void onAuthFailed(String msg) {
        if (isViewFinished()) return;
        ToastUtil.toastCenter(this, msg);
        Debug.log(TAG, msg);
    }

    /**
     * 是否为大额提现
     */
    private boolean isLargeCashWithdrawal(){
        Double dMoney;
        try{
            // An unparseable amount is never treated as large.
            dMoney = Double.parseDouble(mEtWithdrawMoney.getText().toString());
        }catch(NumberFormatException nfe){
            return false;
        }
        if(isChooseZfb){
            // Large only when the amount reaches the minimum and is strictly above the limit:
            // Alipay 0.05 gives false, 60000 gives true.
            return !(dMoney < 0.10 || dMoney.compareTo(MAX_MONEY_ZFB) <= 0);
        }else{
            // WeChat uses 0.30 and 5000: 4999 gives false, 6000 gives true.
            return !(dMoney < 0.30 || dMoney.compareTo(MAX_MONEY_WX) <= 0);
        }
    }

    @Override
    public String getAuthCode() {
        return auth_code;
    }

    @Override
    public void setPresenter(WithDrawContact.WithDrawalPresenter presenter) {
        // The only place the presenter field is set.
        this.presenter = presenter;
    }

    private void showPwdInputDialog(boolean isLargeWithdraw){
        // Phone stays empty when no boss info exists.
        String phoneNumber = "";
        if (bossInfoBean != null) {
            phoneNumber = bossInfoBean.getPhone();
        }
        if (isChooseZfb) {
            // The type code passed matches the chosen method: "00" for Alipay, "01" for WeChat.
            showDialog(mEtWithdrawMoney.getText().toString(), phoneNumber, "00", isLargeWithdraw);
        } else {
            showDialog(mEtWithdrawMoney.getText().toString(), phoneNumber, "01", isLargeWithdraw);
        }
    }
    //---------与账号管理相关

    /**
     * 显示大额提现的账号设置的对话框
     */
    private void showAccountSetDialog(boolean isZfb) {
        String photoUrl, nickName, account;
        String withdrawType;
        if(isZfb){
            // Returns silently when the chosen method has no bean yet.
            if(aliBean == null){
                return;
            }
            photoUrl = aliBean.getAvatar();
            nickName = aliBean.getNick_name();
            account = mZfbAccount;
            withdrawType = "00";
        }else{
            if(weChatUserInfo == null){
                return;
            }
            photoUrl = weChatUserInfo.getHeadimgurl();
            nickName = weChatUserInfo.getNickname();
            account = mWxAccount;
            withdrawType = "01";
        }
        DialogUtil.showLargeCashWithdrawalDialog(this, withdrawType, nickName,
                mTrueName, photoUrl, account, new DialogUtil.LargeCashWithdrawalConfirmCallback() {
                    @Override
                    public void onConfirm(String account, DialogUtil.CommitAccountCallBack commitCallBack) {
                        // Keeps the dialog's callback so the presenter result can close or update
                        // that dialog.
                        WithDrawDepositActivity.this.commitCallBack = commitCallBack;
                        presenter.setLargeWithDrawalAccount(withdrawType, account);
                    }
                });
    }

    // ------------- 与账户角色相关

    /**
     * 若当前用户为超级管理员，
     * 弹出对话框提醒需要老板设置。
     * 若当前用户为老板，提醒设置账号
     */
    private void showFixAccountSettingDialog(boolean isZfb) {
        // 超管
        if(UserRepository.getInstance().isWe17SuperAdmin()){
            // Super admins are told to ask the boss.
            DialogUtil.showComfirmDialog(this, "提示", "请联系机构老板完善账号设置", "我知道了",
                    new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                        }
                    });
        }

        // 老板
        if (UserRepository.getInstance().isBoss()) {
            // The boss may open the account set dialog from here; both checks are independent, so
            // a user who is both would see both dialogs.
            DialogUtil.showCommonHintDialog(this, "请先完善账号设置", "我知道了", "去设置", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    showAccountSetDialog(isZfb);
                }

                @Override
                public void onLeftClick() {

                }
            }, false);
        }
    }

    private void showIdAuthDialog(){
        // 超管
        if(UserRepository.getInstance().isWe17SuperAdmin()){
            // Super admins are told the boss must verify identity; users who are neither role see
            // nothing.
            DialogUtil.showComfirmDialog(this, "友情提示!", "为保障机构资金安全，请联系机构老板进行身份认证", "我知道了",
                    new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                        }
                    });
        }

        if (UserRepository.getInstance().isBoss()) {
            DialogUtil.showCommonHintDialog(this, "为保障您的资金安全，请先进行身份认证", "我知道了", "去认证", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    // The boss goes to identity verification; its result returns under
                    // RequestCode.ID_AUTH_SETTING to fill mTrueName.
                    IdAuthActivity.startActivity(WithDrawDepositActivity.this, null);
                }

                @Override
                public void onLeftClick() {

                }
            }, false);
        }
    }

    private void showLargeAccountWithdrawConfirmDialog() {
        String photoUrl, account;
        String withdrawType;
        if (isChooseZfb) {
            // Returns without a dialog when the chosen method has no bean.
            if (aliBean == null) return;
            photoUrl = aliBean.getAvatar();
            account = mZfbAccount;
            withdrawType = "00";
        } else {
            if (weChatUserInfo == null) return;
            photoUrl = weChatUserInfo.getHeadimgurl();
            account = mWxAccount;
            withdrawType = "01";
        }
        // Shows the account, real name, avatar and trimmed amount; confirming opens the password
        // dialog with the large flag set.
        DialogUtil.showLargeCashWithdrawalConfirmDialog(this, withdrawType, account,
                mTrueName, photoUrl, mEtWithdrawMoney.getText().toString().trim(),
                new DialogUtil.CommonCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick(String money) {
                        showPwdInputDialog(true);
                    }
                });
    }

    /**
     * 机构没有老板账号时的提示
     */
    private void showUndefineAdminDialog() {
        // Shown to accountType 3 when it tries to bind an account.
        DialogUtil.showCommitDialog(this, "提示", "您的机构暂未设置“老板”账号，无法设置提现账号，赶快联系星禾销售人员设置吧～", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    private void showNomalAdminHint(AccountInfo.AccountInfoBean.BossInfoBean bossInfoBean) {
        // Nothing is shown when no boss info exists.
        if (bossInfoBean != null) {
            DialogUtil.showSuperAdminCommitDialog(this, bossInfoBean.getUname(), bossInfoBean.getPhone(), bossInfoBean.getPicurl(), new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                    DialogUtil.dissmiss();
                }
            });
        }
    }

    /**
     * 没有设置过大额提现账号
     *  老板 => 账号设置
     *  其他 => 提醒完善账号设置
     */
    private void showNoAccountDialog(boolean isZfb) {
        // The boss sets the account directly; other users get the reminder dialog.
        if(UserRepository.getInstance().isBoss()){
            showAccountSetDialog(isZfb);
        }else{
            showFixAccountSettingDialog(isZfb);
        }

    }
}
