/*
 * Shows the logged-in user's phone and name from UserRepository and lets the user pick an
 * identity. Commit sends both to AddOrgBasicInfoThreePresenter, which reports back through the
 * same View contract that the third step implements. As in the third step, the Next text's enabled
 * state records whether an identity was picked, and the HUD follows setHudShowing. Once the org is
 * added, UserRepository re-logs the user in and the screen closes.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.three;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.one.AddOrgBasicInfoActivity;
import com.brarerio.android.vgbox.bean.AddOrgBasicInforData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Second step of adding an org for a logged-in user: the org is added under the user's own phone
 * and name, with the identity the user picks (see changeRoleIdWithUserClickIndex), and the screen
 * closes once the org is added. The org's data comes from the first step as JSON.
 */
public class AddOrgInfoWithLoginStepTwo extends BaseActivity implements AddOrgBasicInfoThreeContract.View {

    /**
     * The identities in the order of changeRoleIdWithUserClickIndex: boss "09", normal user "04",
     * none.
     */
    static final List<String> IDENTITIES = Arrays.asList("老板", "普通用户", "暂不选择");

    TextView tvPhone;
    RelativeLayout rlIdenSelect;
    RelativeLayout rlNext;
    TextView tvOrgIden;
    TextView tvNext;
    TextView tvName;
    TextView tvNameStar;

    private AddOrgBasicInfoThreePresenter presenter;
    private KProgressHUD mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_org_info_with_login_step_two);
        // ButterKnife.bind returns an Unbinder, which is kept in the inherited unbinder field.
        // This call must run before the view fields below are used.
        unbinder = ButterKnife.bind(this);
        mHud = HUDUtils.create(this);
        AddOrgBasicInforData data = new Gson().fromJson(getIntent().getStringExtra(AddOrgBasicInfoActivity.ADD_ORG_BASIC_INFOR), AddOrgBasicInforData.class);
        // The presenter instance is not kept here. The field is set only when setPresenter
        // receives it.
        new AddOrgBasicInfoThreePresenter(this, data);
        User user = UserRepository.getInstance().getUserBean();
        // With no stored user, the phone and name views keep their layout text, and commit then
        // sends that text.
        if (user != null) {
            tvPhone.setText(user.getLoginname());
            if (user.getUser() != null) {
                tvName.setText(user.getUser().getUname());
            }
        }
        setTvNextEnable(false);
    }

    /**
     * Dispatches by view id and ignores any id other than the two handled below.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_iden_select:
                DialogUtil.showListDialog(this, "选择身份", IDENTITIES.size(), IDENTITIES, new DialogUtil.OnItemClickCallBack() {
                    @Override
                    public void onItemClick(String value) {
                        // The label's index in IDENTITIES selects the role. For example, "暂不选择"
                        // gives 2.
                        presenter.changeRoleIdWithUserClickIndex(IDENTITIES.indexOf(value));
                        tvOrgIden.setText(value);
                        setTvNextEnable(true);
                    }
                });
                break;
            case R.id.rl_next:
                // Next stays disabled until an identity is picked, so its enabled state serves as
                // the check.
                if (!tvNext.isEnabled()) {
                    toastCenter("请选择身份");
                    break;
                }
                // Phone and name are sent exactly as displayed. No verification code is involved
                // on this screen.
                presenter.commit(tvPhone.getText().toString(), tvName.getText().toString());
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
        // True from the moment finish() is called.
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
        setHudShowing(true);
        // requestData receives null, and the passed data is not used.
        presenter.requestData(null);
    }

    @Override
    public void showOrgAddHint() {
        toastCenter("机构正在添加，请稍候");
    }

    @Override
    public void addOrgSuccess(String orgid) {
        // reLogin is started before the screen finishes. The org id is not used.
        UserRepository.getInstance().reLogin();
        finishActivity();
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
