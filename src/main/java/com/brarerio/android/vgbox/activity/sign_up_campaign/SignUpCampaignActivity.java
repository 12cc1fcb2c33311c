/*
 * Drives a campaign sign-up form. onCreate reads the campaign bean and a mode string (the intent
 * type) from the intent, builds the picker dialogs and fills in the fields, and every later text
 * change re-runs the silent validation that styles and enables the submit buttons. The mode picks
 * one of three flows: a fresh sign-up, a full campaign, or paying again or continuing for an
 * existing booking. A submit either hands the form to the presenter through the ISignUpView
 * getters, with results arriving in signUpSuccess, signUpFail or signAgain, or packs it into a
 * SignUpInfoBean and starts a payment activity whose RESULT_OK finishes this screen.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.sign_up_campaign.mvp.SignUpCampaignContact;
import com.brarerio.android.vgbox.activity.sign_up_campaign.mvp.SignUpCampaignPresenter;
import com.brarerio.android.vgbox.activity.sign_up_campaign.pay_continue.PayContinueActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.SignUpCampaignBean;
import com.brarerio.android.vgbox.bean.SignUpInfoBean;
import com.brarerio.android.vgbox.bean.SignedCampaignInfo;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 报名界面
 */
public class SignUpCampaignActivity extends BaseActivity implements SignUpCampaignContact.ISignUpView {

    /**
     * Views injected by ButterKnife in onCreate; they exist only after setContentView and bind,
     * and the unbind in onDestroy releases them again.
     */
    @BindView(R.id.iv_sex_arrow)
    ImageView mIvSexArrow;
    @BindView(R.id.iv_age_arrow)
    ImageView mIvAgeArrow;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Shows the formatted fee; its enclosing row is hidden when the fee string reads as zero or
     * empty.
     */
    @BindView(R.id.tv_signup_money)
    TextView mTvSignUpFee;
    /**
     * Sign-only, sign-and-pay and pay-again buttons; initView picks which are visible from the
     * mode and paymethod, and setSubmitStatus restyles them after each edit.
     */
    @BindView(R.id.tv_sign_only)
    TextView mTvSignUpOnly;
    @BindView(R.id.tv_sign_and_pay)
    TextView mTvSignUpAndPay;
    @BindView(R.id.tv_pay_again)
    TextView mTvPayAgain;
    /**
     * Age and gender are display-only text set by the pickers, autoEditInfo or the booking bean;
     * gender text is turned into a code with CommonUtil.getGender when read.
     */
    @BindView(R.id.tv_signup_age)
    TextView mTvSignerAge;
    @BindView(R.id.tv_signup_sex)
    TextView mTvSignerGender;
    @BindView(R.id.et_signup_name)
    EditText mEtSignerName;
    @BindView(R.id.et_signup_phone)
    EditText mEtSignerPhone;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.rl_sign_up_money)
    RelativeLayout mRlSignUpFee;
    @BindView(R.id.et_sign_up_school)
    EditText mEtSchool;
    @BindView(R.id.tv_sign_up_grade)
    TextView mTvGrade;
    /**
     * Fast sign-up entry, shown only for role id "01" and hidden again in the paymethod "03"
     * branch of the pay modes.
     */
    @BindView(R.id.fast_sign_up)
    TextView fastSignUp;
    /**
     * School and grade block, visible only when mK12 equals "00".
     */
    @BindView(R.id.ll_k12_info)
    LinearLayout mLlK12Info;
    /**
     * Null intent type becomes "arg_pay_default"; this value drives the switches in initView and
     * onViewClicked and getActivityId, and it is forwarded to the payment screen with
     * intent.setType.
     */
    private String type;//报名支付界面类型
    /**
     * Set just before a submit: "02" for sign-only and full-mode sign-up, "01" for sign-and-pay;
     * signUpSuccess branches on it, and it stays null until the first submit.
     */
    private String signType;
    /**
     * Filled only in the "arg_pay_continue" and "arg_pay_again" modes, so every read of it sits
     * behind a check of type.
     */
    private SignedCampaignInfo.DataBean mPayAgainBean;
    private List<String> sexList;
    private List<String> ageList;
    private List<String> mGradeList;
    private Dialog sexPickerDialog;
    private Dialog agePickerDialog;
    private Dialog mGradePickerDialog;
    /**
     * The initial "01" is replaced in initView by the "arg_if_org_k12" extra, which may be null;
     * only "00" turns on the K12 fields.
     */
    private String mK12 = "01";
    private SignUpCampaignPresenter presenter;
    private KProgressHUD progressHUD;
    private boolean isFull;
    /**
     * Intent extra key under which the caller passes the InformationBean.DataBean for the
     * campaign.
     */
    public static final String SIGN_UP_DATA = "sign_up_data";//保存报名信息的key
    /**
     * Preference key for a JSON array of "nid_suffix" strings, to which signUpSuccess adds one
     * entry after each successful sign-up.
     */
    public static final String TEMP_SIGNED_KEY = "temp_signed_key";//临时存储已报名的key
    private InformationBean.DataBean dataBean;
    /**
     * Sent as "00" until the user confirms in the signAgain dialog; after that it stays "01" for
     * every later submit from this screen.
     */
    private String signAgainFlg = "00";
    /**
     * Taken from the booking bean in the pay modes and from the campaign bean in the default mode.
     */
    private String paymethod;//支付方式
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, which reads dataBean for the fee and paymethod.
        // initListener runs last, so the setText calls made while filling in fields do not fire
        // the watchers, and initView calls setSubmitStatus itself where it needs to.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_campaign);
        ButterKnife.bind(this);
        // The Unbinder is kept so onDestroy can release the view bindings.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings after the base class teardown; any view reference used
        // after this point is unsafe.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Attaches one watcher to each of six fields. Each watcher re-runs handleCanCommit without
     * toasts and feeds the result to setSubmitStatus, so the buttons follow the form as it is
     * typed or picked.
     */
    private void initListener() {
        mEtSignerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires on programmatic setText from the pickers and from
                // autoEditInfo, so picker choices update the buttons as well.
                setSubmitStatus(handleCanCommit(false));
            }
        });
        mTvSignerAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setSubmitStatus(handleCanCommit(false));
            }
        });
        mTvSignerGender.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setSubmitStatus(handleCanCommit(false));
            }
        });
        mEtSignerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setSubmitStatus(handleCanCommit(false));
            }
        });
        mEtSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // School and grade are watched too, but handleCanCommit only looks at name, age,
                // gender and phone.
                setSubmitStatus(handleCanCommit(false));
            }
        });
        mTvGrade.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setSubmitStatus(handleCanCommit(false));
            }
        });
    }

    /**
     * The campaign bean comes from the SIGN_UP_DATA extra. When it is missing this logs and
     * returns, so the presenter is created only when the bean is present.
     */
    private void initData() {
        dataBean = (InformationBean.DataBean) getIntent().getSerializableExtra(SIGN_UP_DATA);
        if (dataBean == null) {
            Debug.log(TAG, "databean为空");
            return;
        }
        presenter = new SignUpCampaignPresenter(this);
    }

    private void initView() {
        // Sign-and-pay starts disabled and is enabled only by setSubmitStatus(true) once name,
        // age, gender and an 11-character phone are present.
        mTvSignUpAndPay.setEnabled(false);
        //类型
        type = getIntent().getType();

        if (type == null)
            type = "arg_pay_default";


        // A null or non-"00" extra hides the K12 block; the pay modes check "00" again below and
        // show the block.
        mK12 = getIntent().getStringExtra("arg_if_org_k12");
        if (TextUtils.equals("00", mK12)) {
            mLlK12Info.setVisibility(View.VISIBLE);
        } else {
            mLlK12Info.setVisibility(View.GONE);
        }

        // Only role "01" turns the fast sign-up entry visible; for other roles the layout's own
        // visibility stays.
        if (TextUtils.equals(UserRepository.getInstance().getRoleid(), "01"))
            fastSignUp.setVisibility(View.VISIBLE);

        //进度条
        progressHUD = KProgressHUD.create(this);

        //性别选择器
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        ageList = new ArrayList<>();
        // Ages 0 to 79 as strings, so a list index equals the age; the age picker preselects index
        // 17, which is "17".
        for (int i = 0; i < 80; i++) {
            ageList.add(i + "");
        }

        mGradeList = Arrays.asList(getResources().getStringArray(R.array.k12_grade));
        createSexPickerDialog(sexList);
        createAgePickerDialog(ageList);
        createGradePickerDialog(mGradeList);

        String signUpFee;
        //根据不同类型界面展示不同ui
        switch (type) {
            case "arg_pay_continue":
            case "arg_pay_again":
                // Both pay modes require the "arg_signed_campaign_detail_bean" extra; its
                // paymethod decides the title and whether name and phone stay editable.
                mPayAgainBean = (SignedCampaignInfo.DataBean) getIntent().getSerializableExtra("arg_signed_campaign_detail_bean");
                paymethod = mPayAgainBean.getPaymethod();
                // Any paymethod other than "03" keeps the form editable. For "03" the name and
                // phone are locked and the age and gender arrows hidden, but the pickers
                // themselves are blocked only by the "arg_pay_continue" check in onViewClicked.
                if (!"03".equals(paymethod)) {
                    mTvTitle.setText("再次支付");
                } else {
                    mEtSignerPhone.setEnabled(false);
                    mEtSignerName.setEnabled(false);
                    mIvAgeArrow.setVisibility(View.INVISIBLE);
                    mIvSexArrow.setVisibility(View.INVISIBLE);
                    fastSignUp.setVisibility(View.GONE);
                    mTvTitle.setText("继续支付");
                }
                // In the pay modes the fee text is the booking's money string, not the campaign's
                // value.
                signUpFee = mPayAgainBean.getMoney();
                mTvSignUpOnly.setVisibility(View.GONE);
                mTvSignUpAndPay.setVisibility(View.GONE);
                mTvPayAgain.setVisibility(View.VISIBLE);
                //初始化student信息(从报名详情界面传过来)
                if (!StringUtils.isEmptyString(mPayAgainBean.getStname())) {
                    mEtSignerName.setText(mPayAgainBean.getStname());
                    mEtSignerName.setSelection(mPayAgainBean.getStname().length());
                }

                if (!StringUtils.isEmptyString(mPayAgainBean.getSex())) {
                    // Sex "01" shows "男"; any other non-empty code shows "女".
                    if (TextUtils.equals("01", mPayAgainBean.getSex()))
                        mTvSignerGender.setText("男");
                    else
                        mTvSignerGender.setText("女");
                }

                mTvSignerAge.setText(mPayAgainBean.getAge() + "");

                if (!StringUtils.isEmptyString(mPayAgainBean.getPhone())) {
                    mEtSignerPhone.setText(mPayAgainBean.getPhone());
                }

                if (!StringUtils.isEmptyString(mPayAgainBean.getBackup())) {
                    mEtBackup.setText(mPayAgainBean.getBackup());
                    mEtBackup.setSelection(mEtBackup.getText().length());
                }

                // This overrides the earlier visibility for pay modes and prefills school and
                // grade from the booking when they are present.
                if (TextUtils.equals("00", mK12)) {
                    mLlK12Info.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmptyString(mPayAgainBean.getSchool())) {
                        mEtSchool.setText(mPayAgainBean.getSchool());
                    }
                    if (!StringUtils.isEmptyString(mPayAgainBean.getGrade())) {
                        mTvGrade.setText(mPayAgainBean.getGrade());
                    }
                }
                // Needed here because the watchers are not attached yet, so the prefilled fields
                // would otherwise leave the buttons in their initial state.
                setSubmitStatus(handleCanCommit(false));
                break;
            // Full mode shows only the pay-again button, but its click goes to the presenter as a
            // sign-up with signType "02" rather than to a payment screen.
            case "arg_signup_full":
                mTvTitle.setText("报名");
                signUpFee = dataBean.getMoney() + "";
                mTvSignUpOnly.setVisibility(View.GONE);
                mTvSignUpAndPay.setVisibility(View.GONE);
                mTvPayAgain.setVisibility(View.VISIBLE);
                break;
            // Both buttons start visible; paymethod "01" hides sign-only, "02" hides sign-and-pay,
            // and "03", empty or any other value keeps both.
            case "arg_pay_default":
            default:
                mTvTitle.setText("报名");
                mTvSignUpOnly.setVisibility(View.VISIBLE);
                mTvSignUpAndPay.setVisibility(View.VISIBLE);
                mTvPayAgain.setVisibility(View.GONE);
                signUpFee = dataBean.getMoney() + "";
                //根据paymethod设置button的可点击性
                paymethod = dataBean.getPaymethod();
                if (!StringUtils.isEmptyString(paymethod)) {
                    switch (paymethod) {
                        case "01":
                            mTvSignUpOnly.setVisibility(View.GONE);
                            break;
                        case "02":
                            mTvSignUpAndPay.setVisibility(View.GONE);
                            break;
                        case "03":
                            break;
                        default:
                            break;
                    }
                }
                break;
        }

        //设置报名费用，如果费用为空或者为零就要隐藏余额相关的控件
        if (StringUtils.isEmptyString(signUpFee)
                || "0".equals(signUpFee)
                || "0.0".equals(signUpFee)
                || "0.00".equals(signUpFee)) {
            // The strings "", "0", "0.0" and "0.00" count as free: the fee row hides and only
            // sign-only is shown, overriding the mode's button choice even in the pay and full
            // modes. Another zero spelling such as "0.000" takes the else branch and displays
            // "0.00".
            mRlSignUpFee.setVisibility(View.GONE);
            //同时设置按钮样式
            mTvSignUpOnly.setVisibility(View.VISIBLE);
            mTvSignUpAndPay.setVisibility(View.GONE);
        } else {
            // Grouped format with two decimals, for example "1234.5" is parsed to 1234.5 and shown
            // as "1,234.50".
            double fee = Double.parseDouble(signUpFee);
            DecimalFormat df = new DecimalFormat("#,##0.00");//格式化小数
            mTvSignUpFee.setText(df.format(fee));
        }
        // Runs after the type switch and fills the login name only when no phone number was
        // prefilled from the earlier booking.
        if (TextUtils.isEmpty(mEtSignerPhone.getText()))
            mEtSignerPhone.setText(UserRepository.getInstance().getUserBean().getLoginname());
    }

    /**
     * Only sign-and-pay is really disabled; sign-only and pay-again just change background and
     * stay clickable, which is why their click handlers call handleCanCommit(true) again.
     */
    private void setSubmitStatus(boolean canSubmit) {
        if (canSubmit) {
            mTvSignUpOnly.setBackgroundResource(R.drawable.bg_blue_line_h);
            mTvPayAgain.setBackgroundResource(R.drawable.bg_blue_line_h);
            mTvSignUpAndPay.setEnabled(true);
        } else {
            mTvSignUpOnly.setBackgroundResource(R.drawable.bg_004_angle_2);
            mTvPayAgain.setBackgroundResource(R.drawable.bg_004_angle_2);
            mTvSignUpAndPay.setEnabled(false);
        }
    }

    private void createGradePickerDialog(List<String> gradeList) {
        // Built once in initView with the first grade preselected; a selection writes the text
        // into mTvGrade, and cancel leaves it unchanged.
        mGradePickerDialog = new DataPickerDialog.Builder(this)
                .setData(gradeList)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int pos) {
                        mTvGrade.setText(data);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
    }

    private void createSexPickerDialog(List<String> sexList) {
        // Offers "男" and "女" with the first preselected; the chosen text goes into the gender
        // field, whose watcher revalidates the form.
        sexPickerDialog = new DataPickerDialog.Builder(this)
                .setData(sexList)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int pos) {
                        mTvSignerGender.setText(data);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
    }

    private void createAgePickerDialog(List<String> ageList) {
        // Preselects index 17 of ageList, which is age "17"; the chosen string is written to the
        // age field as is.
        agePickerDialog = new DataPickerDialog.Builder(this)
                .setData(ageList)
                .setSelection(17)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int pos) {
                        mTvSignerAge.setText(data);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for SIGN_UP_CODE is passed up and closes this screen; a cancelled
        // payment leaves the form open for another try.
        if (requestCode == RequestCode.SIGN_UP_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public String getSignType() {
        // Read back through the view interface; null before any submit.
        return signType;
    }


    @OnClick({R.id.tv_sign_only, R.id.tv_sign_and_pay, R.id.tv_pay_again, R.id.rl_sign_up_sex,
            R.id.rl_sign_up_age, R.id.rl_sign_up_grade, R.id.iv_finish, R.id.fast_sign_up})
    public void onViewClicked(View view) {
        // All button clicks arrive here via the ButterKnife annotation above.
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_sign_up_grade:
                mGradePickerDialog.show();
                break;
            case R.id.rl_sign_up_sex:
                // In "arg_pay_continue" mode gender and age cannot be changed from the pickers,
                // while "arg_pay_again" still allows it.
                if (!"arg_pay_continue".equals(type))
                    sexPickerDialog.show();
                break;
            case R.id.rl_sign_up_age:
                if (!"arg_pay_continue".equals(type))
                    agePickerDialog.show();
                break;
            case R.id.tv_sign_only:
                // handleCanCommit(true) toasts the first missing field. On success the HUD spins
                // until a presenter callback dismisses it.
                if (handleCanCommit(true)) {
                    //开启加载框旋转
                    progressHUD.show();
                    signType = "02";
                    presenter.doSignUp();
                }
                break;
            case R.id.tv_sign_and_pay:
            case R.id.tv_pay_again:
                // Both pay buttons share this path. signType is set to "01" here and is changed to
                // "02" only in full mode.
                if (handleCanCommit(true)) {
                    signType = "01";
                    Intent intent = null;
                    SignUpInfoBean signUpInfoBean = new SignUpInfoBean();
                    // Full mode sends a plain sign-up to the presenter and returns before any
                    // payment intent is built.
                    if ("arg_signup_full".equals(type)) {
                        if (handleCanCommit(true)) {
                            //开启加载框旋转
                            progressHUD.show();
                            signType = "02";
                            presenter.doSignUp();
                        }
                        return;
                    }
                    //报名并支付
                    switch (type) {
                        // Continuing a booking opens PayContinueActivity with ids, fee and org
                        // from the booking and the person fields from the form as edited.
                        case "arg_pay_continue":
                            intent = new Intent(this, PayContinueActivity.class);
                            //不管是线上还是线下都保存一下这些信息
                            signUpInfoBean.setNewsId(mPayAgainBean.getNid());
                            signUpInfoBean.setActivityId(mPayAgainBean.getArid());
                            signUpInfoBean.setSignerName(mEtSignerName.getText().toString().trim());
                            signUpInfoBean.setSignerGender(CommonUtil.getGender(mTvSignerGender.getText().toString().trim()));
                            signUpInfoBean.setSignerAge(mTvSignerAge.getText().toString().trim());
                            signUpInfoBean.setSignerPhone(mEtSignerPhone.getText().toString().trim());
                            // The booking's money string is parsed again here, and the value
                            // becomes the fee sent to the payment screen.
                            signUpInfoBean.setSignUpFee(Double.parseDouble(mPayAgainBean.getMoney()));
                            signUpInfoBean.setSignType(signType);
                            // Only paymethod "03" carries over the booking's pay type and bill id
                            // and number.
                            if ("03".equals(paymethod)) {
                                signUpInfoBean.setPayType(mPayAgainBean.getPaytypeValue());
                                signUpInfoBean.setBillid(mPayAgainBean.getBillid());
                                signUpInfoBean.setBillno(mPayAgainBean.getBillno());
                            }
                            signUpInfoBean.setSignChannel("00");
                            signUpInfoBean.setCampaignOrgId(mPayAgainBean.getOrgid());
                            break;
                        case "arg_pay_again":
                            // Paying again opens DoPayActivity with the booking's ids but no bill
                            // details.
                            intent = new Intent(this, DoPayActivity.class);
                            signUpInfoBean.setActivityId(mPayAgainBean.getArid());
                            signUpInfoBean.setNewsId(mPayAgainBean.getNid());
                            signUpInfoBean.setSignerName(mEtSignerName.getText().toString().trim());
                            signUpInfoBean.setSignerGender(CommonUtil.getGender(mTvSignerGender.getText().toString().trim()));
                            signUpInfoBean.setSignerAge(mTvSignerAge.getText().toString().trim());
                            signUpInfoBean.setSignerPhone(mEtSignerPhone.getText().toString().trim());
                            signUpInfoBean.setSignUpFee(Double.parseDouble(mPayAgainBean.getMoney()));
                            signUpInfoBean.setSignType(signType);
                            signUpInfoBean.setSignChannel("00");
                            signUpInfoBean.setCampaignOrgId(mPayAgainBean.getOrgid());
                            break;
                        case "arg_pay_default":
                        default:
                            // A fresh sign-and-pay uses the campaign bean's nid, money and org id
                            // and sets no activity id.
                            intent = new Intent(this, DoPayActivity.class);
                            signUpInfoBean.setNewsId(dataBean.getNid());
                            signUpInfoBean.setSignerName(mEtSignerName.getText().toString().trim());
                            signUpInfoBean.setSignerGender(CommonUtil.getGender(mTvSignerGender.getText().toString().trim()));
                            signUpInfoBean.setSignerAge(mTvSignerAge.getText().toString().trim());
                            signUpInfoBean.setSignerPhone(mEtSignerPhone.getText().toString().trim());
                            signUpInfoBean.setSignUpFee(dataBean.getMoney());
                            signUpInfoBean.setSignType(signType);
                            signUpInfoBean.setSignChannel("00");
                            signUpInfoBean.setCampaignOrgId(dataBean.getOrgid());
                            break;
                    }
                    // The mode goes along as the intent type, so the payment screen receives the
                    // same mode string.
                    intent.setType(this.type);
                    //增加如果是k12机构的话，报名需要信息
                    if (TextUtils.equals("00", mK12)) {
                        intent.putExtra("arg_if_org_k12", mK12);
                        signUpInfoBean.setSchool(mEtSchool.getText().toString().trim());
                        signUpInfoBean.setGrade(mTvGrade.getText().toString().trim());
                    }
                    // Backup is set only when non-blank, so an empty note leaves the bean's field
                    // untouched.
                    if (!StringUtils.isEmptyString(mEtBackup.getText().toString().trim()))
                        signUpInfoBean.setBackup(mEtBackup.getText().toString().trim());
                    intent.putExtra("arg_signed_info_bean", signUpInfoBean);
                    // Uses SIGN_UP_CODE so that onActivityResult can finish this screen when
                    // payment succeeds.
                    startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
                }
                break;
            case R.id.fast_sign_up:
                showStudentSelectedDialog();
                break;
        }
    }

    /**
     * Fills the form from a chosen student; each setText fires the watchers, so the buttons update
     * right away.
     */
    private void autoEditInfo(User.FamilyListBean.StdListBean selectedBean) {
        mEtSignerName.setText(selectedBean.getName());
        mEtSignerName.setSelection(selectedBean.getName().length());

        // A blank student phone falls back to the account's login name, as initView does.
        if (!StringUtils.isEmptyString(selectedBean.getPhone()))
            mEtSignerPhone.setText(selectedBean.getPhone());
        else
            mEtSignerPhone.setText(UserRepository.getInstance().getUserBean().getLoginname());

        // An empty or "-" age clears the field, which then makes validation fail until an age is
        // picked.
        if (!StringUtils.isEmptyString(selectedBean.getAge()) && !"-".equals(selectedBean.getAge()))
            mTvSignerAge.setText(selectedBean.getAge());
        else
            mTvSignerAge.setText("");//清空

        // notesex takes priority over sex; a code that matches neither Constants.SEX_MAN nor
        // SEX_WOMAN leaves the current gender text as it is.
        if (!TextUtils.isEmpty(selectedBean.getNotesex())) {
            if (selectedBean.getNotesex().equals(Constants.SEX_MAN)) {
                mTvSignerGender.setText("男");
            } else if (selectedBean.getNotesex().equals(Constants.SEX_WOMAN)) {
                mTvSignerGender.setText("女");
            }
        } else if (!TextUtils.isEmpty(selectedBean.getSex())) {
            if (selectedBean.getSex().equals(Constants.SEX_MAN)) {
                mTvSignerGender.setText("男");
            } else if (selectedBean.getSex().equals(Constants.SEX_WOMAN)) {
                mTvSignerGender.setText("女");
            }
        }
    }

    /**
     * 学员信息选择弹出框
     */
    private void showStudentSelectedDialog() {
        // Both branches copy the user's family student list and set type "01" on each entry. These
        // are the same objects held by the user bean, so the change is made in place on them.
        List<User.FamilyListBean.StdListBean> stdList;
        if (UserRepository.getInstance().isStudent()) {
            User.FamilyListBean listBean = UserRepository.getInstance().getUserBean().getFamilyListBean();
            stdList = new ArrayList<>();
            List<User.FamilyListBean.StdListBean> familyStdList = new ArrayList<>();

            familyStdList.addAll(listBean.getFamilyStdList());

            if (familyStdList.size() > 0) {
                for (User.FamilyListBean.StdListBean bean : familyStdList) {
                    bean.setType("01");
                    stdList.add(bean);
                }
            }
        } else {
            stdList = new ArrayList<>();
            User.FamilyListBean listBean = UserRepository.getInstance().getUserBean().getFamilyListBean();
            for (int i = 0; i < listBean.getFamilyStdList().size(); i++) {
                stdList.add(listBean.getFamilyStdList().get(i));
                stdList.get(i).setType("01");
            }
        }

        // The student the user picks in the dialog is passed to autoEditInfo.
        DialogUtil.showStudentSelectDialog(this, stdList, new DialogUtil.ClickCallBack() {
            @Override
            public void onClicked(User.FamilyListBean.StdListBean selectedBean) {
                autoEditInfo(selectedBean);
            }
        });
    }

    @Override
    public String type() {
        return this.type;
    }

    @Override
    public String getSignerGender() {
        // Converts the displayed "男"/"女" text into the code expected by the presenter.
        return CommonUtil.getGender(mTvSignerGender.getText().toString().trim());
    }

    @Override
    public String getSignerAge() {
        return mTvSignerAge.getText().toString().trim();
    }

    @Override
    public String getSignerName() {
        return mEtSignerName.getText().toString().trim();
    }

    @Override
    public String getSignerPhone() {
        return mEtSignerPhone.getText().toString().trim();
    }

    @Override
    public double getSignUpFee() {
        // Always the campaign bean's money, even in the pay modes where the screen shows the
        // booking's fee.
        return dataBean.getMoney();
    }

    @Override
    public String getCampaignOrgId() {
        return dataBean.getOrgid();
    }

    @Override
    public String getPayType() {
        // No pay type is supplied on the presenter path.
        return null;
    }

    @Override
    public String getSignChannel() {
        // The same channel "00" that the payment intents put in SignUpInfoBean.
        return "00";
    }

    @Override
    public String getActivityId() {
        // Only "arg_pay_again" returns the booking's activity id; every other mode returns null.
        if ("arg_pay_again".equals(type)) {
            return mPayAgainBean.getArid();
        }
        return null;
    }

    @Override
    public String getNewsId() {
        // Requires dataBean; initData leaves it null when the extra is missing.
        return dataBean.getNid();
    }

    @Override
    public void signUpFail(String result) {
        // Skips UI work if the screen is already closing when the result arrives.
        if (isFinishing())
            return;
        if (progressHUD != null)
            progressHUD.dismiss();
        // Messages containing "成功报名" are shown in a confirm dialog; all others are shown as a
        // centred toast.
        if (result.contains("成功报名")) {
            showHint(result);
        } else {
            ToastUtil.toastCenter(this, result);
        }
        Debug.log(TAG, "报名失败：" + result);
    }

    @Override
    public void signUpSuccess(SignUpCampaignBean bean) {
        // Records the campaign as signed and then either moves on to payment or closes with
        // RESULT_OK.
        Debug.log(TAG, "报名成功");
        /*
         * 1.将报名成功的活动id为用户名的key 存进本地，
         * 2.同时将key更新进一个已报名活动的新集合，
         * 3.为了方便每次获取
         */
        List<String> temps = new ArrayList<>();
        // The new key is "nid_suffix" and goes first, and the stored keys are appended after it,
        // so the newest is first. For example, stored ["a_x"] and a new "b_x" give ["b_x","a_x"].
        // Duplicates are not removed.
        temps.add(bean.getActivity().getNid() + "_" + UserRepository.getInstance().getCacheKeySuffix());
        String tempSignedKeys = (String) PreferenceUtil.get(TEMP_SIGNED_KEY, "");

        if (!StringUtils.isEmptyString(tempSignedKeys)) {

            List<String> list = new Gson().fromJson(tempSignedKeys, new TypeToken<List<String>>() {
            }.getType());

            if (list != null && list.size() > 0)
                temps.addAll(list);
        }
        // The combined list is written back as JSON, replacing the previous value.
        PreferenceUtil.put(TEMP_SIGNED_KEY, new Gson().toJson(temps));

        progressHUD.dismiss();
        //如果是报名并支付
        if ("01".equals(signType)) {
            Intent intent = new Intent(this, DoPayActivity.class);
            intent.putExtra("pay_info_bean", bean);
            startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void signAgain() {
        if (isFinishing())
            return;
        if (progressHUD != null)
            progressHUD.dismiss();
        // On "继续报名" the flag becomes "01" and the same presenter call runs again with an unchanged
        // signType. "取消" leaves the form as it is, with the HUD already dismissed.
        DialogUtil.showCommonHintDialog(this, "提示", "您已报名该活动，确定要继续报名吗？", "取消", "继续报名", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                progressHUD.show();
                signAgainFlg = "01";
                presenter.doSignUp();
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    @Override
    public String getSignAgainFlg() {
        return signAgainFlg;
    }

    private void showHint(String result) {
        // A single-button notice whose confirm button has no action beyond closing the dialog.
        DialogUtil.showComfirmDialog(this, "友情提示!", result, "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {

            }
        });
    }

    /**
     * Checks name, age, gender and phone in that order and stops at the first failure, which it
     * toasts only when canToast is true. The phone check counts characters after trimming and does
     * not check that they are digits, so "1380013800" (ten characters) fails and any eleven
     * characters pass.
     */
    private boolean handleCanCommit(boolean canToast) {
        if (StringUtils.isEmptyString(mEtSignerName.getText().toString().trim())) {
            if (canToast)
                ToastUtil.toastCenter(this, "请输入学员姓名");
            return false;
        }
        if (StringUtils.isEmptyString(mTvSignerAge.getText().toString().trim())) {
            if (canToast)
                ToastUtil.toastCenter(this, "请选择学员年龄");
            return false;
        }
        if (StringUtils.isEmptyString(mTvSignerGender.getText().toString().trim())) {
            if (canToast)
                ToastUtil.toastCenter(this, "请选择学员性别");
            return false;
        }
        if (StringUtils.isEmptyString(mEtSignerPhone.getText().toString().trim()) || mEtSignerPhone.getText().toString().trim().length() != 11) {
            if (canToast)
                ToastUtil.toastCenter(this, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public String getSchool() {
        return mEtSchool.getText().toString().trim();
    }

    @Override
    public String getGrade() {
        return mTvGrade.getText().toString().trim();
    }

    @Override
    public String getBackup() {
        return mEtBackup.getText().toString().trim();
    }

    @Override
    public boolean ifK12() {
        // Same "00" test that initView uses for showing the K12 block.
        return TextUtils.equals("00", mK12);
    }
}
