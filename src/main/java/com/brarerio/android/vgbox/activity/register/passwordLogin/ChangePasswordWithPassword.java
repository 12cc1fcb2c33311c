/*
 * Lets a signed-in user change their password by entering the current one and the new one twice.
 * onCreate binds the views, reads the login name into phoneNumber, attaches one shared TextWatcher
 * to the three fields and then sets the title. Tapping the confirm button runs sure(), which
 * checks that the two new entries match, builds a request map and passes it to
 * PasswordPresenter.changePassword with a Subscriber that reports the outcome. A successful reply
 * sets RESULT_OK and closes the screen, so the calling screen can tell the change went through.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ChangePasswordWithPassword extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password_first)
    EditText etPasswordFirst;
    @BindView(R.id.et_new_password_second)
    EditText etPasswordSecond;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Holds the Unbinder returned by ButterKnife.bind so that onDestroy can release the bound
     * views and click listeners.
     */
    Unbinder binder;
    /**
     * Login name of the current user, sent as "loginphone" in the change request.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_with_password);
        // Binding has to come before initListener and initView, because both dereference the bound
        // view fields.
        binder = ButterKnife.bind(this);
        iniData();
        initListener();
        initView();
    }

    private void iniData() {
        phoneNumber = UserRepository.getInstance().getUserBean().getLoginname();
    }

    private void initListener() {
        // Enables the confirm button only when all three fields hold at least 6 characters
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every field is re-read on each change, so one watcher can serve all three; for
                // example, lengths 6, 6 and 5 leave the button disabled until the last field
                // reaches 6.
                if (etOldPassword.getText().length() >= 6 && etPasswordFirst.getText().length() >= 6 &&
                        etPasswordSecond.getText().length() >= 6) {
                    tvSure.setEnabled(true);
                    tvSure.setBackgroundResource(R.drawable.bg_003_angle_2);
                } else {
                    tvSure.setEnabled(false);
                    tvSure.setBackgroundResource(R.drawable.bg_004_angle_2);
                }
            }
        };
        etOldPassword.addTextChangedListener(textWatcher);
        etPasswordFirst.addTextChangedListener(textWatcher);
        etPasswordSecond.addTextChangedListener(textWatcher);
    }

    private void initView() {
        tvTitle.setText("原密码验证");

    }

    /**
     * Both ids are wired to this method by the binding class; the switch picks the action by the
     * clicked view's id.
     */
    @OnClick({R.id.iv_finish, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_sure:
                sure();
                break;
        }
    }

    /**
     * Sends nothing when the two new entries differ. The length rule is enforced only through the
     * button's enabled state.
     */
    private void sure() {
        if (checkPassword()) {
            Map<String, String> map = new HashMap<>();
            map.put("loginphone", phoneNumber);
            String old = etOldPassword.getText().toString();
            String new_password = etPasswordFirst.getText().toString();
            // Both the old and the new password pass through CommonUtil.md5Password before they go
            // into the map, so the typed text is not placed in the request.
            map.put("oldpassword", CommonUtil.md5Password(old));
            map.put("password", CommonUtil.md5Password(new_password));
            new PasswordPresenter().changePassword(map, new Subscriber<ResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Any error from the stream shows a generic failure toast and leaves the
                    // screen open so the user can try again.
                    ToastUtil.loadFialTip(ChangePasswordWithPassword.this, "密码修改失败，请稍后重试");
                }

                @Override
                public void onNext(ResponseData responseData) {
                    // A status of "0" counts as success; for other statuses, a toast appears only
                    // when errmsg contains the wrong-old-password text.
                    if (responseData.status.equals("0")) {
                        ToastUtil.setSucessAlert(ChangePasswordWithPassword.this, "密码设置成功");
                        setResult(RESULT_OK);
                        finish();
                    } else if (responseData.errmsg.contains("旧密码错误，请重新输入")) {
                        ToastUtil.loadFialTip(ChangePasswordWithPassword.this, "旧密码错误，请重新输入");
                    }
                }
            });
        } else {
            ToastUtil.loadFialTip(this, "两次输入密码不一致");
        }
    }

    /**
     * Compares only the two new entries, exactly and without trimming: "abc123" against "abc123 "
     * returns false. The old password is not part of this check.
     */
    private boolean checkPassword() {
        String first = etPasswordFirst.getText().toString();
        String again = etPasswordSecond.getText().toString();
        return first.equals(again);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields and click listeners that were set up in onCreate.
        binder.unbind();
    }
}
