/*
 * Drives a six-digit numeric password screen whose mode is the string stored as the Intent's type,
 * and which changes its labels and its handling of input. In set and change modes, the first entry
 * starts another instance of this activity in the matching second-entry mode, with the entry
 * passed as the "pwd" extra. That second instance asks the presenter to compare and save both
 * entries. When it finishes with RESULT_OK, onActivityResult here finishes the first instance as
 * well. Unbind modes send the entry straight to the presenter to delete a linked account.
 * InputPwdHelpler delivers input through onPassWord and onComplete, and presenter results come
 * back through the IChangePasswordView callbacks, which dismiss the progress HUD.
 */
package com.brarerio.android.vgbox.activity.we_account.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.event.AccountEvent;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyKeyboard;
import com.brarerio.android.vgbox.widget.PayEditText;

import org.greenrobot.eventbus.EventBus;

public class CheckPasswordActivity extends BaseActivity implements InputPwdHelpler.onPassWordCompleteLitener,PasswordContact.IChangePasswordView {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.first_tip)
    TextView mFirstTip;
    @BindView(R.id.tv_sec_tip)
    TextView mTvSecTip;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.pay_edittext)
    PayEditText mPayView;
    @BindView(R.id.keyboard)
    MyKeyboard mGvKeyboard;

    private String type;
    /**
     * The mode values carried in the Intent type; onComplete and onPassWord switch on the same
     * strings written as literals, so a change here must be made there too.
     */
    public static final String SET_PWD="set_pwd";
    public static final String UNBIND_ZFB="unbind_zfb";
    public static final String UNBIND_WX="unbind_wx";
    public static final String WITHDRAW="withdraw";
    public static final String CHANGE_PWD="change_pwd";
    public static final String SET_PWD_SEC="set_pwd_sec";
    public static final String CHANGE_PWD_SEC="change_pwd_sec";
    private InputPwdHelpler inputPwdHelpler;
    private CheckPasswordPresenter checkPasswordPresenter;
    private KProgressHUD kProgressHUD;
    /**
     * password1 is the first entry, read from the "pwd" extra in second-entry modes; password2 is
     * the latest full entry on this screen, and setPwd compares the two.
     */
    private String password1;
    private String password2;

    /**
     * Request codes for starting the second-entry instance from onPassWord; onActivityResult does
     * not read the request code, so only the result code matters.
     */
    private int REQUEST_SET_PWD_SEC = 101;
    private int REQUEST_CHANGE_PWD_SEC = 102;

    /**
     * Makes onPassWord act once per screen instance, except on the second-entry screens, where
     * each completion of the input is taken.
     */
    private boolean isFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_password);
        ButterKnife.bind(this);

        // Created before initData so any later input callback that calls show() finds a HUD.
        kProgressHUD = HUDUtils.create(this);

        initData();
        initListener();

    }

    private void initData() {
        Intent intent = this.getIntent();
        // Callers must set a mode with setType. A null type makes the switch throw
        // NullPointerException, and an unknown value skips every case, so the layout's own texts
        // stay.
        type = intent.getType();

        switch (type){
            case SET_PWD:
            case CHANGE_PWD:
                mTvTitle.setText("提现密码");
                mFirstTip.setText("设置提现密码");
                mTvSecTip.setText("请设置提现密码，用于提现验证");
                mTvConfirm.setVisibility(View.GONE);
                break;
            case UNBIND_ZFB:
            case UNBIND_WX:
                mTvTitle.setText("解除绑定");
                mTvSecTip.setText("验证成功后，方可解除绑定");
                mTvConfirm.setVisibility(View.GONE);
                break;
            case SET_PWD_SEC:
            // Second-entry screens show the confirm button, which stays unselected until a full
            // second entry arrives, and take the first entry from the extra.
            case CHANGE_PWD_SEC:
                mTvTitle.setText("提现密码");
                mFirstTip.setText("请再次输入");
                mTvConfirm.setVisibility(View.VISIBLE);
                mTvSecTip.setText("");
                password1 = intent.getStringExtra("pwd");
                break;
            case WITHDRAW:
                mTvTitle.setText("确认提现");
                mTvSecTip.setText("");
                mTvConfirm.setVisibility(View.GONE);
                break;
        }

        // The helper binds the keyboard to the pay field right away, but it only reports input
        // once initListener has registered this activity.
        inputPwdHelpler = new InputPwdHelpler(this,mPayView,mGvKeyboard);
        // The activity implements IChangePasswordView, so this picks the presenter constructor
        // whose results arrive at setPwdSucess, setPwdFailed, delAccountSucess and
        // delAccountFailed.
        checkPasswordPresenter = new CheckPasswordPresenter(CheckPasswordActivity.this);
    }

    private void initListener() {
        // The helper calls this listener without a null check, so it has to be set before any key
        // press; onCreate does this straight after initData.
        inputPwdHelpler.setOnPassWordInputCallBack(this);
    }


    @OnClick({R.id.iv_finish, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // RESULT_CANCELED does not trigger the finish in the caller's onActivityResult, so
                // a first-entry screen stays open for another try.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_confirm:
                checkTwoPwd();
                break;
        }
    }

    private void checkTwoPwd() {
        // Selection is the gate: onPassWord selects the button only after a six-character second
        // entry, so an early tap does nothing.
        if(mTvConfirm.isSelected()){
            kProgressHUD.show();
            checkPasswordPresenter.setPwd(password1,password2);
        }
    }

    /**
     * Called when the done key is pressed, with the current field text, which may be partial.
     * Unlike onPassWord it is not limited by isFirst, so after returning from a cancelled second
     * screen, the done key is what starts a new one.
     */
    @Override
    public void onComplete(String text) {
        switch (type){
            case "set_pwd_sec":
            case "change_pwd_sec":
                // Resubmits the pair only when the confirm button is selected, that is, after a
                // full second entry.
                if(mTvConfirm.isSelected()){
                    checkPasswordPresenter.setPwd(password1,password2);
                }
                break;
            case "change_pwd":
                // Only a full entry moves on; for example "12345" has length 5 and is ignored.
                if(!text.isEmpty() && text.length()==6){
                    Intent intent = new Intent();
                    intent.setType(CHANGE_PWD_SEC);
                    intent.putExtra("pwd",text);
                    intent.setClass(CheckPasswordActivity.this,CheckPasswordActivity.class);
                    // These request codes differ from the constants used in onPassWord, which
                    // makes no difference because onActivityResult ignores the code.
                    startActivityForResult(intent,101);
                }
                break;
            case "set_pwd":
                if(!text.isEmpty() && text.length()==6){
                    Intent intent = new Intent();
                    intent.setType(SET_PWD_SEC);
                    intent.putExtra("pwd",text);
                    intent.setClass(CheckPasswordActivity.this,CheckPasswordActivity.class);
                    startActivityForResult(intent,100);
                }
                break;
            case "unbind_zfb":
                if(!text.isEmpty() && text.length()==6) {
                    kProgressHUD.show();
                    // 00代表支付宝 01代表微信
                    checkPasswordPresenter.doDelAccount("00", text);
                }
                break;

            case "unbind_wx":
                if(!text.isEmpty() && text.length()==6) {
                    kProgressHUD.show();
                    // 00代表支付宝 01代表微信
                    checkPasswordPresenter.doDelAccount("01", text);
                }
                break;
        }
    }



    @Override
    public void onPassWord(String text) {
        // onPassWord fires when the input box reports it is full. Only the first such event is
        // handled, except on the second-entry screens, which take every entry.
        if(isFirst || SET_PWD_SEC.equals(type) || CHANGE_PWD_SEC.equals(type)){
            switch (type){
                case "set_pwd_sec":
                case "change_pwd_sec":
                    // password2 is replaced by every full-box event, and the confirm button is
                    // selected only when the text is exactly six characters; for example "123456"
                    // selects it.
                    password2 = text;
                    if(!text.isEmpty() && text.length()==6){
                        mTvConfirm.setSelected(true);
                        password2 = text;
                    }else{
                        mTvConfirm.setSelected(false);
                    }
                    break;
                case "change_pwd":
                    // Starts a second instance in CHANGE_PWD_SEC mode with this entry as its "pwd"
                    // extra.
                    if(!text.isEmpty() && text.length()==6){
                        Intent intent = new Intent();
                        intent.setType(CHANGE_PWD_SEC);
                        intent.putExtra("pwd",text);
                        intent.setClass(CheckPasswordActivity.this,CheckPasswordActivity.class);
                        startActivityForResult(intent,REQUEST_CHANGE_PWD_SEC);
                    }
                    break;
                case "set_pwd":
                    if(!text.isEmpty() && text.length()==6){
                        Intent intent = new Intent();
                        intent.setType(SET_PWD_SEC);
                        intent.putExtra("pwd",text);
                        intent.setClass(CheckPasswordActivity.this,CheckPasswordActivity.class);
                        startActivityForResult(intent,REQUEST_SET_PWD_SEC);
                    }
                    break;
                case "unbind_zfb":
                    if(!text.isEmpty() && text.length()==6) {
                        kProgressHUD.show();
                        // 00代表支付宝 01代表微信
                        checkPasswordPresenter.doDelAccount("00", text);
                    }
                    break;

                case "unbind_wx":
                    if(!text.isEmpty() && text.length()==6) {
                        kProgressHUD.show();
                        // 00代表支付宝 01代表微信
                        checkPasswordPresenter.doDelAccount("01", text);
                    }
                    break;
            }
            // Cleared whichever branch ran; the guard above still lets second-entry modes through,
            // so this only stops repeats in the other modes.
            isFirst = false;
        }


    }

    /**
     * Reached only through setPwd, whether from the confirm button or the done key on a
     * second-entry screen.
     */
    @Override
    public void setPwdSucess() {
        kProgressHUD.dismiss();
        // The success toast appears only for a change; a first-time set closes without one.
        if(type.equals(CHANGE_PWD_SEC)){
            ToastUtil.changeSuccessAlert(CheckPasswordActivity.this,"修改成功");
        }
        // RESULT_OK makes the first-entry instance finish too, and it passes the same result to
        // whatever started it.
        setResult(Activity.RESULT_OK);
        // Posted as sticky so an EventBus subscriber that registers after this screen closes still
        // receives it.
        EventBus.getDefault().postSticky(new AccountEvent("修改密码成功"));
        finish();
    }

    @Override
    public void setPwdFailed(String msg) {
        kProgressHUD.dismiss();
        // Covers a server failure and the presenter's "entries differ" message alike. The second
        // entry is wiped and confirm is deselected, and password1 stays, so the user only types
        // the second entry again.
        mPayView.clear();
        mTvConfirm.setSelected(false);
        ToastUtil.loadFialTip(CheckPasswordActivity.this,msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful child result closes this screen as well, so a set or change flow
        // collapses back to the screen that opened the first instance.
        if(resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    @Override
    public void delAccountSucess() {
        kProgressHUD.dismiss();
        // Sticky so listeners that register later also learn that the account was removed.
        EventBus.getDefault().postSticky(new AccountEvent("删除账户成功（解绑）"));
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void delAccountFailed(String msg) {
        // Unlike setPwdFailed, this leaves the entered digits and isFirst as they are, so on an
        // unbind screen a new full-box event does not submit again.
        kProgressHUD.dismiss();
        ToastUtil.loadFialTip(CheckPasswordActivity.this,msg);
    }
}
