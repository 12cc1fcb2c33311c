/*
 * Runs the message recharge screen. It binds the layout and starts with PACKAGE_ONE and
 * PAYTYPE_ALI selected, and each tap keeps mPackageType and mPayType in step with the selected
 * state of the package and pay rows. Confirming hands off to the presenter's doPay, which can read
 * the choice back through getMeal and getType. Outcomes come back through doAliPaySuccess,
 * doAliPayFail and the event-bus subscriber doWeChatPayCallBack. On success the screen sets
 * RESULT_OK and closes. showLoading drives a progress HUD that initView creates.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.WeChatResult;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.pay.alipay.PayResult;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.rec.RechargeRecordActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

public class RechargeMsgCountActivity extends BaseActivity implements RechargeMsgContact.RechargeMsgView {

    /**
     * Pay type codes returned by getType; the two pay rows switch between them.
     */
    public static final String PAYTYPE_ALI = "01";
    public static final String PAYTYPE_WECHAT = "02";
    /**
     * Package codes returned by getMeal. PACKAGE_FIRST is set only from the benefit row, and the
     * other four map one-to-one to the four package rows.
     */
    public static final String PACKAGE_FIRST = "00";
    public static final String PACKAGE_ONE = "01";
    public static final String PACKAGE_TWO = "02";
    public static final String PACKAGE_THREE = "03";
    public static final String PACKAGE_FOUR = "04";


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.tv_resume_count)
    TextView mTvResumeCount;
    @BindView(R.id.ll_benefit_package)
    LinearLayout mLlBenefitPackage;
    @BindView(R.id.tv_charge_count)
    TextView mTvChargeCount;
    @BindView(R.id.tv_unit_price)
    TextView mTvUnitPrice;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.rl_package_one)
    RelativeLayout mRlPackageOne;
    @BindView(R.id.tv_package_one_charge_count)
    TextView mTvPackageOneChargeCount;
    @BindView(R.id.tv_package_one_unit_price)
    TextView mTvPackageOneUnitPrice;
    @BindView(R.id.tv_package_one_pay_money)
    TextView mTvPackageOnePayMoney;
    @BindView(R.id.rl_package_two)
    RelativeLayout mRlPackageTwo;
    @BindView(R.id.tv_package_two_charge_count)
    TextView mTvPackageTwoChargeCount;
    @BindView(R.id.tv_package_two_unit_price)
    TextView mTvPackageTwoUnitPrice;
    @BindView(R.id.tv_package_two_pay_money)
    TextView mTvPackageTwoPayMoney;
    @BindView(R.id.rl_package_three)
    RelativeLayout mRlPackageThree;
    @BindView(R.id.tv_package_three_charge_count)
    TextView mTvPackageThreeChargeCount;
    @BindView(R.id.tv_package_three_unit_price)
    TextView mTvPackageThreeUnitPrice;
    @BindView(R.id.tv_package_three_pay_money)
    TextView mTvPackageThreePayMoney;
    @BindView(R.id.rl_package_four)
    RelativeLayout mRlPackageFour;
    @BindView(R.id.tv_package_four_charge_count)
    TextView mTvPackageFourChargeCount;
    @BindView(R.id.tv_package_four_unit_price)
    TextView mTvPackageFourUnitPrice;
    @BindView(R.id.tv_package_four_pay_money)
    TextView mTvPackageFourPayMoney;
    @BindView(R.id.ll_pay_by_ali)
    LinearLayout mLlPayByAli;
    @BindView(R.id.ll_pay_by_wx)
    LinearLayout mLlPayByWx;
    @BindView(R.id.tv_confirm_pay)
    TextView mTvConfirmPay;
    /**
     * Created once in initView; showLoading depends on it, so it must not be called before
     * onCreate has finished.
     */
    private KProgressHUD hud;
    /**
     * Current pay and package codes; each tap that changes one of them also updates the matching
     * row selection.
     */
    private String mPayType;
    private String mPackageType;

    /**
     * Intent extra key for the int shown in mTvResumeCount; if the extra is missing, 0 is shown.
     */
    public static final String RESUME_COUNT = "resume_count";

    /**
     * Set only by setPresenter; onClick calls doPay on it, so it must be set before confirm pay is
     * tapped.
     */
    RechargeMsgContact.RechargeMsgPresenter presenter;

    @Override
    public void setPresenter(RechargeMsgContact.RechargeMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_msg_count);
        // Views must be bound before initView, which writes to them and sets their selected state.
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        // This line does not store the new presenter; the presenter field gets its value only
        // through setPresenter.
        new RechargeMsgPresenterImpl(this);
        initView();
    }

    private void initView() {
        mTitle.setText("充值");
        mTvSave.setText("充值记录");
        mTvResumeCount.setText(String.valueOf(getIntent().getIntExtra(RESUME_COUNT, 0)));
        hud = HUDUtils.create(this, "正在支付");
        // The flag and the row selection are set together so that getType agrees with confirm pay,
        // which checks mLlPayByWx.
        mPayType = PAYTYPE_ALI;
        mLlPayByAli.setSelected(true);

        // Only package one starts selected, so the first tap on another row goes through the reset
        // in updatePackageStatus.
        mPackageType = PACKAGE_ONE;
        mRlPackageOne.setSelected(true);

        // The benefit row starts hidden, so the PACKAGE_FIRST path in onClick can be reached only
        // once it is shown.
        mLlBenefitPackage.setVisibility(View.GONE);

        // Name and address are written only when non-empty; otherwise the layout's own text stays.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getCurrentOName())) {
            mTvOrgName.setText(UserRepository.getInstance().getCurrentOName());
        }
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getCurrentOAdress())) {
            mTvOrgAddress.setText(UserRepository.getInstance().getCurrentOAdress());
        }
    }

    /**
     * Clears the four package rows only; updatePackageStatus deselects the benefit row separately.
     */
    private void resetPackageStatus() {
        mRlPackageFour.setSelected(false);
        mRlPackageOne.setSelected(false);
        mRlPackageThree.setSelected(false);
        mRlPackageTwo.setSelected(false);
    }

    /**
     * Makes the given row the only selected choice. Tapping the row that is already selected
     * returns at once, and mPackageType still matches because the caller set it first. Example:
     * package one is selected and package three is tapped. All four rows are cleared, three is
     * selected, the benefit row is deselected, and mPackageType is PACKAGE_THREE.
     */
    private void updatePackageStatus(RelativeLayout relativeLayout) {
        if (relativeLayout.isSelected()) return;
        resetPackageStatus();
        relativeLayout.setSelected(true);
        mLlBenefitPackage.setSelected(false);

    }

    @Override
    public void doAliPaySuccess(PayResult payResult) {
        // Same exit as a WeChat success: a toast, RESULT_OK for the caller, then finish.
        ToastUtil.toastCenter(this, "支付成功");
        setResult(RESULT_OK);
        finish();
    }


    /**
     * 接收微信支付结果回调
     */
    @Subscribe
    @Override
    public void doWeChatPayCallBack(WeChatResult eventResult) {
        // errCode is read before the finishing check, so eventResult.baseResp must be non-null
        // even when the screen is closing. A code of 0 closes with RESULT_OK. A code of -1 is
        // logged with errStr and shown with the code. Every other value, such as -2, is reported
        // as cancelled.
        int code = eventResult.baseResp.errCode;
        if (isViewFinished()) {
            return;
        }
        if (code == 0) {
            ToastUtil.toastCenter(this, "支付成功");
            setResult(RESULT_OK);
            finish();
        } else if (code == -1) {

            Debug.log(TAG, "doWeChatPayCallBack:" + eventResult.baseResp.errStr);
            ToastUtil.toastCenter(this, "支付失败！" + code);
        } else {
            ToastUtil.toastCenter(this, "支付已取消");
        }
    }

    @Override
    public void doAliPayFail(String message) {
        // Shows the failure text as given; the screen stays open.
        ToastUtil.toastCenter(this, message);
    }


    @OnClick({R.id.img_back, R.id.ll_benefit_package, R.id.tv_save, R.id.rl_package_one, R.id.rl_package_two,
            R.id.rl_package_three, R.id.rl_package_four, R.id.ll_pay_by_ali, R.id.ll_pay_by_wx, R.id.tv_confirm_pay})
    public void onClick(View view) {
        // One handler for all ten bound views, chosen by view id.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.ll_benefit_package:
                // Re-tapping the selected benefit row does nothing.
                if (mLlBenefitPackage.isSelected()) {
                    return;
                }
                // Only a five-level org can pick it. Otherwise a toast is shown, and mPackageType
                // and every row state stay as they were.
                if (UserRepository.getInstance().isFiveLevOrg()) {
                    // resetPackageStatus leaves the benefit row alone, so it is selected here by
                    // hand.
                    resetPackageStatus();
                    mPackageType = PACKAGE_FIRST;
                    mLlBenefitPackage.setSelected(true);
                } else {
                    ToastUtil.toastCenter(this, "您还不是五星机构，不能享受此优惠，赶快去蔚来地图升级吧~\u00a0");
                }
                break;
            case R.id.tv_save:
                startActivity(new Intent(this, RechargeRecordActivity.class));
                break;
            case R.id.rl_package_one:
                // The code is set before updatePackageStatus, so it is current even when that
                // method returns early.
                mPackageType = PACKAGE_ONE;
                updatePackageStatus(mRlPackageOne);
                break;
            case R.id.rl_package_two:
                mPackageType = PACKAGE_TWO;
                updatePackageStatus(mRlPackageTwo);
                break;
            case R.id.rl_package_three:
                mPackageType = PACKAGE_THREE;
                updatePackageStatus(mRlPackageThree);
                break;
            case R.id.rl_package_four:
                mPackageType = PACKAGE_FOUR;
                updatePackageStatus(mRlPackageFour);
                break;
            // Both pay rows are set on each tap, so exactly one stays selected.
            case R.id.ll_pay_by_ali:
                mPayType = PAYTYPE_ALI;
                mLlPayByAli.setSelected(true);
                mLlPayByWx.setSelected(false);
                break;
            case R.id.ll_pay_by_wx:
                mPayType = PAYTYPE_WECHAT;
                mLlPayByAli.setSelected(false);
                mLlPayByWx.setSelected(true);
                break;
            case R.id.tv_confirm_pay:
                // Tests mLlPayByWx's selected state, not mPayType; the two pay cases above keep
                // them equal. With WeChat chosen, doPay runs only if checkWechatInstall returns
                // true.
                if (mLlPayByWx.isSelected()) {
                    if (CommonUtil.checkWechatInstall(this)) {
                        presenter.doPay();
                    }
                } else {
                    presenter.doPay();
                }
                break;
        }
    }

    @Override
    public String getMeal() {
        return mPackageType;
    }

    @Override
    public String getType() {
        return mPayType;
    }

    @Override
    public void showLoading(boolean show) {
        // Skipped while finishing, so the HUD is neither shown nor dismissed on a closing screen.
        if (isViewFinished()) {
            return;
        }
        if (show) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }


    @Override
    public boolean isViewFinished() {
        // True only once finish has been called; isDestroyed is not checked.
        return isFinishing();
    }
}
