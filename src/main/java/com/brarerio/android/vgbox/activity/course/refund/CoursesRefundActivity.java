/*
 * Shows a student's course balance, collects a refund amount, a handler and a payment method, and
 * submits the refund through a presenter that reads the inputs back through this class's
 * view-contract getters. onCreate reads the course bean and the student name from the launching
 * intent. loadView then fills the labels and sets currentBlance, and only after that does
 * initListener parse currentBlance into maxRefundMoney to cap the amount field, so these steps
 * must run in that order. The handler list is fetched through the presenter and cached in teaBeans
 * after the first successful load. Submitting disables the save button: success finishes the
 * screen with RESULT_OK, and failure re-enables the button.
 */
package com.brarerio.android.vgbox.activity.course.refund;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.StuCourseListBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.util.ArrayList;
import java.util.List;

public class CoursesRefundActivity extends BaseActivity implements CourseRefundContact.ICourseRefundView {

    @BindView(R.id.tv_surplus_money)
    TextView mTvSurplusMoney;
    @BindView(R.id.et_refund_money)
    EditText mEtRefundMoney;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.rl_agent)
    RelativeLayout mRlAgent;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_stname)
    TextView mTvStname;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    @BindView(R.id.tv_balance_tip)
    TextView mTvBalanceTip;
    @BindView(R.id.tv_refund_way)
    TextView mTvRefundWay;
    @BindView(R.id.ll_refund_way)
    RelativeLayout mLlRefundWay;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;

    private KProgressHUD kProgressHUD;
    private CourseRefundContact.ICourseRefundPresenter presenter;

    /**
     * Course record from the intent extra "arg_refund_data"; loadView and several getters
     * dereference it with no null check, so the screen needs this extra.
     */
    private StuCourseListBean.DataBean courseData;
    private String stuName;
    /**
     * Uid of the handler picked in the dialog; it stays null until a pick is made, and
     * judgeCanCommit refuses to submit while it is empty.
     */
    private String ttnameId;
    private List<TeacherMsgBean.DataBean> teaBeans;
    private DropUpListDialog agentDialog;
    /**
     * Remaining-balance text from the course, replaced by "0" when empty; it is shown in the
     * labels and the hint, and it is the source of maxRefundMoney.
     */
    private String currentBlance;
    private String surplusDay;
    /**
     * Payment-method code "01" to "04", set in the refund-way dialog in option order; it stays
     * null if the user never picks one, and getPmethod returns it unchanged.
     */
    private String pmethodflg;
    List<TeacherMsgBean.DataBean> allTeacherBeans = new ArrayList<>();
    List<String> teacherNameList = new ArrayList<>();
    List<String> tempNameList = new ArrayList<>();
    private DropUpListDialog timeTreatementDialog;

    /**
     * Upper bound for the refund amount, parsed from currentBlance in initListener; 0 when that
     * text is not a number.
     */
    double maxRefundMoney = 0;
    /**
     * True for every typesign other than "00" and "01", including null; it switches the balance
     * labels and the confirmation text to remaining days.
     */
    private boolean AccordingTimeFlag = false;
    private int selectPos = 2;
    private int reduceTime = 1;
    private float classnum = 1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_refund);
        // Views must be bound before initView, because loadView writes to them; initView must run
        // before initListener, because currentBlance is first set in loadView.
        ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    /**
     * Returns the handlers' names in list order, so a dialog position indexes the same bean. A
     * null or empty list gives an empty list, and any non-empty input is also appended to
     * allTeacherBeans on each call.
     */
    private List<String> TeaBean2List(List<TeacherMsgBean.DataBean> list) {
        List<String> mlist = new ArrayList<>();
        if (list != null && list.size() > 0) {
            allTeacherBeans.addAll(list);
        } else {
            return mlist;
        }
        for (TeacherMsgBean.DataBean bean : list) {
            mlist.add(bean.getName());
        }
        return mlist;
    }

    /**
     * Returns the unit word for a charge-type code, and an empty string for unknown codes. A
     * switch on a null String throws NullPointerException, which is why loadView checks for null
     * before calling it.
     */
    private String handleTypesign(String typesign) {
        String chargeMode = "";
        switch (typesign) {
            case "00":
                chargeMode = "课时";
                break;
            case "01":
                chargeMode = "次";
                break;
            case "03":
                chargeMode = "学期";
                break;
            case "21":
                chargeMode = "天";
                break;
            case "22":
                chargeMode = "月";
                break;
            case "23":
                chargeMode = "季度";
                break;
            case "24":
                chargeMode = "年";
                break;
        }
        return chargeMode;
    }

    private void initData() {
        courseData = (StuCourseListBean.DataBean) getIntent().getSerializableExtra("arg_refund_data");
        stuName = getIntent().getStringExtra("arg_student_name");
        // The presenter is created with this activity as its view, so its callbacks arrive through
        // the on...Sucess/Failed methods below.
        presenter = new CourseRefundPresenter(this);
    }

    private void initListener() {
        try {
            maxRefundMoney = Double.parseDouble(currentBlance);
        } catch (NumberFormatException e) {
            maxRefundMoney = 0;
        }
        // The filter is built with the balance-derived limit and 2; the watcher below also
        // enforces the same limit on the final text.
        mEtRefundMoney.setFilters(new InputFilter[]{new EditInputFilter(maxRefundMoney, 2)});
        mEtRefundMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or unparsable text counts as 0 and is left unchanged.
                double userInputRefundMoney = 0;

                try {
                    userInputRefundMoney = Double.parseDouble(mEtRefundMoney.getText().toString().trim());
                } catch (NumberFormatException e) {

                }

                if (userInputRefundMoney > maxRefundMoney) {
                    // Resets an over-limit amount to the maximum, e.g. balance "150" with input
                    // "200" becomes "150.0", because concatenating a double always prints a
                    // decimal part. The setText fires this watcher again, but the value then
                    // equals the maximum and is not reset.
                    mEtRefundMoney.setText("" + maxRefundMoney);
                }
            }
        });
    }


    private void initView() {
        loadView();
        kProgressHUD = HUDUtils.create(this);
    }

    /**
     * 判断可否提交
     */
    private void judgeCanCommit() {
        if (TextUtils.isEmpty(getRefundMoney())) {
            ToastUtil.toastCenter(this, "请输入退费金额");
            return;
        }
        if (TextUtils.isEmpty(getUid())) {
            ToastUtil.toastCenter(this, "请选择经办人");
            return;
        }
        // Parsed again from trimmed text, because getRefundMoney returns the raw text; text that
        // does not parse counts as 0 and passes the limit check.
        double userInputRefundMoney = 0;

        try {
            userInputRefundMoney = Double.parseDouble(mEtRefundMoney.getText().toString().trim());
        } catch (NumberFormatException e) {

        }

        if (userInputRefundMoney > maxRefundMoney) {
            ToastUtil.toastCenter(this, "实际退费不能超过缴费总额");
            return;
        }

        DialogUtil.showTipsDialog(this, getTips(), null, "退费", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                // Disabled before the request so repeated taps cannot send a second refund; only
                // onRefundFailed turns it back on.
                mTvSave.setEnabled(false);
                presenter.refund();
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    private void loadView() {
        String typesign = courseData.getTypesign();
        String backupCode = courseData.getBackupCode();//课程名
        String cumulationMoney = courseData.getCumulationMoney();//总金额
        // An empty balance becomes "0" so the labels, the hint and the later parse in initListener
        // all receive a number.
        currentBlance = courseData.getAlllastmoney();//总剩余金额
        if (StringUtils.isEmptyString(currentBlance)) {
            currentBlance = "0";
        }
        String totalPurchase = courseData.getTotalPurchase();
        String allldonationargess = courseData.getAllldonationargess();//总赠送课时  天
        surplusDay = courseData.getAlllasthour();//总剩余课时  天
        courseData.getStarttime();
        courseData.getEndtime();
        if (typesign != null) {
            handleTypesign(typesign);
        }
        String suff = "";
        // "00" uses class hours and "01" uses times; every other code, including null, is treated
        // as day-based.
        if ("00".equals(typesign) || "01".equals(typesign)) {
            AccordingTimeFlag = false;
            if ("00".equals(typesign))
                suff = "课时";
            else if ("01".equals(typesign))
                suff = "次";
        } else {
            AccordingTimeFlag = true;
            suff = "天";
        }
        mTvStname.setText(StringUtils.handleString(stuName));
        mTvCourseName.setText(StringUtils.handleString(backupCode));
        double allCumulatePayment = 0;

        // Stays 0 when totalPurchase is missing or unparsable; it is printed as a double, so "20"
        // shows as "20.0".
        if (totalPurchase != null) {
            try {
                allCumulatePayment = Double.parseDouble(totalPurchase);
            } catch (NumberFormatException e) {

            }
        }
        if (allldonationargess != null) {
            try {
                Double.parseDouble(allldonationargess);
            } catch (NumberFormatException e) {

            }
        }
        // For example, cumulationMoney "3000", totalPurchase "20" and typesign "00" give
        // "3000元(共20.0课时)". The unit here comes from chargeMode, so "03" shows terms here while
        // the balance line below uses days.
        mTvAllMoney.setText(StringUtils.handleString(cumulationMoney) + "元" + "(共" + allCumulatePayment + chargeMode(typesign) + ")");
        // Day-based courses show only the remaining days; the others show the money balance plus
        // the remaining units in brackets.
        if (AccordingTimeFlag) {
            mTvBalanceTip.setText("剩余天数");
            mTvBalance.setText(StringUtils.handleString(surplusDay) + suff);
        } else {
            mTvBalanceTip.setText("当前剩余");
            mTvBalance.setText(StringUtils.handleString(currentBlance) + "元" + "(剩余" + StringUtils.handleString(surplusDay) + suff + ")");
        }
        mTvSurplusMoney.setText(currentBlance + " 元");
        mEtRefundMoney.setHint(currentBlance);

    }

    private void setText(TextView t, String str) {
        SpannableString ss = new SpannableString(str);
        ForegroundColorSpan ss2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.weilai_color_104));//设置字体颜色
        ss.setSpan(ss2, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        t.setText(ss);
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.rl_agent, R.id.ll_refund_way})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                judgeCanCommit();
                break;
            case R.id.rl_agent:
                showAgentDialog();
                break;
            case R.id.ll_refund_way:
                showRefundWayDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 展示经办人
     */
    private void showAgentDialog() {
        // The first tap only starts the load, and the dialog opens later from onLoadAgentSucess;
        // after a failed load teaBeans is still null, so the next tap retries.
        if (teaBeans == null) {
            presenter.getTeaList();
        } else {
            showTeaAgentDialog(teaBeans);
        }
    }

    private void showRefundWayDialog() {
        // The four options set pmethodflg to "01", "02", "03" and "04" in display order and show
        // the chosen label.
        DialogUtil.showCuurseMode(this, "付款方式",
                "现金",
                "刷卡",
                "微信",
                "支付宝",
                new DialogUtil.ClickCuurseCallBack() {
                    @Override
                    public void onCurrseClick() {
                        mTvRefundWay.setText("现金");
                        pmethodflg = "01";
                    }

                    @Override
                    public void onFreqClick() {
                        mTvRefundWay.setText("刷卡");
                        pmethodflg = "02";
                    }

                    @Override
                    public void onSemster() {
                        mTvRefundWay.setText("微信");
                        pmethodflg = "03";
                    }

                    @Override
                    public void onTime() {
                        DialogUtil.dissmiss();
                        mTvRefundWay.setText("支付宝");
                        pmethodflg = "04";
                    }

                    @Override
                    public void onCancel() {
                        DialogUtil.dissmiss();
                    }
                }
        );
    }


    private void showTeaAgentDialog(final List<TeacherMsgBean.DataBean> beans) {
        // Returns early while a dialog is already showing, so taps do not stack dialogs; otherwise
        // a fresh dialog is built on each call.
        if (agentDialog != null && agentDialog.isShowing()) {
            return;
        }
        agentDialog = new DropUpListDialog(this, R.style.transdialog);
        agentDialog.addViews(TeaBean2List(beans), new int[0]);
        agentDialog.setTvTitle("经办人");
        agentDialog.setDialogItemClickListener(new DropUpListDialog.DialogItemClickListener() {
            @Override
            public void onClick(int position, String str) {
                mTvAgent.setText(str);
                // The position indexes beans directly, because the names came from the same list
                // in the same order; a negative position leaves ttnameId unchanged.
                if (position >= 0 && beans != null && beans.size() > 0) {
                    ttnameId = beans.get(position).getUid();
                }
                agentDialog.dismiss();
            }
        });
        agentDialog.show();
    }

    /**
     * Confirmation text for the tips dialog: day-based courses warn that the remaining days are
     * cleared, and other courses warn that the remaining hours and the balance are cleared.
     */
    public String getTips() {
        StringBuilder beans = new StringBuilder();
        if (AccordingTimeFlag) {
            beans.append("退费后，该学员剩余天数将全部清零");
        } else {
            beans.append("退费后，该学员剩余课时及当前余额将全部清零");
        }
        return beans.toString();
    }

    @Override
    public String getPaymentId() {
        return courseData.getPaymentid();
    }

    @Override
    public String getRefundMoney() {
        // Raw, untrimmed field text; judgeCanCommit only checks that it is non-empty, and the
        // limit check parses it separately.
        return mEtRefundMoney.getText().toString();
    }

    @Override
    public String getUid() {
        return ttnameId;
    }

    @Override
    public String getAliasname() {
        return courseData.getAliasname();
    }

    @Override
    public String getStdid() {
        return courseData.getStdid();
    }

    @Override
    public String getPmethod() {
        return pmethodflg;
    }

    @Override
    public String getBackup() {
        return mEtInput.getText().toString();
    }

    /**
     * Fixed values returned for every refund from this screen.
     */
    @Override
    public String getChoose() {
        return "02";
    }

    @Override
    public String getHour() {
        return "0";
    }

    @Override
    public void showProgress() {
        // No HUD is shown or dismissed once the activity is finishing; kProgressHUD is null until
        // initView runs.
        if (!isFinishing()) {
            if (kProgressHUD != null) {
                kProgressHUD.show();
            }
        }
    }

    @Override
    public void dismissProgress() {
        if (!isFinishing()) {
            if (kProgressHUD != null) {
                kProgressHUD.dismiss();
            }
        }
    }

    @Override
    public void onLoadAgentSucess(List<TeacherMsgBean.DataBean> cardcomps) {
        dismissProgress();
        // Cached so later taps open the dialog without reloading.
        teaBeans = cardcomps;
        showTeaAgentDialog(cardcomps);
    }

    @Override
    public void onLoadAgentFailed(String message) {
        dismissProgress();
    }

    @Override
    public void onRefundSuccessed() {
        // Reports success to the launching screen before closing.
        setResult(Activity.RESULT_OK);
        ToastUtil.toastCenter(this, "退费成功");
        finish();
    }

    @Override
    public void onRefundFailed(String message) {
        // Re-enables save so the user can retry; the server message follows on a new line.
        mTvSave.setEnabled(true);
        ToastUtil.toastCenter(this, "退费失败！\n" + message);
    }

    /**
     * Unit word for the total-purchase label; unlike handleTypesign, any unmatched code, including
     * null and "21", gives days.
     */
    public String chargeMode(String typesign) {
        if ("00".equals(typesign))
            return "课时";
        else if ("01".equals(typesign))
            return "次";
        else if ("03".equals(typesign))
            return "学期";
        else if ("22".equals(typesign))
            return "月";
        else if ("23".equals(typesign))
            return "季度";
        else if ("24".equals(typesign))
            return "年";
        else
            return "天";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
