/*
 * Drives the withdrawal settings screen: it shows whether a withdrawal password exists and which
 * payout accounts are bound, Alipay under pay type "00" and WeChat under "01". handleAccountData
 * turns the account info passed in the intent into pwdFlag, the two account beans, accountType and
 * phone. loadAccountView rebuilds the bind flags from those beans and toggles the bound and
 * unbound rows. onViewClicked gates most actions on accountType 1 and sends users without a
 * password to the set-password flow first. Presenter callbacks fill a bean, redraw, and then save
 * it through doSetAccount, recording pendingPayType so that setAccountFailed can drop the right
 * bean.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.brarerio.android.vgbox.activity.we_account.password.ChangePassword1Activity;
import com.brarerio.android.vgbox.activity.we_account.password.CheckPasswordActivity;
import com.brarerio.android.vgbox.activity.we_account.withdraw.WithDrawContact;
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.AliBean;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.constant.AccountType;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.List;

public class WithDrawAuthSettingActivity extends BaseActivity implements AuthContact.IAuthView, WithDrawContact.IWithDrawSettingView {

    /**
     * Request codes are sent with startActivityForResult and matched again in onActivityResult,
     * which only reacts to RESULT_OK.
     */
    public static final int REQUEST_SET_PWD = 100;// 设置提现密码
    public static final int REQUEST_CHANGE_PWD = 101;// 修改提现密码
    private static final int REQUEST_WX_UNBIND = 102;// 微信解绑
    private static final int REQUEST_ZFB_UNBIND = 103;// 支付宝解绑

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_bind)
    TextView mTvBind;
    @BindView(R.id.tv_bind_hint)
    TextView mTvChangeHint;
    @BindView(R.id.rl_set_pwd)
    RelativeLayout mRlSetPwd;
    @BindView(R.id.rl_bind_zfb)
    RelativeLayout mRlBindZfb;
    @BindView(R.id.iv_zfb_head)
    ImageView mIvZfbHead;
    @BindView(R.id.tv_zfb_account)
    TextView mTvZfbAccount;
    @BindView(R.id.tv_zfb_unbind)
    TextView mTvZfbUnbind;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.iv_wx_head)
    ImageView mIvWxHead;
    @BindView(R.id.tv_wx_account)
    TextView mTvWxAccount;
    @BindView(R.id.tv_wx_unbind)
    TextView mTvWxUnbind;
    @BindView(R.id.rl_wx)
    RelativeLayout mRlWx;
    @BindView(R.id.rl_bind_wx)
    RelativeLayout mRlBindWx;


    /**
     * Created in initView, so showProgress must not run before onCreate has finished.
     */
    private KProgressHUD hud;
    private WithDrawSettingPresenter iWithDrawSettingPresenter;

    // 提现密码开通标识
    private boolean pwdFlag = false;
    // 微信绑定标识
    private boolean bindWXFlag = false;
    // 支付宝绑定标识
    private boolean bindZfbFlag = false;

    /**
     * The two account beans are what loadAccountView reads; bindWXFlag and bindZfbFlag are
     * recomputed from them on every redraw, so setting a flag directly lasts only until the next
     * redraw.
     */
    private WeChatUserInfo weChatUserInfo;
    private AliBean aliBean;
    private AccountInfo.AccountInfoBean accountInfoBean;
    private AuthContact.IAuthPresenter iAuthPresenter;

    /**
     * Stays at the int default 0 when no org user info arrives. Only value 1 unlocks password
     * changes, binding and unbinding.
     */
    @AccountType
    private int accountType;
    /**
     * The boss's phone, passed to the change-password screen; it stays null without boss info.
     */
    private String phone;
    private AccountInfo.AccountInfoBean.BossInfoBean bossInfoBean;


    /**
     * A missing avatar gets a default image URL. The bean is stored and shown before the server
     * call, so the UI looks bound while doSetAccount is still pending. loadAccountView treats
     * WeChat as bound only when unionid is non-empty, while the server call sends openid.
     */
    @Override
    public void getWeChatInfoSuccess(WeChatUserInfo userInfo) {
        Debug.log(TAG, "微信用户信息" + userInfo.toString());
        // 绑定成功
        bindWXFlag = true;
        if (StringUtils.isEmptyString(userInfo.getHeadimgurl()))
            userInfo.setHeadimgurl("http://static.assets.example/sys/wechat.png");
        weChatUserInfo = userInfo;
        loadAccountView();
        // Set before the request so that setAccountFailed knows which bean to roll back.
        pendingPayType = "01";
        iWithDrawSettingPresenter.doSetAccount(userInfo.getOpenid(), userInfo.getNickname(), "01", userInfo.getHeadimgurl(), new Gson().toJson(userInfo));
    }

    /**
     * weChatUserInfo is left as it was, so the next loadAccountView recomputes bindWXFlag from it.
     */
    @Override
    public void getWeChatInfoFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
        bindWXFlag = false;
    }

    @Override
    public void setAccountSucess(List<AccountInfo.AccountInfoBean.AccountListBean> accountList) {
        Debug.log(TAG, "设置账户成功,当前余额：" + accountList);
    }

    /**
     * Undoes the optimistic display. For example, after an Alipay bind pendingPayType is "00", so
     * aliBean becomes null and the redraw shows the Alipay bind row again.
     */
    @Override
    public void setAccountFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
        if ("01".equals(pendingPayType))
            weChatUserInfo = null;
        else if ("00".equals(pendingPayType))
            aliBean = null;
        loadAccountView();
    }

    @Override
    public void showProgress() {
        hud.show();
    }

    /**
     * Null check because dismissProgress may be called before initView has created the HUD.
     */
    @Override
    public void dismissProgress() {
        if (hud != null && hud.isShowing())
            hud.dismiss();
    }

    /**
     * Filled by onAuthResult and returned by getAuthCode.
     */
    private String auth_code;
    // Pay type of the binding most recently sent with doSetAccount.
    private String pendingPayType;

    /**
     * ButterKnife must bind before initView touches the views, and initData must run before
     * initView because loadAccountView reads the beans that initData fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_setting_withdraw);
        ButterKnife.bind(this);

        initData();
        initView();
    }


    private void initData() {
        iWithDrawSettingPresenter = new WithDrawSettingPresenter(this);
        iAuthPresenter = new AuthPresenter(this);

        accountInfoBean = (AccountInfo.AccountInfoBean) getIntent().getSerializableExtra("account_info");
        handleAccountData(accountInfoBean);
    }

    /**
     * A null bean returns early and keeps the defaults: pwdFlag false and accountType 0, which
     * block most click actions.
     */
    private void handleAccountData(AccountInfo.AccountInfoBean accountInfoBean) {
        if (accountInfoBean == null) {
            return;
        }
        this.accountInfoBean = accountInfoBean;

        // 获取是否开通提现密码
        pwdFlag = "00".equals(accountInfoBean.getHavetransferpassword());

        // 获取已经绑定的账户信息
        List<AccountInfo.AccountInfoBean.AccountListBean> accountList = accountInfoBean.getAccountList();
        if (accountList != null && accountList.size() > 0) {
            for (AccountInfo.AccountInfoBean.AccountListBean bean : accountList) {
                // String concatenation turns a null paytype into "null", which falls to default. A
                // later entry with the same pay type replaces an earlier one.
                switch (bean.getPaytype() + "") {
                    case "00":// 支付宝
                        aliBean = new AliBean();
                        aliBean.setAvatar(bean.getAccountpicurl());
                        aliBean.setNick_name(bean.getAccountname());
                        aliBean.setUser_id(bean.getAccount());
                        break;
                    case "01":// 微信
                        weChatUserInfo = new WeChatUserInfo();
                        weChatUserInfo.setNickname(bean.getAccountname());
                        weChatUserInfo.setHeadimgurl(bean.getAccountpicurl());
                        // The account id goes into unionid because loadAccountView decides WeChat
                        // binding from unionid.
                        weChatUserInfo.setUnionid(bean.getAccount());
                        break;
                    default:
                }
            }
        }

        if (accountInfoBean.getOrguser() != null) {
            String masterrid = accountInfoBean.getOrguser().getRid();
            String subrid = accountInfoBean.getOrguser().getRidchildren();
            bossInfoBean = accountInfoBean.getBossInfo();
            // Trace: rid "05" with child "09" gives 1; rid "05" with another child and no boss
            // info gives 3; rid "05" with boss info gives 2; any other rid gives 0.
            if ("05".equals(masterrid)) {
                if ("09".equals(subrid)) {
                    accountType = 1;
                } else if (bossInfoBean == null) {
                    accountType = 3;
                } else {
                    accountType = 2;
                }
            } else {
                accountType = 0;
            }
            phone = bossInfoBean != null ? bossInfoBean.getPhone() : null;
        } else {
            Debug.log(TAG, "机构信息获取失败");
        }
    }

    /**
     * Builds a new HUD on every call, including the calls from onActivityResult, and then redraws.
     */
    private void initView() {
        mTvTitle.setText("提现设置");
        hud = HUDUtils.create(this);
        loadAccountView();
    }

    /**
     * Each provider shows exactly one of two rows: the account row when its id is non-empty,
     * otherwise the bind row.
     */
    private void loadAccountView() {
        // 支付宝账户信息加载
        bindZfbFlag = aliBean != null && !StringUtils.isEmptyString(aliBean.getUser_id());
        //微信账户信息加载
        bindWXFlag = weChatUserInfo != null && !StringUtils.isEmptyString(weChatUserInfo.getUnionid());

        if (bindZfbFlag) {
            mRlZfb.setVisibility(View.VISIBLE);
            mRlBindZfb.setVisibility(View.GONE);
            // getInfoSuccess stores an empty nickname as "", so this placeholder covers that case
            // as well as null.
            if (TextUtils.isEmpty(aliBean.getNick_name()))
                mTvZfbAccount.setText("暂未设置用户名");
            else
                mTvZfbAccount.setText("用户名 ：" + aliBean.getNick_name());
            PicassoUtil.showImage(this, aliBean.getAvatar(), mIvZfbHead);
        } else {
            mRlZfb.setVisibility(View.GONE);
            mRlBindZfb.setVisibility(View.VISIBLE);
        }

        if (bindWXFlag) {
            mRlWx.setVisibility(View.VISIBLE);
            mRlBindWx.setVisibility(View.GONE);
            mTvWxAccount.setText("用户名 ：" + weChatUserInfo.getNickname());
            PicassoUtil.showImage(this, weChatUserInfo.getHeadimgurl(), mIvWxHead);

        } else {
            mRlWx.setVisibility(View.GONE);
            mRlBindWx.setVisibility(View.VISIBLE);
        }

        // Only the hint text depends on pwdFlag; which screen opens is decided in onViewClicked.
        if (!pwdFlag)
            mTvChangeHint.setText("去设置");
        else
            mTvChangeHint.setText("去修改");
    }


    /**
     * A single Intent is built and filled per branch. tv_bind and rl_wx are wired to this method
     * but have no case, so clicking them does nothing.
     */
    @OnClick({R.id.iv_finish, R.id.tv_bind, R.id.rl_set_pwd, R.id.rl_bind_zfb, R.id.tv_zfb_unbind, R.id.rl_bind_wx, R.id.tv_wx_unbind, R.id.rl_wx})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_set_pwd:
                // Any other account type returns silently with no message.
                if (accountType != 1) {
                    return;
                }
                if (pwdFlag) {// 已开通提现密码
                    // The change-password flow needs the boss phone, so without it the user only
                    // sees a toast.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.toastCenter(this, "老板未绑定手机号，请联系管理员");
                    } else {
                        intent.setClass(this, ChangePassword1Activity.class);
                        intent.putExtra("phone", phone);
                        startActivityForResult(intent, REQUEST_CHANGE_PWD);
                    }
                } else {// 未开通
                    intent.setClass(this, CheckPasswordActivity.class);
                    // The intent type carries the mode string for CheckPasswordActivity; the same
                    // "set_pwd" path is reused wherever a password is missing.
                    intent.setType("set_pwd");
                    startActivityForResult(intent, REQUEST_SET_PWD);
                }
                break;
            case R.id.rl_bind_wx:// 设置密码后再绑定微信
                // The password check comes before the account type check here, so any account type
                // can still reach the set-password flow.
                if (pwdFlag) {// 已设置密码，跳转微信授权
                    if (accountType != 1) {
                        return;
                    }
                    iWithDrawSettingPresenter.getWechatAccountInfo(this);
                } else {
                    intent.setClass(this, CheckPasswordActivity.class);
                    intent.setType("set_pwd");
                    startActivityForResult(intent, REQUEST_SET_PWD);
                }
                break;
            case R.id.tv_wx_unbind:// 解绑微信
                if (accountType != 1) {
                    return;
                }
                if (pwdFlag) {// 已设置密码
                    // With a password set but no WeChat bound, the click does nothing.
                    if (bindWXFlag) {// 已绑定微信，跳转微信解绑界面
                        intent.setClass(this, CheckPasswordActivity.class);
                        intent.setType("unbind_wx");
                        startActivityForResult(intent, REQUEST_WX_UNBIND);
                    }
                } else {// 未设置密码
                    intent.setClass(this, CheckPasswordActivity.class);
                    intent.setType("set_pwd");
                    startActivityForResult(intent, REQUEST_SET_PWD);
                }
                break;
            case R.id.tv_zfb_unbind:// 解绑支付宝
                if (accountType != 1) {
                    return;
                }
                if (pwdFlag) {// 已设置密码
                    if (bindZfbFlag) {// 已绑定支付宝，跳转支付宝解绑界面
                        intent.setClass(this, CheckPasswordActivity.class);
                        intent.setType("unbind_zfb");
                        startActivityForResult(intent, REQUEST_ZFB_UNBIND);
                    }
                } else {// 未设置密码
                    intent.setClass(this, CheckPasswordActivity.class);
                    intent.setType("set_pwd");
                    startActivityForResult(intent, REQUEST_SET_PWD);
                }
                break;
            case R.id.rl_bind_zfb:// 设置密码后可绑定支付宝
                if (pwdFlag) {// 支付宝授权
                    if (accountType != 1) {
                        return;
                    }
                    iAuthPresenter.getAlipayAuthReq(this);
                } else {// 未设置密码,跳转密码设置界面
                    intent.setClass(this, CheckPasswordActivity.class);
                    intent.setType("set_pwd");
                    startActivityForResult(intent, REQUEST_SET_PWD);
                }
                break;
        }
    }

    /**
     * The code is stored first, so getAuthCode already returns it when getAliAccountInfo runs.
     */
    @Override
    public void onAuthResult(String authResult) {
        Debug.log(TAG, "授权成功！ : 授权码=" + authResult);
        auth_code = authResult;
        iWithDrawSettingPresenter.getAliAccountInfo();
    }

    @Override
    public void onAuthFailed(String error) {
        ToastUtil.toastCenter(this, error);
        Debug.log(TAG, error);
    }

    @Override
    public void getInfoFailed(String error) {
        ToastUtil.toastCenter(this, error);
    }

    /**
     * Empty nickname becomes "" and a missing avatar gets a default URL before the bean is shown
     * and saved with pay type "00". The bound state comes from user_id in loadAccountView, not
     * from the flag set here.
     */
    @Override
    public void getInfoSuccess(AliBean aliBean) {
        Debug.log(TAG, "支付宝用户信息" + aliBean.toString());
        // 绑定成功
        bindWXFlag = true;
        if (StringUtils.isEmptyString(aliBean.getNick_name()))
            aliBean.setNick_name("");
        if (StringUtils.isEmptyString(aliBean.getAvatar()))
            aliBean.setAvatar("http://static.assets.example/sys/alipay.png");
        this.aliBean = aliBean;
        loadAccountView();
        pendingPayType = "00";
        iWithDrawSettingPresenter.doSetAccount(aliBean.getUser_id(), aliBean.getNick_name(), "00", aliBean.getAvatar(), new Gson().toJson(aliBean));
    }

    @Override
    public String getAuthCode() {
        return auth_code;
    }

    /**
     * Returns pwdFlag, so the caller learns whether a password was created here; role_flag is
     * always 1.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("pwd_flag", pwdFlag);
        intent.putExtra("role_flag", 1);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * The unbind branches clear the bean, because loadAccountView would otherwise rebuild the flag
     * from it. The initView after the switch redraws for every successful result, including
     * REQUEST_SET_PWD, which has no redraw of its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_SET_PWD:
                    pwdFlag = true;
                    ToastUtil.setSucessAlert(this, "提现密码设置成功");
                    break;
                case REQUEST_WX_UNBIND:
                    bindWXFlag = false;
                    weChatUserInfo = null;
                    ToastUtil.changeSuccessAlert(this, "微信解绑成功");
                    loadAccountView();
                    break;
                case REQUEST_ZFB_UNBIND:
                    bindZfbFlag = false;
                    aliBean = null;
                    ToastUtil.changeSuccessAlert(this, "支付宝解绑成功");
                    loadAccountView();
                    break;
            }
            initView();
        }
    }
}
