/*
 * Each tap sends trimmed input to AddOrgBasicInfoThreePresenter, which answers through the View
 * callbacks. toFourActivity and addOrgSuccess each hand the next request back to the presenter, so
 * the chain runs from the code check to the add request to autoLogin. The Next text's enabled
 * state doubles as the record that an identity was picked. The HUD is shown and hidden only
 * through setHudShowing.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.three;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.one.AddOrgBasicInfoActivity;
import com.brarerio.android.vgbox.bean.AddOrgBasicInforData;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * Third step of adding an org without logging in: the manager's phone with its verification code,
 * the contact name and the identity. The code is checked, the org is added, and the new manager is
 * logged in with that phone; the screen then closes. The org's data comes from the first step as
 * JSON.
 */
public class AddOrgBasicInforActivityThree extends BaseActivity implements AddOrgBasicInfoThreeContract.View, View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private EditText etName;
    private TextView tvOrgIden;
    private TextView tvNext;

    /**
     * Assigned only in setPresenter. Every click branch except back uses it.
     */
    private AddOrgBasicInfoThreePresenter presenter;
    private KProgressHUD mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_org_basic_infor_three);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etName = findViewById(R.id.et_name);
        tvOrgIden = findViewById(R.id.tv_org_iden);
        tvNext = findViewById(R.id.tv_next);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.rl_iden_select).setOnClickListener(this);
        tvNext.setOnClickListener(this);
        mHud = HUDUtils.create(this);
        // The first step's data arrives as a JSON string under
        // AddOrgBasicInfoActivity.ADD_ORG_BASIC_INFOR and is parsed back into AddOrgBasicInforData
        // for the presenter.
        AddOrgBasicInforData data = new Gson().fromJson(getIntent().getStringExtra(AddOrgBasicInfoActivity.ADD_ORG_BASIC_INFOR), AddOrgBasicInforData.class);
        // The new presenter is not kept from this expression. The field is filled when
        // setPresenter is called with it.
        new AddOrgBasicInfoThreePresenter(this, data);
        // Next starts disabled, and only picking an identity enables it.
        setTvNextEnable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Only the phone is checked before a code is requested. Input made only of
                // whitespace counts as empty.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    toastCenter("请输入手机号");
                    break;
                }
                // The role id sent is whatever the presenter holds at the moment of the tap, so
                // picking an identity later does not change a code already requested.
                presenter.getCode(etPhone.getText().toString().trim(), presenter.getRoleid());
                break;
            case R.id.rl_iden_select:
                DialogUtil.showListDialog(this, "选择身份", AddOrgInfoWithLoginStepTwo.IDENTITIES.size(), AddOrgInfoWithLoginStepTwo.IDENTITIES, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String value) {
                        // indexOf maps the picked label back to its position in IDENTITIES. For
                        // example, "普通用户" gives 1.
                        presenter.changeRoleIdWithUserClickIndex(AddOrgInfoWithLoginStepTwo.IDENTITIES.indexOf(value));
                        tvOrgIden.setText(value);
                        setTvNextEnable(true);
                    }
                });
                break;
            case R.id.tv_next:
                // Checks run in the order phone, code, identity, and only the first missing item
                // is reported. The name may be left empty.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    toastCenter("请输入手机号");
                } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    toastCenter("请输入验证码");
                } else if (!tvNext.isEnabled()) {
                    toastCenter("请选择身份");
                } else {
                    presenter.checkCodeThanCommit(etPhone.getText().toString().trim(), etCode.getText().toString().trim(),
                            etName.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void setPresenter(AddOrgBasicInfoThreeContract.Presenter presenter) {
        this.presenter = (AddOrgBasicInfoThreePresenter) presenter;
    }

    @Override
    public void showLoading(boolean show) {
        setHudShowing(show);
    }

    @Override
    public boolean isViewFinished() {
        // True from the moment finish() is called, before the activity is destroyed.
        return isFinishing();
    }

    @Override
    public void setTvNextEnable(boolean enable) {
        tvNext.setEnabled(enable);
    }

    @Override
    public void setHudShowing(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    /**
     * The data is complete: the org is added at once.
     */
    @Override
    public void toFourActivity(AddOrgBasicInforData data) {
        // The passed data is not used, and requestData receives null.
        setHudShowing(true);
        presenter.requestData(null);
    }

    @Override
    public void showOrgAddHint() {
        toastCenter("机构正在添加，请稍候");
    }

    /**
     * The org is added: the manager is logged in with the checked phone, which closes the screen.
     */
    @Override
    public void addOrgSuccess(String orgid) {
        // orgid is not passed on, and autoLogin receives null.
        presenter.autoLogin(null);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void toastCenter(@NonNull String msg) {
        ToastUtil.toastCenter(this, msg);
    }
}
