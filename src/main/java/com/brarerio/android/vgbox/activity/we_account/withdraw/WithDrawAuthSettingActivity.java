/*
 * Shows and edits the withdrawal settings of the account passed in the launching intent: whether a
 * transfer password exists, and which paytype "00" (AliBean) and "01" (WeChatUserInfo) payout
 * accounts are bound. onCreate parses the intent data into flags and beans, and loadAccountView
 * turns them into row visibility and text. Binding runs as a callback chain: an auth step yields a
 * code, the code is used to fetch profile info through WithDrawSettingPresenter, and the profile
 * is shown at once and then saved with doSetAccount. A failed save rolls the shown account back
 * using pendingPaytype. Password setup and unbinding go through CheckPasswordActivity and come
 * back in onActivityResult.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw;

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
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.AliBean;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.bean.WechatAuthCode;
import com.brarerio.android.vgbox.constant.AccountType;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view for both AuthPresenter and WithDrawSettingPresenter, and initData hands this
 * instance to each of them.
 */
public class WithDrawAuthSettingActivity extends BaseActivity implements AuthContact.IAuthView,WithDrawContact.IWithDrawSettingView {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_bind)
    TextView mTvBind;
    @BindView(R.id.rl_set_pwd)
    RelativeLayout mRlSetPwd;
    @BindView(R.id.rl_bind_zfb)
    RelativeLayout mRlBindZfb;
    /**
     * Role derived in handleAccountData from the org user's rid codes. It stays 0 when there is no
     * account info or org user, and only the value 1 unlocks password changes, binding and
     * unbinding in onViewClicked.
     */
    @AccountType
    private int accountType;
    @BindView(R.id.iv_zfb_head)
    ImageView mIvZfbHead;
    @BindView(R.id.tv_zfb_account)
    TextView mTvZfbAccount;
    @BindView(R.id.tv_zfb_unbind)
    TextView mTvZfbUnbind;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.tv_bind_hint)
    TextView mTvChangeHint;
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

    private AccountInfo.AccountInfoBean accountInfoBean;
    private AccountInfo.AccountInfoBean.BossInfoBean bossInfoBean;

    private AuthContact.IAuthPresenter iAuthPresenter;

    /**
     * Boss phone, null when there is no boss info. It must be non-empty before
     * ChangePassword1Activity is opened.
     */
    private String phone;
    /**
     * 是否已经设置密码
     */
    private boolean pwdFlag = false;
    /**
     * 是否绑定微信账户
     */
    private boolean bindWXFlag = false;

    /**
     * 是否绑定支付宝账户
     */
    private boolean bindZfbFlag = false;
    /**
     * Created in initView, so showProgress depends on onCreate having run first.
     */
    private KProgressHUD hud;
    private WithDrawSettingPresenter iWithDrawSettingPresenter;
    private AliBean aliBean;
    private WeChatUserInfo weChatUserInfo;
    /**
     * Latest code from either auth route (onAuthResult or the WechatAuthCode event), returned by
     * getAuthCode.
     */
    private String auth_code;
    /**
     * Paytype of the account last sent to doSetAccount, so a failed save can clear that account.
     */
    private String pendingPaytype;

    /**
     * Request codes for the screens started here. onActivityResult tells the results apart by
     * these four distinct values.
     */
    public static final int REQUEST_SET_PWD = 100;

    public static final int REQUEST_CHANGE_PWD = 101;

    private static final int REQUEST_WX_UNBIND = 102;

    private static final int REQUEST_ZFB_UNBIND = 103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_setting_withdraw);
        // The views must be bound before initView touches them. initData must fill the beans
        // before loadAccountView, called from initView, reads them.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        mTvTitle.setText("提现设置");
        hud = HUDUtils.create(this);
        loadAccountView();
    }

    /**
     * Recomputes both bind flags from the beans alone, overwriting whatever the flags held. For
     * each account it then shows either the bound row or the bind button. An account counts as
     * bound only when its bean exists and its id (user_id or unionid) is non-empty. For example, a
     * WeChatUserInfo with an empty unionid shows the bind button.
     */
    private void loadAccountView() {

        if(aliBean != null && !StringUtils.isEmptyString(aliBean.getUser_id())){
            bindZfbFlag = true;
        }else {
            bindZfbFlag = false;
        }

        if(weChatUserInfo != null && !StringUtils.isEmptyString(weChatUserInfo.getUnionid())){
            bindWXFlag = true;
        }else {
            bindWXFlag = false;
        }

        if(bindZfbFlag){ //已经绑定支付宝
            mRlZfb.setVisibility(View.VISIBLE);
            mRlBindZfb.setVisibility(View.GONE);
            mTvZfbAccount.setText("用户名 ："+ aliBean.getNick_name());
            PicassoUtil.showImage(this,aliBean.getAvatar(),mIvZfbHead);
        }else {
            mRlZfb.setVisibility(View.GONE);
            mRlBindZfb.setVisibility(View.VISIBLE);
        }

        if(bindWXFlag){ //已经绑定微信
            mRlWx.setVisibility(View.VISIBLE);
            mRlBindWx.setVisibility(View.GONE);
            mTvWxAccount.setText("用户名 ："+ weChatUserInfo.getNickname());
            PicassoUtil.showImage(this,weChatUserInfo.getHeadimgurl(),mIvWxHead);
        }else {
            mRlWx.setVisibility(View.GONE);
            mRlBindWx.setVisibility(View.VISIBLE);
        }

        // The hint text follows pwdFlag, so it changes once onActivityResult sets pwdFlag and the
        // rows are reloaded.
        if(!pwdFlag){ //未设置密码
            mTvChangeHint.setText("去设置");
        }else {
            mTvChangeHint.setText("去修改");
        }
    }

    /**
     * The presenters are created before the intent data is read. Without an "account_info" extra,
     * handleAccountData does nothing, all flags stay false and accountType stays 0.
     */
    private void initData() {
        iWithDrawSettingPresenter = new WithDrawSettingPresenter(this);
        this.iAuthPresenter = new AuthPresenter(this);
        accountInfoBean = (AccountInfo.AccountInfoBean) getIntent().getSerializableExtra("account_info");
        handleAccountData(accountInfoBean);
    }

    /**
     * 处理账号数据
     */
    private void handleAccountData(AccountInfo.AccountInfoBean accountInfoBean) {

        if (accountInfoBean != null) {
            this.accountInfoBean = accountInfoBean;
            // pwdFlag is true only for the exact string "00". Null or any other value counts as no
            // password.
            pwdFlag = "00".equals(accountInfoBean.getHavetransferpassword());
            List<AccountInfo.AccountInfoBean.AccountListBean> list = accountInfoBean.getAccountList();
            if(list != null && list.size() > 0){
                for(AccountInfo.AccountInfoBean.AccountListBean bean : list){
                    // String concatenation turns the paytype into text. "00" fills aliBean and
                    // "01" fills weChatUserInfo, and other values are ignored. A later entry with
                    // the same paytype replaces an earlier one.
                    switch (bean.getPaytype()+""){
                        case "00":
                            aliBean = new AliBean();
                            aliBean.setAvatar(bean.getAccountpicurl());
                            aliBean.setNick_name(bean.getAccountname());
                            aliBean.setUser_id(bean.getAccount());
                            break;

                        case "01":
                            weChatUserInfo = new WeChatUserInfo();
                            weChatUserInfo.setNickname(bean.getAccountname());
                            weChatUserInfo.setHeadimgurl(bean.getAccountpicurl());
                            weChatUserInfo.setUnionid(bean.getAccount());
                            break;
                    }
                }
            }

            if (accountInfoBean.getOrguser() != null) {
                String rid = accountInfoBean.getOrguser().getRid();
                String childrenRid = accountInfoBean.getOrguser().getRidchildren();
                this.bossInfoBean = accountInfoBean.getBossInfo();
                // Role mapping, traced: rid "05" with ridchildren "09" gives 1. Rid "05" with any
                // other child gives 2 when boss info exists and 3 when it is null. Any other rid
                // gives 0.
                if ("05".equals(rid)) {
                    if ("09".equals(childrenRid)) {
                        //主任
                        this.accountType = 1;
                    } else {
                        //处理老板
                        if (bossInfoBean == null) {
                            //老板
                            this.accountType = 3;
                        } else {
                            this.accountType = 2;
                        }
                    }
                } else {
                    //普通员工
                    this.accountType = 0;
                }
                this.phone = bossInfoBean != null ? bossInfoBean.getPhone() : null;

            } else {
                Debug.log(TAG, "机构信息获取失败");
            }
        }

    }


    /**
     * Handles the eight bound click targets. tv_bind and rl_wx fall to the default branch and do
     * nothing. The Intent is built up front but only used by the branches that start another
     * screen.
     */
    @OnClick({R.id.iv_finish, R.id.tv_bind, R.id.rl_set_pwd,R.id.rl_bind_zfb,R.id.tv_zfb_unbind,R.id.tv_wx_unbind,R.id.rl_wx,R.id.rl_bind_wx})
    public void onViewClicked(View view) {
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_set_pwd:
                // Only accountType 1 gets a response here. With a password it goes to the change
                // screen, which needs a non-empty phone. Without a password it goes to the set
                // screen.
                if(accountType == 1){
                    if(pwdFlag){
                            if(TextUtils.isEmpty(phone)){
                                ToastUtil.toastCenter(this,"老板未绑定手机号，请联系管理员");
                                return;
                            }

                            mIntent.setClass(this, ChangePassword1Activity.class);
                            mIntent.putExtra("phone", phone);
                            startActivityForResult(mIntent, REQUEST_CHANGE_PWD);
                    }else {
                            mIntent.setClass(this, CheckPasswordActivity.class);
                            // The intent type string ("set_pwd", "unbind_wx" or "unbind_zfb")
                            // marks the purpose when CheckPasswordActivity is opened.
                            mIntent.setType("set_pwd");
                            startActivityForResult(mIntent, REQUEST_SET_PWD);
                    }

                }
                break;
            case R.id.rl_bind_wx: //绑定微信
                // Without a password, every role is sent to set one first. With a password, only
                // accountType 1 starts the auth request, and binding continues in the callbacks
                // further down.
                if(pwdFlag){ //已设置密码
                    if (accountType == 1) { //主任才能开通微信
                        iAuthPresenter.getWxAuthReq(this);
                    }
                }else { //未设置密码
                    mIntent.setClass(this, CheckPasswordActivity.class);
                    mIntent.setType("set_pwd");
                    startActivityForResult(mIntent, REQUEST_SET_PWD);
                }

                break;

            case R.id.rl_bind_zfb://绑定支付宝
                if(pwdFlag){ //设置了密码
                    if (accountType == 1) {
                            iAuthPresenter.getAlipayAuthReq(this);
                    }
                }else {
                    mIntent.setClass(this, CheckPasswordActivity.class);
                    mIntent.setType("set_pwd");
                    startActivityForResult(mIntent, REQUEST_SET_PWD);
                }

                break;

            case R.id.tv_wx_unbind: //微信解绑
                // Unbinding needs both role 1 and a currently bound account. A RESULT_OK from the
                // password check is taken as unbind success in onActivityResult.
                if(accountType == 1 && bindWXFlag){
                    mIntent.setClass(this, CheckPasswordActivity.class);
                    mIntent.setType("unbind_wx");
                    startActivityForResult(mIntent, REQUEST_WX_UNBIND);
                }

                break;

            case R.id.tv_zfb_unbind: //支付宝解绑
                if(accountType == 1 && bindZfbFlag){
                    mIntent.setClass(this, CheckPasswordActivity.class);
                    mIntent.setType("unbind_zfb");
                    startActivityForResult(mIntent, REQUEST_ZFB_UNBIND);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // Only RESULT_OK is handled, so a cancelled screen changes nothing. Every OK result runs
         // initView afterwards, including REQUEST_CHANGE_PWD, which has no branch of its own.
         // initView resets the title, creates a new hud and reloads the rows.
         if(RESULT_OK == resultCode){
             switch (requestCode){
                 case REQUEST_SET_PWD:
                     pwdFlag = true;
                     ToastUtil.setSucessAlert(this,"提现密码设置成功");
                     break;
                 case REQUEST_CHANGE_PWD:

                 break;

                 case REQUEST_WX_UNBIND:
                     // The bean has to be nulled too, because loadAccountView recomputes the flag
                     // from the bean.
                     bindWXFlag = false;
                     weChatUserInfo = null;
                     ToastUtil.changeSuccessAlert(WithDrawAuthSettingActivity.this,"微信解绑成功");
                     loadAccountView();
                     break;

                 case REQUEST_ZFB_UNBIND:
                     bindZfbFlag = false;
                     aliBean = null;
                     ToastUtil.changeSuccessAlert(WithDrawAuthSettingActivity.this,"支付宝解绑成功");
                     loadAccountView();
                     break;
             }
            initView();
         }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives pwd_flag. role_flag is always 1.
        Intent mIntent = new Intent();
        mIntent.putExtra("pwd_flag",pwdFlag);
        mIntent.putExtra("role_flag",1);
        setResult(RESULT_OK, mIntent);
        super.onBackPressed();
    }

    @Override
    public void onAuthResult(String auth_code) {
        Debug.log(TAG, "授权成功！");
        // The code is stored before getAliAccountInfo is called, so getAuthCode returns the new
        // code during that request.
        this.auth_code = auth_code;
        iWithDrawSettingPresenter.getAliAccountInfo();
    }

    @Override
    public void onAuthFailed(String message) {
        ToastUtil.toastCenter(this, message);
        Debug.log(TAG, message);
    }

    @Override
    public void setAccountSucess(List<AccountInfo.AccountInfoBean.AccountListBean> list) {
        Debug.log(TAG,"设置账户成功,当前余额："+ list);
    }

    @Override
    public void setAccountFailed(String message) {
        ToastUtil.toastCenter(this, message);
        Debug.log(TAG, message);
        // Rolls back only the account named by pendingPaytype. If pendingPaytype is null or
        // another value, nothing is cleared. The reload then hides the cleared account's row and
        // shows its bind button again.
        if ("00".equals(pendingPaytype)) {
            aliBean = null;
        } else if ("01".equals(pendingPaytype)) {
            weChatUserInfo = null;
        }
        loadAccountView();
    }

    @Override
    public String getAuthCode() {
        return this.auth_code;
    }

    @Override
    public void showProgress() {
        this.hud.show();
    }

    @Override
    public void dismissProgress() {
        // Dismisses only a hud that exists and is currently showing.
        if (this.hud != null && this.hud.isShowing()) {
            this.hud.dismiss();

        }
    }

    @Override
    public void getInfoSuccess(AliBean aliBean) {
        Debug.log(TAG, "支付宝用户信息" + aliBean.toString());
        bindWXFlag = true;

        //设置账户信息
        if(StringUtils.isEmptyString(aliBean.getNick_name())){
            aliBean.setNick_name("暂未设置用户名");
        }

        // Showing the account before the save lets the user see it at once. The rows depend on
        // user_id being non-empty.
        this.aliBean = aliBean;

        // The screen shows the new account before the server save; setAccountFailed clears it
        // again.
        loadAccountView();

        // Set just before the save so that setAccountFailed knows which bean to drop.
        pendingPaytype = "00";

        // Sends user_id as the account, the nick name, paytype "00", the avatar, and the whole
        // bean serialized to JSON by Gson.
        iWithDrawSettingPresenter.doSetAccount(aliBean.getUser_id(), aliBean.getNick_name(),"00", aliBean.getAvatar(), new Gson().toJson(aliBean));
    }

    @Override
    public void getInfoFailed(String message) {
        ToastUtil.toastCenter(this, message);
    }

    @Subscribe
    public void onGetWeChatUserInfo(BaseEvent event){

        // Only WechatAuthCode events act here, and other BaseEvent types are ignored. As in
        // onAuthResult, the code is stored before the info request is made.
        if (WechatAuthCode.class.isInstance(event)) {
            auth_code = ((WechatAuthCode) event).code;
            iWithDrawSettingPresenter.getWechatAccountInfo();
        }
    }

    @Override
    public void getWeChatInfoSuccess(WeChatUserInfo userInfo) {

        Debug.log(TAG, "微信用户信息" + userInfo.toString());

        bindWXFlag = true;
        weChatUserInfo = userInfo;

        // As with the ali account, the profile is shown before the save, and setAccountFailed
        // clears it if the save fails.
        loadAccountView();

        pendingPaytype = "01";
        // Saves the unionid as the account, with paytype "01" and the profile serialized to JSON.
        iWithDrawSettingPresenter.doSetAccount(userInfo.getUnionid(), userInfo.getNickname(),"01", userInfo.getHeadimgurl(), new Gson().toJson(userInfo));
    }

    @Override
    public void getWeChatInfoFailed(String message) {
        ToastUtil.toastCenter(this, message);
        // The flag is reset but the rows are not reloaded here. The next loadAccountView derives
        // the flag from weChatUserInfo again.
        bindWXFlag = false;
    }
}
